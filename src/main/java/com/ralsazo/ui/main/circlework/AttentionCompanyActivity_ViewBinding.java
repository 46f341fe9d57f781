/*
 * Looks up the list at R.id.lv and the empty placeholder at R.id.attention_none in the activity's
 * decor view, or in a given root, and assigns them to its fields. If either view is missing or has
 * another type, findRequiredViewAsType fails and names the field. unbind nulls both fields before
 * the base binding clears its own.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class AttentionCompanyActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AttentionCompanyActivity target;

  @UiThread
  public AttentionCompanyActivity_ViewBinding(AttentionCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionCompanyActivity_ViewBinding(AttentionCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.attentionNone = Utils.findRequiredViewAsType(source, R.id.attention_none, "field 'attentionNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionCompanyActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.attentionNone = null;

    super.unbind();
  }
}

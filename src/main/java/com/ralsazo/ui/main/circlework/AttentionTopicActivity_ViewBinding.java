/*
 * Assigns the list, the attention_status text and the attention_none placeholder from R.id lookups
 * in the activity's decor view, or in a supplied root. If any of them is missing or has another
 * type, findRequiredViewAsType fails and names the field. unbind clears target first so a repeated
 * call throws, nulls the three fields, then calls the base unbind.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class AttentionTopicActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AttentionTopicActivity target;

  @UiThread
  public AttentionTopicActivity_ViewBinding(AttentionTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionTopicActivity_ViewBinding(AttentionTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.attentionStatus = Utils.findRequiredViewAsType(source, R.id.attention_status, "field 'attentionStatus'", TextView.class);
    target.attentionNone = Utils.findRequiredViewAsType(source, R.id.attention_none, "field 'attentionNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes a second unbind fail.
    this.target = null;

    target.mLv = null;
    target.attentionStatus = null;
    target.attentionNone = null;

    super.unbind();
  }
}

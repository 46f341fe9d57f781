/*
 * Looks up R.id.lv in the activity's decor view, or in a given root, and assigns it to
 * AboutMyTopicDetailActivity.mLv. unbind nulls that field and then lets the base binding clear its
 * own views.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class AboutMyTopicDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AboutMyTopicDetailActivity target;

  @UiThread
  public AboutMyTopicDetailActivity_ViewBinding(AboutMyTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMyTopicDetailActivity_ViewBinding(AboutMyTopicDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    AboutMyTopicDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    super.unbind();
  }
}

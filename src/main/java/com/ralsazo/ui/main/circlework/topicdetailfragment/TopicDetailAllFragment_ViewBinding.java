/*
 * Binds TopicDetailAllFragment's list, empty-comment placeholder and refresh layout to views in
 * the inflated layout and clears them on unbind. The base binding runs first in the constructor
 * and last in unbind, after this class has nulled its own three fields.
 */
package com.ralsazo.ui.main.circlework.topicdetailfragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicDetailAllFragment target;

  @UiThread
  public TopicDetailAllFragment_ViewBinding(TopicDetailAllFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws here; the quoted text names the field in that
    // message.
    target.topicDetailAllList = Utils.findRequiredViewAsType(source, R.id.topic_detail_all_list, "field 'topicDetailAllList'", RecyclerView.class);
    target.topicEmptyComment = Utils.findRequiredViewAsType(source, R.id.topic_empty_comment, "field 'topicEmptyComment'", LinearLayout.class);
    target.topicDetailAllRefresh = Utils.findRequiredViewAsType(source, R.id.topic_detail_all_refresh, "field 'topicDetailAllRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailAllFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicDetailAllList = null;
    target.topicEmptyComment = null;
    target.topicDetailAllRefresh = null;

    super.unbind();
  }
}

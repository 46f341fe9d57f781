/*
 * Binds TopicDetailOnlyFragment's list, refresh layout and empty-comment placeholder to views in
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

public class TopicDetailOnlyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicDetailOnlyFragment target;

  @UiThread
  public TopicDetailOnlyFragment_ViewBinding(TopicDetailOnlyFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws here; the quoted text names the field in that
    // message.
    target.topicDetailOnlyList = Utils.findRequiredViewAsType(source, R.id.topic_detail_only_list, "field 'topicDetailOnlyList'", RecyclerView.class);
    target.topicDetailOnlyRefresh = Utils.findRequiredViewAsType(source, R.id.topic_detail_only_refresh, "field 'topicDetailOnlyRefresh'", SmartRefreshLayout.class);
    target.topicEmptyComment = Utils.findRequiredViewAsType(source, R.id.topic_empty_comment, "field 'topicEmptyComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailOnlyFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicDetailOnlyList = null;
    target.topicDetailOnlyRefresh = null;
    target.topicEmptyComment = null;

    super.unbind();
  }
}

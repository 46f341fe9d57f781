/*
 * Connects MyCommentFragment's view fields to views in its inflated layout by id, and clears them
 * again. The constructor first lets BaseFragment_ViewBinding bind its own fields, then looks each
 * id up with findRequiredViewAsType, which throws if a view is missing or of the wrong type.
 * unbind nulls every field it set, then hands over to the base class's unbind.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyCommentFragment target;

  @UiThread
  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    super(target, source);

    // The target is kept so unbind can reach the same fragment and detect a second call.
    this.target = target;

    target.fragmentCommentList = Utils.findRequiredViewAsType(source, R.id.fragment_comment_list, "field 'fragmentCommentList'", RecyclerView.class);
    target.commentRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'commentRefresh'", SmartRefreshLayout.class);
    target.commentAboutMe = Utils.findRequiredViewAsType(source, R.id.comment_about_me, "field 'commentAboutMe'", TextView.class);
    target.commentNoticeMe = Utils.findRequiredViewAsType(source, R.id.comment_notice_me, "field 'commentNoticeMe'", TextView.class);
    target.fragmentCommentOtherList = Utils.findRequiredViewAsType(source, R.id.fragment_comment_other_list, "field 'fragmentCommentOtherList'", RecyclerView.class);
    target.commentOtherRefresh = Utils.findRequiredViewAsType(source, R.id.comment_other_refresh, "field 'commentOtherRefresh'", SmartRefreshLayout.class);
    target.fragmentCommentNone = Utils.findRequiredViewAsType(source, R.id.fragment_comment_none, "field 'fragmentCommentNone'", LinearLayout.class);
    target.fragmentComment = Utils.findRequiredViewAsType(source, R.id.fragment_comment, "field 'fragmentComment'", LinearLayout.class);
    target.fragmentCommentNoneTxt = Utils.findRequiredViewAsType(source, R.id.fragment_comment_none_txt, "field 'fragmentCommentNoneTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentFragment target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentCommentList = null;
    target.commentRefresh = null;
    target.commentAboutMe = null;
    target.commentNoticeMe = null;
    target.fragmentCommentOtherList = null;
    target.commentOtherRefresh = null;
    target.fragmentCommentNone = null;
    target.fragmentComment = null;
    target.fragmentCommentNoneTxt = null;

    // The base class's fields are released after this class's own fields.
    super.unbind();
  }
}

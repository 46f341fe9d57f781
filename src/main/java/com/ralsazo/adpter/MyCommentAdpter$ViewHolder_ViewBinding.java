/*
 * Assigns each of the twenty view fields of a comment row holder from the inflated row by id,
 * checking the type of all but the divider, and nulls them again on unbind. The lookups are
 * required, so a layout missing any id fails while binding instead of handing the adapter a null
 * field. The target reference is the only state kept, held just so unbind can clear it; once
 * cleared, a second unbind throws.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;

public class MyCommentAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdpter.ViewHolder target;

  @UiThread
  public MyCommentAdpter$ViewHolder_ViewBinding(MyCommentAdpter.ViewHolder target, View source) {
    // Kept until unbind so the same holder's fields can be cleared later.
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or wrongly typed view in
    // the layout can be traced to the field it was meant for.
    target.mIvPublisherHeader = Utils.findRequiredViewAsType(source, R.id.iv_publisher_header, "field 'mIvPublisherHeader'", MyCircleImageView.class);
    target.mTvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'mTvPublisherName'", TextView.class);
    target.mTvPublisherTime = Utils.findRequiredViewAsType(source, R.id.tv_publisher_time, "field 'mTvPublisherTime'", TextView.class);
    target.mTvPublisherContent = Utils.findRequiredViewAsType(source, R.id.tv_publisher_content, "field 'mTvPublisherContent'", TextView.class);
    target.mIvAnswerHeader = Utils.findRequiredViewAsType(source, R.id.iv_answer_header, "field 'mIvAnswerHeader'", MyCircleImageView.class);
    target.mTvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'mTvAnswerName'", TextView.class);
    target.mTvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'mTvAnswerContent'", TextView.class);
    target.mTvReplayTop = Utils.findRequiredViewAsType(source, R.id.tv_replay_top, "field 'mTvReplayTop'", TextView.class);
    target.mTvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'mTvReplayContent'", TextView.class);
    target.mLyReply = Utils.findRequiredViewAsType(source, R.id.ly_reply, "field 'mLyReply'", LinearLayout.class);
    target.mRyTopic = Utils.findRequiredViewAsType(source, R.id.ry_topic, "field 'mRyTopic'", RelativeLayout.class);
    target.commentParentImg = Utils.findRequiredViewAsType(source, R.id.comment_parent_img, "field 'commentParentImg'", ImageView.class);
    target.commentParentTopicImg = Utils.findRequiredViewAsType(source, R.id.comment_parent_topic_img, "field 'commentParentTopicImg'", ImageView.class);
    target.commentParentTopicContent = Utils.findRequiredViewAsType(source, R.id.comment_parent_topic_content, "field 'commentParentTopicContent'", TextView.class);
    target.commentParentTopicHolder = Utils.findRequiredViewAsType(source, R.id.comment_parent_topic_holder, "field 'commentParentTopicHolder'", LinearLayout.class);
    target.commentReport = Utils.findRequiredViewAsType(source, R.id.comment_report, "field 'commentReport'", TextView.class);
    // The divider is declared as a plain View, so it needs no type check or cast.
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    target.commentAllHolder = Utils.findRequiredViewAsType(source, R.id.comment_all_holder, "field 'commentAllHolder'", LinearLayout.class);
    target.myCommentImg = Utils.findRequiredViewAsType(source, R.id.my_comment_img, "field 'myCommentImg'", GridViewForScrollView.class);
    target.myCommentImgDetail = Utils.findRequiredViewAsType(source, R.id.my_comment_img_detail, "field 'myCommentImgDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdpter.ViewHolder target = this.target;
    // Reading and then nulling the target makes unbind one-shot: a repeat call finds null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder refers to none of the row's views, and any later use of its fields
    // meets null.
    target.mIvPublisherHeader = null;
    target.mTvPublisherName = null;
    target.mTvPublisherTime = null;
    target.mTvPublisherContent = null;
    target.mIvAnswerHeader = null;
    target.mTvAnswerName = null;
    target.mTvAnswerContent = null;
    target.mTvReplayTop = null;
    target.mTvReplayContent = null;
    target.mLyReply = null;
    target.mRyTopic = null;
    target.commentParentImg = null;
    target.commentParentTopicImg = null;
    target.commentParentTopicContent = null;
    target.commentParentTopicHolder = null;
    target.commentReport = null;
    target.commentLine = null;
    target.commentAllHolder = null;
    target.myCommentImg = null;
    target.myCommentImgDetail = null;
  }
}

/*
 * Wires the twenty-one view fields of a TopicDetailAdpter.ViewHolder to the views inside one row
 * layout, and later releases them. The constructor looks up each view by id under the given root
 * and assigns it straight into the holder's package-visible fields. unbind reverses this by
 * nulling the same fields. The holder is kept only between these two calls, so construction must
 * come first and unbind can succeed only once per binding.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.MyListViewOne;

public class TopicDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; non-null from construction until unbind, which uses null as its
   * already-cleared marker.
   */
  private TopicDetailAdpter.ViewHolder target;

  /**
   * Must run on the main thread. source is the row's root view and every id is searched in its
   * subtree, so the inflated row layout must contain all of them.
   */
  @UiThread
  public TopicDetailAdpter$ViewHolder_ViewBinding(TopicDetailAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the named class, and the
    // quoted field text goes into the message. A layout change that drops or retypes any of these
    // views therefore fails here, when the holder is created, rather than later at bind time.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MyCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReplayTop = Utils.findRequiredViewAsType(source, R.id.tv_replay_top, "field 'mTvReplayTop'", TextView.class);
    target.mTvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'mTvReplayContent'", TextView.class);
    target.mLyReply = Utils.findRequiredViewAsType(source, R.id.ly_reply, "field 'mLyReply'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mCbReport = Utils.findRequiredViewAsType(source, R.id.cb_report, "field 'mCbReport'", CheckBox.class);
    target.mRyReport = Utils.findRequiredViewAsType(source, R.id.ry_report, "field 'mRyReport'", RelativeLayout.class);
    target.itemTopicDetailThumbs = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_thumbs, "field 'itemTopicDetailThumbs'", TextView.class);
    target.itemTopicDetailThumbsNumber = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_thumbs_number, "field 'itemTopicDetailThumbsNumber'", TextView.class);
    target.itemTopicDetailReplyHolder = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_reply_holder, "field 'itemTopicDetailReplyHolder'", LinearLayout.class);
    target.itemTopicDetailThumbsHolder = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_thumbs_holder, "field 'itemTopicDetailThumbsHolder'", LinearLayout.class);
    target.itemTopicDetailHolder = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_holder, "field 'itemTopicDetailHolder'", RelativeLayout.class);
    target.topicDetailImg = Utils.findRequiredViewAsType(source, R.id.topic_detail_img, "field 'topicDetailImg'", ImageView.class);
    target.topicDetailTipsIcon = Utils.findRequiredViewAsType(source, R.id.topic_detail_tips_icon, "field 'topicDetailTipsIcon'", TextView.class);
    target.topicDetailFloorStatus = Utils.findRequiredViewAsType(source, R.id.topic_detail_floor_status, "field 'topicDetailFloorStatus'", TextView.class);
    target.topicDetailFloorHolder = Utils.findRequiredViewAsType(source, R.id.topic_detail_floor_holder, "field 'topicDetailFloorHolder'", LinearLayout.class);
    target.topicDetailImgList = Utils.findRequiredViewAsType(source, R.id.topic_detail_img_list, "field 'topicDetailImgList'", MyListViewOne.class);
    target.tvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'tvLandlord'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdpter.ViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the local copy is the only reference used below and any later
    // call hits the check above.
    this.target = null;

    // Dropping each view reference lets the row's views be collected even while the holder object
    // itself is still reachable.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvReplayTop = null;
    target.mTvReplayContent = null;
    target.mLyReply = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.mCbReport = null;
    target.mRyReport = null;
    target.itemTopicDetailThumbs = null;
    target.itemTopicDetailThumbsNumber = null;
    target.itemTopicDetailReplyHolder = null;
    target.itemTopicDetailThumbsHolder = null;
    target.itemTopicDetailHolder = null;
    target.topicDetailImg = null;
    target.topicDetailTipsIcon = null;
    target.topicDetailFloorStatus = null;
    target.topicDetailFloorHolder = null;
    target.topicDetailImgList = null;
    target.tvLandlord = null;
  }
}

/*
 * Binds the thirteen views of a message-detail row to its holder. The constructor finds time,
 * content, image, the more-link container, the title block and the interview block with its name,
 * detail, time, place, contact, remark and job-notice texts, and stores each in the holder. unbind
 * drops target and then nulls every field, so the holder can no longer reach the row's views.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

/**
 * MessageListAdpter$ViewHolder的绑定类
 */
public class MessageListAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdpter.ViewHolder target;

  @UiThread
  public MessageListAdpter$ViewHolder_ViewBinding(MessageListAdpter.ViewHolder target, View source) {
    // target is set before the lookups and stays set until unbind, which uses its null state to
    // detect a repeated call.
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from the given view or has a
    // different class, so the row layout must contain all thirteen ids.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.messageMore = Utils.findRequiredViewAsType(source, R.id.message_more, "field 'messageMore'", LinearLayout.class);
    target.messageInterviewName = Utils.findRequiredViewAsType(source, R.id.message_interview_name, "field 'messageInterviewName'", TextView.class);
    target.messageInterviewJobdetail = Utils.findRequiredViewAsType(source, R.id.message_interview_jobdetail, "field 'messageInterviewJobdetail'", TextView.class);
    target.messageInterviewTime = Utils.findRequiredViewAsType(source, R.id.message_interview_time, "field 'messageInterviewTime'", TextView.class);
    target.messageInterviewPlace = Utils.findRequiredViewAsType(source, R.id.message_interview_place, "field 'messageInterviewPlace'", TextView.class);
    target.messageInterviewConnect = Utils.findRequiredViewAsType(source, R.id.message_interview_connect, "field 'messageInterviewConnect'", TextView.class);
    target.messageInterviewMore = Utils.findRequiredViewAsType(source, R.id.message_interview_more, "field 'messageInterviewMore'", TextView.class);
    target.messageInterviewHolder = Utils.findRequiredViewAsType(source, R.id.message_interview_holder, "field 'messageInterviewHolder'", LinearLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", LinearLayout.class);
    target.messageInterviewJobnotice = Utils.findRequiredViewAsType(source, R.id.message_interview_jobnotice, "field 'messageInterviewJobnotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdpter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps the row's view tree reachable.
    target.mTvTime = null;
    target.mTvContent = null;
    target.mIvImg = null;
    target.messageMore = null;
    target.messageInterviewName = null;
    target.messageInterviewJobdetail = null;
    target.messageInterviewTime = null;
    target.messageInterviewPlace = null;
    target.messageInterviewConnect = null;
    target.messageInterviewMore = null;
    target.messageInterviewHolder = null;
    target.messageTitle = null;
    target.messageInterviewJobnotice = null;
  }
}

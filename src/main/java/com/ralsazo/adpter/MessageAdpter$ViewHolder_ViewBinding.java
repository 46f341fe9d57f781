/*
 * Wires the message-list row holder to its layout: the constructor finds the icon, title,
 * new-message marker, time and content views by id in the row view and stores them in the holder.
 * unbind clears all five fields.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

/**
 * MessageAdpter$ViewHolder的绑定类
 */
public class MessageAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdpter.ViewHolder target;

  @UiThread
  public MessageAdpter$ViewHolder_ViewBinding(MessageAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the row or the view has a different
    // type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHasNew = Utils.findRequiredViewAsType(source, R.id.iv_has_new, "field 'mIvHasNew'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdpter.ViewHolder target = this.target;
    // Because target is cleared first, any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvHasNew = null;
    target.ivTime = null;
    target.ivContent = null;
  }
}

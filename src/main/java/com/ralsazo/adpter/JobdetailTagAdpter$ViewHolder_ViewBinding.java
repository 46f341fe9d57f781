/*
 * Connects the job-detail tag row holder to its layout: the constructor finds tv_tag in the given
 * row view and stores it in the holder, and unbind later releases it.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

/**
 * JobdetailTagAdpter$ViewHolder的绑定类
 */
public class JobdetailTagAdpter$ViewHolder_ViewBinding implements Unbinder {
  private JobdetailTagAdpter.ViewHolder target;

  @UiThread
  public JobdetailTagAdpter$ViewHolder_ViewBinding(JobdetailTagAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobdetailTagAdpter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
  }
}

/*
 * Binds the six view fields of a MyWorkAdpter.ViewHolder from an inflated work row and releases
 * them on unbind. A lookup throws if an id is missing or a view has the wrong type, and unbind
 * throws when called twice.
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

public class MyWorkAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyWorkAdpter.ViewHolder target;

  @UiThread
  public MyWorkAdpter$ViewHolder_ViewBinding(MyWorkAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // mIvLine is looked up without a type check because the holder declares it as a plain View, so
    // any view class under iv_line is accepted.
    target.mIvLine = Utils.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mIvLine = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvCompany = null;
    target.mTvJob = null;
  }
}

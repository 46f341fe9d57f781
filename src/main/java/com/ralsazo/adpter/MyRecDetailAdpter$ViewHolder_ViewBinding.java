/*
 * Fills the four view fields of a MyRecDetailAdpter.ViewHolder by looking them up in an inflated
 * row, and unbind later nulls them again. The constructor has to run before unbind, and unbind can
 * succeed only once for each binding.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyCircleImageView;

public class MyRecDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyRecDetailAdpter.ViewHolder target;

  @UiThread
  public MyRecDetailAdpter$ViewHolder_ViewBinding(MyRecDetailAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view has a different type.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MyCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecDetailAdpter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvCompany = null;
  }
}

/*
 * Attaches the eight view fields of FeeDataAdpter.ViewHolder to views found by id in a fee row,
 * and detaches them in unbind. The constructor keeps the holder in target so that unbind can null
 * each field later; a second unbind throws.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class FeeDataAdpter$ViewHolder_ViewBinding implements Unbinder {
  private FeeDataAdpter.ViewHolder target;

  @UiThread
  public FeeDataAdpter$ViewHolder_ViewBinding(FeeDataAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not of the
    // stated type.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mTvMyFlag = Utils.findRequiredViewAsType(source, R.id.tv_my_flag, "field 'mTvMyFlag'", TextView.class);
    target.mTvMyFee = Utils.findRequiredViewAsType(source, R.id.tv_my_fee, "field 'mTvMyFee'", TextView.class);
    target.mTvReeFlag = Utils.findRequiredViewAsType(source, R.id.tv_ree_flag, "field 'mTvReeFlag'", TextView.class);
    target.mTvRecFee = Utils.findRequiredViewAsType(source, R.id.tv_rec_fee, "field 'mTvRecFee'", TextView.class);
    target.lyJiang = Utils.findRequiredViewAsType(source, R.id.ly_jiang, "field 'lyJiang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDataAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the null check.
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mLyLeft = null;
    target.mTvMyFlag = null;
    target.mTvMyFee = null;
    target.mTvReeFlag = null;
    target.mTvRecFee = null;
    target.lyJiang = null;
  }
}

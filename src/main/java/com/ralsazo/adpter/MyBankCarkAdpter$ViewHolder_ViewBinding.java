/*
 * Wires the three view fields of a bank card row holder to views found by id in the inflated row,
 * and clears them on unbind. The lookups are required ones, so a row layout missing any of these
 * ids fails while binding rather than leaving a null field.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.ralsazo.R;

public class MyBankCarkAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyBankCarkAdpter.ViewHolder target;

  @UiThread
  public MyBankCarkAdpter$ViewHolder_ViewBinding(MyBankCarkAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.ly_bac = Utils.findRequiredViewAsType(source, R.id.ly_bac, "field 'ly_bac'", RoundLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCarkAdpter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNum = null;
    target.ly_bac = null;
  }
}

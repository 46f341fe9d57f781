/*
 * Fills the seven view fields of a MySalaryAdpter.ViewHolder from an inflated salary row and
 * clears them on unbind. Each lookup goes through findRequiredViewAsType, which throws if the id
 * is missing or the view has another type, so the layout must contain all seven ids. unbind nulls
 * the target first and then the fields, and it throws if called a second time.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class MySalaryAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MySalaryAdpter.ViewHolder target;

  @UiThread
  public MySalaryAdpter$ViewHolder_ViewBinding(MySalaryAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    // rlSalary is the view the adapter later gives its click listener, so it has to be bound here.
    target.rlSalary = Utils.findRequiredViewAsType(source, R.id.rl_salary, "field 'rlSalary'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalaryAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYear = null;
    target.mTvMonth = null;
    target.mTvJob = null;
    target.mTvCompany = null;
    target.mLyLeft = null;
    target.mTvSalary = null;
    target.rlSalary = null;
  }
}

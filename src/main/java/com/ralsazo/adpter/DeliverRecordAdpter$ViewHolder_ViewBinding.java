/*
 * Binds the nine views of a DeliverRecordAdpter row from the inflated item view: status, time,
 * job, experience, degree, a left LinearLayout, salary, company and location. unbind clears them.
 * The constructor fills every holder field before any row data is set on them.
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

public class DeliverRecordAdpter$ViewHolder_ViewBinding implements Unbinder {
  private DeliverRecordAdpter.ViewHolder target;

  @UiThread
  public DeliverRecordAdpter$ViewHolder_ViewBinding(DeliverRecordAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, so the item layout
    // must define all nine ids. mRyLeft is the only one requested as a LinearLayout rather than a
    // TextView.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
    target.mRyLeft = Utils.findRequiredViewAsType(source, R.id.ry_left, "field 'mRyLeft'", LinearLayout.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverRecordAdpter.ViewHolder target = this.target;
    // unbind works once: target is nulled right after this check, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views. The holder fields
    // themselves are what the adapter reads, so they must not be used after this.
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvJob = null;
    target.mTvExperience = null;
    target.mTvDegree = null;
    target.mRyLeft = null;
    target.mTvSalary = null;
    target.mTvCompany = null;
    target.mTvLocation = null;
  }
}

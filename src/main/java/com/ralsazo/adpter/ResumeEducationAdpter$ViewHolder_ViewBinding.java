/*
 * Binds the five text views of a resume education row to an ResumeEducationAdpter.ViewHolder, then
 * clears them. The constructor looks up each view by id in the row and stores it on the holder.
 * unbind nulls the fields and drops the holder reference, and a second unbind throws because the
 * reference is already gone.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class ResumeEducationAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeEducationAdpter.ViewHolder target;

  @UiThread
  public ResumeEducationAdpter$ViewHolder_ViewBinding(ResumeEducationAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // the row or is not a TextView.
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.resumeEducationIcon = Utils.findRequiredViewAsType(source, R.id.resume_education_icon, "field 'resumeEducationIcon'", TextView.class);
    target.resumeEducationEditIcon = Utils.findRequiredViewAsType(source, R.id.resume_education_edit_icon, "field 'resumeEducationEditIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeEducationAdpter.ViewHolder target = this.target;
    // This null check makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchool = null;
    target.mTvMajor = null;
    target.mTvTime = null;
    target.resumeEducationIcon = null;
    target.resumeEducationEditIcon = null;
  }
}

/*
 * Binds the six text views of a resume work-experience row to a ResumeExperienceAdpter.ViewHolder
 * and later clears them. The constructor looks up each view by its id in the row, casts it to
 * TextView, and stores it on the holder. unbind sets every field to null and drops the holder
 * reference, so a second call throws instead of running again.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class ResumeExperienceAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeExperienceAdpter.ViewHolder target;

  @UiThread
  public ResumeExperienceAdpter$ViewHolder_ViewBinding(ResumeExperienceAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // the row or the view is not a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.resumeExperienceIcon = Utils.findRequiredViewAsType(source, R.id.resume_experience_icon, "field 'resumeExperienceIcon'", TextView.class);
    target.resumeExperienceEditIcon = Utils.findRequiredViewAsType(source, R.id.resume_experience_edit_icon, "field 'resumeExperienceEditIcon'", TextView.class);
    target.resumeExperiencePost = Utils.findRequiredViewAsType(source, R.id.resume_experience_post, "field 'resumeExperiencePost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeExperienceAdpter.ViewHolder target = this.target;
    // target being null means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvCompany = null;
    target.mTvDescription = null;
    target.resumeExperienceIcon = null;
    target.resumeExperienceEditIcon = null;
    target.resumeExperiencePost = null;
  }
}

/*
 * Binds ResumeFileActivity's five view fields by looking up their ids under a root view, after the
 * superclass binds its own fields; unbind clears those five fields and then lets the superclass
 * clear its own.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ResumeFileActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ResumeFileActivity target;

  @UiThread
  public ResumeFileActivity_ViewBinding(ResumeFileActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeFileActivity_ViewBinding(ResumeFileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, with the quoted field
    // name in the message.
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridView.class);
    target.resumeFileBack = Utils.findRequiredViewAsType(source, R.id.resume_file_back, "field 'resumeFileBack'", TextView.class);
    target.resumeFileSave = Utils.findRequiredViewAsType(source, R.id.resume_file_save, "field 'resumeFileSave'", TextView.class);
    target.resumeFileUpload = Utils.findRequiredViewAsType(source, R.id.resume_file_upload, "field 'resumeFileUpload'", TextView.class);
    target.resumeFileUploadHolder = Utils.findRequiredViewAsType(source, R.id.resume_file_upload_holder, "field 'resumeFileUploadHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeFileActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGv = null;
    target.resumeFileBack = null;
    target.resumeFileSave = null;
    target.resumeFileUpload = null;
    target.resumeFileUploadHolder = null;

    // Own fields are cleared before the superclass clears its own.
    super.unbind();
  }
}

/*
 * Binds the two views of a resume-file row into a ResumeFileAdpter.ViewHolder and clears them
 * again: the constructor looks each view up by id in the row and stores it in the holder, while
 * unbind drops the holder reference and nulls both fields.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MeasureImageView;

public class ResumeFileAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeFileAdpter.ViewHolder target;

  @UiThread
  public ResumeFileAdpter$ViewHolder_ViewBinding(ResumeFileAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no view with this id or the view is not of the given class; the
    // quoted string names the field in that error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", MeasureImageView.class);
    target.mDelImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'mDelImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeFileAdpter.ViewHolder target = this.target;
    // A second unbind finds the holder already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mDelImg = null;
  }
}

/*
 * Binds the two views of a CommentTopiceImgAdpter row holder, the picture as a MeasureImageView
 * and the delete icon, by looking each up by id in source. unbind() clears them, and it may run
 * only once, since it nulls target first and throws when target is already null.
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

public class CommentTopiceImgAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CommentTopiceImgAdpter.ViewHolder target;

  @UiThread
  public CommentTopiceImgAdpter$ViewHolder_ViewBinding(CommentTopiceImgAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if R.id.img is missing from source or is not a MeasureImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", MeasureImageView.class);
    target.mDelImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'mDelImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTopiceImgAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mDelImg = null;
  }
}

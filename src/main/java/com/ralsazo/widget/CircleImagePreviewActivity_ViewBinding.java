/*
 * Fills and clears the five view fields of CircleImagePreviewActivity by resource id. The
 * one-argument constructor looks the views up in the activity window's decor view, while the
 * two-argument one searches the given root. Each lookup throws if the id is missing or the view
 * has a different type. unbind releases the activity, nulls every field and may be called only
 * once.
 */
package com.ralsazo.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.preimageview.PreViewPager;

public class CircleImagePreviewActivity_ViewBinding implements Unbinder {
  private CircleImagePreviewActivity target;

  @UiThread
  public CircleImagePreviewActivity_ViewBinding(CircleImagePreviewActivity target) {
    // setContentView must already have run, so that the ids exist under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleImagePreviewActivity_ViewBinding(CircleImagePreviewActivity target, View source) {
    this.target = target;

    target.circleImageChoseBack = Utils.findRequiredViewAsType(source, R.id.circle_image_chose_back, "field 'circleImageChoseBack'", ImageView.class);
    target.circleImageChoseShow = Utils.findRequiredViewAsType(source, R.id.circle_image_chose_show, "field 'circleImageChoseShow'", PreViewPager.class);
    target.circleImageChosePosition = Utils.findRequiredViewAsType(source, R.id.circle_image_chose_position, "field 'circleImageChosePosition'", TextView.class);
    target.circleImageChoseCount = Utils.findRequiredViewAsType(source, R.id.circle_image_chose_count, "field 'circleImageChoseCount'", TextView.class);
    target.circleImageChoseFinish = Utils.findRequiredViewAsType(source, R.id.circle_image_chose_finish, "field 'circleImageChoseFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleImagePreviewActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.circleImageChoseBack = null;
    target.circleImageChoseShow = null;
    target.circleImageChosePosition = null;
    target.circleImageChoseCount = null;
    target.circleImageChoseFinish = null;
  }
}

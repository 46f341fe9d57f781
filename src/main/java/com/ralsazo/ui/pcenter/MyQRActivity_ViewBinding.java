/*
 * Connects the view fields of MyQRActivity to the views in its layout and releases them again
 * later. The constructor lets the base binding run first. It then resolves each id under the root
 * and casts it to the field's type. unbind clears every field exactly once and finishes with the
 * base unbind.
 */
package com.ralsazo.ui.pcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DrawQuadToView;
import com.ralsazo.widget.RoundImageView;

public class MyQRActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeated call.
   */
  private MyQRActivity target;

  @UiThread
  public MyQRActivity_ViewBinding(MyQRActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRActivity_ViewBinding(MyQRActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails immediately if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.drawroal = Utils.findRequiredViewAsType(source, R.id.drawroal, "field 'drawroal'", DrawQuadToView.class);
    target.myQrBack = Utils.findRequiredViewAsType(source, R.id.my_qr_back, "field 'myQrBack'", TextView.class);
    target.myQrIconOne = Utils.findRequiredViewAsType(source, R.id.my_qr_icon_one, "field 'myQrIconOne'", TextView.class);
    target.myQrIconTwo = Utils.findRequiredViewAsType(source, R.id.my_qr_icon_two, "field 'myQrIconTwo'", TextView.class);
    target.myQrIconThree = Utils.findRequiredViewAsType(source, R.id.my_qr_icon_three, "field 'myQrIconThree'", TextView.class);
    target.myQrIconFour = Utils.findRequiredViewAsType(source, R.id.my_qr_icon_four, "field 'myQrIconFour'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQRActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to its views once unbinding is
    // done.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvShareTitle = null;
    target.mIvQr = null;
    target.mTvShare = null;
    target.drawroal = null;
    target.myQrBack = null;
    target.myQrIconOne = null;
    target.myQrIconTwo = null;
    target.myQrIconThree = null;
    target.myQrIconFour = null;

    super.unbind();
  }
}

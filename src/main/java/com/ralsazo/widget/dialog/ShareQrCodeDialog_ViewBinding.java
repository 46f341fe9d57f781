/*
 * Fills the five view fields of ShareQrCodeDialog from a root view and sets them back to null on
 * unbind.
 */
package com.ralsazo.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyCircleImageView;

public class ShareQrCodeDialog_ViewBinding implements Unbinder {
  private ShareQrCodeDialog target;

  @UiThread
  public ShareQrCodeDialog_ViewBinding(ShareQrCodeDialog target) {
    // Uses the window's decor view as root, so it can only find the views once the dialog's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQrCodeDialog_ViewBinding(ShareQrCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, so a layout
    // change fails at bind time.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MyCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQrCodeDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvShareTitle = null;
    target.mTvShare = null;
    target.mIvQr = null;
  }
}

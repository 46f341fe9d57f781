/*
 * Binds ShareDialog's five share rows and its close button by view id from a root view, which
 * defaults to the dialog window's decor view, and unbind nulls all six again.
 * Utils.findRequiredViewAsType fails when an id is missing or its view is of another type, so the
 * layout must provide every one.
 */
package com.ralsazo.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The decor view holds these views only after setContentView; ShareDialog instead binds its
    // inflated view directly.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.mRyWecaht = Utils.findRequiredViewAsType(source, R.id.ry_wecaht, "field 'mRyWecaht'", RelativeLayout.class);
    target.mRyWechatmoments = Utils.findRequiredViewAsType(source, R.id.ry_wechatmoments, "field 'mRyWechatmoments'", RelativeLayout.class);
    target.mRyQq = Utils.findRequiredViewAsType(source, R.id.ry_qq, "field 'mRyQq'", RelativeLayout.class);
    target.mRyQqzone = Utils.findRequiredViewAsType(source, R.id.ry_qqzone, "field 'mRyQqzone'", RelativeLayout.class);
    target.mRySina = Utils.findRequiredViewAsType(source, R.id.ry_sina, "field 'mRySina'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Throws on a second unbind, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyWecaht = null;
    target.mRyWechatmoments = null;
    target.mRyQq = null;
    target.mRyQqzone = null;
    target.mRySina = null;
    target.iv_close = null;
  }
}

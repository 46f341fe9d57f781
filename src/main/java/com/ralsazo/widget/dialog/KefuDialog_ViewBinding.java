/*
 * Fills the three annotated TextView fields of KefuDialog by looking each one up by id in a source
 * view. The lookup fails if a required view is missing or has the wrong type. unbind nulls the
 * fields and may be called only once.
 */
package com.ralsazo.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class KefuDialog_ViewBinding implements Unbinder {
  private KefuDialog target;

  @UiThread
  public KefuDialog_ViewBinding(KefuDialog target) {
    // The window's decor view contains the layout only after a content view has been set, so this
    // form needs that to happen first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuDialog_ViewBinding(KefuDialog target, View source) {
    this.target = target;

    target.mItem1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'mItem1'", TextView.class);
    target.mItem2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'mItem2'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem1 = null;
    target.mItem2 = null;
    target.mTvContact = null;
  }
}

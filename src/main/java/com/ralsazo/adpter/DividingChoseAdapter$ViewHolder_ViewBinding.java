/*
 * Finds the single text view of a DividingChoseAdapter row, assigns it to the holder, and clears
 * it again on unbind.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class DividingChoseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DividingChoseAdapter.ViewHolder target;

  @UiThread
  public DividingChoseAdapter$ViewHolder_ViewBinding(DividingChoseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks dividing_chose_txt or that view is not a TextView.
    target.dividingChoseTxt = Utils.findRequiredViewAsType(source, R.id.dividing_chose_txt, "field 'dividingChoseTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DividingChoseAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividingChoseTxt = null;
  }
}

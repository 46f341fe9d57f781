/*
 * Connects the eight view fields of ElephantClothesAdapter.ViewHolder to the views in one inflated
 * item layout, and later detaches them. The constructor looks up each field's id inside the given
 * source view and assigns it straight onto the holder, which it keeps in target; unbind reverses
 * this and may run only once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class ElephantClothesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ElephantClothesAdapter.ViewHolder target;

  @UiThread
  public ElephantClothesAdapter$ViewHolder_ViewBinding(ElephantClothesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when source lacks the id or the view
    // has the wrong type, so the layout must contain all eight ids.
    target.elephantClothesShow = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_show, "field 'elephantClothesShow'", ImageView.class);
    target.elephantClothesName = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_name, "field 'elephantClothesName'", TextView.class);
    target.elephantClothesLock = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_lock, "field 'elephantClothesLock'", ImageView.class);
    target.elephantClothesTest = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_test, "field 'elephantClothesTest'", ImageView.class);
    target.elephantClothesCurrentShow = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_current_show, "field 'elephantClothesCurrentShow'", TextView.class);
    target.elephantClothesChose = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_chose, "field 'elephantClothesChose'", ImageView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.elephantClothesChooseHolder = Utils.findRequiredView(source, R.id.elephant_clothes_choose_holder, "field 'elephantClothesChooseHolder'");
    target.elephantClothesLockMask = Utils.findRequiredViewAsType(source, R.id.elephant_clothes_lock_mask, "field 'elephantClothesLockMask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElephantClothesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields means it no longer refers to the layout's views.
    target.elephantClothesShow = null;
    target.elephantClothesName = null;
    target.elephantClothesLock = null;
    target.elephantClothesTest = null;
    target.elephantClothesCurrentShow = null;
    target.elephantClothesChose = null;
    target.elephantClothesChooseHolder = null;
    target.elephantClothesLockMask = null;
  }
}

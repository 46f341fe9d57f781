/*
 * Binds the seven views of an oil-search list row to the fields of an
 * OilSearchListAdapter.ViewHolder, then clears them again. The constructor finds each view in the
 * row by its id, casts it to the field's widget type, and stores it on the holder. unbind sets
 * every field back to null and drops its own reference to the holder. Each binding can be unbound
 * only once.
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

public class OilSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so null here means the bindings are already
   * cleared.
   */
  private OilSearchListAdapter.ViewHolder target;

  @UiThread
  public OilSearchListAdapter$ViewHolder_ViewBinding(OilSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookup fails with an error that names the quoted field if the id is missing
    // from the row or the view is not an ImageView.
    target.itemOilsearchImg = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_img, "field 'itemOilsearchImg'", ImageView.class);
    target.itemOilsearchName = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_name, "field 'itemOilsearchName'", TextView.class);
    target.itemOilsearchLocation = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_location, "field 'itemOilsearchLocation'", TextView.class);
    target.itemOilsearchTime = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_time, "field 'itemOilsearchTime'", TextView.class);
    target.itemOilsearchPhone = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_phone, "field 'itemOilsearchPhone'", TextView.class);
    target.itemOilsearchPic = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_pic, "field 'itemOilsearchPic'", TextView.class);
    target.itemOilsearchRoad = Utils.findRequiredViewAsType(source, R.id.item_oilsearch_road, "field 'itemOilsearchRoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilSearchListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call fails even though the holder's
    // fields are nulled below.
    this.target = null;

    target.itemOilsearchImg = null;
    target.itemOilsearchName = null;
    target.itemOilsearchLocation = null;
    target.itemOilsearchTime = null;
    target.itemOilsearchPhone = null;
    target.itemOilsearchPic = null;
    target.itemOilsearchRoad = null;
  }
}

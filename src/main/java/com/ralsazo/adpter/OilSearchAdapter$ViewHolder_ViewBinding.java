/*
 * Binds the city label and the nested MyListView of an OilSearchAdapter.ViewHolder from an
 * inflated row, and clears both on unbind.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyListView;

public class OilSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OilSearchAdapter.ViewHolder target;

  @UiThread
  public OilSearchAdapter$ViewHolder_ViewBinding(OilSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.oilsearchLocation = Utils.findRequiredViewAsType(source, R.id.oilsearch_location, "field 'oilsearchLocation'", TextView.class);
    // The nested list must be a MyListView under oilsearch_list, or the lookup throws.
    target.oilsearchList = Utils.findRequiredViewAsType(source, R.id.oilsearch_list, "field 'oilsearchList'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilSearchAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilsearchLocation = null;
    target.oilsearchList = null;
  }
}

/*
 * Binds the title TextView and the nested MyListView of CompanyBusListAdapter.ViewHolder from an
 * inflated row, and releases them on unbind. The constructor fails fast if either id is missing or
 * has the wrong type, and unbind may run only once per binding.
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

public class CompanyBusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyBusListAdapter.ViewHolder target;

  @UiThread
  public CompanyBusListAdapter$ViewHolder_ViewBinding(CompanyBusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idItemCompanyAdapterTitle = Utils.findRequiredViewAsType(source, R.id.id_item_company_adapter_title, "field 'idItemCompanyAdapterTitle'", TextView.class);
    target.idItemCompanyAdapterList = Utils.findRequiredViewAsType(source, R.id.id_item_company_adapter_list, "field 'idItemCompanyAdapterList'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBusListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields lets the holder drop its references to the row views.
    target.idItemCompanyAdapterTitle = null;
    target.idItemCompanyAdapterList = null;
  }
}

/*
 * Wires the two views of a CompanyListAdapter row holder to their layout ids and later releases
 * them; ButterKnife.bind in the holder's constructor resolves to this class by name.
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

public class CompanyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyListAdapter.ViewHolder target;

  @UiThread
  public CompanyListAdapter$ViewHolder_ViewBinding(CompanyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from the inflated row or the view
    // there has another type.
    target.idItemCompanyAdapterTitle = Utils.findRequiredViewAsType(source, R.id.id_item_company_adapter_title, "field 'idItemCompanyAdapterTitle'", TextView.class);
    target.idItemCompanyAdapterList = Utils.findRequiredViewAsType(source, R.id.id_item_company_adapter_list, "field 'idItemCompanyAdapterList'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idItemCompanyAdapterTitle = null;
    target.idItemCompanyAdapterList = null;
  }
}

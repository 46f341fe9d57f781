/*
 * Binds the five views of a CompanyAllBusListAdapter row holder by id from source. unbind() nulls
 * them after clearing its own target, so a second call throws.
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

public class CompanyAllBusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyAllBusListAdapter.ViewHolder target;

  @UiThread
  public CompanyAllBusListAdapter$ViewHolder_ViewBinding(
      CompanyAllBusListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCompanyMylistLogo = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_logo, "field 'itemCompanyMylistLogo'", ImageView.class);
    target.itemCompanyMylistTitle = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_title, "field 'itemCompanyMylistTitle'", TextView.class);
    target.itemCompanyMylistTalk = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_talk, "field 'itemCompanyMylistTalk'", TextView.class);
    target.itemCompanyMylistNotice = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_notice, "field 'itemCompanyMylistNotice'", TextView.class);
    // The divider is looked up with the untyped findRequiredView because the holder field is a
    // plain View; it still throws if the id is absent.
    target.itemCompanyMylistLine = Utils.findRequiredView(source, R.id.item_company_mylist_line, "field 'itemCompanyMylistLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAllBusListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCompanyMylistLogo = null;
    target.itemCompanyMylistTitle = null;
    target.itemCompanyMylistTalk = null;
    target.itemCompanyMylistNotice = null;
    target.itemCompanyMylistLine = null;
  }
}

/*
 * Binds the five views of a CompanyMyBusListAdapter row holder (logo, title, discussion count,
 * follow button and divider) to their layout ids, and releases them on unbind.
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

public class CompanyMyBusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyMyBusListAdapter.ViewHolder target;

  @UiThread
  public CompanyMyBusListAdapter$ViewHolder_ViewBinding(CompanyMyBusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup fails with an exception if the id is missing from the row layout or the
    // view has a different class.
    target.itemCompanyMylistLogo = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_logo, "field 'itemCompanyMylistLogo'", ImageView.class);
    target.itemCompanyMylistTitle = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_title, "field 'itemCompanyMylistTitle'", TextView.class);
    target.itemCompanyMylistTalk = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_talk, "field 'itemCompanyMylistTalk'", TextView.class);
    target.itemCompanyMylistNotice = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_notice, "field 'itemCompanyMylistNotice'", TextView.class);
    // The divider is only shown or hidden, so it is fetched as a plain View with no type check.
    target.itemCompanyMylistLine = Utils.findRequiredView(source, R.id.item_company_mylist_line, "field 'itemCompanyMylistLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMyBusListAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw instead of
    // repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCompanyMylistLogo = null;
    target.itemCompanyMylistTitle = null;
    target.itemCompanyMylistTalk = null;
    target.itemCompanyMylistNotice = null;
    target.itemCompanyMylistLine = null;
  }
}

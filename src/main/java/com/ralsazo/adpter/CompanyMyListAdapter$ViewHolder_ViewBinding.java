/*
 * Attaches the logo, title, discussion count, follow button and divider views of a
 * CompanyMyListAdapter row holder to their layout ids, and detaches them again on unbind.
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

public class CompanyMyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyMyListAdapter.ViewHolder target;

  @UiThread
  public CompanyMyListAdapter$ViewHolder_ViewBinding(CompanyMyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when an id is absent from item_company_mylist or maps to a view of another
    // class.
    target.itemCompanyMylistLogo = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_logo, "field 'itemCompanyMylistLogo'", ImageView.class);
    target.itemCompanyMylistTitle = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_title, "field 'itemCompanyMylistTitle'", TextView.class);
    target.itemCompanyMylistTalk = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_talk, "field 'itemCompanyMylistTalk'", TextView.class);
    target.itemCompanyMylistNotice = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_notice, "field 'itemCompanyMylistNotice'", TextView.class);
    // Only visibility is changed on the divider, so a plain View lookup without a type cast is
    // enough.
    target.itemCompanyMylistLine = Utils.findRequiredView(source, R.id.item_company_mylist_line, "field 'itemCompanyMylistLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMyListAdapter.ViewHolder target = this.target;
    // target is cleared before the holder's fields, so a second unbind hits the null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCompanyMylistLogo = null;
    target.itemCompanyMylistTitle = null;
    target.itemCompanyMylistTalk = null;
    target.itemCompanyMylistNotice = null;
    target.itemCompanyMylistLine = null;
  }
}

/*
 * Wires the row views of CompanyAllListAdapter.ViewHolder from an inflated item view, then clears
 * them again. The constructor looks up each view by resource id and assigns it to the holder's
 * matching field. unbind later nulls those same fields and can succeed only once per binding.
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

public class CompanyAllListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyAllListAdapter.ViewHolder target;

  @UiThread
  public CompanyAllListAdapter$ViewHolder_ViewBinding(CompanyAllListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the requested
    // class. A layout missing any of these ids therefore fails here rather than later in getView.
    target.itemCompanyMylistLogo = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_logo, "field 'itemCompanyMylistLogo'", ImageView.class);
    target.itemCompanyMylistTitle = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_title, "field 'itemCompanyMylistTitle'", TextView.class);
    target.itemCompanyMylistTalk = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_talk, "field 'itemCompanyMylistTalk'", TextView.class);
    target.itemCompanyMylistNotice = Utils.findRequiredViewAsType(source, R.id.item_company_mylist_notice, "field 'itemCompanyMylistNotice'", TextView.class);
    // The divider only has its visibility toggled, so it is fetched as a plain View with no type
    // check.
    target.itemCompanyMylistLine = Utils.findRequiredView(source, R.id.item_company_mylist_line, "field 'itemCompanyMylistLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before use, so a second unbind call hits the null
    // check and throws.
    CompanyAllListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views.
    target.itemCompanyMylistLogo = null;
    target.itemCompanyMylistTitle = null;
    target.itemCompanyMylistTalk = null;
    target.itemCompanyMylistNotice = null;
    target.itemCompanyMylistLine = null;
  }
}

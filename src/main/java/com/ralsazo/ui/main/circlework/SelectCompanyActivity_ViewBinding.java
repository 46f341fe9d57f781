/*
 * Connects `SelectCompanyActivity`'s list, search field and empty-state layout to views found by
 * id under a root view. `unbind` later nulls those fields. Each lookup throws if its id is absent
 * or the view is of another type, and a second `unbind` throws.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComSearchEditText;

public class SelectCompanyActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SelectCompanyActivity target;

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    // Without an explicit root, lookups search the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ComSearchEditText.class);
    target.companySearchNone = Utils.findRequiredViewAsType(source, R.id.company_search_none, "field 'companySearchNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // Guards against a repeated `unbind`: `target` is nulled by the first call, so the second
    // fails with `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.et_search = null;
    target.companySearchNone = null;

    // Fields declared here are cleared before the base class releases its own bindings.
    super.unbind();
  }
}

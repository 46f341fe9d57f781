/*
 * Generated ButterKnife binding that fills the activity's four view fields by resource id and
 * clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails with
 * an exception if the view is missing or has the wrong type. unbind nulls these fields before the
 * superclass releases its own bindings.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class SearchCompanyCircleActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SearchCompanyCircleActivity target;

  @UiThread
  public SearchCompanyCircleActivity_ViewBinding(SearchCompanyCircleActivity target) {
    // Uses the window's decor view as the root to search, so every view id in the activity layout
    // is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyCircleActivity_ViewBinding(SearchCompanyCircleActivity target, View source) {
    // The base class binds its own fields first, before this class fills the subclass fields.
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.companySearch = Utils.findRequiredViewAsType(source, R.id.company_search, "field 'companySearch'", EditText.class);
    target.companyCancel = Utils.findRequiredViewAsType(source, R.id.company_cancel, "field 'companyCancel'", ImageView.class);
    target.companyCircleHolder = Utils.findRequiredViewAsType(source, R.id.company_circle_holder, "field 'companyCircleHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCompanyCircleActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.companySearch = null;
    target.companyCancel = null;
    target.companyCircleHolder = null;

    // Subclass fields are cleared before the base fields, the reverse of the order used when
    // binding.
    super.unbind();
  }
}

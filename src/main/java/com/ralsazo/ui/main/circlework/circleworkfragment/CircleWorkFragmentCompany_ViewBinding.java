/*
 * Fills CircleWorkFragmentCompany's list and holder fields by id for ButterKnife, and nulls them
 * again on unbind.
 */
package com.ralsazo.ui.main.circlework.circleworkfragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class CircleWorkFragmentCompany_ViewBinding extends BaseFragment_ViewBinding {
  private CircleWorkFragmentCompany target;

  @UiThread
  public CircleWorkFragmentCompany_ViewBinding(CircleWorkFragmentCompany target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the layout lacks the id or the found view has a different type.
    target.circleWrkCompanyList = Utils.findRequiredViewAsType(source, R.id.circle_wrk_company_list, "field 'circleWrkCompanyList'", XListView.class);
    target.circleWrokCompanyHolder = Utils.findRequiredViewAsType(source, R.id.circle_wrok_company_holder, "field 'circleWrokCompanyHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleWorkFragmentCompany target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleWrkCompanyList = null;
    target.circleWrokCompanyHolder = null;

    // This class releases its own fields before the base class releases the ones it bound.
    super.unbind();
  }
}

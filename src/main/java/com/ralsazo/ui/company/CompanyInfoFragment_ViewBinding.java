/*
 * Binds the info page's two text views by id and type. unbind clears them once and then delegates
 * to the base binding.
 */
package com.ralsazo.ui.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;

public class CompanyInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails on a missing id or a mismatched type, and the field is named in the error.
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    target.mTvCompanyLocation = Utils.findRequiredViewAsType(source, R.id.tv_company_location, "field 'mTvCompanyLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyInfo = null;
    target.mTvCompanyLocation = null;

    super.unbind();
  }
}

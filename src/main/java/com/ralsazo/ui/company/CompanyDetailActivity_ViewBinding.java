/*
 * Finds each view the activity marks with BindView by id, checks its type and stores it in the
 * matching field. unbind nulls those fields and then lets the base class clear its own bindings.
 */
package com.ralsazo.ui.company;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ViewPagerForScrollView;
import com.youth.banner.Banner;

public class CompanyDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private CompanyDetailActivity target;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    // The base binding runs first, so the base class's fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails on a missing id or a wrong view type, and the quoted field name
    // appears in that error.
    target.mSlBanner = Utils.findRequiredViewAsType(source, R.id.sl_banner, "field 'mSlBanner'", Banner.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvCattribute = Utils.findRequiredViewAsType(source, R.id.tv_cattribute, "field 'mTvCattribute'", TextView.class);
    target.mTabSwitch = Utils.findRequiredViewAsType(source, R.id.tab_switch, "field 'mTabSwitch'", TabLayout.class);
    target.mVpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'mVpager'", ViewPagerForScrollView.class);
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlBanner = null;
    target.mTvCompany = null;
    target.mTvCattribute = null;
    target.mTabSwitch = null;
    target.mVpager = null;

    super.unbind();
  }
}

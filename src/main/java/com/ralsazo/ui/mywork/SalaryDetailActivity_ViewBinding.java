/*
 * Fills SalaryDetailActivity's five @BindView fields by id from a root view and fails when a view
 * is missing or has the wrong type. unbind nulls them again and throws if it is called a second
 * time, and super handles the base class's bindings.
 */
package com.ralsazo.ui.mywork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ListViewForScrollView;

public class SalaryDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {

  private SalaryDetailActivity target;

  @UiThread public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target) {
    // With no root given, the window's decor view is searched, which covers every id in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
  }

  @Override public void unbind() {
    SalaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSalary = null;
    target.mLv = null;
    target.lyRight = null;
    target.tvCompany = null;
    target.lyItem = null;

    super.unbind();
  }
}

/*
 * ButterKnife view binding for CompanyCircleActivity. The constructor finds the list, the
 * empty-status text and the right-hand layout by id and stores them in the activity's fields, and
 * unbind clears them again. The base binding handles the inherited fields.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class CompanyCircleActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private CompanyCircleActivity target;

  @UiThread
  public CompanyCircleActivity_ViewBinding(CompanyCircleActivity target) {
    // When no root view is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCircleActivity_ViewBinding(CompanyCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into the error message.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.comanyStatus = Utils.findRequiredViewAsType(source, R.id.comany_status, "field 'comanyStatus'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyCircleActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.comanyStatus = null;
    target.lyRight = null;

    super.unbind();
  }
}

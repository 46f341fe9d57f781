/*
 * ButterKnife view binding for FilterSearchPop, created by the ButterKnife.bind call in the
 * popup's constructor. Its constructor finds each annotated view in the inflated layout by id and
 * stores it in the popup's matching field; unbind nulls those fields again.
 */
package com.ralsazo.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class FilterSearchPop_ViewBinding implements Unbinder {
  private FilterSearchPop target;

  @UiThread
  public FilterSearchPop_ViewBinding(FilterSearchPop target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type; the quoted field
    // name goes into that error message.
    target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
    target.mRyArea = Utils.findRequiredViewAsType(source, R.id.ry_area, "field 'mRyArea'", RelativeLayout.class);
    target.mCbSalary = Utils.findRequiredViewAsType(source, R.id.cb_salary, "field 'mCbSalary'", CheckBox.class);
    target.mRySalary = Utils.findRequiredViewAsType(source, R.id.ry_salary, "field 'mRySalary'", RelativeLayout.class);
    target.mCbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'mCbScreen'", CheckBox.class);
    target.mRyScreen = Utils.findRequiredViewAsType(source, R.id.ry_screen, "field 'mRyScreen'", RelativeLayout.class);
    target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
    target.mRyOrder = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'mRyOrder'", RelativeLayout.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mLyBg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'mLyBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSearchPop target = this.target;
    // A second unbind call fails here, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbArea = null;
    target.mRyArea = null;
    target.mCbSalary = null;
    target.mRySalary = null;
    target.mCbScreen = null;
    target.mRyScreen = null;
    target.mCbOrder = null;
    target.mRyOrder = null;
    target.mLv = null;
    target.mLyBg = null;
  }
}

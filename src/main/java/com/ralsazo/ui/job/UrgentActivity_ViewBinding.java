/*
 * Binds the activity's view fields to views by id, following the ButterKnife binding pattern, and
 * clears them again. The constructor looks up each id under the given root and assigns the typed
 * view to the matching field. unbind sets them all to null and then lets the base binding clear
 * its own.
 */
package com.ralsazo.ui.job;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class UrgentActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private UrgentActivity target;

  @UiThread
  public UrgentActivity_ViewBinding(UrgentActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgentActivity_ViewBinding(UrgentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type, so a layout lacking any of these ids stops binding here.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mLySearch = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'mLySearch'", LinearLayout.class);
    target.mRySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'mRySearch'", RelativeLayout.class);
    target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
    target.mRyArea = Utils.findRequiredViewAsType(source, R.id.ry_area, "field 'mRyArea'", RelativeLayout.class);
    target.mCbSalary = Utils.findRequiredViewAsType(source, R.id.cb_salary, "field 'mCbSalary'", CheckBox.class);
    target.mRySalary = Utils.findRequiredViewAsType(source, R.id.ry_salary, "field 'mRySalary'", RelativeLayout.class);
    target.mCbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'mCbScreen'", CheckBox.class);
    target.mRyScreen = Utils.findRequiredViewAsType(source, R.id.ry_screen, "field 'mRyScreen'", RelativeLayout.class);
    target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
    target.mRyOrder = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'mRyOrder'", RelativeLayout.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    UrgentActivity target = this.target;
    // A second call throws, because the first call cleared target. The fields are set to null
    // before the base unbind runs, so the activity keeps no references to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mLySearch = null;
    target.mRySearch = null;
    target.mCbArea = null;
    target.mRyArea = null;
    target.mCbSalary = null;
    target.mRySalary = null;
    target.mCbScreen = null;
    target.mRyScreen = null;
    target.mCbOrder = null;
    target.mRyOrder = null;
    target.mLv = null;
    target.tvSearch = null;

    super.unbind();
  }
}

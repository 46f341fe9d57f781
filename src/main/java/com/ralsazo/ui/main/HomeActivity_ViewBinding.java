/*
 * Binds ten views from the home screen layout onto HomeActivity fields, then sets them back to
 * null on unbind. It extends a parent binding: the parent binds first in the constructor and is
 * cleared last in unbind. The one-argument constructor searches the activity's whole window for
 * the views.
 */
package com.ralsazo.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.waterlistview.WaterDropListView;

public class HomeActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no root given, the views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The parent binding runs before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class; the quoted text
    // names the field in that error.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", WaterDropListView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'mRySearch'", RelativeLayout.class);
    target.mCbMsg = Utils.findRequiredViewAsType(source, R.id.cb_msg, "field 'mCbMsg'", TextView.class);
    target.mRyHomeBar = Utils.findRequiredViewAsType(source, R.id.ry_home_bar, "field 'mRyHomeBar'", RelativeLayout.class);
    target.iv_bar_code = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'iv_bar_code'", TextView.class);
    target.homeBarLoacation = Utils.findRequiredViewAsType(source, R.id.home_bar_loacation, "field 'homeBarLoacation'", TextView.class);
    target.homeBarLoacationIcon = Utils.findRequiredViewAsType(source, R.id.home_bar_loacation_icon, "field 'homeBarLoacationIcon'", TextView.class);
    target.ivOil = Utils.findRequiredViewAsType(source, R.id.iv_oil, "field 'ivOil'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.mLv = null;
    target.mIvSearch = null;
    target.mTvSearch = null;
    target.mRySearch = null;
    target.mCbMsg = null;
    target.mRyHomeBar = null;
    target.iv_bar_code = null;
    target.homeBarLoacation = null;
    target.homeBarLoacationIcon = null;
    target.ivOil = null;

    // The parent is cleared after this class's fields, the reverse of the constructor's order.
    super.unbind();
  }
}

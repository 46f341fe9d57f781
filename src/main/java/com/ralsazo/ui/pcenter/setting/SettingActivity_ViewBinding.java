/*
 * ButterKnife view binding for SettingActivity. The constructor looks up each of the eight views
 * by id in the source view, the window's decor view by default, and stores it in the matching
 * activity field. The lookup fails when a view is missing or has the wrong type. unbind nulls
 * those fields and then lets the base binding clear its own fields.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;

public class SettingActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source given, the views are searched for in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", DoubleTextView.class);
    target.mTvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'mTvLoginPwd'", DoubleTextView.class);
    target.mTvPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd, "field 'mTvPayPwd'", DoubleTextView.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", DoubleTextView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", DoubleTextView.class);
    target.mTvExtApp = Utils.findRequiredViewAsType(source, R.id.tv_exit_app, "field 'mTvExtApp'", TextView.class);
    target.settingHeadBack = Utils.findRequiredViewAsType(source, R.id.setting_head_back, "field 'settingHeadBack'", TextView.class);
    target.settingHead = Utils.findRequiredViewAsType(source, R.id.setting_head, "field 'settingHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mTvLoginPwd = null;
    target.mTvPayPwd = null;
    target.mTvClearCache = null;
    target.tv_feedback = null;
    target.mTvExtApp = null;
    target.settingHeadBack = null;
    target.settingHead = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

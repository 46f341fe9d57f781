/*
 * Binds SettingPwdActivity's two password inputs and confirm button from the layout, following the
 * same pattern as FaqActivity_ViewBinding. The constructor requires each view by id and type, and
 * unbind nulls them, throws on a second call, and then clears the base bindings.
 */
package com.ralsazo.ui.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;

public class SettingPwdActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SettingPwdActivity target;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both password fields must be ComEditText, because the activity reads their inner input
    // through getEtInput.
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", ComEditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", ComEditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mTvConfirm = null;

    super.unbind();
  }
}

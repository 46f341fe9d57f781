/*
 * Looks up the two password inputs and the confirm button of SetLoginPwdActivity by id and assigns
 * them, then nulls them on unbind before the base binding releases its own views. A missing or
 * wrongly typed view fails at bind time.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;

public class SetLoginPwdActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SetLoginPwdActivity target;

  /**
   * Roots the lookup at the decor view, which needs the content view already set.
   */
  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", ComEditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", ComEditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind is one-shot; calling it again throws.
    SetLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mTvConfirm = null;

    super.unbind();
  }
}

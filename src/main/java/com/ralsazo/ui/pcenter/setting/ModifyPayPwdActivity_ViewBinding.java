/*
 * Looks up the five views of ModifyPayPwdActivity by id, including the forget-password link, and
 * assigns them to its fields; unbind nulls them and then hands over to the base binding.
 * findRequiredViewAsType fails at bind time if a view is missing or of the wrong type, naming the
 * field.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;

public class ModifyPayPwdActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ModifyPayPwdActivity target;

  /**
   * Takes the decor view as the root, so this needs the activity's content already set.
   */
  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", ComEditText.class);
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", ComEditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", ComEditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws instead of clearing twice.
    ModifyPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPwd = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mTvConfirm = null;
    target.tvForgetPwd = null;

    super.unbind();
  }
}

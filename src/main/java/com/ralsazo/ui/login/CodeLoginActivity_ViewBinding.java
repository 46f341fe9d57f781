/*
 * Connects CodeLoginActivity's eleven annotated view fields to views in its layout and detaches
 * them again. The constructor resolves each id under the source view through
 * Utils.findRequiredViewAsType, which fails with the given field description when a view is
 * missing or of another type. unbind nulls every field. The superclass handles the base activity's
 * views, binding them before this class's fields and unbinding them after these fields are
 * cleared.
 */
package com.ralsazo.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class CodeLoginActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private CodeLoginActivity target;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // The one-argument form searches from the window's decor view, covering the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
    // Base-class bindings are made first, so this class only assigns its own fields.
    super(target, source);

    this.target = target;

    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'mTvPwdLogin'", TextView.class);
    target.smsBackBtn = Utils.findRequiredViewAsType(source, R.id.sms_back_btn, "field 'smsBackBtn'", ImageView.class);
    target.codeLoginForgetPwd = Utils.findRequiredViewAsType(source, R.id.code_login_forget_pwd, "field 'codeLoginForgetPwd'", TextView.class);
    target.codeLoginRegister = Utils.findRequiredViewAsType(source, R.id.code_login_register, "field 'codeLoginRegister'", TextView.class);
    target.codeLoginPhoneIcon = Utils.findRequiredViewAsType(source, R.id.code_login_phone_icon, "field 'codeLoginPhoneIcon'", TextView.class);
    target.codeLoginPhone = Utils.findRequiredViewAsType(source, R.id.code_login_phone, "field 'codeLoginPhone'", EditText.class);
    target.codeLoginPassIcon = Utils.findRequiredViewAsType(source, R.id.code_login_pass_icon, "field 'codeLoginPassIcon'", TextView.class);
    target.codeLoginPass = Utils.findRequiredViewAsType(source, R.id.code_login_pass, "field 'codeLoginPass'", EditText.class);
    target.codeLoginCode = Utils.findRequiredViewAsType(source, R.id.code_login_code, "field 'codeLoginCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mTvQuestion = null;
    target.mTvPwdLogin = null;
    target.smsBackBtn = null;
    target.codeLoginForgetPwd = null;
    target.codeLoginRegister = null;
    target.codeLoginPhoneIcon = null;
    target.codeLoginPhone = null;
    target.codeLoginPassIcon = null;
    target.codeLoginPass = null;
    target.codeLoginCode = null;

    // The base class is unbound last, after this class's fields are released.
    super.unbind();
  }
}

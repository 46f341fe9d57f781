/*
 * Looks up each of LoginActivity's bound views in a root view and later clears them. The
 * one-argument constructor uses the window's decor view as root. Utils.findRequiredViewAsType
 * fails with the quoted field name when a view is missing or of the wrong type. unbind works once,
 * since it nulls target first.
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

public class LoginActivity_ViewBinding extends BaseActivtiy_ViewBinding {

	/**
	 * Non-null from construction until unbind, which makes it the marker that unbind has not run
	 * yet.
	 */
	private LoginActivity target;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(
			LoginActivity target, View source) {
		// The base binding fills its own fields before this class fills LoginActivity's.
		super(target, source);
		this.target = target;

		target.mTvConfirm = Utils.findRequiredViewAsType(source,
				R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
		target.mTvQuestion = Utils.findRequiredViewAsType(source,
				R.id.tv_question, "field 'mTvQuestion'", TextView.class);
		target.mTvCodeLogin = Utils.findRequiredViewAsType(source,
				R.id.tv_code_login, "field 'mTvCodeLogin'", TextView.class);
		target.loginBackBtn = Utils.findRequiredViewAsType(source,
				R.id.login_back_btn, "field 'loginBackBtn'", ImageView.class);
		target.loginForgetPwd = Utils.findRequiredViewAsType(source,
				R.id.login_forget_pwd, "field 'loginForgetPwd'", TextView.class);
		target.loginRegister = Utils.findRequiredViewAsType(source,
				R.id.login_register, "field 'loginRegister'", TextView.class);
		target.passLoginPhoneIcon = Utils.findRequiredViewAsType(
				source, R.id.pass_login_phone_icon, "field 'passLoginPhoneIcon'",
				TextView.class);
		target.passLoginPhone = Utils.findRequiredViewAsType(source,
				R.id.pass_login_phone, "field 'passLoginPhone'", EditText.class);
		target.passLoginPassIcon = Utils.findRequiredViewAsType(
				source, R.id.pass_login_pass_icon, "field 'passLoginPassIcon'",
				TextView.class);
		target.passLoginPass = Utils.findRequiredViewAsType(source,
				R.id.pass_login_pass, "field 'passLoginPass'", EditText.class);
		target.passLoginCode = Utils.findRequiredViewAsType(source,
				R.id.pass_login_code, "field 'passLoginCode'", TextView.class);
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so a second unbind call throws IllegalStateException instead
		// of clearing twice.
		this.target = null;

		target.mTvConfirm = null;
		target.mTvQuestion = null;
		target.mTvCodeLogin = null;
		target.loginBackBtn = null;
		target.loginForgetPwd = null;
		target.loginRegister = null;
		target.passLoginPhoneIcon = null;
		target.passLoginPhone = null;
		target.passLoginPassIcon = null;
		target.passLoginPass = null;
		target.passLoginCode = null;

		// Clears the base class's bindings last, mirroring the constructor's order.
		super.unbind();
	}
}

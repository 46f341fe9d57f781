/*
 * Binds the three ComEditText inputs, the confirm button and the forgot-password text of
 * ModifyLoginPwdActivity, and sets all five back to null on unbind after the base binding has been
 * constructed with the same target and source.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;

public class ModifyLoginPwdActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private ModifyLoginPwdActivity target;

    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
        // Defaults the lookup root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", ComEditText.class);
        target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", ComEditText.class);
        target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", ComEditText.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        // The forgot-password text is required too; a missing id or wrong type throws here.
        target.tv_forget_pwd=Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyLoginPwdActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtOldPwd = null;
        target.mEtPwd1 = null;
        target.mEtPwd2 = null;
        target.mTvConfirm = null;
        target.tv_forget_pwd=null;
        // This class's fields are cleared before the base binding releases its own.
        super.unbind();

    }
}

/*
 * Like the login variant, but with a separate code-check result before next.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

/**
 * 找回支付密码：验证码已发送、验证码校验通过、进入下一步
 */
public interface ForgetPayPwdView extends IBaseView {
    void getCodeSuccess();

    void checkCodeSuccess();

    void next();
}

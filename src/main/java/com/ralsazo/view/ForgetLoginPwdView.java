/*
 * Contract with two signals: a verification code was sent, and the flow may go to its next step.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

/**
 * 找回登录密码：验证码已发送、验证通过进入下一步
 */
public interface ForgetLoginPwdView extends IBaseView {
    void getCodeSuccess();

    void next();
}

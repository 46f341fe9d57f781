package com.ralsazo.callback;

/**
 * 获取验证码回调
 */
public interface GetCodeCallBack {
    void getCodeSuccess();

    void getCodeFail();
}

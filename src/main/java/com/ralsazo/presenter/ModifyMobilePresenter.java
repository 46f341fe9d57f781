/*
 * Changes the account's mobile number and requests a verification code for a number, reporting to
 * one Context that must implement both OperationView and GetCodeCallBack. The presenter keeps no
 * state between the two calls, so the caller passes the mobile and code to setmobile itself. Both
 * requests are composed with the view's bindToLife transformer and start a MyAction0 with a
 * message on subscribe.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.callback.GetCodeCallBack;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.OperationView;

/**
 * 修改手机号
 */

public class ModifyMobilePresenter implements IBasePresenter {
    private Context context;
    private OperationView operationView;
    private GetCodeCallBack codeCallBack;

    /**
     * Both casts apply to the same object; a Context missing either interface throws
     * ClassCastException here.
     */
    public ModifyMobilePresenter(Context context) {
        this.context = context;
        this.operationView = (OperationView) context;
        this.codeCallBack = (GetCodeCallBack) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * 修改手机号
     *
     * @param mobile
     * @param code
     */
    public void setmobile(String mobile, String code) {
        // mobile and code go to the server unchanged; no format check happens here.
        RetrofitService.setmobile(mobile, code)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView, 1, "正在修改"))
                .subscribe(new MyObservable<Result>(context, operationView) {
                    @Override
                    protected void _onNext(Result result) {
                        // Success toasts a fixed message, then calls requestSuccess.
                        ToastUtils.showToast("修改成功");
                        operationView.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure hideLoading is called explicitly before the toast; the
                        // success path does not call it.
                        operationView.hideLoading();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void fundcode(String mobile) {
        // The first argument is the fixed value 6 and the third is null; only mobile varies
        // between calls.
        RetrofitService.fundcode(6, mobile, null)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView, 1, "正在获取验证码"))
                .subscribe(new MyObservable<Result>(context, operationView) {
                    @Override
                    protected void _onNext(Result result) {
                        // The success toast text comes from a string resource, after which
                        // getCodeSuccess is invoked on the callback.
                        ToastUtils.showToast(R.string.get_code_success);
                        codeCallBack.getCodeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure tells the view through getCodeFail, so it can offer the request
                        // again.
                        ToastUtils.showToast(message);
                        codeCallBack.getCodeFail();
                    }
                });
    }
}

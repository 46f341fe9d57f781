/*
 * Drives a forgotten-password screen through two requests, getting a login verification code and
 * resetting the password, and reports each result to one of two interfaces that the hosting
 * Context must implement. Password-reset outcomes go to OperationView as requestSuccess or
 * requestFail, while code outcomes go to GetCodeCallBack as getCodeSuccess or getCodeFail. Both
 * requests share the OperationView's bindToLife transformer and a MyAction0 progress text. Every
 * failure both shows the error message and calls the matching fail callback.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.callback.GetCodeCallBack;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.OperationView;

public class ForgetPwdPresenter implements IBasePresenter {

    private OperationView operationView;
    private Context mContext;
    private GetCodeCallBack codeCallBack;

    public ForgetPwdPresenter(Context mCtx){
        this.mContext = mCtx;
        operationView = (OperationView) mCtx;
        // The same Context is cast twice, so it must implement both OperationView and
        // GetCodeCallBack or construction throws ClassCastException.
        codeCallBack = (GetCodeCallBack) mCtx;
    }

    /**
     * 找回密码
     * */
    public void findpwd(String mobile,String pwd){
        RetrofitService.findpwd(mobile,pwd)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView,1,"正在请求..."))
                .subscribe(new MyObservable<Result>(mContext,operationView) {
                    @Override
                    protected void _onNext(Result o) {
                        operationView.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        operationView.requestFail();
                    }
                });
    }

    public void getLoginCode(String mobile,int type){
        // Only mobile and type are sent; the ecard and idcard slots of getLoginCode are passed as
        // null.
        RetrofitService.getLoginCode(mobile,type,null,null)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView,1,"正在获取验证码"))
                .subscribe(new MyObservable<Result>(mContext,operationView) {
                    @Override
                    protected void _onNext(Result o) {
                        //请求成功
                        ToastUtils.showToast("验证码获取成功");
                        codeCallBack.getCodeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        codeCallBack.getCodeFail();
                    }
                });

    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }
}

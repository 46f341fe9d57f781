/*
 * Runs the two requests of the forgotten-login-password screen, a verification-code request and a
 * password reset, and reports their outcomes back to the screen that created it. Both build the
 * same chain on a RetrofitService call. The chain composes the view's bindToLife transformer,
 * attaches a MyAction0 on subscribe with a progress text, and subscribes a MyObservable whose
 * _onNext and _onError overrides decide what the screen sees. The same Context object serves as
 * the view, so the creating screen must implement ForgetLoginPwdView.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ForgetLoginPwdView;

public class ForgetLoginPwdPresnter implements IBasePresenter {

    private ForgetLoginPwdView view;
    private Context context;

    public ForgetLoginPwdPresnter(Context context) {
        this.context = context;
        // Throws ClassCastException right here if the Context passed in does not implement
        // ForgetLoginPwdView.
        this.view = (ForgetLoginPwdView) context;
    }

    /**
     * 找回密码
     * */
    public void findpwd(String mobile,String pwd){
        RetrofitService.findpwd(mobile,pwd)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在请求..."))
                .subscribe(new MyObservable<Result>(context,view) {
                    @Override
                    protected void _onNext(Result o) {
                        // The Result body is not read; any successful response just advances the
                        // screen through view.next().
                        view.next();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    public void getLoginCode(String mobile,int type,String ecard,String idcard){
        RetrofitService.getLoginCode(mobile,type,ecard,idcard)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在获取验证码"))
                .subscribe(new MyObservable<Result>(context,view) {
                    @Override
                    protected void _onNext(Result o) {
                        //请求成功
                        ToastUtils.showToast("验证码获取成功");
                        view.getCodeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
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

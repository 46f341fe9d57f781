/*
 * Sends a password-reset request carrying the mobile number, the verification code and the new
 * password entered twice, and tells the view when it succeeds. The Context passed to the
 * constructor is also cast to MakeSureCodeKeyView, so it must implement that interface or
 * construction throws ClassCastException.
 */
package com.ralsazo.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MakeSureCodeKeyView;

/**
 * 确认验证码修改密码
 */

public class MakeSureCodeKeyPresenter implements IBasePresenter {
    private Context context;
    private MakeSureCodeKeyView view;

    public MakeSureCodeKeyPresenter(Context context) {
        this.context = context;
        this.view = (MakeSureCodeKeyView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * 设置新密码
     *
     * @param mobile          手机号
     * @param code            验证码
     * @param password        新密码
     * @param repeatPasswrod  再次输入密码
     */
    public void updatePassword(String mobile, String code, String password, String repeatPasswrod) {
        // All four strings go to the server as given; the two password fields are not compared
        // here.
        RetrofitService.updatePassword(mobile, code, password, repeatPasswrod)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "请稍等..."))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        // The whole Result is serialized with Gson and written to the debug log
                        // before the view is told about success.
                        Log.d("updatePassword", new Gson().toJson(result));
                        view.changeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure only shows a toast and calls nothing on the view.
                        ToastUtils.showToast(message);
                    }
                });
    }
}

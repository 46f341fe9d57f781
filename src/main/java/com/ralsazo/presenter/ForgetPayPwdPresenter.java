/*
 * Handles the forgotten-payment-password flow in two steps: requesting a verification code, then
 * checking the code the user typed. Each step sends a RetrofitService request through the view's
 * bindToLife transformer and a MyAction0 with a progress text. A MyObservable then routes success
 * to a view callback and any error message to a toast. The Context given to the constructor
 * doubles as the ForgetPayPwdView, so it must implement that interface.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ForgetPayPwdView;

public class ForgetPayPwdPresenter implements IBasePresenter {

    private ForgetPayPwdView view;
    private Context context;

    public ForgetPayPwdPresenter(Context mContext) {
        this.context = mContext;
        this.view = (ForgetPayPwdView) mContext;
    }

    /**
     * 获取验证码
     * */
    public void getPayCode(String mobile, int type, String ecard, String idcard){
        // The code for this flow comes from getOtherCode, not the login-code endpoint; all four
        // arguments are forwarded unchanged.
        RetrofitService.getOtherCode(mobile,type,ecard,idcard)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在获取验证码"))
                .subscribe(new MyObservable<Result>(context,view) {
                    @Override
                    protected void _onNext(Result o) {
                        ToastUtils.showToast("验证码获取成功");
                        view.getCodeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * 验证验证码
     * */
    public void checkCode(String code){
        RetrofitService.checkCode(code)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"验证中..."))
                .subscribe(new MyObservable<Result>(context,view) {
                    @Override
                    protected void _onNext(Result o) {
                        // On failure the view gets no callback, only the toast with the error
                        // text.
                        view.checkCodeSuccess();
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

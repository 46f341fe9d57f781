/*
 * Presenter that sends login and verification-code requests through RetrofitService and reports
 * each outcome back to one view object. The constructor casts that same object to Context,
 * LoginView and GetCodeCallBack. Each request subscribes a MyObservable whose _onNext and _onError
 * go to the matching view callback. The error path toasts the message before calling the view's
 * failure callback.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.User;
import com.ralsazo.callback.GetCodeCallBack;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.LoginView;
import com.ralsazo.view.base.IBaseView;

public class LoginPresenter implements IBasePresenter {
    private Context mContext;
    private LoginView mLoginView;
    private GetCodeCallBack mGetCodeView;

    /**
     * Precondition: view must be a Context that also implements LoginView and GetCodeCallBack, or
     * a cast throws ClassCastException; all three fields then point at the same object.
     */
    public LoginPresenter(IBaseView view) {
        this.mContext = (Context) view;
        this.mLoginView = (LoginView) view;
        this.mGetCodeView = (GetCodeCallBack) view;
    }

    /**
     * Left empty; this presenter loads nothing itself and acts only through login and
     * getLoginCode.
     */
    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * 登录
     *
     * @param type
     * @param mobile
     * @param password
     * @param code
     * @param openId
     * @param nickName
     * @param headImg
     * @param sex
     * @param union_id
     * @param channel
     * @param sjdmmc
     */
    public void login(int type, String mobile, String password, String code,
                      String openId, String nickName, String headImg,
                      String sex, String union_id, String channel, String sjdmmc) {
        // Every parameter is forwarded unchanged to RetrofitService.login. The observable is
        // composed with the view's bindToLife transformer, and MyAction0 runs when the
        // subscription starts.
        RetrofitService.login(type, mobile, password, code, openId, nickName, headImg, sex
                , union_id, channel, sjdmmc)
                .compose(mLoginView.<Result<User>>bindToLife())
                .doOnSubscribe(new MyAction0(mLoginView, 1, "正在登录"))
                .subscribe(new MyObservable<Result<User>>(mContext, mLoginView) {
                    @Override
                    protected void _onNext(Result<User> result) {
                        // On success the view receives the response's info payload (the User)
                        // together with its msgstr text.
                        mLoginView.loginSuccess(result.getInfo(), result.getMsgstr());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        // The message is toasted first, then the view is notified through
                        // loginFail.
                        mLoginView.loginFail();
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    public void getLoginCode(String mobile, int flag) {
        // flag is forwarded as given, and the last two arguments are passed as null.
        RetrofitService.getLoginCode(mobile, flag, null, null)
                .doOnSubscribe(new MyAction0(mLoginView, 1, "正在获取验证码"))
                .subscribe(new MyObservable<Result>(mContext, mLoginView) {
                    @Override
                    protected void _onNext(Result result) {
                        ToastUtils.showToast("验证码获取成功");
                        // Success shows a fixed toast and then calls getCodeSuccess on the
                        // GetCodeCallBack side of the same view object.
                        mGetCodeView.getCodeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        mGetCodeView.getCodeFail();
                    }
                });
    }

}

/*
 * Base subscriber that hides the loading indicators on every result or error before handing off to
 * the subclass hooks. Server errors arrive as ApiException: the ApiException hook runs first, then
 * certain codes open a screen, then the string hook gets the server text or a generic message.
 * Other throwables are mapped to friendly messages by checking network state and then matching
 * text in the exception message. Every error path ends in exactly one call to _onError(String).
 */
package com.ralsazo.api.observable;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralsazo.R;
import com.ralsazo.api.exception.ApiException;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.oilfarm.OilExchangeActivity;
import com.ralsazo.ui.pcenter.setting.SetPayPwdActivity;
import com.ralsazo.utils.NetUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.IBaseView;

import rx.Observer;

/**
 * Description: 自定义的观察者后续处理类
 */
public abstract class MyObservable<T> implements Observer<T> {
    private IBaseView iBaseView;
    /**
     * Used to start activities and to look up string resources, so it must stay valid for the life
     * of the request.
     */
    private Context mContext;

    public MyObservable(Context context, IBaseView iBaseView) {
        this.mContext = context;
        this.iBaseView = iBaseView;
    }

    @Override
    public void onNext(T t) {
        iBaseView.hideProgressDialog();
        iBaseView.hideLoading();
        _onNext(t);
    }


    @Override
    public void onCompleted() {
        // Unlike onNext and onError, completion does not hide the indicators.
        _onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        iBaseView.hideProgressDialog();
        iBaseView.hideLoading();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Called before any navigation, so a subclass sees the raw code first; the string hook
            // below still runs afterward.
            _onError(apiException);
            if (apiException.getMsgcode()==ApiException.ERROR_PAST) {
                ToastUtils.showToast("登录过期，请重新登录!");
                // The stored user is cleared before LoginActivity opens.
                UserUtil.clearUser();
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }

            if (apiException.getMsgcode()==ApiException.SET_PASSWORD){
                Intent intent = new Intent(mContext, SetPayPwdActivity.class);
                mContext.startActivity(intent);
            }

            if (apiException.getMsgcode()==ApiException.SCE_AUTH){
                Intent intent = new Intent(mContext, OilExchangeActivity.class);
                mContext.startActivity(intent);
            }

            // An empty or null msgstr falls back to the generic unknown-error text.
            if (StringUtils.isNotEmpty(apiException.getMsgstr())) {
                _onError(apiException.getMsgstr());
            } else {
                _onError(mContext.getString(R.string.error_unknown));
            }
        } else {
            Log.i("onError", String.valueOf(e.getMessage()));
            // The checks run in order, so the first match wins: with no network the message is
            // never inspected, and a message holding both "timed out" and "500" gets the timeout
            // text.
            if (!NetUtil.isNetworkAvailable(mContext)) {
                _onError(mContext.getString(R.string.error_bad_network));
            } else if(e.getMessage()==null || e.getMessage().isEmpty()) {
                _onError(mContext.getString(R.string.error_unknown));
            } else if(e.getMessage().contains("Failed to connect to") || e.getMessage().contains("failed to connect to")) {
                _onError(mContext.getString(R.string.error_connect_server));
            } else if(e.getMessage().contains("timed out") || e.getMessage().contains("timeout")) {
                _onError(mContext.getString(R.string.error_connect_server_timeout));
            } else if(e.getMessage().contains("500")){
                _onError(mContext.getString(R.string.error_connect_server_timeout));
            } else if (e instanceof NullPointerException) {
                _onError(mContext.getString(R.string.error_connect_server_timeout));
            }else {
                _onError(e.getMessage());
            }
        }
    }

    protected abstract void _onNext(T t);
    protected void _onCompleted(){};
    /**
     * Optional hook; it is empty by default, so only subclasses that override it react to specific
     * codes.
     */
    protected void _onError(ApiException e){}
    protected abstract void _onError(String error);

}

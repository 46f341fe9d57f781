/*
 * Runs one-shot exchange and account requests for the OilAndWaterView that the Context must
 * implement. Each public method makes one RetrofitService call, binds it to the view's lifetime
 * and runs MyAction0 with code 2 on subscribe. It then passes the response object straight to a
 * matching success callback on the view. Every failure path is the same: loadFail, then a toast of
 * the message. The methods share nothing beyond the context and the view, and getMoreData is
 * empty.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.bean.ExchangeSceBean;
import com.ralsazo.bean.FastLoginSceBean;
import com.ralsazo.bean.GetExchangeCodeBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.OilAndWaterView;

public class OilAndWaterPresenter implements IBasePresenter {
    private Context context;
    private OilAndWaterView iLoadDataView;
    private int page = 1;
    private int pagesize = 10;

    public OilAndWaterPresenter(Context context) {
        this.context = context;
        // The Context must implement OilAndWaterView, or this cast throws ClassCastException.
        iLoadDataView = (OilAndWaterView) context;
    }

    @Override
    public void getData() {
        // This response isn't wrapped in Result. The whole ExchangeBean goes to getExSuccess.
        RetrofitService.getExInfo()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<ExchangeBean>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(ExchangeBean userInfoBean) {
                        iLoadDataView.getExSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * 获取兑换码
     */
    public void getOilCode() {
        // The method takes no arguments and keeps nothing. The fetched GetExchangeCodeBean is
        // handed to getCodeSuccess, so any later use of it happens in the view.
        RetrofitService.getOilCode()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<GetExchangeCodeBean>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(GetExchangeCodeBean userInfoBean) {
                        iLoadDataView.getCodeSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 开始兑换
     */
    public void startExchange(String scetype, String coupon_count, String codes) {
        // scetype, coupon_count and codes are passed to the request as strings, unchecked here.
        // The ExchangeSceBean reply goes to exChangeSuccess.
        RetrofitService.startExchange(scetype, coupon_count, codes)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<ExchangeSceBean>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(ExchangeSceBean userInfoBean) {
                        iLoadDataView.exChangeSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 一键登录
     */
    public void fastLogin() {
        // Sends no arguments. The FastLoginSceBean reply goes whole to fastLoginSuccess.
        RetrofitService.fastLogin()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<FastLoginSceBean>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(FastLoginSceBean userInfoBean) {
                        iLoadDataView.fastLoginSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 解绑账号
     */
    public void unBindSce() {
        // Unlike the other calls, the reply is a raw Result, passed whole to unBindSceSuccess
        // without reading getInfo.
        RetrofitService.unBindSce()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result userInfoBean) {
                        iLoadDataView.unBindSceSuccess(userInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

/*
 * Presenter that sends two requests through RetrofitService and hands each reply's info object to
 * the view that created it. Each request is composed with the view's bindToLife transformer and
 * runs a MyAction0 on subscribe. On failure it asks the view to show a network error whose retry
 * action calls the same method again.
 */
package com.ralsazo.bean;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MyRecView;
import com.ralsazo.widget.EmptyLayout;

public class MyRecPresenter implements IBasePresenter {

    private Context context;
    private MyRecView iLoadDataView;


    /**
     * Throws ClassCastException here if the context does not implement MyRecView.
     */
    public MyRecPresenter(Context context) {
        this.context = context;
        iLoadDataView = (MyRecView)context;
    }


    /**
     * Left empty; only getMyRecmd and regShare send requests.
     */
    @Override
    public void getData() {


    }


    @Override
    public void getMoreData() {



    }

    public void getMyRecmd() {

        RetrofitService.myrecmd()
                .compose(iLoadDataView.<Result<MyRecEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<MyRecEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<MyRecEntity> result) {
                        iLoadDataView.getMyRecmd(result.getInfo());
                        // Logs the full reply serialized to JSON with Gson, after the view has
                        // already received the info.
                        Log.d("_onErrorMes", new Gson().toJson(result));
                    }

                    @Override
                    protected void _onError(String message) {

                        iLoadDataView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry starts a fresh request and subscription; nothing limits
                                // how many times the user can retry.
                                getMyRecmd();
                            }
                        });
                    }
                });

    }




    public void regShare() {


        RetrofitService.regshare(null)
                .compose(iLoadDataView.<Result<MyQREntity>>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<MyQREntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<MyQREntity> result) {
                        iLoadDataView.regShare(result.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike getMyRecmd, this error path also shows the message as a toast
                        // before the retry view.
                        ToastUtils.showToast(message);
                        iLoadDataView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                regShare();
                            }
                        });
                    }
                });
    }
}

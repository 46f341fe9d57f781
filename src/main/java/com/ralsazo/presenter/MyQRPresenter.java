/*
 * Loads one record for the screen that owns this presenter. The constructor casts the given
 * Context to ILoadDataView. getData calls RetrofitService.regshare with a null argument and passes
 * the info part of the Result to loadData. On failure the message is toasted and a network-error
 * state is shown, and its retry runs getData again. getMoreData does nothing.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class MyQRPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView view;

    public MyQRPresenter(Context context) {
        this.context = context;
        // The Context must itself implement ILoadDataView, or this cast throws ClassCastException.
        view = (ILoadDataView) context;
    }

    @Override
    public void getData() {
        RetrofitService.regshare(null)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MyQREntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyQREntity> myRecDetailEntityResult) {
                        view.loadData(myRecDetailEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry repeats the whole request, including the lifecycle binding
                                // and the MyAction0 step.
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}

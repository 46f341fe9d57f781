/*
 * Fetches one personal-center record from RetrofitService.pcenterhome and passes its info to the
 * ILoadDataView that the Context must implement. A failure only calls loadFail, with no toast or
 * retry screen. There is no paging, and getMoreData does nothing.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.PcenterEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 个人中心presenter
 */
public class PcenterPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView view;

    public PcenterPresenter(Context context) {
        this.context = context;
        // The Context must implement ILoadDataView, or this cast throws ClassCastException.
        view = (ILoadDataView) context;
    }

    @Override
    public void getData() {
        // No MyAction0 step is attached, so only the result, through loadData, or a failure,
        // through loadFail, reaches the view.
        RetrofitService.pcenterhome()
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<PcenterEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<PcenterEntity> pcenterEntityResult) {
                        view.loadData(pcenterEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}

/*
 * Fetches wage detail for the user id given at construction and hands the SalaryDetailEntity to an
 * activity that implements ILoadDataView. getData is the only request: it is bound to the view's
 * lifecycle and, on failure, shows the view's network-error state with a retry that calls getData
 * again.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SalaryDetailEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class SalaryDetailPresenter implements IBasePresenter {
    private ILoadDataView iLoadDataView;
    private Context context;
    /**
     * Identifier sent to wagedetail on every getData call; it is set once, in the constructor.
     */
    private String usid;

    public SalaryDetailPresenter(Context context, String usid) {
        this.context = context;
        iLoadDataView = (ILoadDataView) context;
        this.usid = usid;
    }

    @Override
    public void getData() {
        RetrofitService.wagedetail(usid)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<SalaryDetailEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<SalaryDetailEntity> result) {
                        iLoadDataView.loadData(result.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // No toast is shown; the error message is dropped and only the retry
                        // layout appears.
                        iLoadDataView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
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

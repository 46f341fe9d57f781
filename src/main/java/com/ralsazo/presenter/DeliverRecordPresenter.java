/*
 * Loads the delivery record list page by page, ten rows per request, into the ILoadDataView that
 * the Context must also implement. Both loads share one page counter. getData restarts at page 1
 * and each successful response advances it, so getMoreData always asks for the page after the last
 * one received.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.DeliverRecordEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class DeliverRecordPresenter implements IBasePresenter {

    private Context context;
    private ILoadDataView iLoadDataView;
    /**
     * Next page to request; only a successful response moves it forward, so a failed request is
     * retried for the same page.
     */
    private int page = 1;
    private int pageszie = 10;


    public DeliverRecordPresenter(Context context) {
        this.context = context;
        this.iLoadDataView = (ILoadDataView) context;
    }

    @Override
    public void getData() {
        // Resetting here makes a refresh start over: after it succeeds page is 2, so the first
        // getMoreData fetches page 2 and the next one page 3.
        page = 1;

        RetrofitService.deliverlist(page, pageszie)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<DeliverRecordEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<DeliverRecordEntity> deliverRecordEntityResult) {

                        iLoadDataView.loadData(deliverRecordEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        iLoadDataView.loadFail();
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

        // No MyAction0 is attached, so loading more skips the start step used by the first load,
        // and an error only shows a toast instead of the retryable error state.
        RetrofitService.deliverlist(page, pageszie)
                .compose(iLoadDataView.bindToLife())
                .subscribe(new MyObservable<Result<DeliverRecordEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<DeliverRecordEntity> deliverRecordEntityResult) {

                        iLoadDataView.loadMoreData(deliverRecordEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(errorInfo);
                    }
                });

    }

}

/*
 * Loads a paged list of fund entries filtered by a type and a time range, with three entry points
 * sharing one page counter. fundsdetail and fundsdetailrefresh both restart at page 1 and advance
 * it on success. The first shows the subscribe hook and a retryable error layout; the second shows
 * neither and reports errors with a toast. fundsdetailmoree appends the page the counter points
 * at, so it must be called with the same filters as the last load, or it pages a different query
 * from an unrelated offset.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AssetDetailEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class AssetDetailPresnter implements IBasePresenter {
    private Context context;
    /**
     * Next page to fetch. Both full loads set it to 1, and it is incremented only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private int page=1;
    private int pagesize=10;
    private ILoadDataView view;

    public AssetDetailPresnter(Context context) {
        this.context = context;
        view= (ILoadDataView) context;
    }

    @Override
    public void getData() {

    }

    //资金详情
    public void fundsdetail(final String types, final String startTime, final String endTime){
        // The reset also runs on retry, since the retry listener re-enters this method with the
        // same filters.
        page=1;
        RetrofitService.fundsdetail(types,startTime,endTime,page,pagesize)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<AssetDetailEntity>>(context,view) {
                    @Override
                    protected void _onNext(Result<AssetDetailEntity> assetDetailEntityResult) {
                        view.loadData(assetDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                fundsdetail(types,startTime,endTime);
                            }
                        });
                    }
                });
    }

    /**
     * A quiet variant for pull-to-refresh style reloads: same reset and advance as fundsdetail,
     * but failures call loadFail and show a toast instead of the error layout.
     */
    public void fundsdetailrefresh(String type,String startTime,String endTime){
        page=1;
        RetrofitService.fundsdetail(type,startTime,endTime,page,pagesize).compose(view.bindToLife())
                .subscribe(new MyObservable<Result<AssetDetailEntity>>(context,view){
                    @Override
                    protected void _onNext(Result<AssetDetailEntity> rev) {
                        view.loadData(rev.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    //资金明细  加载更多
    public void fundsdetailmoree(String type,String startTime,String endTime){
        RetrofitService.fundsdetail(type,startTime,endTime,page,pagesize).compose(view.bindToLife())
                .subscribe(new MyObservable<Result<AssetDetailEntity>>(context,view){

                    @Override
                    protected void _onNext(Result<AssetDetailEntity> rev) {
                        view.loadMoreData(rev.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });

    }

    @Override
    public void getMoreData() {

    }
}

/*
 * Loads pages of RetrofitService.recdeliver results, filtered by a state string, into the
 * ILoadDataView that the Context must implement. getData(String) starts over at page 1 and
 * replaces the view's data. getMoreData(String) asks for the current page and appends it. Both
 * advance page only on success. The no-argument IBasePresenter methods are empty.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MyRecDetailEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class MyRecDetailPresenter implements IBasePresenter {
    private Context context;
    private int page = 1;
    private int pagesize = 10;
    private ILoadDataView iLoadDataView;

    public MyRecDetailPresenter(Context context) {
        this.context = context;
        // The Context must implement ILoadDataView, or this cast throws ClassCastException.
        iLoadDataView = (ILoadDataView) context;
    }

    @Override
    public void getData() {

    }

    public void getData(String state) {
        // The reset makes the first request ask for page 1. A success moves page to 2 for the next
        // getMoreData.
        page = 1;
        RetrofitService.recdeliver(page, pagesize, state)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<MyRecDetailEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<MyRecDetailEntity> myRecDetailEntityResult) {
                        iLoadDataView.loadData(myRecDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retries with the state captured from the failed call, so the
                                // retry resets page to 1 again.
                                MyRecDetailPresenter.this.getData(state);
                            }
                        });
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * There is no MyAction0 step and no error screen here. A failure only toasts and leaves page
     * unchanged, so the next call asks for the same page. page is shared with getData whatever the
     * state, so a different state here continues that counter.
     */
    public void getMoreData(String state) {
        RetrofitService.recdeliver(page, pagesize, state)
                .compose(iLoadDataView.bindToLife())
                .subscribe(new MyObservable<Result<MyRecDetailEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<MyRecDetailEntity> myRecDetailEntityResult) {
                        iLoadDataView.loadMoreData(myRecDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}

/*
 * Pages through RetrofitService.recommend results for the ILoadDataView that the Context must
 * implement. getData resets page to 1 and replaces the view's data. If it fails, it calls loadFail
 * and shows a retry screen that reruns getData. getMoreData asks for the current page and appends
 * it; if it fails, it calls loadFail and toasts. page advances only after a successful response,
 * so a failed load-more repeats the same page next time.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MyRecListEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class MyRecListPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView iLoadDataView;
    /**
     * For example, getData asks for 1 and sets 2, then getMoreData asks for 2 and sets 3. A failed
     * call after that leaves 3, so the next call asks for 3 again.
     */
    private int page = 1;
    private int pagesize = 10;

    public MyRecListPresenter(Context context) {
        this.context = context;
        iLoadDataView = (ILoadDataView) context;
    }

    @Override
    public void getData() {
        page = 1;
        RetrofitService.recommend(page, pagesize)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<MyRecListEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<MyRecListEntity> myRecDetailEntityResult) {
                        iLoadDataView.loadData(myRecDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // loadFail runs before the error screen is shown, so the view can end any
                        // refresh state before the retry option appears.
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
        // Unlike getData, this chain has no bindToLife or MyAction0 step.
        RetrofitService.recommend(page, pagesize)
                .subscribe(new MyObservable<Result<MyRecListEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<MyRecListEntity> myRecDetailEntityResult) {
                        iLoadDataView.loadMoreData(myRecDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

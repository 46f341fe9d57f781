/*
 * Loads work records for a cname from RetrofitService.mywork into the MyWorkSearchView that the
 * Context must implement. getData restarts at page 1 and replaces the list. getMoreData asks for
 * the current page and appends it. Each success advances the shared page counter. A failed getData
 * shows a retry screen that reruns it, while a failed load-more only toasts. getSearchData fetches
 * a single large batch for a new cname and hands it to searchData.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MyWorkEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MyWorkSearchView;
import com.ralsazo.widget.EmptyLayout;

public class MyWorkPresenter implements IBasePresenter {
    private Context context;
    private String cname;
    private int page = 1;
    private int pagesize = 10;
    private MyWorkSearchView searchView;

    public MyWorkPresenter(Context context, String cname) {
        this.context = context;
        // The Context must implement MyWorkSearchView, or this cast throws ClassCastException.
        searchView = (MyWorkSearchView) context;
        this.cname = cname;
    }

    @Override
    public void getData() {
        // Reset before the request, so the call asks for page 1. After a success page is 2 for the
        // next getMoreData.
        page = 1;
        RetrofitService.mywork(cname, page, pagesize)
                .compose(searchView.bindToLife())
                .doOnSubscribe(new MyAction0(searchView, 2, null))
                .subscribe(new MyObservable<Result<MyWorkEntity>>(context, searchView) {
                    @Override
                    protected void _onNext(Result<MyWorkEntity> myWorkEntityResult) {
                        searchView.loadData(myWorkEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        searchView.loadFail();
                        searchView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * No MyAction0 step runs here, and page isn't reset. A failure leaves page unchanged, so
     * calling again requests the same page.
     */
    @Override
    public void getMoreData() {
        // This request passes the stored cname, and loadMoreData appends the page to the list.
        RetrofitService.mywork(cname, page, pagesize)
                .compose(searchView.bindToLife())
                .subscribe(new MyObservable<Result<MyWorkEntity>>(context, searchView) {
                    @Override
                    protected void _onNext(Result<MyWorkEntity> myWorkEntityResult) {
                        searchView.loadMoreData(myWorkEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        searchView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 搜索
     */
    public void getSearchData(String cname) {
        // The new cname is stored, so a later getData or getMoreData uses it.
        this.cname = cname;
        // Page 1 with size 1000 is sent in one request, and the page counter stays as it is.
        // getData resets it to 1 for the new cname.
        RetrofitService.mywork(cname, 1, 1000)
                .compose(searchView.bindToLife())
                .subscribe(new MyObservable<Result<MyWorkEntity>>(context, searchView) {
                    @Override
                    protected void _onNext(Result<MyWorkEntity> myWorkEntityResult) {
                        searchView.searchData(myWorkEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed search only toasts. There is no loadFail call or retry screen,
                        // unlike getData.
                        ToastUtils.showToast(message);
                    }
                });
    }
}

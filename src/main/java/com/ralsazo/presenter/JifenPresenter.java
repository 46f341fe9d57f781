/*
 * Loads a paged points list into an ILoadDataView through three entry points that share the page
 * field, which holds the next page to request and grows only after a success. getData is the first
 * load: it resets page, runs a MyAction0 on subscribe and, on failure, shows a network-error state
 * whose retry calls getData again. getRefresh repeats the first-page request without that state,
 * and getMore appends the next page; their failures only call loadFail.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.JifenEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class JifenPresenter implements IBasePresenter {

    private ILoadDataView view;
    private Context context;
    private int page = 1;
    private int pagesize = 10;

    public JifenPresenter(Context mCtx) {
        this.context = mCtx;
        this.view = (ILoadDataView) mCtx;
    }

    @Override
    public void getData() {
        page = 1;
        RetrofitService.jifen(page,pagesize).
                compose(view.<Result<JifenEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<JifenEntity>>(context,view) {
                    @Override
                    protected void _onNext(Result<JifenEntity> jifenEntityResult) {
                        view.loadData(jifenEntityResult.getInfo());
                        // After a first load page is 2, so the next getMore asks for page 2 and
                        // leaves page at 3.
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }
                });
    }

    //下拉刷新
    public void getRefresh(){
        // Resets page like getData, but with no MyAction0 and no network-error retry; a failure
        // only calls loadFail.
        page = 1;
        RetrofitService.jifen(page,pagesize).compose(view.<Result<JifenEntity>>bindToLife())
                .subscribe(new MyObservable<Result<JifenEntity>>(context,view) {
                    @Override
                    protected void _onNext(Result<JifenEntity> jifenEntityResult) {
                        view.loadData(jifenEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });
    }

    //加载更多
    public void getMore(){
        // Sends the current page without changing it first; if this fails page stays put, so the
        // next getMore asks for the same page.
        RetrofitService.jifen(page,pagesize).compose(view.<Result<JifenEntity>>bindToLife())
                .subscribe(new MyObservable<Result<JifenEntity>>(context,view) {
                    @Override
                    protected void _onNext(Result<JifenEntity> jifenEntityResult) {
                        view.loadMoreData(jifenEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });
    }

    /**
     * Left empty; loading more goes through getMore instead.
     */
    @Override
    public void getMoreData() {

    }
}

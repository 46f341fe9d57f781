/*
 * Loads two comment lists, the user's own comments filtered by type and comments from others, each
 * with a first-load, refresh and load-more method. All six methods share one page counter with
 * pagesize 10: first loads and refreshes reset it to 1, load-more calls send the stored value, and
 * each success increments it. Own-comment results go to loadData or loadMoreData and others'
 * results to loadOtherData or loadOtherMoreData on the same ILoadDataView. First loads attach
 * MyAction0 and show a retry layout on error, while refresh and load-more only call loadFail and
 * toast.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

/**
 * 我的评论
 */

public class MyCommentPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView view;
    /**
     * One counter for both lists: each list's first load or refresh sets it back to 1, and any
     * successful response increments it.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Takes the view separately, so here the Context does not need to implement ILoadDataView.
     */
    public MyCommentPresenter(Context context, ILoadDataView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Casts the Context itself to ILoadDataView, so it must implement that interface.
     */
    public MyCommentPresenter(Context context) {
        this.context = context;
        this.view = (ILoadDataView) context;
    }

    /**
     * Empty; loading goes through getData(String) and getOtherData instead.
     */
    @Override
    public void getData() {

    }

    /**
     * Empty; paging goes through getMoreData(String) and getOtherMoreData instead.
     */
    @Override
    public void getMoreData() {

    }

    /**
     * 获取我的评论
     */
    public void getData(final String type) {
        // Reset so the first request for this type asks for page 1; page becomes 2 on success.
        page = 1;
        RetrofitService.mycomment(page, pagesize, type)
                .compose(view.<Result<MyCommentEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MyCommentEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyCommentEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry listener captures type, which is why the parameter is
                                // final, and reloads that same filter from page 1.
                                getData(type);
                            }
                        });
                    }
                });
    }

    /**
     * 获取他人点评
     */
    public void getOtherData() {
        // Others' comments take no type argument; page is reset to 1 as in getData(String).
        page = 1;
        RetrofitService.myothercomment(page, pagesize)
                .compose(view.<Result<MyCommentEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MyCommentEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyCommentEntity> result) {
                        view.loadOtherData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getOtherData();
                            }
                        });
                    }
                });
    }

    /**
     * 刷新我的点评
     */
    public void getRefreshData(String type) {
        // Same request as getData(type) but with no MyAction0 on subscribe, and errors toast
        // instead of showing the retry layout.
        page = 1;
        RetrofitService.mycomment(page, pagesize, type)
                .compose(view.<Result<MyCommentEntity>>bindToLife())
                .subscribe(new MyObservable<Result<MyCommentEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyCommentEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 我的点评的加载更多
     */
    public void getMoreData(String type) {
        // Sends the stored page with the given type; the page continues from the shared counter
        // whatever type the previous load used.
        RetrofitService.mycomment(page, pagesize, type)
                .compose(view.<Result<MyCommentEntity>>bindToLife())
                .subscribe(new MyObservable<Result<MyCommentEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyCommentEntity> result) {
                        view.loadMoreData(result.getInfo());
                        // Advanced only after a successful response; for example, page 2 is sent
                        // and page 3 is stored.
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 他人评论的刷新
     */
    public void getRefreshOtherData() {
        page = 1;
        // Refresh of others' comments: page reset to 1, no MyAction0, and errors toast rather than
        // show the retry layout.
        RetrofitService.myothercomment(page, pagesize)
                .compose(view.<Result<MyCommentEntity>>bindToLife())
                .subscribe(new MyObservable<Result<MyCommentEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyCommentEntity> result) {
                        view.loadOtherData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 他人评论的加载更多
     */
    public void getOtherMoreData() {
        // Continues others' comments from the stored page and passes the results to
        // loadOtherMoreData.
        RetrofitService.myothercomment(page, pagesize)
                .compose(view.<Result<MyCommentEntity>>bindToLife())
                .subscribe(new MyObservable<Result<MyCommentEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MyCommentEntity> result) {
                        view.loadOtherMoreData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // page is left unchanged on error, so the next call repeats the same page.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

/*
 * Loads a paged praise list for a given bid and reports to a view taken from the fragment argument
 * rather than from the Context. The getData, getMoreData and getRefreshData overloads that take
 * bid share the page counter: getData and getRefreshData reset it to 1, getMoreData sends the
 * stored value, and each success increments it. page is sent as a string and pagesize is a fixed
 * string. Errors only call loadFail, with no toast or retry layout.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MyPraiseListBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.view.AboutMyTopicDetailView;

public class MyPraisePresenter implements IBasePresenter {
    private AboutMyTopicDetailView view;
    private Context context;
    private int page = 1;
    /**
     * Kept as a String because getPraise takes page and pagesize as strings; page itself is
     * converted with page+"" at each call.
     */
    private String pagesize = "10";

    /**
     * The fragment, not the Context, is cast to AboutMyTopicDetailView, so it must implement that
     * interface or construction throws ClassCastException.
     */
    public MyPraisePresenter(Context context, BaseFragment myInfoFragment) {
        this.context = context;
        this.view = (AboutMyTopicDetailView) myInfoFragment;
    }

    /**
     * Empty; loading needs a bid, so callers use getData(String).
     */
    @Override
    public void getData() {

    }

    public void getData(String bid) {
        // Reset so this load asks for page "1"; page becomes 2 on success.
        page=1;
        RetrofitService
                .getPraise(page+"",pagesize,bid)
                .compose(view.<Result<MyPraiseListBean>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MyPraiseListBean>>(context,view) {
                    @Override
                    protected void _onNext(Result<MyPraiseListBean> myPraiseListBeanResult) {
                        view.loadData(myPraiseListBeanResult.getInfo());
                        page++;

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

    /**
     * Sends the stored page, for example "2" after one successful getData, and attaches MyAction0
     * on subscribe just as the first load does.
     */
    public void getMoreData(String bid) {
        RetrofitService
                .getPraise(page+"",pagesize,bid)
                .compose(view.<Result<MyPraiseListBean>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MyPraiseListBean>>(context,view) {
                    @Override
                    protected void _onNext(Result<MyPraiseListBean> myPraiseListBeanResult) {
                        view.loadMoreData(myPraiseListBeanResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });
    }

    /**
     * Matches getData(String) step for step: page reset to 1, same request and MyAction0, results
     * passed to loadData.
     */
    public void getRefreshData(String bid) {
        page=1;
        RetrofitService
                .getPraise(page+"",pagesize,bid)
                .compose(view.<Result<MyPraiseListBean>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MyPraiseListBean>>(context,view) {
                    @Override
                    protected void _onNext(Result<MyPraiseListBean> myPraiseListBeanResult) {
                        view.loadData(myPraiseListBeanResult.getInfo());
                        page++;

                    }

                    @Override
                    protected void _onError(String message) {
                        // page is unchanged on failure, so the next load-more repeats the same
                        // page.
                        view.loadFail();
                    }
                });
    }
}

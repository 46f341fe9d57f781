/*
 * Searches topics by keyword and type within the area code held by AppInitLoader, for an activity
 * that implements SearchTopicView, and lets the user like a topic. topicsearch resets page to 1
 * and replaces the list, while topicsearchGetMore requests the current page and appends. Both
 * increment page after success. dianzan sends a like request and returns the Result, position and
 * status through dianzanSuccess.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SearchTopicEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.SearchTopicView;

public class SearchTopicPresenter implements IBasePresenter {
    private Context context;
    private SearchTopicView view;
    /**
     * Next page to request, counting from 1; topicsearch resets it and every successful response
     * adds one.
     */
    private int page = 1;
    private int pageszie = 10;

    public SearchTopicPresenter(Context context) {
        this.context = context;
        view = (SearchTopicView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //搜索接口
    public void topicsearch(String keyword, int type) {
        page = 1;
        // The area code is read from AppInitLoader at call time, so each search or more-load uses
        // whatever value it holds then.
        RetrofitService.topicsearch(keyword, AppInitLoader.getInstance(context).getAreacode(), page, pageszie, type)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchTopicEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchTopicEntity> result) {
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

    //加载更多数据
    public void topicsearchGetMore(String keyword, int type) {
        // Keyword and type are not stored, so the caller must pass the same values as the last
        // topicsearch for the pages to belong to one result set.
        RetrofitService.topicsearch(keyword, AppInitLoader.getInstance(context).getAreacode(), page, pageszie, type)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchTopicEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchTopicEntity> result) {
                        view.loadMoreData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    //点赞
    public void dianzan(String topicId, final int position, final boolean status) {
        RetrofitService.dianzan(topicId, null)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        // position and status are forwarded unchanged; the presenter keeps no like
                        // state of its own.
                        view.dianzanSuccess(result, position, status);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast is shown, and dianzanSuccess is not called.
                        ToastUtils.showToast(message);
                    }
                });
    }
}

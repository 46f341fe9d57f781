/*
 * Pages through RetrofitService.mydynamic results for a cid and passes each page to an
 * AboutMyTopicDetailView. It also sends a like toggle through RetrofitService.dianzan. The three
 * loaders that take a cid share one page counter. Each success advances it, and only
 * getRefreshData resets it to 1. A failure only calls loadFail and leaves page where it was, so
 * the next call asks for the same page. The no-argument getData and getMoreData from
 * IBasePresenter do nothing.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AboutMyTopicDetailView;

public class MyQuestionPresenter implements IBasePresenter {
    private Context context;
    private AboutMyTopicDetailView view;
    /**
     * This is the next page number to request. For example, getRefreshData asks for 1 and leaves
     * 2, then getMoreData asks for 2 and leaves 3.
     */
    private int page = 1;
    private int pagesize = 10;

    public MyQuestionPresenter(Context context, AboutMyTopicDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getData() {

    }

    /**
     * page isn't reset here, so this asks for whatever page the counter holds. The result replaces
     * the view's data through loadData instead of being appended.
     */
    public void getData(String cid) {
        RetrofitService.mydynamic(page, pagesize, cid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<AboutMyTopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AboutMyTopicDetailEntity> myRecDetailEntityResult) {
                        view.loadData(myRecDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });
    }

    /**
     * This is the same request as getData(String), but the page goes to loadMoreData so the view
     * can append it.
     */
    public void getMoreData(String cid) {
        RetrofitService.mydynamic(page, pagesize, cid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<AboutMyTopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AboutMyTopicDetailEntity> myRecDetailEntityResult) {
                        view.loadMoreData(myRecDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });
    }

    /**
     * Resetting first makes this ask for page 1. After a success page becomes 2, ready for
     * getMoreData.
     */
    public void getRefreshData(String cid) {
        page = 1;
        RetrofitService.mydynamic(page, pagesize, cid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<AboutMyTopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AboutMyTopicDetailEntity> myRecDetailEntityResult) {
                        view.loadData(myRecDetailEntityResult.getInfo());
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
     * status 为true点赞成功，否则为取消点赞
     */
    public void dianzan(String dyid, int position, boolean status) {
        // status isn't sent with the request. It is only handed back to dianzanSuccess with dyid
        // and position so the view can update that item. MyAction0 gets code 6 and a message here
        // instead of 2 and null.
        RetrofitService.dianzan(dyid, null)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.dianzanSuccess(dyid, position, status);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure only toasts. dianzanSuccess isn't called, so the view keeps
                        // its previous state for that item.
                        ToastUtils.showToast(message);
                    }
                });
    }
}

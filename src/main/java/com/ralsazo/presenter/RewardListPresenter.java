/*
 * Loads a paged list of reward entries for an activity that implements ILoadDataView. Results are
 * filtered by the status fixed at construction plus a type and a start and end add-time passed on
 * each call. rewardlist restarts from page 1 and offers a retry on failure, while rewardlistMore
 * requests the current page. Both advance page after each successful response, so they should get
 * the same filters for the pages to form one list.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.RewardListEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class RewardListPresenter implements IBasePresenter {
    /**
     * Next page to request, counting from 1; rewardlist sets it to 1 and every successful load
     * adds one.
     */
    private int page = 1;
    private int pagesize = 10;
    private ILoadDataView view;
    private Context context;
    /**
     * Status filter sent with every request; it is set only in the constructor.
     */
    private int status;

    public RewardListPresenter(Context context, int status) {
        this.context = context;
        view = (ILoadDataView) context;
        this.status = status;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //赏金列表
    public void rewardlist(String type, String saddtime, String eaddtime) {
        // A fresh load always starts at page 1: after two more-loads page is 3, drops back to 1
        // here, and becomes 2 on success.
        page = 1;
        RetrofitService.rewardlist(status, type, saddtime, eaddtime, page, pagesize)
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<RewardListEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<RewardListEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry re-runs the whole first-page load with the same filters,
                                // so page is reset again.
                                rewardlist(type, saddtime, eaddtime);
                            }
                        });
                    }
                });
    }

    //赏金列表
    public void rewardlistMore(String type, String saddtime, String eaddtime) {
        // Uses page as the last success left it; a failure leaves it unchanged, so the next call
        // asks for the same page again.
        RetrofitService.rewardlist(status, type, saddtime, eaddtime, page, pagesize)
                .subscribe(new MyObservable<Result<RewardListEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<RewardListEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        view.loadFail();
                    }
                });
    }

}

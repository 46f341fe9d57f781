/*
 * Loads the message list for the mid given at construction and hands the response's info payload
 * to an ILoadDataView. The Context must also implement ILoadDataView, since it is cast to that
 * type.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MessageListEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

/**
 * 消息详情
 */

public class MessageListPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView view;
    private String mid;

    public MessageListPresenter(Context context, String mid) {
        this.context = context;
        this.view = (ILoadDataView) context;
        this.mid = mid;
    }

    @Override
    public void getData() {
        // MyAction0 gets 2 and a null message here, whereas the action-style requests in this
        // package pass 1 and a message text.
        RetrofitService.msglist(mid)
                .compose(view.<Result<MessageListEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<MessageListEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<MessageListEntity> result) {
                        view.loadData(result.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the view shows its network-error layout with a retry listener
                        // that calls getData again, repeating the request for the same mid.
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * Empty; the list comes back from a single request with no paging.
     */
    @Override
    public void getMoreData() {

    }
}

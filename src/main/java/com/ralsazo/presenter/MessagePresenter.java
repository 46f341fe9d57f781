/*
 * Fetches the message box with RetrofitService.messagebox and passes the MessageEntity straight to
 * an ILoadDataView; this response is not wrapped in Result. getData and getMoreData send the same
 * request with no paging arguments, and both call loadData with the whole entity. The only
 * difference between them is that getMoreData attaches no MyAction0 on subscribe.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MessageEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

public class MessagePresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView view;

    public MessagePresenter(Context context) {
        this.context = context;
        this.view = (ILoadDataView) context;
    }

    @Override
    public void getData() {
        RetrofitService.messagebox()
                .compose(view.<MessageEntity>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<MessageEntity>(context, view) {
                    @Override
                    protected void _onNext(MessageEntity entity) {
                        view.loadData(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The retry listener re-runs getData, so a retried request also attaches
                        // the MyAction0 subscribe step.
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
     * Sends the same messagebox request as getData with no page state; only the subscribe-time
     * MyAction0 is left out.
     */
    @Override
    public void getMoreData() {
        RetrofitService.messagebox()
                .compose(view.<MessageEntity>bindToLife())
                .subscribe(new MyObservable<MessageEntity>(context, view) {
                    @Override
                    protected void _onNext(MessageEntity entity) {
                        view.loadData(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors here also show the network-error layout, and its retry goes to
                        // getData rather than getMoreData.
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }
                });
    }
}

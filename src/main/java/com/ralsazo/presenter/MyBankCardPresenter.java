/*
 * Pages through the user's bank cards with a page counter shared by getData and getMoreData,
 * sending pagesize 10 each time. getData resets page to 1 and getMoreData continues from the
 * stored value. page advances only after a successful response, so a failed load-more asks for the
 * same page again on the next call.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.BankCardEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.EmptyLayout;

/**
 * 我的银行卡
 */

public class MyBankCardPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView iLoadDataView;
    /**
     * Next page to request; starts at 1 and is increased in each successful _onNext.
     */
    private int page = 1;
    private int pagesize = 10;

    public MyBankCardPresenter(Context context) {
        this.context = context;
        this.iLoadDataView = (ILoadDataView) context;
    }

    @Override
    public void getData() {
        // Reset before the request so a reload always starts at the first page. Example: after two
        // successful loads page is 3; getData sends page 1 and leaves page at 2 on success.
        page = 1;
        RetrofitService.cartlist(page, pagesize)
                .compose(iLoadDataView.<Result<BankCardEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<BankCardEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<BankCardEntity> result) {
                        iLoadDataView.loadData(result.getInfo());
                        // Incremented after the data is handed to the view, so a following
                        // getMoreData asks for page 2.
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both loadFail and the network-error layout are triggered; the retry
                        // restarts from page 1 through getData.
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
        // Uses page as left by the last success, attaches no MyAction0, and sends the results to
        // loadMoreData.
        RetrofitService.cartlist(page, pagesize)
                .compose(iLoadDataView.<Result<BankCardEntity>>bindToLife())
                .subscribe(new MyObservable<Result<BankCardEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<BankCardEntity> result) {
                        iLoadDataView.loadMoreData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // page stays unchanged on failure, so the next getMoreData requests the
                        // same page.
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

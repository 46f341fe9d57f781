/*
 * Loads the exchange record list for a start and end range, page by page, into an
 * ExchangeRecordView that the Context must implement. getExchangeRecord restarts at page 1 and
 * getMoreExchangeRecord continues from the shared page counter. The interface's getData and
 * getMoreData do nothing, so screens must call the two range methods directly.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ExchangeRecordBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ExchangeRecordView;

/**
 *兑换记录presenter.
 */

public class ExchangeRecordPresenter implements IBasePresenter {

    /**
     * Advanced only on a successful response, so it always names the next page to fetch; both the
     * page number and the size are sent as strings.
     */
    private int page = 1; // 分页 默认第一页
    private String pagesize = "10"; // 元素默认10个
    private Context context;
    private ExchangeRecordView exchangeRecordView;

    public ExchangeRecordPresenter(Context context){
        this.context = context;
        this.exchangeRecordView = (ExchangeRecordView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }
    public void getExchangeRecord(String start,String end){
         // A new range restarts paging: after this call succeeds page is 2, and the next
         // getMoreExchangeRecord with the same dates asks for page 2.
         page = 1;
        RetrofitService.getExchangeRecord(start, end,"" + page,pagesize)
                .compose(exchangeRecordView.bindToLife())
                .doOnSubscribe(new MyAction0(exchangeRecordView, 2, null))
                .subscribe(new MyObservable<Result<ExchangeRecordBean>>(context,exchangeRecordView) {
                    @Override
                    protected void _onNext(Result<ExchangeRecordBean> resultspendpoint) {
                        page++;
                        exchangeRecordView.loadData(resultspendpoint.getInfo());

                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        exchangeRecordView.loadFail();
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }

    public void getMoreExchangeRecord(String start,String end){
        // Callers must pass the same start and end as the last getExchangeRecord, since only the
        // page is remembered here; a failed call leaves page unchanged, so calling again retries
        // that page.
        RetrofitService.getExchangeRecord(start, end,"" + page,pagesize)
                .compose(exchangeRecordView.bindToLife())
                .doOnSubscribe(new MyAction0(exchangeRecordView, 2, null))
                .subscribe(new MyObservable<Result<ExchangeRecordBean>>(context,exchangeRecordView) {
                    @Override
                    protected void _onNext(Result<ExchangeRecordBean> resultspendpoint) {
                        page++;
                        exchangeRecordView.loadMoreData(resultspendpoint.getInfo());
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        exchangeRecordView.loadFail();
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }
}

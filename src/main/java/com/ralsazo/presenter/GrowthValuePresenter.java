/*
 * Loads a paged growth-value list for a GrowthValueView, with getData fetching the first page and
 * getMoreData appending the next one. The two methods share the page counter: getData resets it to
 * 1, and getMoreData moves it forward before its request. Results go to loadData or loadMoreData,
 * and any error calls loadFail and shows the message.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.GrowthValueBean;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.GrowthValueView;

public class GrowthValuePresenter implements IBasePresenter {


    private GrowthValueView iLoadDataView;
    private int page = 1;
    /**
     * Page size sent with every request; it is never changed here.
     */
    private int pagesize = 10;
    private Context context;

    public GrowthValuePresenter(Context mContext) {
        this.context = mContext;
        // The Context must implement GrowthValueView, or this cast throws ClassCastException.
        this.iLoadDataView = (GrowthValueView) mContext;
    }

    @Override
    public void getData() {
        // Unlike getMoreData, a successful first load does not move page, so after getData the
        // next getMoreData asks for page 2.
        page = 1;
        // page and pagesize are sent as decimal strings, "1" and "10" on a first load.
        RetrofitService.growList(page+"",pagesize+"")
                .compose(iLoadDataView.<GrowthValueBean>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView,2,null))
                .subscribe(new MyObservable<GrowthValueBean>(context,iLoadDataView) {
                    @Override
                    protected void _onNext(GrowthValueBean o) {
                        iLoadDataView.loadData(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // The page advances before the request and is rolled back on error, so a failed
        // load-more retries that page on the next try.
        page++;
        RetrofitService.growList(page+"",pagesize+"")
                .compose(iLoadDataView.<GrowthValueBean>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView,2,null))
                .subscribe(new MyObservable<GrowthValueBean>(context,iLoadDataView) {
                    @Override
                    protected void _onNext(GrowthValueBean o) {
                        iLoadDataView.loadMoreData(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        page--;
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });

    }
}

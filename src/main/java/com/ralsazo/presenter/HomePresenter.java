/*
 * Loads a paged home feed for an ILoadDataView, where page holds the next page to fetch and
 * advances only when a request succeeds. getData restarts from page 1 with a MyAction0 on
 * subscribe. getMoreData reuses the current page with no MyAction0 and also toasts the error. For
 * example, getData loads page 1 and leaves page at 2, a getMoreData that fails keeps it at 2, and
 * the retry asks for page 2 again.
 */
package com.ralsazo.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.HomeEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;

public class HomePresenter implements IBasePresenter {

    private ILoadDataView iLoadDataView;
    private int page = 1;
    private int pagesize = 10;
    private Context mContext;

    public HomePresenter(Context mCtx,Activity activity) {
        this.mContext = mCtx;
        this.iLoadDataView = (ILoadDataView) mCtx;
        // The activity is only used to log its class name under the tag "fct_class", but it must
        // not be null because getClass is called on it.
        Log.d("fct_class",activity.getClass().getName());
    }

    @Override
    public void getData() {
        page = 1;
        RetrofitService.home(page,pagesize)
                .compose(this.iLoadDataView.<HomeEntity>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView,2,null))
                .subscribe(new MyObservable<HomeEntity>(mContext,iLoadDataView) {
                @Override
                protected void _onNext(HomeEntity homeEntity) {
                    iLoadDataView.loadData(homeEntity);
                    page++;
                }

                @Override
                protected void _onError(String message) {
                    iLoadDataView.loadFail();
                }
            });
    }

    @Override
    public void getMoreData() {
        RetrofitService.home(page,pagesize)
                .compose(this.iLoadDataView.<HomeEntity>bindToLife())
                .subscribe(new MyObservable<HomeEntity>(mContext,iLoadDataView) {
                @Override
                protected void _onNext(HomeEntity homeEntity) {
                    iLoadDataView.loadMoreData(homeEntity);
                    page++;
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showToast(message);
                    iLoadDataView.loadFail();
                }
            });
    }

}

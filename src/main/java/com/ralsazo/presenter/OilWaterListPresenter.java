/*
 * Pages through RetrofitService.fundshome results for the AssetView that the Context must
 * implement. getData starts at page 1 and replaces the view's data. getMoreData moves to the next
 * page before asking and appends the result. Both call loadFail and toast on failure. Presenters
 * that raise page after a success keep it one ahead; this one keeps page equal to the last page
 * requested.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AssetEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AssetView;

public class OilWaterListPresenter implements IBasePresenter {
    private Context context;
    private AssetView iLoadDataView;
    private int page = 1;
    private int pagesize = 10;

    public OilWaterListPresenter(Context context) {
        this.context = context;
        iLoadDataView = (AssetView) context;
    }

    @Override
    public void getData() {
        // The reset makes the request ask for page 1, and that value is kept whether the load
        // succeeds or fails.
        page = 1;
        RetrofitService.fundshome(page, pagesize)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<AssetEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<AssetEntity> userInfoBean) {
                        // page isn't raised after a success, because the increment in getMoreData
                        // already points it at the next page.
                        iLoadDataView.loadData(userInfoBean.getInfo());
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
        // Increased before the request, so the first load-more asks for page 2; a failed request
        // lowers page again, so the next call asks for the same page.
        page++;
        RetrofitService.fundshome(page, pagesize)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<AssetEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<AssetEntity> userInfoBean) {
                        iLoadDataView.loadMoreData(userInfoBean.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // For example, after page 2 loads, the next call raises page to 3. If that
                        // fails, this sets it back to 2, so the following call retries page 3.
                        page--;
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

}

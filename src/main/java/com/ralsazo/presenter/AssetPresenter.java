/*
 * Loads a paged fund summary and fetches exchange info, passing results to the AssetView cast from
 * the context. Its page counter holds the last page requested rather than the next one. getData
 * sets it to 1 without advancing it, and getMoreData advances it before requesting and steps it
 * back on failure. For example, getData followed by two getMoreData calls requests pages 1, 2 and
 * 3; if page 3 fails, the counter returns to 2 so the next attempt asks for 3 again.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AssetEntity;
import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AssetView;

public class AssetPresenter implements IBasePresenter {
    private Context context;
    private AssetView iLoadDataView;
    private int page=1;
    private int pagesize=10;

    public AssetPresenter(Context context) {
        this.context = context;
        // Throws ClassCastException if the context does not implement AssetView.
        this.iLoadDataView = (AssetView) context;
    }

    @Override
    public void getData() {
        page=1;
        RetrofitService.fundshome(page,pagesize).compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView,2,null))
                .subscribe(new MyObservable<Result<AssetEntity>>(context,iLoadDataView){
                    @Override
                    protected void _onNext(Result<AssetEntity> rev) {
                            // page stays at 1 here, because getMoreData increments before making
                            // its own request.
                            iLoadDataView.loadData(rev.getInfo());
                    }

                    @Override
                    protected void _onError(String error) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(error);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Incremented before the request and rolled back if the request fails.
        page++;
        RetrofitService.fundshome(page,pagesize).compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView,2,null))
                .subscribe(new MyObservable<Result<AssetEntity>>(context,iLoadDataView){
                    @Override

                    protected void _onNext(Result<AssetEntity> rev) {
                            iLoadDataView.loadMoreData(rev.getInfo());
                    }

                    @Override
                    protected void _onError(String error) {
                        page--;
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(error);
                    }
                });
    }




    /**
     * The returned ExchangeBean is not passed on; the view learns only that the call succeeded,
     * through getExSuccess.
     */
    public void getExInfo(){
        RetrofitService.getExInfo().compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView,2,null))
                .subscribe(new MyObservable<ExchangeBean>(context,iLoadDataView) {
                    @Override
                    protected void _onNext(ExchangeBean exchangeBean) {
                        iLoadDataView.getExSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

}

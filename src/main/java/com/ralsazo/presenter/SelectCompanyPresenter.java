/*
 * Searches companies with search type 2, ten per page, for an activity that implements
 * ILoadDataView. topicsearchcompany resets page to 1 before requesting, and
 * topicsearchcompanyGetMore requests the current page. Both advance page after success and both
 * pass results to loadData, so the view receives every page through the same callback.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.ILoadDataView;

public class SelectCompanyPresenter implements IBasePresenter {
    private Context context;
    private ILoadDataView view;
    private int page = 1;
    private int pagesize = 10;
    /**
     * Type value sent with every request; it is fixed at 2.
     */
    private int type = 2;

    public SelectCompanyPresenter(Context context) {
        this.context = context;
        view = (ILoadDataView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //搜索接口
    public void topicsearchcompany(String keyword) {
        // A new keyword starts at page 1: after three successful pages page is 4, and it returns
        // to 1 here.
        page = 1;
        RetrofitService.topicsearchcompany(keyword, type, page, pagesize)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchCompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchCompanyCircleEntity> info) {
                        view.loadData(info.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    //更多
    public void topicsearchcompanyGetMore(String keyword) {
        // The keyword is not stored, so the caller passes it again; it must match the last search
        // for the pages to continue one list.
        RetrofitService.topicsearchcompany(keyword, type, page, pagesize)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchCompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchCompanyCircleEntity> info) {
                        // Unlike SearchCompanyCirclePresenter, further pages go to loadData rather
                        // than loadMoreData.
                        view.loadData(info.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

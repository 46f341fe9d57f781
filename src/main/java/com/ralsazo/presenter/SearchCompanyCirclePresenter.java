/*
 * Drives company search and follow actions for an ISearchCompanyCircleView that is passed in
 * directly. getdata and refreshData store the company name, reset page to 1 and replace the list
 * through loadData. getMoreData then reuses the stored name and the current page and appends
 * through loadMoreData. topicsearchcompany is a separate one-off search that uses its own counter,
 * pages, and reports through searchSuccess. noticeComapany and cancelnoticeComapany follow or
 * unfollow a company and hand the item position and status back with the response.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ISearchCompanyCircleView;

public class SearchCompanyCirclePresenter implements IBasePresenter {
    private Context context;
    private ISearchCompanyCircleView view;
    private int page = 1;
    private int pagesize = 10;
    /**
     * Search type sent with every topicsearchcompany request; it is fixed at 1 here, while
     * SelectCompanyPresenter uses 2.
     */
    private int type = 1;
    /**
     * Page index read only by topicsearchcompany; nothing increments it, so that search always
     * asks for page 1.
     */
    private int pages = 1;
    /**
     * Name from the last getdata or refreshData call; getMoreData relies on it, so calling
     * getMoreData before either of them sends a null name.
     */
    private String cname;

    public SearchCompanyCirclePresenter(Context context, ISearchCompanyCircleView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {
        // Requests page as the last success advanced it: after getdata succeeds page is 2, so this
        // asks for page 2 and then sets it to 3. A failure leaves page as it is, so the same page
        // is requested next time.
        RetrofitService.topicsearchcompany(cname, type, page, pagesize)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchCompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchCompanyCircleEntity> info) {
                        view.loadMoreData(info.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    //请求数据
    public void getdata(String cname) {
        this.cname = cname;
        // Reset so that a new name starts from the first page.
        page = 1;
        RetrofitService.topicsearchcompany(cname, type, page, pagesize)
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

    //刷新数据
    public void refreshData(String cname) {
        this.cname = cname;
        // Results replace the list through loadData, so the first page is requested again and
        // page then becomes 2.
        page = 1;
        RetrofitService.topicsearchcompany(cname, type, page, pagesize)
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

    //搜索公司
    public void topicsearchcompany(String keyword) {
        // Reads neither cname nor page, so this search does not disturb paging of the main list.
        RetrofitService.topicsearchcompany(keyword, type, pages, pagesize)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchCompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchCompanyCircleEntity> info) {
                        view.searchSuccess(info.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    //关注公司
    public void noticeComapany(String companyId, int position, int status) {
        RetrofitService.noticeComapany(companyId)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchCompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchCompanyCircleEntity> result) {
                        // position and status are passed through unchanged to noticeSuccess,
                        // together with the response info.
                        view.noticeSuccess(result.getInfo(), position, status);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    //取消关注
    public void cancelnoticeComapany(String companyId, int position, int stauts) {
        RetrofitService.cancelnoticeComapany(companyId)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchCompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchCompanyCircleEntity> result) {
                        // Same pass-through as for following, here into cancelnoticeSuccess.
                        view.cancelnoticeSuccess(result.getInfo(), position, stauts);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

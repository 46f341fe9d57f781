/*
 * Runs the job search for an activity that implements ISearchResultView. Every request sends the
 * same filter set: keywords, area, salary bands, sex, age range, job type, ordering and isjizhao.
 * searchresult is the first load, with a progress action and a retry layout; searchresultrefresh
 * reloads page 1 without that action and toasts errors; searchresultmore appends the current page
 * through loadMoreData. All three share page and advance it after success, so the page a more-load
 * asks for depends on how many loads succeeded since the last reset.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SearchResultEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ISearchResultView;
import com.ralsazo.widget.EmptyLayout;

public class SearchResultPresenter implements IBasePresenter {
    private ISearchResultView view;
    private Context context;
    /**
     * Shared next-page counter; set to 1 by searchresult and searchresultrefresh, and by
     * searchresultmore when isRefresh is true.
     */
    private int page = 1;
    private int pagesize = 10;

    public SearchResultPresenter(Context context) {
        this.context = context;
        view = (ISearchResultView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //搜索职位列表
    public void searchresult(final String keywords, final String areacode, final String salary, final String sex, final String
            sage, final String eage, final String ssalary, final String esalary, final String jobtype, final String orderBy, final int
                                     isjizhao) {
        page = 1;
        RetrofitService.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, orderBy, page, pagesize, isjizhao)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<SearchResultEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchResultEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        // On failure the view shows the network-error layout instead of a toast.
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retrying repeats the whole first load with the captured filters;
                                // the parameters are final so the anonymous listener can capture
                                // them.
                                searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, orderBy, isjizhao);
                            }
                        });
                    }
                });
    }

    //刷新请求
    public void searchresultrefresh(final String keywords, final String areacode, final String salary, final String sex, final String
            sage, final String eage, final String ssalary, final String esalary, final String jobtype, final String orderBy, final int
                                            isjizhao) {
        page = 1;
        // Same request as searchresult, but it has no doOnSubscribe action and no retry layout;
        // errors go to a toast instead.
        RetrofitService.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, orderBy, page, pagesize, isjizhao)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<SearchResultEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchResultEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    //获取更多数据
    public void searchresultmore(String keywords, String areacode, String salary, String sex, String sage, String eage, String
            ssalary, String esalary, String jobtype, String orderBy, boolean isRefresh, int isjizhao) {
        // With isRefresh true this starts again from page 1 (for example, page 4 becomes 1), yet
        // the results still go through loadMoreData rather than loadData.
        if (isRefresh) {
            page = 1;
        }
        RetrofitService.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, orderBy, page, pagesize, isjizhao)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, null))
                .subscribe(new MyObservable<Result<SearchResultEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SearchResultEntity> result) {
                        view.loadMoreData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure leaves page unchanged, so the next call asks for the same page
                        // again.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

/*
 * Loads salary records from RetrofitService.mysalary, filtered by cname, dateline and cid, into
 * the MySalarySearchView that the Context must implement. getData and getMoreData page through
 * results with a shared counter and send the filters stored in the fields. getSearchData replaces
 * the stored cname and dateline and fetches one large batch, which goes to searchData instead. A
 * failed getData shows a retry screen, while a failed load-more or search only toasts.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.MySalaryEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MySalarySearchView;
import com.ralsazo.widget.EmptyLayout;

public class MySalaryPresenter implements IBasePresenter {
    private Context context;
    private int page = 1;
    private int pagesize = 10;
    private String cname;
    private MySalarySearchView salarySearchView;
    private String dateline;
    private String cid;

    /**
     * The initial filters are stored as given. getSearchData can later replace cname and dateline,
     * but cid keeps the value set here.
     */
    public MySalaryPresenter(Context context, String cname, String dateline, String cid) {
        this.context = context;
        salarySearchView = (MySalarySearchView) context;
        this.cname = cname;
        this.dateline = dateline;
        this.cid = cid;
    }

    @Override
    public void getData() {
        // The reset makes the request ask for page 1. A success raises page to 2, so getMoreData
        // continues from there.
        page = 1;
        RetrofitService.mysalary(cname, dateline, page, pagesize, cid)
                .compose(salarySearchView.bindToLife())
                .doOnSubscribe(new MyAction0(salarySearchView, 2, null))
                .subscribe(new MyObservable<Result<MySalaryEntity>>(context, salarySearchView) {
                    @Override
                    protected void _onNext(Result<MySalaryEntity> mySalaryEntityResult) {
                        salarySearchView.loadData(mySalaryEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        salarySearchView.loadFail();
                        salarySearchView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * 获取更多数据
     */
    @Override
    public void getMoreData() {
        // This asks for the page the counter holds, without resetting it. A failure leaves page
        // unchanged, so calling again requests the same page.
        RetrofitService.mysalary(cname, dateline, page, pagesize, cid)
                .compose(salarySearchView.bindToLife())
                .subscribe(new MyObservable<Result<MySalaryEntity>>(context, salarySearchView) {
                    @Override
                    protected void _onNext(Result<MySalaryEntity> mySalaryEntityResult) {
                        salarySearchView.loadMoreData(mySalaryEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        salarySearchView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 获取搜索条件的数据
     */
    public void getSearchData(String cname, String dateline) {
        this.cname = cname;
        this.dateline = dateline;
        // Asks for page 1 with size 1000 and a null cid in place of the stored one, and leaves
        // page as it is. Later getData and getMoreData calls send the cname and dateline stored
        // just above.
        RetrofitService.mysalary(cname, dateline, 1, 1000, null)
                .compose(salarySearchView.bindToLife())
                .subscribe(new MyObservable<Result<MySalaryEntity>>(context, salarySearchView) {
                    @Override
                    protected void _onNext(Result<MySalaryEntity> mySalaryEntityResult) {
                        // Results go to searchData, not loadData, so they don't pass through the
                        // paged list callbacks.
                        salarySearchView.searchData(mySalaryEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}

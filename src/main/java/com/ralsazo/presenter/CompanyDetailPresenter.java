/*
 * Fetches one company's detail for the cid given at construction and hands its info to an
 * ILoadDataView, or calls loadFail on error. The sections requested are fixed by pagetype. The
 * request is tied to the view's bindToLife transformer and runs a MyAction0 hook with code 2 on
 * subscribe.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;

/**
 * The Context must implement ILoadDataView, as the constructor casts it; getData loads the company
 * (info, album and job list) once.
 */
public class CompanyDetailPresenter implements IBasePresenter {
    private Context mContext;
    private ILoadDataView iLoadDataView;
    /**
     * Comma-separated section list sent as a single parameter; the same three sections are asked
     * for on every call.
     */
    private String pagetype = "info,album,joblist";
    private String cid;

    public CompanyDetailPresenter(Context context, String cid) {
        this.mContext = context;
        this.iLoadDataView = (ILoadDataView) context;
        this.cid = cid;
    }

    @Override
    public void getData() {
        // The explicit type argument on bindToLife matches its transformer to the
        // Result<CompanyDetailEntity> stream.
        RetrofitService.companydetail(cid, pagetype)
                .compose(iLoadDataView.<Result<CompanyDetailEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<CompanyDetailEntity>>(mContext, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<CompanyDetailEntity> result) {
                        iLoadDataView.loadData(result.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only loadFail is called: no toast, error screen or retry is set up here.
                        iLoadDataView.loadFail();
                    }
                });
    }



    /**
     * No paging applies, since the detail arrives in one request.
     */
    @Override
    public void getMoreData() {

    }

}

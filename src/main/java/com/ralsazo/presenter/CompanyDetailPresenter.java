package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;

/**
 * The Context must implement ILoadDataView, as the constructor casts it; both presenter methods
 * are empty, so it issues no requests.
 */
public class CompanyDetailPresenter implements IBasePresenter {
    private Context mContext;
    private ILoadDataView iLoadDataView;
    private String pagetype = "info,album,joblist";
    private String cid;

    public CompanyDetailPresenter(Context context, String cid) {
        this.mContext = context;
        this.iLoadDataView = (ILoadDataView) context;
        this.cid = cid;
    }

    @Override
    public void getData() {

    }



    @Override
    public void getMoreData() {

    }

}

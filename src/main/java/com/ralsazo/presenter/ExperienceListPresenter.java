/*
 * Loads the work experience list once into an ILoadDataView that the Context must implement; there
 * is no paging, so getMoreData does nothing.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ExperienceListEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 工作经验清单.
 */

public class ExperienceListPresenter implements IBasePresenter {

    private Context context;
    private ILoadDataView iLoadDataView;

    public ExperienceListPresenter(Context context) {
        this.context = context;
        // The cast requires the Context to implement ILoadDataView and throws ClassCastException
        // otherwise.
        this.iLoadDataView = (ILoadDataView) context;
    }

    @Override
    public void getData() {

        RetrofitService.expinfo()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<ExperienceListEntity>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(ExperienceListEntity experienceListEntity) {

                        // The response is a bare ExperienceListEntity, not a Result, and is passed
                        // whole to loadData.
                        iLoadDataView.loadData(experienceListEntity);
                    }

                    @Override
                    protected void _onError(String errorInfo) {

                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}

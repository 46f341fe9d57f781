/*
 * Loads and saves the user's education record for a screen implementing IEditEducationView, which
 * the Context must be. getData fetches the current entry with a retryable error state. eduedit
 * sends six edited fields in one request and reports the outcome to the same view.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.EducationEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IEditEducationView;
import com.ralsazo.widget.EmptyLayout;

/**
 * 教育情况.
 */

public class EditEducationPresenter implements IBasePresenter  {

    private Context context;
    private IEditEducationView iEditEducationView;

    public EditEducationPresenter(Context context) {
        this.context = context;
        this.iEditEducationView = (IEditEducationView) context;
    }

    @Override
    public void getData() {


        RetrofitService.eduinfo()
                .compose(iEditEducationView.bindToLife())
                .doOnSubscribe(new MyAction0(iEditEducationView, 2, null))
                .subscribe(new MyObservable<Result<EducationEntity>>(context, iEditEducationView) {
                    @Override
                    protected void _onNext(Result<EducationEntity> educationEntityResult) {

                        // Only the info payload of the Result is passed on, exactly as returned by
                        // getInfo.
                        iEditEducationView.loadData(educationEntityResult.getInfo());

                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        iEditEducationView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry reruns the full load, including the start step from
                                // MyAction0.
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * The six strings go to RetrofitService.eduedit in this exact order and unchecked, so callers
     * must pass them as the parameter names show.
     */
    public void eduedit(String schoolname, String major, String stime, String edumajor, String edutime, String dipcertno) {
        RetrofitService.eduedit(schoolname,major,stime,edumajor,edutime,dipcertno)
                .compose(iEditEducationView.bindToLife())
                .doOnSubscribe(new MyAction0(iEditEducationView, 1, "正在保存"))
                .subscribe(new MyObservable<Result>(context, iEditEducationView) {
                    @Override
                    protected void _onNext(Result result) {
                        // Reaching _onNext counts as success without looking at the Result body;
                        // unlike the basic-info save, no toast is shown here, so any confirmation
                        // is up to the view.
                        iEditEducationView.saveSuccess();
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        iEditEducationView.loadFail();
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }
}

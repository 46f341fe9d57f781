/*
 * Loads and saves the user's basic profile for a screen implementing IEditBaseInfoView, which the
 * Context must be. getData fetches the stored profile and offers a retry on failure. savebaseinfo
 * submits all ten fields in one request and reports success or failure back to the same view.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.BaseInfoEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IEditBaseInfoView;
import com.ralsazo.widget.EmptyLayout;

public class EditBaseInfoPresenter implements IBasePresenter {

    private Context context;
    private IEditBaseInfoView iLoadDataView;

    public EditBaseInfoPresenter(Context context) {
        this.context = context;
        this.iLoadDataView = (IEditBaseInfoView) context;
    }

    @Override
    public void getData() {

        // The profile comes back wrapped in a Result, and only its info payload reaches the view.
        RetrofitService.baseinfodetail()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<BaseInfoEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<BaseInfoEntity> baseInfoEntityResult) {

                        iLoadDataView.loadData(baseInfoEntityResult.getInfo());

                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        iLoadDataView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retrying reruns the same parameterless request from the start.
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
     * Every field is forwarded unchanged and in the same order to RetrofitService.savebaseinfo, so
     * this parameter order must match that call; no field is checked here.
     */
    public void savebaseinfo(String nationality, String nation, String sex, String birthday, String photo
            , String hometown, String privateemail, String height, String weight, String currentdomicile) {
        RetrofitService.savebaseinfo(nationality, nation, sex, birthday, photo, hometown, privateemail, height, weight, currentdomicile)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 1, "正在保存"))
                .subscribe(new MyObservable<Result>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result result) {
                        // The Result body is not inspected: reaching _onNext counts as a
                        // successful save, and the toast is shown before the view is told.
                        ToastUtils.showToast("保存成功");
                        iLoadDataView.saveSuccess();
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        // A failed save calls loadFail on the view and also shows the error text
                        // handed over by MyObservable.
                        iLoadDataView.loadFail();
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }

}

/*
 * Sends a request to set or change the payment password and reports the outcome to the hosting
 * screen. The constructor keeps the one Context both as the Context for subscribers and, cast, as
 * the OperationView, so the object passed in must be both or the cast throws ClassCastException.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.OperationView;

public class SetPayPwdPresenter implements IBasePresenter {

    private OperationView operationView;
    private Context context;

    public SetPayPwdPresenter(Context context) {
        this.context = context;
        operationView = (OperationView) context;
    }

    /**
     * All five values go to the request unchanged. On success the user sees a toast and the view's
     * requestSuccess is called, while the error path here only shows the returned message.
     */
    public void setpaypwd(String oldpaypwd, String paypwd, String repaypwd, String code, String mobile) {
        RetrofitService.setpaypwd(oldpaypwd,paypwd,repaypwd,code,mobile)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView, 1, "正在修改"))
                .subscribe(new MyObservable<Result>(context, operationView) {
                    @Override
                    protected void _onNext(Result info) {
                        ToastUtils.showToast("修改成功");
                        operationView.requestSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }
}

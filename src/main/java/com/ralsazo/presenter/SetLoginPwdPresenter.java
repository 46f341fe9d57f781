/*
 * Changes the login password for an activity that implements OperationView. userSetpasswd sends
 * the old password and the new one twice and runs MyAction0 with a progress message at
 * subscription. On success it shows a toast and calls requestSuccess; on failure it hides the
 * loading state and shows the server's message.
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

public class SetLoginPwdPresenter implements IBasePresenter {
    private OperationView operationView;
    private Context context;

    public SetLoginPwdPresenter(Context context) {
        this.context = context;
        // Because the context is cast, only an activity that implements OperationView can build
        // this presenter.
        operationView = (OperationView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //修改登录密码
    public void userSetpasswd(String oldpasswd, String passwd, String repasswd) {
        RetrofitService.userSetpasswd(oldpasswd, passwd, repasswd)
                .compose(operationView.bindToLife())
                .doOnSubscribe(new MyAction0(operationView, 1, "正在修改"))
                .subscribe(new MyObservable<Result>(context, operationView) {
                    @Override
                    protected void _onNext(Result result) {
                        ToastUtils.showToast("修改成功");
                        operationView.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // hideLoading is called here explicitly before the error toast; the
                        // success path in this method does not call it.
                        operationView.hideLoading();
                        ToastUtils.showToast(message);
                    }
                });
    }
}

/*
 * Submits a login password change and tells the hosting screen whether it worked. The Context
 * passed in is stored for subscribers and also cast to OperationView, so it must implement that
 * interface or construction throws ClassCastException.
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

public class SettingPwdPresenter implements IBasePresenter{

    private OperationView operationView;
    private Context mContext;

    public SettingPwdPresenter(Context context){
        this.mContext = context;
        operationView = (OperationView) context;
    }

    /**
     * The four values are passed through unchanged. Success shows a toast and calls
     * requestSuccess, and an error shows the message and calls requestFail, so the view hears
     * about either outcome.
     */
    public void setpasswd(String oldpwd, String newpwd, String repwd, String code) {
        RetrofitService.setpasswd(oldpwd,newpwd,repwd,code)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView, 1, "正在请求..."))
                .subscribe(new MyObservable<Result>(mContext, operationView) {
                    @Override
                    protected void _onNext(Result info) {
                        ToastUtils.showToast("设置成功");
                        operationView.requestSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                        operationView.requestFail();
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

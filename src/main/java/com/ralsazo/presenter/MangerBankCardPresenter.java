/*
 * Deletes one bound bank card, identified by the ubid fixed at construction, and reports success
 * to an OperationView. The Context passed in is also cast to OperationView, so it must implement
 * that interface.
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

public class MangerBankCardPresenter implements IBasePresenter {
    private String ubid;
    private OperationView operationView;
    private Context context;

    /**
     * ubid is stored once, so every cartdel call on this instance targets the same card; a
     * different card needs a new presenter.
     */
    public MangerBankCardPresenter(Context context, String ubid) {
        this.context = context;
        this.operationView = (OperationView) context;
        this.ubid = ubid;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * 删除银行卡
     */
    public void cartdel() {
        // On success the view gets requestSuccess; on error only a toast is shown.
        RetrofitService.cartdel(ubid)
                .compose(operationView.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(operationView, 1, "正在解除绑定"))
                .subscribe(new MyObservable<Result>(context, operationView) {
                    @Override
                    protected void _onNext(Result result) {
                        operationView.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}

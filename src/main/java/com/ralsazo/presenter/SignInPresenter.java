/*
 * Drives a sign-in screen: a check-in request and turning a sign reminder on or off, each
 * forwarding its reply to the SignInView. The constructor casts the given Context to SignInView,
 * so the Context must implement it. The three requests are built the same way: composed with the
 * view's bindToLife, with a MyAction0 run on subscription, and a MyObservable subscriber whose
 * error path only shows a toast.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SignInEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.SignInView;

public class SignInPresenter implements IBasePresenter{

    private Context context;
    private SignInView view;

    public SignInPresenter(Context context) {
        this.context = context;
        view = (SignInView) context;
    }

    /**
     * Only the info payload of the reply reaches the view's loadData; the Result wrapper itself is
     * dropped.
     */
    public void checkin(final String code) {
        RetrofitService.checkin(code)
                .compose(view.<Result<SignInEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在请求"))
                .subscribe(new MyObservable<Result<SignInEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<SignInEntity> info) {
                        view.loadData(info.getInfo());
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Unlike checkin, the whole Result is passed to the view, so the view reads whatever status or
     * message it needs from it.
     */
    public void openSignRemind() {
        RetrofitService.openSignRemind()
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        view.openSignRemind(info);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Mirrors openSignRemind against the close endpoint, again handing the whole Result to the
     * view.
     */
    public void closeSignRemind(){
        RetrofitService.closeSignRemind()
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        view.closeSignRemind(info);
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

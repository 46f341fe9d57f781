/*
 * Sends two requests for an activity that implements IResumeView: one refreshes the résumé and one
 * fetches customer-service contact details. Each request is tied to the view's lifecycle through
 * bindToLife and runs MyAction0 with a progress message when subscription starts. Results come
 * back through MyObservable's _onNext and _onError hooks, which either show a toast or hand data
 * to the view.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IResumeView;

import org.json.JSONObject;

public class ResumePresenter implements IBasePresenter {
    private IResumeView view;
    private Context context;

    public ResumePresenter(Context context) {
        this.context = context;
        // The context is cast to IResumeView, so passing any Context that does not implement it
        // throws ClassCastException here.
        view = (IResumeView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //刷新简历
    public void refresume() {
        // On success only a fixed toast is shown; the Result body is not read.
        RetrofitService.refresume()
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在刷新"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        ToastUtils.showToast("已刷新");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    //获取客服信息
    public void getKefu() {
        // The reply arrives as a raw string and is parsed by hand below instead of being mapped to
        // a bean.
        RetrofitService.kefu()
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在获取客服信息"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int msgcode = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");
                            // The nested info object is read only when msgcode equals
                            // ResultCode.SUCCESS; for any other code the server's msgstr becomes
                            // the toast.
                            if (msgcode == ResultCode.SUCCESS) {
                                JSONObject info = jsonObject.getJSONObject("info");
                                String name = info.getString("name");
                                String mobile = info.getString("mobile");
                                view.getContact(name, mobile);
                            } else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (Exception e) {
                            // If the string is not JSON or a field is missing, the exception is
                            // printed and neither the view nor a toast is updated.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}

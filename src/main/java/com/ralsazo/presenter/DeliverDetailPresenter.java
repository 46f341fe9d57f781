/*
 * Drives the delivery detail screen for one record: it loads the record, cancels it, and fetches a
 * support contact, each as a RetrofitService request whose outcome goes back to the same view. The
 * Context passed in doubles as the view. The record id fixed at construction is reused by the load
 * and the cancel, while the contact lookup takes its own id.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.DeliverDetailEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IDeliverDetailView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliverDetailPresenter implements IBasePresenter {

    private Context context;
    private IDeliverDetailView view;
    private String rdid;

    public DeliverDetailPresenter(Context context, String rdid) {
        this.context = context;
        // The Context must implement IDeliverDetailView, otherwise this cast throws
        // ClassCastException and no presenter is created.
        this.view = (IDeliverDetailView) context;
        this.rdid = rdid;
    }

    @Override
    public void getData() {

        // Loads the detail for rdid and hands only the Result's info payload to the view; on
        // failure the view shows its network error state instead.
        RetrofitService.deliverdetail(rdid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<DeliverDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<DeliverDetailEntity> deliverDetailEntityResult) {

                        view.loadData(deliverDetailEntityResult.getInfo());

                    }

                    @Override
                    protected void _onError(String errorInfo) {

                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry repeats the whole load with the same rdid, so a failure
                                // can be retried any number of times.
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
     * Unlike getData, the cancel response arrives as a raw JSON string, so success is decided here
     * by comparing its msgcode with ResultCode.SUCCESS rather than through the Result wrapper.
     */
    public void delivercancel() {
        RetrofitService.delivercancel(rdid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在取消"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String msg) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            int code = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");

                            if (code == ResultCode.SUCCESS) {
                                // Only a success code notifies the view; any other code just shows
                                // the server's msgstr and leaves the screen as it was.
                                view.cancelSuccess();
                                ToastUtils.showToast("取消成功");
                            } else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            // A body missing msgcode or msgstr, or not JSON at all, only prints a
                            // stack trace and the view gets no callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }

    public void deliverkefu(String rpid) {
        RetrofitService.deliverkefu(rpid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在获取客服信息"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String msg) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            int code = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");
                            if (code == ResultCode.SUCCESS) {
                                // The info object must carry name, mobile and cname; because the
                                // catch below takes any Exception, a missing key is printed rather
                                // than thrown.
                                JSONObject object = jsonObject.getJSONObject("info");

                                String name = object.getString("name");
                                String mobile = object.getString("mobile");
                                String cname = object.getString("cname");
                                // The view receives name, then cname, then mobile, which is not
                                // the order they are read in.
                                view.getContact(name, cname, mobile);

                            } else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }
}

/*
 * Drives the online resume screen for a Context that implements ResumeOnlineView. getData loads
 * the resume, refresume asks the server to refresh it, getFile fetches an attachment record, and
 * getKefu reads a customer-service name and number from a raw JSON reply. uploadHeader and
 * uploadNewHeader upload an image, take the file name from the upload reply and pass it to
 * RetrofitService.avatar. When that request emits, a success toast is shown and getData reloads
 * the resume. The two upload methods differ only in upload service and reply format:
 * msgcode/msgstr/info versus code/message/data with 1000 for success.
 */
package com.ralsazo.presenter;

import android.content.Context;
import android.util.Log;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.GetResumeBean;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.ResumeOnlineEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ResumeOnlineView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * @description :在线简历
 */
public class ResumeOnlinePresenter implements IBasePresenter {
    /**
     * The same object as context, used for every view callback.
     */
    private ResumeOnlineView iLoadDataView;

    private Context context;

    public ResumeOnlinePresenter(Context context) {
        this.context = context;
        iLoadDataView = (ResumeOnlineView) context;
    }

    @Override
    public void getData() {
        // Bound to the view's lifecycle; on error the retry listener calls getData again, and no
        // toast is shown.
        RetrofitService.resume()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 2, null))
                .subscribe(new MyObservable<Result<ResumeOnlineEntity>>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(Result<ResumeOnlineEntity> result) {
                        iLoadDataView.loadData(result.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        iLoadDataView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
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
     * 刷新
     */
    public void refresume() {
        // Shows only toasts; the view isn't reloaded after the refresh.
        RetrofitService.refresume()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 1, "正在刷新"))
                .subscribe(new MyObservable<Result>(context, iLoadDataView) {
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

    public void getFile() {
        // Errors are dropped silently, so a failed fetch leaves the view as it was.
        RetrofitService.getresume()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 6, null))
                .subscribe(new MyObservable<GetResumeBean>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(GetResumeBean getResumeBean) {
                        // The bean is passed to loadFile as received.
                        iLoadDataView.loadFile(getResumeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 获取客服电话
     */
    public void getKefu() {
        RetrofitService.kefu()
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 1, "正在获取客服信息"))
                .subscribe(new MyObservable<String>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(String response) {
                        // msgcode and msgstr are required. Only a SUCCESS code reads info.name and
                        // info.mobile; any other code shows msgstr.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("msgcode");
                            String message = jsonObject.getString("msgstr");
                            if (code == ResultCode.SUCCESS) {
                                JSONObject data = jsonObject.getJSONObject("info");
                                String name = data.getString("name");
                                String mobile = data.getString("mobile");

                                iLoadDataView.getContact(name,mobile);
                            } else {
                                ToastUtils.showToast(message);
                            }
                        } catch (Exception e) {
                            // Catching Exception covers any parse failure, which is only logged,
                            // so the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 上传头像
     */
    public void uploadHeader(String filePath){
        // Upload through UploadFileHttp; the avatar request starts only inside flatMap, after the
        // upload reply has been read.
        UploadFileHttp.getInstance().uploadImage(filePath)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 6, "正在上传"))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String response) {
                        String url = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("msgcode");
                            String msg = jsonObject.getString("msgstr");
                            if (code == ResultCode.SUCCESS) {
                                JSONObject data = jsonObject.getJSONObject("info");
                                url = data.getString("file");
                                Log.d("上传图片", "=======>>>======"+url);
                                // loadNoData is called before the avatar request is sent.
                                iLoadDataView.loadNoData();
                                // flatMap switches to the avatar call's Observable, so the
                                // subscriber below receives the avatar reply, not the upload
                                // reply.
                                return RetrofitService.avatar(url);
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after a failed code or a parse error; no avatar call goes out.
                        return Observable.empty();
                    }
                })
                .subscribe(new MyObservable<String>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(String s) {
                        // Runs once per avatar reply. The Observable.empty from a failed upload
                        // completes without reaching here, so there's no toast and no reload.
                        ToastUtils.showToast("上传成功");
                        getData();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    public void uploadNewHeader(String imagePath)
    {
        // New-format upload: success is code 1000, and the file name is read from data.file;
        // otherwise the message is shown.
        UploadFileNewHttp.getInstance().uploadImage(imagePath)
                .compose(iLoadDataView.bindToLife())
                .doOnSubscribe(new MyAction0(iLoadDataView, 6, "正在上传"))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Log.d("上传图片", "====11=>===="+s);
                        String url = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Log.d("上传图片", "=====22==>===="+s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("message");
                            // Example: a reply with code 1000 and data.file "h.jpg" leads to
                            // RetrofitService.avatar("h.jpg"); any other code shows the message
                            // and sends nothing.
                            if (code == 1000) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                url = data.getString("file");
                                Log.d("上传图片", "=====33==>===="+url);
                                iLoadDataView.loadNoData();
                                return RetrofitService.avatar(url);
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // As in uploadHeader, a failed upload does not request the avatar change.
                        return Observable.empty();
                    }
                })
                .subscribe(new MyObservable<String>(context, iLoadDataView) {
                    @Override
                    protected void _onNext(String s) {
                        ToastUtils.showToast("上传成功");
                        // Reloads the resume through getData after the avatar request emits.
                        getData();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}

/*
 * Submits user feedback, made of a mobile number, text and optional images, for a screen
 * implementing IFeedBackView. feedback removes a "-1" entry from a copy of the image list and then
 * picks one of two paths. Without images it posts the feedback at once. With images it first
 * uploads them, joins the returned file paths with commas and posts the feedback carrying that
 * string. func1 repeats the upload path with UploadFileHttp and a msgcode/info response format.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IFeedBackView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 意见反馈.
 */

public class FeedBackPresenter implements IBasePresenter {

    private Context context;
    private IFeedBackView view;

    public FeedBackPresenter(Context context) {
        this.context = context;
        this.view = (IFeedBackView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    public void feedback(List<String> imglist, String mobile, String content) {
        // The list is copied before editing, so the caller's list keeps its entries;
        // List.remove(Object) drops only the first "-1", so a list with two such entries still
        // holds one.
        final List<String> imgList = new ArrayList<>();
        imgList.addAll(imglist);
        imgList.remove("-1");
        // isEmpty emits exactly one Boolean, so exactly one submit path runs: ["-1"] becomes empty
        // and goes to func2, while ["a.jpg", "-1"] uploads one image through func1New.
        Observable.from(imgList)
                .isEmpty()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean emptyBean) {
                        if (emptyBean == true) {
                            func2(mobile, content);
                        } else {
                            func1New(imgList, mobile, content);
                        }
                    }
                });

    }

    private void func1(List<String> imglist,String mobile,String content) {
        // Works like func1New but reads msgcode, ResultCode.SUCCESS and info.file, and also hides
        // the loading indicator on error; buffer gathers up to imglist.size() upload responses
        // into one list, so feedback is posted once after the uploads rather than once per image.
        UploadFileHttp.getInstance().uploadfeedBack(imglist)
                .doOnSubscribe(new MyAction0(view, 1, "正在提交"))
                .buffer(imglist.size())
                .flatMap(new Func1<List<String>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<String> strings) {

                        if (strings.size() > 0) {
                            StringBuffer imgStr = new StringBuffer();
                            for (String info : strings) {
                                try {
                                    JSONObject jsonObject = new JSONObject(info);
                                    int code = jsonObject.getInt("msgcode");

                                    if (code == ResultCode.SUCCESS) {
                                        JSONObject object = jsonObject.getJSONObject("info");
                                        String urlStr = object.getString("file");
                                        imgStr.append(urlStr).append(",");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String s = imgStr.toString();

                            // The trailing comma appended after each path is cut off here, so
                            // paths a and b become "a,b".
                            return RetrofitService.feedback(mobile, content, s.substring(0, s.length() - 1));
                        } else {
                            return RetrofitService.feedback(mobile, content, null);
                        }
                    }
                })
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.commitSuccess();
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        ToastUtils.showToast("提交失败");
                        view.hideLoading();
                    }
                });
    }

    private void func2(String mobile,String content){
        // The image-free path: null is sent as the image field, and the request goes through the
        // view's bindToLife transformer.
        RetrofitService.feedback(mobile, content, null)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在提交"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.commitSuccess();
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        // Unlike the upload paths, this one shows the error text it receives
                        // rather than a fixed message.
                        ToastUtils.showToast(errorInfo);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Called by feedback whenever at least one image remains. It uploads the images with
     * UploadFileNewHttp, buffers up to imglist.size() responses into one list, then posts the
     * feedback once with the collected paths.
     */
    private void func1New(List<String> imglist,String mobile,String content) {
        UploadFileNewHttp.getInstance().uploadfeedBack(imglist)
                .doOnSubscribe(new MyAction0(view, 1, "正在提交"))
                .buffer(imglist.size())
                .flatMap(new Func1<List<String>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<String> strings) {

                        if (strings.size() > 0) {
                            StringBuffer imgStr = new StringBuffer();
                            for (String info : strings) {
                                try {
                                    JSONObject jsonObject = new JSONObject(info);
                                    int code = jsonObject.getInt("code");
                                    String message = jsonObject.getString("message");
                                    // An upload counts as successful only when code is 1000; its
                                    // data.file path is kept, otherwise the server's message is
                                    // toasted and that image is left out.
                                    if (code == 1000) {
                                        String urlStr = jsonObject.getJSONObject("data").getString("file");
                                        imgStr.append(urlStr).append(",");
                                    }else {
                                        ToastUtils.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String s = imgStr.toString();

                            // Only successful uploads are joined, so with three images of which
                            // one fails, the feedback carries two comma-separated paths.
                            return RetrofitService.feedback(mobile, content, s.substring(0, s.length() - 1));
                        } else {
                            return RetrofitService.feedback(mobile, content, null);
                        }
                    }
                })
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.commitSuccess();
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        // A failure in uploading or posting ends here with a fixed failure toast.
                        ToastUtils.showToast("提交失败");

                    }
                });
    }
}

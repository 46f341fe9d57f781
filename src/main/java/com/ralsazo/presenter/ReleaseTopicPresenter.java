/*
 * Publishes a post with text and optional images for a Context that implements OperationView.
 * releasetopic copies the image list and drops the "-1" placeholder; if nothing is left, func2
 * posts the text alone. Otherwise func1New uploads the images, gathers every upload reply into one
 * list, joins the returned file names with commas and passes them to RetrofitService.releasetopic.
 * func1 does the same through UploadFileHttp, whose replies use msgcode/info rather than
 * code/data.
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
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.OperationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 发布动态
 * */
public class ReleaseTopicPresenter implements IBasePresenter {
    private OperationView view;
    private Context context;

    public ReleaseTopicPresenter(Context context) {
        this.context = context;
        view = (OperationView) context;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * imgList is copied so that removing the placeholder leaves the caller's list untouched;
     * remove drops only the first "-1".
     */
    public void releasetopic(final String dycid, final String content, List<String> imgList,final int isnm) {
        final List<String> list = new ArrayList<>();
        list.addAll(imgList);
        list.remove("-1");
        // isEmpty emits a single Boolean, so exactly one of the two paths runs per call.
        Observable.from(list).isEmpty().subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    func2(dycid, content,isnm);
                } else {
                    func1New(dycid, content, list,isnm);
                }
            }
        });
    }

    /**
     * Upload path for the older reply format: a reply counts only when msgcode equals
     * ResultCode.SUCCESS, and then its info.file name is collected.
     */
    public void func1(final String dycid, final String content, final List<String> list,final int isnm) {
        UploadFileHttp.getInstance().uploadDynamic(list)
                .doOnSubscribe(new MyAction0(view, 1, "正在发布"))
                .buffer(list.size())
                .flatMap(new Func1<List<String>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<String> strings) {
                        // buffer(list.size()) upstream collects the upload replies into one list,
                        // so this runs once with all of them; for example, three images give one
                        // call with three reply strings.
                        if (strings.size() > 0) {
                            StringBuffer file = new StringBuffer();
                            for (String s : strings) {
                                try {
                                    Log.d("上传图片", "=======>>======"+list);
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("msgcode");
                                    if (code == ResultCode.SUCCESS) {
                                        JSONObject data = jsonObject.getJSONObject("info");
                                        String img = data.getString("file");
                                        file.append(img);
                                        file.append(",");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String result = file.toString();
                            Log.d("上传图片", "=======>>======"+result);
                            // substring drops the trailing comma, so "a.jpg,b.jpg," is sent as
                            // "a.jpg,b.jpg". Replies that fail or don't parse add nothing to the
                            // string.
                            return RetrofitService.releasetopic(dycid, content, result.substring(0, result.length() - 1),isnm);
                        } else {
                            // An empty buffer posts the text with no images.
                            return RetrofitService.releasetopic(dycid, content,null,isnm);
                        }
                    }
                })
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.requestFail();
                        ToastUtils.showToast("发布失败");
                    }
                });
    }

    /**
     * Text-only post: null goes in the images parameter, and the chain is bound to the view's
     * lifecycle.
     */
    public void func2(String dycid, String content,int isnm) {
        RetrofitService.releasetopic(dycid, content, null,isnm)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在发布"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.requestFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * Same flow as func1, but for UploadFileNewHttp, whose replies carry code, message and data. A
     * code of 1000 marks an uploaded file; any other code shows its message as a toast while the
     * loop goes on with the remaining replies.
     */
    public void func1New(final String dycid,final String content,final List<String> list,final int isnm)
    {
        UploadFileNewHttp.getInstance().uploadDynamic(list)
                .doOnSubscribe(new MyAction0(view, 1, "正在发布"))
                .buffer(list.size())
                .flatMap(new Func1<List<String>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<String> strings) {
                        // Example: two replies with code 1000 and files "x" and "y" build "x,y,",
                        // and the trailing comma is cut before posting.
                        if (strings.size() > 0) {
                            StringBuffer file = new StringBuffer();
                            for (String s : strings) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("message");
                                    if (code == 1000) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        String img = data.getString("file");
                                        file.append(img);
                                        file.append(",");
                                    } else {
                                        ToastUtils.showToast(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String result = file.toString();
                            return RetrofitService.releasetopic(dycid, content, result.substring(0, result.length() - 1),isnm);
                        } else {
                            return RetrofitService.releasetopic(dycid, content,null,isnm);
                        }
                    }
                })
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result result) {
                        view.requestSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On this path the view gets no requestFail call; the user sees only the
                        // toast.
                        ToastUtils.showToast("发布失败");
                    }
                });
    }
}

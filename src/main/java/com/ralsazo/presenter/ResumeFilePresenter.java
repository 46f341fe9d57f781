/*
 * Loads and saves resume attachments for a Context that implements IResumeFileView. getData
 * fetches the saved attachments and shows a retry on failure. attaadd drops the "-1" placeholder
 * entry, then uses func1New when any entry holds a non-empty imgurl that doesn't start with
 * "http", and func2 otherwise. The upload path sends the whole list to UploadFileNewHttp, joins
 * the returned file names and appends them after the stored names from getHttpImg. Old and new
 * attachments thus reach RetrofitService.attaadd as one comma-separated string. func1 is an
 * equivalent path over UploadFileHttp.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IResumeFileView;
import com.ralsazo.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class ResumeFilePresenter implements IBasePresenter {

    /**
     * The same object as context, seen through the view interface.
     */
    private IResumeFileView view;

    private Context context;

    public ResumeFilePresenter(Context context) {
        this.context = context;
        view = (IResumeFileView) context;
    }

    @Override
    public void getData() {
        // Bound to the view's lifecycle; an error shows a toast and an error view whose retry
        // calls getData again.
        RetrofitService.attaresume()
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<ResumeFileEntity>(context, view) {
                    @Override
                    protected void _onNext(ResumeFileEntity entity) {
                        view.loadData(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        view.showNetError(new EmptyLayout.OnRetryListener() {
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
     * 保存简历附件
     */
    public void attaadd(List<ResumeFileEntity.InfoBean> imgList) {
        // Works on a copy, so the caller's list keeps its placeholder.
        final List<ResumeFileEntity.InfoBean> list = new ArrayList<>();
        list.addAll(imgList);
        ResumeFileEntity.InfoBean bean = new ResumeFileEntity.InfoBean();
        bean.setImgurl("-1");
        // Removal goes through InfoBean's equals to match a bean whose imgurl is "-1"; only the
        // first match is removed.
        list.remove(bean);
        boolean isUpload = false;
        // The loop stops at the first entry that needs an upload; entries with an empty imgurl or
        // one beginning with "http" don't trigger one.
        for (ResumeFileEntity.InfoBean infoBean : list) {
            if (StringUtils.isNotEmpty(infoBean.getImgurl()) && !infoBean.getImgurl().startsWith("http")) {
                isUpload = true;
                break;
            }
        }
        if (isUpload) {
            func1New(list);
        } else {
            func2(list);
        }
    }

    /**
     * 有图片附件
     */
    private void func1(final List<ResumeFileEntity.InfoBean> list) {
        // Older upload format: only replies whose msgcode equals ResultCode.SUCCESS add their
        // info.file name.
        UploadFileHttp.getInstance().uploadResume(list)
                .doOnSubscribe(new MyAction0(view, 1, "正在保存"))
                .buffer(list.size())
                .flatMap(new Func1<List<String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<String> strings) {
                        // buffer(list.size()) upstream hands all upload replies to this function
                        // in one list.
                        if (strings.size() > 0) {
                            StringBuffer file = new StringBuffer();
                            for (String s : strings) {
                                try {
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
                            // getHttpImg keeps its trailing comma, so the new names follow
                            // directly: "a,b," plus "c,d," trimmed to "c,d" gives "a,b,c,d".
                            return RetrofitService.attaadd(getHttpImg(list) + result.substring(0, result.length() - 1));
                        } else {
                            // With no replies, only the stored names are saved, trailing comma
                            // included.
                            return RetrofitService.attaadd(getHttpImg(list));
                        }
                    }
                })
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String response) {
                        view.commitSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast("保存失败");
                    }
                });
    }

    private void func2(List<ResumeFileEntity.InfoBean> list) {
        // No upload is needed, so only the names already in each entry's file field are saved; for
        // example, files "a" and "b" send "a,b,".
        RetrofitService.attaadd(getHttpImg(list))
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在保存"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String response) {
                        view.commitSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast("保存失败");
                    }
                });
    }

    private void func1New(final List<ResumeFileEntity.InfoBean> list)
    {
        // The reply format here is code, message and data. Code 1000 adds data.file; any other
        // code shows the message as a toast while the remaining replies are still read.
        UploadFileNewHttp.getInstance().uploadResume(list)
                .doOnSubscribe(new MyAction0(view, 1, "正在保存"))
                .buffer(list.size())
                .flatMap(new Func1<List<String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<String> strings) {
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
                                    }else {
                                        ToastUtils.showToast(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String result = file.toString();
                            // Joined the same way as in func1, with the stored names first.
                            return RetrofitService.attaadd(getHttpImg(list) + result.substring(0, result.length() - 1));
                        } else {
                            return RetrofitService.attaadd(getHttpImg(list));
                        }
                    }
                })
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String response) {
                        view.commitSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure only shows a toast; commitSuccess is not called.
                        ToastUtils.showToast("保存失败");
                    }
                });
    }

    /**
     * Joins every non-empty getFile value, each followed by a comma: files "a", "" and "b" give
     * "a,b,". If there are none, the result is "".
     */
    private String getHttpImg(List<ResumeFileEntity.InfoBean> list) {
        StringBuffer file = new StringBuffer();
        for (ResumeFileEntity.InfoBean b : list) {
            if (StringUtils.isNotEmpty(b.getFile())) {
                file.append(b.getFile());
                file.append(",");
            }
        }
        if (StringUtils.isNotEmpty(file.toString())) {
            return file.toString();
        }
        return "";
    }
}

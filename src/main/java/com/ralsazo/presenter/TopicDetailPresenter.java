/*
 * Backs a topic detail screen that shows two paged comment lists for one topic id, likes comments,
 * posts comments or replies with optional images, and handles collecting, deleting answers and
 * reporting. Every list request goes through RetrofitService.dynamiccomment with the stored topic
 * id. Status 0 feeds the view's All callbacks and status 1 feeds the Only callbacks. Each list
 * keeps its own page cursor, which a first-load or refresh call resets to 1 and each successful
 * reply advances. Posting with several images runs compression, then upload, then the comment
 * request, each stage started from the previous one's callbacks. Results and errors return through
 * ITopicDetailView, which the constructor's Context must implement.
 */
package com.ralsazo.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ReportBean;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ITopicDetailView;
import com.ralsazo.widget.EmptyLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TopicDetailPresenter implements IBasePresenter {

    private Context context;
    private ITopicDetailView view;
    /**
     * Next page to request for the status-0 list. It is set to 1 before a fresh load and
     * incremented only in a success callback, so a failed load-more asks for the same page again.
     */
    private int allpage = 1;
    /**
     * Same cursor rule as allpage, kept separately for the status-1 list so paging one list never
     * moves the other.
     */
    private int onlypage = 1;
    /**
     * Page size sent with every dynamiccomment request; nothing in the class changes it.
     */
    private int pagesize = 10;
    /**
     * Topic id fixed at construction. Every list request uses it, and deleteAnswer passes it to
     * the view callback.
     */
    private String dyid;

    /**
     * The Context is cast to ITopicDetailView here, so a Context that does not implement it fails
     * at construction with ClassCastException.
     */
    public TopicDetailPresenter(Context context, String dyid) {
        this.context = context;
        this.dyid = dyid;
        view = (ITopicDetailView) context;
    }

    @Override
    public void getData() {

    }

    /**
     * Initial load of the status-0 list. Worked example: allpage becomes 1 and page 1 is
     * requested; on success the data goes to loadAllData and allpage becomes 2, ready for
     * getMoreAllData. On error the view is told of the failure and shown a network error whose
     * retry runs getAll again from page 1.
     */
    public void getAll() {
        allpage = 1;
        RetrofitService.dynamiccomment(dyid, 0, allpage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.loadAllData(info.getInfo());
                        allpage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAll();
                            }
                        });
                    }
                });
    }

    /**
     * Status-1 counterpart of getAll, using onlypage and loadOnlyData; its retry listener calls
     * getOnly.
     */
    public void getOnly() {
        onlypage = 1;
        RetrofitService.dynamiccomment(dyid, 1, onlypage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.loadOnlyData(info.getInfo());
                        onlypage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getOnly();
                            }
                        });
                    }
                });
    }

    /**
     * Requests page 1 for whatever status the caller gives and delivers it to seethisSuccess. It
     * shares allpage with the status-0 list: it resets allpage to 1 and advances it to 2 on
     * success, and a later getMoreAllData then requests status 0 at that page.
     */
    public void getDataForSeethis(int status) {
        allpage = 1;
        RetrofitService.dynamiccomment(dyid, status, allpage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.seethisSuccess(info.getInfo());
                        allpage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAll();
                            }
                        });
                    }
                });
    }

    /**
     * Refresh version of getAll. It resets allpage to 1 and delivers through loadAllData, but
     * subscribes without a MyAction0. On error it calls loadFail and shows a toast instead of the
     * retryable network error.
     */
    public void getRefreshAllData() {
        allpage = 1;
        RetrofitService.dynamiccomment(dyid, 0, allpage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.loadAllData(info.getInfo());
                        allpage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Same refresh flow as getRefreshAllData for the status-1 list, through onlypage and
     * loadOnlyData.
     */
    public void getRefreshOnlyData() {
        onlypage = 1;
        RetrofitService.dynamiccomment(dyid, 1, onlypage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.loadOnlyData(info.getInfo());
                        onlypage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Requests the page allpage already points at, without resetting it. The cursor moves only on
     * success, so after an error the next call asks for the same page. Errors only show a toast
     * here, with no loadFail call.
     */
    public void getMoreAllData() {
        RetrofitService.dynamiccomment(dyid, 0, allpage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.loadMoreAllData(info.getInfo());
                        allpage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Load-more for the status-1 list with the same cursor rule, using onlypage. The success path
     * also logs the size of the returned list.
     */
    public void getMoreOnlyData() {
        RetrofitService.dynamiccomment(dyid, 1, onlypage, pagesize)
                .compose(view.<Result<TopicDetailEntity>>bindToLife())
                .subscribe(new MyObservable<Result<TopicDetailEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<TopicDetailEntity> info) {
                        view.loadMoreOnlyData(info.getInfo());
                        Log.d("pagedata", "" + info.getInfo().getList().size());
                        onlypage++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Sends a like for one comment and echoes the caller's arguments, not anything from the reply,
     * to dianzanSuccess. Position and status are only carried through for the view. The dyid
     * parameter shadows the field, so both the request and the callback use the value passed in.
     */
    public void dianzan(String dyid, String comid, int position, boolean status) {
        RetrofitService.dianzan(dyid, comid)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        view.dianzanSuccess(dyid, comid, position, status);
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Same like request as dianzan; only the view callback differs, dianzanAllSuccess.
     */
    public void dianAllzan(String dyid, String comid, int position, boolean status) {
        RetrofitService.dianzan(dyid, comid)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        view.dianzanAllSuccess(dyid, comid, position, status);
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Same like request again, reporting to dianzanOnlySuccess.
     */
    public void dianOnlyzan(String dyid, String comid, int position, boolean status) {
        RetrofitService.dianzan(dyid, comid)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        view.dianzanOnlySuccess(dyid, comid, position, status);
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Posts a comment, or a reply when comid is non-null. If imgs is non-null with two or more
     * paths, each file is compressed with Luban and posting waits until every callback has come
     * back. Otherwise func2 posts the text alone, with no image ids.
     */
    public void addcomment(final List<String> imgs, final String dyid, final String content, final String comid, final Boolean isAnonymous) {
        // Filled from the compression callbacks, so its order follows the order they arrive rather
        // than necessarily the order of imgs. It then becomes the upload list.
        final List<String> imglist = new ArrayList<>();
        if (imgs != null && imgs.size() > 1) {
            //图片压缩上传
            ToastUtils.showToast("上传中，请稍等...");
            // One-element array so the anonymous listeners can increment a shared count; a plain
            // local int could not be changed from inside them.
            final int[] finished = {0};
            for (int i = 0; i < imgs.size(); i++) {
                final int finalI = i;
                // Each image gets its own Luban job. finalI lets each listener refer back to its
                // own index in imgs.
                Luban.with(context).load(new File(imgs.get(i))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        imglist.add(file.getAbsolutePath());
                        // Upload starts only once every image has reported back, whether it
                        // compressed or failed.
                        if (imgs.get(finalI).endsWith(".gif") && finalI == imgs.size() - 2) {
                            try {
                                // For a GIF it encodes the file compressed for this image and
                                // appends its Base64 text to the upload list.
                                String s = imageToBase64(file.getAbsolutePath());
                                imglist.add(s);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Worked example: with three images, the callbacks bring finished to 1, 2
                        // and 3. Only the callback that reaches 3 starts func1New, with whatever
                        // paths imglist holds by then.
                        if (++finished[0] == imgs.size()) {
                            func1New(imglist, dyid, content, comid, isAnonymous);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed image still counts toward the total, but here posting starts
                        // only if at least one path was collected. If every image fails, no
                        // comment is posted. The check also keeps func1New from getting an empty
                        // list, which matters for its buffer count.
                        if (++finished[0] == imgs.size() && !imglist.isEmpty()) {
                            func1New(imglist, dyid, content, comid, isAnonymous);
                        }
                    }
                }).launch();
            }
        } else {
            func2(dyid, content, comid, isAnonymous);
        }
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // Returns null for a null or empty path. It also returns null when opening or reading
        // throws, since result is only set after a successful read.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Declared outside the try so the finally block can close the stream whenever it was
        // opened.
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // Reads into one array sized by available() with a single read call, then encodes it with
        // Base64.DEFAULT, which wraps the encoded text in lines.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void func1(List<String> pathlist, final String dyid, final String content, final String comid, final Boolean isAnonymous) {
        UploadFileHttp.getInstance().uploadDynamic(pathlist)
                .doOnSubscribe(new MyAction0(view, 6, "正在发布"))
                .buffer(pathlist.size())
                .flatMap(new Func1<List<String>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<String> s) {
                        if (s.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String result : s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int msgcode = jsonObject.getInt("msgcode");
                                    if (msgcode == ResultCode.SUCCESS) {
                                        stringBuffer.append(jsonObject.getJSONObject("info").getString("file"));
                                        stringBuffer.append(",");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String ids = stringBuffer.toString();
                            return RetrofitService.addcomment(dyid, content, comid, isAnonymous, ids);
                        } else {
                            return RetrofitService.addcomment(dyid, content, comid, isAnonymous, null);
                        }
                    }
                })
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        if (comid == null) {
                            view.addCommentSuccess();
                        } else {
                            view.addReplytSuccess();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Uploads the compressed images, turns the upload replies into one comma-separated id string
     * and then posts the comment with it, all in one chain. buffer(pathlist.size()) gathers the
     * replies into a list, so the flatMap sees them together and issues a single addcomment.
     * buffer needs a positive count, which addcomment guarantees by never passing an empty list.
     */
    private void func1New(List<String> pathlist, final String dyid, final String content, final String comid, final Boolean isAnonymous) {
        UploadFileNewHttp.getInstance().uploadDynamic(pathlist)
                .doOnSubscribe(new MyAction0(view, 6, "正在发布"))
                .buffer(pathlist.size())
                .flatMap(new Func1<List<String>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<String> s) {
                        // When s is non-empty, ids is built even if every reply failed, which
                        // gives an empty string rather than null.
                        if (s.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String result : s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.getInt("code");
                                    String message = jsonObject.getString("message");
                                    // Each reply is JSON; code 1000 means the upload worked and
                                    // data.file is appended with a trailing comma. Worked example:
                                    // replies carrying files a and b give ids "a,b," with the
                                    // final comma kept. Any other code shows the reply's message
                                    // and leaves that image out.
                                    if (code == 1000) {
                                        stringBuffer.append(jsonObject.getJSONObject("data").getString("file"));
                                        stringBuffer.append(",");
                                    } else {
                                        ToastUtils.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not valid JSON or lacks a field is skipped
                                    // after its stack trace is printed, and the comment is still
                                    // posted.
                                    e.printStackTrace();
                                }
                            }
                            String ids = stringBuffer.toString();
                            return RetrofitService.addcomment(dyid, content, comid, isAnonymous, ids);
                        } else {
                            return RetrofitService.addcomment(dyid, content, comid, isAnonymous, null);
                        }
                    }
                })
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        // A null comid marks a top-level comment, so the view gets
                        // addCommentSuccess; otherwise the post was a reply and addReplytSuccess
                        // is called.
                        if (comid == null) {
                            view.addCommentSuccess();
                        } else {
                            view.addReplytSuccess();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Text-only post: image ids are sent as null, and the same comid test as in func1New picks the
     * success callback. On error the loading state is hidden before the message is shown.
     */
    private void func2(String dyid, String content, final String comid, Boolean isAnonymous) {
        RetrofitService.addcomment(dyid, content, comid, isAnonymous, null)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在发布"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        if (comid == null) {
                            view.addCommentSuccess();
                        } else {
                            view.addReplytSuccess();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * This endpoint yields raw JSON text, so success is decided here by msgcode rather than by the
     * subscriber. ResultCode.SUCCESS passes the new colid with dyid to addcollectSuccess, and any
     * other code shows msgstr. A malformed reply only prints a stack trace, and the view is not
     * called.
     */
    public void addcollect(final String dyid) {
        RetrofitService.addcollect(dyid)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在收藏"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String info) {
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            int msgcode = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                String colid = jsonObject.getJSONObject("info").getString("colid");
                                view.addcollectSuccess(dyid, colid);
                                ToastUtils.showToast("收藏成功");
                            } else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * The reply text is not parsed, so any delivered reply counts as success and calls
     * delcollectSuccess with dyid.
     */
    public void delcollect(final String dyid, String colid) {
        RetrofitService.delcollect(dyid, colid)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在取消"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String info) {
                        ToastUtils.showToast("已取消");
                        view.delcollectSuccess(dyid);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Only answerid is sent. kind and position are handed back untouched, together with the dyid
     * field from the constructor, to delCommentSuccess.
     */
    public void deleteAnswer(final int kind, final int position, String answerid) {
        RetrofitService.deleteAnswer(answerid)
                .compose(view.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在取消"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result info) {
                        view.delCommentSuccess(kind, position, dyid);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Success is judged by the bean's msgcode. On ResultCode.SUCCESS, repid is turned into text by
     * concatenating it onto an empty string and passed with dyid and comid to reportSuccess. Any
     * other code shows msgstr.
     */
    public void report(final String dyid, final String comid, String content) {
        RetrofitService.report(dyid, comid, content)
                .compose(view.<ReportBean>bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在举报"))
                .subscribe(new MyObservable<ReportBean>(context, view) {
                    @Override
                    protected void _onNext(ReportBean s) {
                        try {
                            if (s.getMsgcode() == ResultCode.SUCCESS) {
                                String repid = "" + s.getInfo().getRepid();
                                view.reportSuccess(dyid, comid, repid);
                                ToastUtils.showToast("已举报");
                            } else {
                                ToastUtils.showToast(s.getMsgstr());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the bean, such as a missing info part,
                            // is printed, and nothing reaches the view.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void getMoreData() {
    }
}

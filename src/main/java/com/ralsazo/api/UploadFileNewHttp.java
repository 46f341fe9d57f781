/*
 * Builds the same kinds of multipart image uploads as UploadFileHttp but sends them through
 * uploadImageNew, obtained from RetrofitService.getUploadFileApiNewForToStr(). Each request
 * carries the static appid and appkey values in place of a random key and hash, so nothing beyond
 * the file part is computed per request. Single-path methods build one request immediately. List
 * methods drop missing files, build parts per file in map and merge one request per file with
 * flatMap. Returned Observables are cold and emit string responses on the Android main thread.
 */
package com.ralsazo.api;

import android.util.Log;

import com.google.gson.Gson;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.utils.StringUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

// Uploads through the "operation/upload" endpoint, authenticated with appid/appkey
public class UploadFileNewHttp {
    /**
     * Instance handed out by getInstance; it stays null until first requested.
     */
    private static UploadFileNewHttp uploadFileNewHttp;
    /**
     * Public and non-final, so other code can replace it, and the value current when a part list
     * is built is the one sent. In the list methods that happens at subscription time, when map
     * runs, not when the method is called.
     */
    public static String appid = "YOUR_APP_ID";
    /**
     * Sent as the "appkey" field in every request built here, with the same read timing as appid.
     */
    public static String appkey = "YOUR_APP_KEY";

    /**
     * Creates the instance lazily on the first call and returns the stored one thereafter.
     */
    public static UploadFileNewHttp getInstance() {
        if (uploadFileNewHttp == null) {
            uploadFileNewHttp = new UploadFileNewHttp();
        }
        return uploadFileNewHttp;
    }

    /* Uploads a user photo */
    public Observable<String> uploadImage(String localPath) {
        // Existence is not checked. OkHttp reads the file only when the body is written, so a
        // missing file arrives as an error on the Observable.
        final File file = new File(localPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // This photo upload sends both "min" and "max" ("200,200" and "400,400"), while
        // UploadFileHttp's photo upload sends only a "min" of "300,300".
        List<MultipartBody.Part> list = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("site", "user")
                .addFormDataPart("module", "photo")
                .addFormDataPart("appid", appid)
                .addFormDataPart("appkey", appkey)
                .addFormDataPart("filestatus ", "0")
                .addFormDataPart("imgurl  ", "1")
                .addFormDataPart("min", "200,200")
                .addFormDataPart("max", "400,400")
                .addFormDataPart("filedata", file.getName(), requestBody)
                .build().parts();
        // The io subscribeOn nearest the source decides where the request runs, and observeOn
        // moves results to the main thread. Nothing is sent before subscription.
        return RetrofitService.getUploadFileApiNewForToStr()
                .uploadImageNew(list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /* Uploads feedback images, one request per existing file */
    public Observable<String> uploadfeedBack(final List<String> list) {
        // An empty list completes without emitting. flatMap merges the per-file requests, so they
        // may overlap and responses come back in completion order, not list order.
        Observable<String> observable = Observable.from(list)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String path) {
                        File file = new File(path);
                        // Missing files are dropped silently, so fewer responses than paths can
                        // arrive.
                        if (file.exists()) {
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Func1<String, List<MultipartBody.Part>>() {
                    @Override
                    public List<MultipartBody.Part> call(String path) {
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Feedback here uses site "rencai", where UploadFileHttp sends "user".
                        // Placing "filestatus " before the credentials only changes the part
                        // order.
                        List<MultipartBody.Part> list = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("site", "rencai")
                                .addFormDataPart("module", "feedback")
                                .addFormDataPart("filestatus ", "0")
                                .addFormDataPart("appid", appid)
                                .addFormDataPart("appkey", appkey)
                                .addFormDataPart("imgurl  ", "1")
                                .addFormDataPart("min", "200,200")
                                .addFormDataPart("max", "400,400")
                                .addFormDataPart("filedata", file.getName(), requestBody)
                                .build().parts();
                        return list;
                    }
                })
                .flatMap(new Func1<List<MultipartBody.Part>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<MultipartBody.Part> list) {
                        // An error from any one request is passed on by flatMap and unsubscribes
                        // the remaining uploads, ending the batch.
                        return RetrofitService.getUploadFileApiNewForToStr()
                                .uploadImageNew(list)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                });
        return observable;
    }

    /* Uploads local resume files; remote (http) entries are skipped */
    public Observable<String> uploadResume(final List<ResumeFileEntity.InfoBean> list) {
        Observable<String> observable =
                Observable.from(list)
                        .filter(new Func1<ResumeFileEntity.InfoBean, Boolean>() {
                            @Override
                            public Boolean call(ResumeFileEntity.InfoBean infoBean) {
                                // Rejects entries with an empty imgurl or one starting with
                                // "http", which also catches "https". Local paths whose file is
                                // missing are rejected as well.
                                if (StringUtils.isNotEmpty(infoBean.getImgurl()) && !infoBean.getImgurl().startsWith("http")) {
                                    File file = new File(infoBean.getImgurl());
                                    if (file.exists()) {
                                        return true;
                                    }
                                    return false;
                                } else {
                                    return false;
                                }
                            }
                        })
                        .map(new Func1<ResumeFileEntity.InfoBean, List<MultipartBody.Part>>() {
                            @Override
                            public List<MultipartBody.Part> call(ResumeFileEntity.InfoBean infoBean) {
                                // Reads getImgurl() again, so the entry must still hold the path
                                // that passed the filter.
                                File file = new File(infoBean.getImgurl());
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // Puts "max" before "min", both after the file part. The limits
                                // match this class's photo upload rather than the three-number
                                // "min" used by UploadFileHttp for resumes.
                                List<MultipartBody.Part> list = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("site", "rencai")
                                        .addFormDataPart("module", "resume")
                                        .addFormDataPart("appid", appid)
                                        .addFormDataPart("appkey",  appkey)
                                        .addFormDataPart("filestatus ", "0")
                                        .addFormDataPart("imgurl  ", "1")
                                        .addFormDataPart("filedata", file.getName(), requestBody)
                                        .addFormDataPart("max", "400,400")
                                        .addFormDataPart("min", "200,200")
                                        .build().parts();
                                return list;
                            }
                        })
                        .flatMap(new Func1<List<MultipartBody.Part>, Observable<String>>() {
                            @Override
                            public Observable<String> call(List<MultipartBody.Part> list) {
                                // Logs a Gson rendering of each file's parts under "http_jsonStr"
                                // just before its request is created.
                                Log.d("http_jsonStr", new Gson().toJson(list));
                                return RetrofitService.getUploadFileApiNewForToStr()
                                        .uploadImageNew(list)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        });
        return observable;
    }
    /* Uploads an appeal image */
    public Observable<String> uploadAppeal(String localPath) {
        // As in uploadImage, the path is not checked; a missing file fails only when the body is
        // written.
        final File file = new File(localPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Same fields and limits as this class's photo upload, but with module "appeal".
        List<MultipartBody.Part> list = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("site", "user")
                .addFormDataPart("module", "appeal")
                .addFormDataPart("appid", appid)
                .addFormDataPart("appkey",  appkey)
                .addFormDataPart("filestatus ", "0")
                .addFormDataPart("imgurl  ", "1")
                .addFormDataPart("min", "200,200")
                .addFormDataPart("max", "400,400")
                .addFormDataPart("filedata", file.getName(), requestBody)
                .build().parts();
        // Runs on io, delivers on the main thread and sends only when subscribed, like the other
        // single-path upload.
        return RetrofitService.getUploadFileApiNewForToStr()
                .uploadImageNew(list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }
    /* Uploads dynamic (post) images, one request per existing file */
    public Observable<String> uploadDynamic(final List<String> list) {
        // Same per-file pipeline as the feedback upload, with site "rencai" and module "dynamic".
        Observable<String> observable = Observable.from(list)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String path) {
                        File file = new File(path);
                        if (file.exists()) {
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Func1<String, List<MultipartBody.Part>>() {
                    @Override
                    public List<MultipartBody.Part> call(String path) {
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Keeps the three-number "min" and the "1280,1280" "max" of
                        // UploadFileHttp's dynamic upload, with appid and appkey in place of
                        // authkey and authcode.
                        List<MultipartBody.Part> list = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("site", "rencai")
                                .addFormDataPart("module", "dynamic")
                                .addFormDataPart("appid", appid)
                                .addFormDataPart("appkey",  appkey)
                                .addFormDataPart("filestatus ", "0")
                                .addFormDataPart("imgurl  ", "1")
                                .addFormDataPart("filedata", file.getName(), requestBody)
                                .addFormDataPart("min", "332,332,2")
                                .addFormDataPart("max", "1280,1280")
                                .build().parts();
                        return list;
                    }
                })
                .flatMap(new Func1<List<MultipartBody.Part>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<MultipartBody.Part> list) {
                        // A new Gson instance serializes each file's parts for the log before the
                        // request is made.
                        Log.d("http_jsonStr", new Gson().toJson(list));
                        // Failure of any one file's request ends the merged stream and cancels the
                        // uploads still in flight.
                        return RetrofitService.getUploadFileApiNewForToStr()
                                .uploadImageNew(list)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                });
        return observable;
    }
}

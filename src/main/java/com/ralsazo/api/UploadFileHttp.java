/*
 * Builds multipart image uploads for several purposes and sends each one through the uploadImage
 * call obtained from RetrofitService. Every request carries a fresh authkey, a random integer from
 * 50 to 99, and an authcode hashed from it by MD5Util. Fixed site and module fields tell the kinds
 * of upload apart. Single-path methods build one request directly. List methods stream their
 * inputs through filter, map and flatMap, so missing files are dropped and each remaining file
 * becomes its own request. The returned Observables are cold and deliver string responses on the
 * Android main thread.
 */
package com.ralsazo.api;

import android.util.Log;

import com.google.gson.Gson;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.utils.AppLog;
import com.ralsazo.utils.MD5Util;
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

public class UploadFileHttp {
    /**
     * Holds the instance handed out by getInstance; it stays null until the first call.
     */
    private static UploadFileHttp upLoadFileHttp;

    /**
     * Creates the instance on the first call and returns the same stored one on every later call.
     */
    public static UploadFileHttp getInstance() {
        if (upLoadFileHttp == null) {
            upLoadFileHttp = new UploadFileHttp();
        }
        return upLoadFileHttp;
    }

    /* Uploads a user photo */
    public Observable<String> uploadImage(String localPath) {
        // The path is not checked for existence here, unlike in the list methods. OkHttp reads the
        // file only when the body is written, so a missing file shows up as an error on the
        // returned Observable.
        final File file = new File(localPath);
        // Math.random() is in [0,1), so the cast yields 0 to 49 and the key 50 to 99. For example,
        // 0.37 gives 18.5, which truncates to 18, so the key is "68".
        String authkey = "" + (50 + (int) (Math.random() * 50));
        AppLog.Logd("Xhttp", "authkey ===" + authkey);
        // authcode is the MD5 of the key joined to itself with "__"
        String authcode = MD5Util.MD5Encode(authkey + "__" + authkey, "UTF-8");

        // The file part is labelled with the multipart/form-data media type, not with the image's
        // own type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Only the parts of the built body are kept. Retrofit's @Multipart call assembles its own
        // body and boundary from them, so the FORM type set here does not travel with the list. Of
        // this class's methods, only this one, the resume upload and the dynamic upload send a
        // "min" part.
        List<MultipartBody.Part> list = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("site", "user")
                .addFormDataPart("module", "photo")
                .addFormDataPart("authkey", authkey)
                .addFormDataPart("authcode", authcode)
                .addFormDataPart("filestatus ", "0")
                .addFormDataPart("imgurl  ", "1")
                .addFormDataPart("min", "300,300")
                .addFormDataPart("filedata", file.getName(), requestBody)
                .build().parts();

        // The request runs on the io scheduler because that subscribeOn is nearest the source, and
        // results are handed to the Android main thread. Nothing is sent until the Observable is
        // subscribed.
        return RetrofitService.getUploadFileApiForToStr()
                .uploadImage(list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /* Uploads feedback images, one request per existing file */
    public Observable<String> uploadfeedBack(final List<String> list) {
        // An empty list completes without emitting. Otherwise at most one response is emitted per
        // path. flatMap merges the inner requests, so they may run at once and reply in any order,
        // and responses cannot be matched to paths by position.
        Observable<String> observable = Observable.from(list)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String path) {
                        File file = new File(path);
                        // A path whose file does not exist is dropped here without error, so it
                        // produces no request and no response.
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
                        // This runs once per surviving path, so each upload gets its own random
                        // key and authcode rather than sharing one.
                        String authkey = "" + (50 + (int) (Math.random() * 50));
                        AppLog.Logd("Xhttp", "authkey ===" + authkey);
                        String authcode = MD5Util.MD5Encode(authkey + "__" + authkey, "UTF-8");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Same fields as the photo upload, but with module "feedback" and no "min"
                        // part.
                        List<MultipartBody.Part> list = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("site", "user")
                                .addFormDataPart("module", "feedback")
                                .addFormDataPart("authkey", authkey)
                                .addFormDataPart("authcode", authcode)
                                .addFormDataPart("filestatus ", "0")
                                .addFormDataPart("imgurl  ", "1")
                                .addFormDataPart("filedata", file.getName(), requestBody)
                                .build().parts();
                        return list;
                    }
                })
                .flatMap(new Func1<List<MultipartBody.Part>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<MultipartBody.Part> list) {
                        // If any one request fails, flatMap passes the error downstream and
                        // unsubscribes the other uploads, so one bad file ends the whole batch.
                        return RetrofitService.getUploadFileApiForToStr()
                                .uploadImage(list)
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
        // Works like the feedback upload, but over resume entries, taking the local path from
        // getImgurl().
        Observable<String> observable =
                Observable.from(list)
                        .filter(new Func1<ResumeFileEntity.InfoBean, Boolean>() {
                            @Override
                            public Boolean call(ResumeFileEntity.InfoBean infoBean) {
                                // Entries whose imgurl is empty or starts with "http" are
                                // rejected, and that test also catches "https". Local paths pass
                                // only when the file exists.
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
                                // getImgurl() is read again rather than reusing the filter's File,
                                // so the entry must still hold the same path when this step runs.
                                File file = new File(infoBean.getImgurl());
                                String authkey = "" + (50 + (int) (Math.random() * 50));
                                AppLog.Logd("Xhttp", "authkey ===" + authkey);
                                String authcode = MD5Util.MD5Encode(authkey + "__" + authkey, "UTF-8");

                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // Sends site "rencai" and module "resume", with a three-number
                                // "min" added after the file part, whereas the photo upload sends
                                // two numbers.
                                List<MultipartBody.Part> list = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("site", "rencai")
                                        .addFormDataPart("module", "resume")
                                        .addFormDataPart("authkey", authkey)
                                        .addFormDataPart("authcode", authcode)
                                        .addFormDataPart("filestatus ", "0")
                                        .addFormDataPart("imgurl  ", "1")
                                        .addFormDataPart("filedata", file.getName(), requestBody)
                                        .addFormDataPart("min", "400,400,2")
                                        .build().parts();
                                // Logs the part list's toString() under "http_jsonStr"; the
                                // flatMap step then logs a Gson rendering of the same list.
                                Log.d("http_jsonStr", list.toString());
                                return list;
                            }
                        })
                        .flatMap(new Func1<List<MultipartBody.Part>, Observable<String>>() {
                            @Override
                            public Observable<String> call(List<MultipartBody.Part> list) {
                                Log.d("http_jsonStr", new Gson().toJson(list));
                                // Scheduling and failure behave as in the feedback upload:
                                // responses arrive on the main thread in completion order, and any
                                // error ends the batch.
                                return RetrofitService.getUploadFileApiForToStr()
                                        .uploadImage(list)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        });
        return observable;
    }

    /* Uploads dynamic (post) images, one request per existing file */
    public Observable<String> uploadDynamic(final List<String> list) {
        // Same per-file pipeline as the feedback upload, with site "rencai", module "dynamic", and
        // both "min" and "max" parts.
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
                        // Draws a new key for each file, as the other list uploads do, but unlike
                        // them does not pass the key to AppLog.
                        String authkey = "" + (50 + (int) (Math.random() * 50));
                        String authcode = MD5Util.MD5Encode(authkey + "__" + authkey, "UTF-8");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        List<MultipartBody.Part> list = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("site", "rencai")
                                .addFormDataPart("module", "dynamic")
                                .addFormDataPart("authkey", authkey)
                                .addFormDataPart("authcode", authcode)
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
                        // Serializes the parts with a new Gson instance for each file and logs
                        // them before the request is created.
                        Log.d("http_jsonStr", new Gson().toJson(list));

                        return RetrofitService.getUploadFileApiForToStr()
                                .uploadImage(list)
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
        // As in uploadImage, existence is not checked; a missing file surfaces as an error once
        // the body is written.
        final File file = new File(localPath);
        String authkey = "" + (50 + (int) (Math.random() * 50));
        String authcode = MD5Util.MD5Encode(authkey + "__" + authkey, "UTF-8");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Same fields as the photo upload, but with module "appeal" and no "min" part.
        List<MultipartBody.Part> list = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("site", "user")
                .addFormDataPart("module", "appeal")
                .addFormDataPart("authkey", authkey)
                .addFormDataPart("authcode", authcode)
                .addFormDataPart("filestatus ", "0")
                .addFormDataPart("imgurl  ", "1")
                .addFormDataPart("filedata", file.getName(), requestBody)
                .build().parts();
        // The request runs on io and results arrive on the main thread; it is sent only when the
        // Observable is subscribed.
        return RetrofitService.getUploadFileApiForToStr()
                .uploadImage(list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }
}

/*
 * Declares two Retrofit multipart POST calls, to "file/upload" and "operation/upload". Each sends
 * a list of form parts and emits the response body as a string.
 */
package com.ralsazo.api;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadFileApi {
    @Multipart
    @POST("file/upload")
    Observable<String> uploadImage(@Part List<MultipartBody.Part> partList);

    @Multipart
    @POST("operation/upload")
    Observable<String> uploadImageNew(@Part List<MultipartBody.Part> partList);

}

/*
 * Turns each HTTP response body into the requested type in two passes over one cached string. The
 * text is first parsed as a Result only to read its msgcode: zero or below closes the body and
 * throws ApiException, which then reaches MyObservable.onError. Any positive code re-reads the
 * same text through the supplied TypeAdapter, and the body is closed on both paths.
 */
package com.ralsazo.api.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.ralsazo.api.exception.ApiException;
import com.ralsazo.bean.Result;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Description: 自定义的回调数据转换类
 */
public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson mGson;
    private final TypeAdapter<T> adapter;
    private final static Charset UTF_8 = Charset.forName("UTF-8");

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The body stream can be drained only once, so it is read in full here and the string
        // serves both parses.
        String response = responseBody.string();
        Log.d("http_response:",response);
        Result result = mGson.fromJson(response,Result.class);
        result.setJsonStr(response);

        if (result.getMsgcode() != ApiException.RESULT_SUCCESS) {
        }

        // Zero counts as failure: a msgcode of -402 or 0 throws, while 1 or any higher code goes
        // on to the typed parse.
        if (result.getMsgcode() <= 0) {
            responseBody.close();
            throw new ApiException(result.getMsgstr(), result.getMsgcode());
        }

        MediaType contentType = responseBody.contentType();
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        // Re-wrapped from the cached string because the body was already consumed above.
        InputStream inputStream = new ByteArrayInputStream(response.getBytes());
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = mGson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            responseBody.close();
        }
    }
}

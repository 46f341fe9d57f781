/*
 * Retrofit endpoints that return raw response bodies as RxJava Observables. Each sends an authkey
 * query parameter and one form-encoded "info" field.
 */
package com.ralsazo.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SystemApi {
	//银行列表
	@POST("/api/system/banklist?type=json")
	@FormUrlEncoded
	Observable<String> banklist(@Query("authkey")String authkey, @Field("info")String info);

	//支行列表
	@POST("/api/system/branchlist?type=json")
	@FormUrlEncoded
	Observable<String> branchlist(@Query("authkey")String authkey, @Field("info")String info);

	/**
	 * Unlike the two list endpoints, this path carries no type=json query.
	 */
	@POST("/api/system/configget")
	@FormUrlEncoded
	Observable<String> configget(@Query("authkey")String authkey, @Field("info")String info);
}

/*
 * Response codes and JSON field names. AppInitLoader compares the msgcode field with SUCCESS (201)
 * before it accepts a config response.
 */
package com.ralsazo.api;

/**
 * 返回码
 */

public class ResultCode {
	public  static final int LOGIN_INVALID2= -1000;
	public  static final int LOGIN_INVALID= -1001;

	public  static final int SUCCESS_OTHER= -410;
	public  static final int SUCCESS= 201;
	public static final int CODE_0=0;
	//返回的字段
	public static final String MSGCODE="msgcode";
	public static final String MSGSTR="msgstr";
	public static final String DATA="data";
}

/*
 * Shared integer codes and mutable static settings, including the service base addresses and the
 * config section list. The codes are plain ints in overlapping ranges, so 4, 5 and 6 each appear
 * under more than one name, and a consumer must tell them apart by context. The static fields
 * without final can be reassigned at runtime.
 */
package com.ralsazo.api;

public class Constant {
	public final static int  SHOW_PROGRESS = 1;
	public final static int  SHOW_LOADING = 2;
	/**
	 * SHOW_NONE and CONFRIM_SUCCESS share the value 6.
	 */
	public final static int  SHOW_NONE = 6;
	//筛选标识
	public final static int FILTER_AREA = 1;//区域
	public final static int FILTER_SALARY = 2;			//薪资
	public final static int FILTER_SCREEN = 3;  //筛选
	public final static int FILTER_ORDER = 4;  //排序

	public final static int PERFECT_INFO = 5;  //完善信息
	/**
	 * LOGIN_PWD equals FILTER_ORDER (4), and CONFRIM equals PERFECT_INFO (5).
	 */
	public final static int LOGIN_PWD = 4; //登录
	public final static int CONFRIM = 5; //确定
	public final static int CONFRIM_SUCCESS = 6; //确定
	public final static int EXIT = 234;
	public final static int  NEED_LOGIN = 101;  //需要登录
	public final static int  LOGIN_SUCCESS = 102;  //登录并跳转
	public final static int ADD_BANK_CHOOSE = 20; //选择卡类型
	public final static int ADD_BRANCH_BANK_CHOOSE = 21; //选择支行
	public final static int ADD_BANK_ADDRESS_PLACE_CHOOSE = 22; //银行地址
	public final static int ADD_WORK_ADDRESS_PLACE_CHOOSE = 23; //工作地址
	public final static int PHOTO_RESULT=10001;//相册回调

	public final static int  SHIP_ADDRESS_PLACE_CHOOSE = 19;  //收货地址

	public static String JPUSH_TAGS = "1"; //极光推送标签，用户标签
	public static int SCREEN_WIDTH = 680; //宽度
	public static int SCREEN_HEIGHT = 800; //高度
	public static String SIGN_DIALOG_SHOW_DATA; //签到modelbean
	/**
	 * AppInitLoader passes this string as the section list in its configget request.
	 */
	public static String CONFIG_FLAG = "area,datalib,site"; //config配置项
	//总地址
	public static String BASE_URL = "https://ws.demo-jobs.example/";
	public static String BASE_IMAGE = "https://file.demo-jobs.example/";
	public static String BASE_JOB_FAIR = "https://m.demo-jobs.example/push/fair";
	//上传地址
	public static String BASE_UPLOAD_FILE_URL = "https://upload.demo-jobs.example/";
	//上传地址
	public static String BASE_UPLOAD_FILE_NEW_URL = "https://up.demo-jobs.example";

	//第三方登录
	public static String BASE_URL_LOGIN = "https://m.demo-jobs.example/";
	public static String authurl = "https://sce.sso-portal.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=&state=dsaf&platform=android";

}

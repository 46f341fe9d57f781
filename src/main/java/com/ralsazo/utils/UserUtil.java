/*
 * Stores the logged-in user's fields in the application's default SharedPreferences under the
 * USER_* keys and rebuilds a User from them. saveUser writes the fields and commits. getUser reads
 * them back and treats a stored uid as the sign that a user is saved. clearUser removes the keys.
 * All three are static synchronized, so they do not interleave, and each catches and prints
 * exceptions instead of throwing.
 */
package com.ralsazo.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralsazo.MyApplication;
import com.ralsazo.bean.User;

/**
 * 用户登陆
 * 
 */
public class UserUtil {

	public static final String USER_UID = "uid";
	public static final String USER_TOKEN = "token";
	public static final String USER_NAME = "name";
	public static final String USER_USERNAME = "username";
	public static final String USER_MOBILE = "mobile";
	public static final String USER_PWDSET = "pwdset";
	public static final String USER_PAYPWDSET = "paypwdset";
	public static final String USER_SITEID = "siteid";
	public static final String USER_IDCARD_STATUS = "idcard_status";
	private String uid;
	private String token;
	private String name;
	private String username;
	private String mobile;
	private int checked;
	private int pwdset;
	private int paypwdset;
	private int idcard_status;
	private int checkpwd;

	/*
	 * 用户信息存入 SharedPreferences
	 */
	public synchronized static void saveUser(User mUser) {
		try {
			SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(
					MyApplication.getInstance()).edit();
			// A null user writes nothing, so the values saved before stay in place.
			if (mUser != null) {
				// Null strings are stored as "". A null uid saved as "" still makes getUser return
				// a filled User, because getUser checks only for null.
				mEditor.putString(USER_UID, mUser.getUid() == null ? "" : mUser
						.getUid());
				mEditor.putString(USER_USERNAME,
						mUser.getUsername() == null ? "" : mUser.getUsername());
				mEditor.putString(USER_TOKEN,
						mUser.getToken() == null ? "" : mUser.getToken());
				mEditor.putString(USER_MOBILE,
						mUser.getMobile() == null ? "" : mUser.getMobile());
				mEditor.putInt(USER_PWDSET,
						mUser.getPwdset() == 0 ? 0 : mUser.getPwdset());
				mEditor.putInt(USER_PAYPWDSET,
						mUser.getPaypwdset() == 0 ? 0 : mUser.getPaypwdset());
				mEditor.putString(USER_NAME,
						mUser.getName() == null ? "" : mUser.getName());
				mEditor.putString(USER_SITEID,
						mUser.getSiteid() == null ? "" : mUser.getSiteid());
				// A null or non-numeric status is stored as 0.
				int idcardStatus = 0;
				try {
					idcardStatus = Integer.parseInt(mUser.getIdcard_status());
				} catch (NumberFormatException e) {
				}
				mEditor.putInt(USER_IDCARD_STATUS, idcardStatus);
				// commit applies all the puts together and writes synchronously.
				mEditor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 从SharedPreferences 拉取用户信息
	 */
	public synchronized static User getUser() {
		try {
			SharedPreferences pre = PreferenceManager
					.getDefaultSharedPreferences(MyApplication.getInstance());
			String uid = pre.getString(USER_UID, null);
			String username = pre.getString(USER_USERNAME, null);
			String name = pre.getString(USER_NAME, null);
			String siteid = pre.getString(USER_SITEID, null);
			String mobile = pre.getString(USER_MOBILE, null);
			String token = pre.getString(USER_TOKEN, null);
			int pwdset = pre.getInt(USER_PWDSET, 0);
			int paypwdset = pre.getInt(USER_PAYPWDSET, 0);
			int idcard_status = pre.getInt(USER_IDCARD_STATUS, 0);
			// The uid key alone decides the result: without it an empty User is returned, not
			// null; null comes back only if reading throws.
			if (uid != null) {
				User u = new User();
				u.setUid(uid);
				u.setToken(token);
				u.setUsername(username);
				u.setName(name);
				u.setMobile(mobile);
				u.setPwdset(pwdset);
				u.setPaypwdset(paypwdset);
				// The status was stored as an int, so it returns as its decimal string: a saved
				// "07" comes back as "7".
				u.setIdcard_status(String.valueOf(idcard_status));
				u.setSiteid(siteid);
				return u;
			}
			return new User();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除用户信息
	 */
	public synchronized static void clearUser() {
		try {
			SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(
					MyApplication.getInstance()).edit();
			// Once these keys are removed, getUser finds no uid and returns an empty User.
			mEditor.remove(USER_UID);
			mEditor.remove(USER_USERNAME);
			mEditor.remove(USER_NAME);
			mEditor.remove(USER_SITEID);
			mEditor.remove(USER_MOBILE);
			mEditor.remove(USER_TOKEN);
			mEditor.remove(USER_PWDSET);
			mEditor.remove(USER_PAYPWDSET);
			mEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

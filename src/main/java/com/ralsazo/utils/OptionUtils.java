/*
 * Maps an option string to a screen and starts it: anything beginning with http opens
 * MyWebViewActivity, resume and invite open fixed screens, deliver and circle open MainActivity
 * with a tab tag, and null or unknown options do nothing.
 */
package com.ralsazo.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;

/**
 * 签到任务的跳转：option 为 resume（完善简历）、invite（邀请好友）、deliver（去投递）、circle（职工圈）或网页地址
 */
public class OptionUtils {

    public static void optionsJump(Activity activity, String option) {
        if (option == null) {
            return;
        }
        Intent intent;
        if (option.startsWith("http")) {
            intent = new Intent(activity, MyWebViewActivity.class);
            intent.putExtra("url", option + "?platform=android");
        } else if (option.equals("resume")) {
            intent = new Intent(activity, ResumeOnlineActivity.class);
        } else if (option.equals("invite")) {
            intent = new Intent(activity, MyQRActivity.class);
        } else if (option.equals("deliver") || option.equals("circle")) {
            intent = new Intent(activity, MainActivity.class);
            // deliver selects tab_home and circle selects tab_circle.
            intent.putExtra("tag", option.equals("deliver") ? "tab_home" : "tab_circle");
        } else {
            return;
        }
        activity.startActivity(intent);
    }
}

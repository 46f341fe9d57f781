/*
 * Static helpers used across screens: dp-to-px and screen-size lookups, phone and 18-digit ID
 * format checks, an image file-name check, storage and installed-app queries, opening the dialer,
 * and a hit test for hiding the keyboard. The class has no fields, so each method stands alone.
 */
package com.ralsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralsazo.api.Constant;

import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class Utility {

    /**
     * Delegates to ScreenUtil.dip2px in this package, so both give the same result.
     */
    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dip2px(context, dpValue);
    }

    /**
     * @param type Constant.SCREEN_WIDTH 取宽度，Constant.SCREEN_HEIGHT 取高度
     */
    public static int getScreenSize(Activity activity, int type) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Any type other than Constant.SCREEN_HEIGHT yields the width.
        return type == Constant.SCREEN_HEIGHT ? metrics.heightPixels : metrics.widthPixels;
    }

    //手机号：1开头11位
    public static boolean isPhone(String mobile) {
        // Must be exactly eleven digits starting with 1; null, spaces or a leading + fail.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    //18位身份证号，末位校验码
    public static boolean personIdValidation(String idcard) {
        // The shape check runs first, so the loop below only ever sees 17 digits followed by a
        // digit or X/x.
        if (idcard == null || !Pattern.matches("^\\d{17}[0-9Xx]$", idcard)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by the weight at the same index, and the
            // products are summed.
            sum += (idcard.charAt(i) - '0') * weights[i];
        }
        // The remainder indexes the check-character string, so a sum % 11 of 2 requires the last
        // character to be X; toUpperCase lets a lowercase x pass.
        return checks.charAt(sum % 11) == Character.toUpperCase(idcard.charAt(17));
    }

    public static boolean isImage(String fileName) {
        // fileName must not be null; the suffix match ignores case, so "A.JPG" counts.
        String name = fileName.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".bmp");
    }

    public static boolean isSDcardOK() {
        // Only a writable mount counts; a read-only mount reports a different state and returns
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    //应用是否已安装
    public static boolean isAvilibleApp(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // leads to the false branch.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //拨打电话
    public static void toMobile(Context context, String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // Needed so startActivity works when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //点击位置在输入框之外时隐藏键盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // Fills location with the window coordinates of the view's top-left corner.
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // returns true.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        // Views that are not EditText always get false here.
        return false;
    }
}

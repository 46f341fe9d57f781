/*
 * Checks each listed permission in turn and, at the first one not granted, requests the whole
 * group under the given code; the answer arrives later in the activity's
 * onRequestPermissionsResult.
 */
package com.ralsazo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授权返回true，否则发起申请（存储1000，相机1050）并返回false
 */
public class PermissionsUtils {

    public static boolean getStorgePermission(Activity activity) {
        return check(activity, 1000, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean getCameraPermission(Activity activity) {
        return check(activity, 1050, Manifest.permission.CAMERA);
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole group is requested, not just the missing permission, so the activity
                // gets one result covering storage read and write together.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}

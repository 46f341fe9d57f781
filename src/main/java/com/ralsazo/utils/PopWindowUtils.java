/*
 * Shows a content view in a focusable, wrap-content popup placed by gravity over a parent view,
 * keeps the newest popup in a static field for dismiss(), and runs the caller's PopClick whenever
 * that popup is dismissed.
 */
package com.ralsazo.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtils {
    private static PopupWindow popupWindow;

    public static void showPop(View parent, View contentView, final PopClick popClick, int gravity) {

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //实现点击屏幕以外区域关闭窗口并允许点击外部控件
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popClick.click();
            }
        });
    }

    /**
     * Needs a prior showPop call, since the field is null until then; only the most recent popup
     * is closed.
     */
    public static void dismiss() {
        popupWindow.dismiss();
    }

    public interface PopClick {
        void click();
    }

}

/*
 * Text view that keeps its layout text as a fixed label and shows that label followed by the
 * content.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 左边标签（布局里的android:text）加右边内容的一行文字
 */
public class NeatTextView extends AppCompatTextView {
    private CharSequence label;

    public NeatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captures android:text once, so later setText calls do not change the label.
        label = getText();
    }

    /**
     * 显示 标签+内容
     */
    public void setRightStr(String str) {
        // Null content shows the label alone.
        setText(label + (str == null ? "" : str));
    }
}

/*
 * Builds a one-line form row in code, with a title on the left and a borderless single-line input
 * aligned right. The title comes from android:text, and the field's hint and input type come from
 * android:hint and android:inputType. getEt_content exposes the field so its text can be read or
 * changed.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

/**
 * 左边标题、右边输入框的一行；标题取布局里的android:text，输入框取android:hint和android:inputType
 */
public class TypeEditText extends LinearLayout {
    private EditText et_content;

    public TypeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 数组须按属性id从小到大：text < hint < inputType
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = ScreenUtil.dip2px(context, 15);
        TextView tv_title = new TextView(context);
        tv_title.setText(array.getText(0));
        tv_title.setTextSize(15);
        tv_title.setTextColor(Color.argb(255, 51, 51, 51));
        // Adds a 15 dp gap between the title and the field.
        tv_title.setPadding(0, 0, p, 0);
        addView(tv_title, new LayoutParams(-2, -2));
        et_content = new EditText(context);
        et_content.setHint(array.getText(1));
        // Falls back to plain text when android:inputType is absent.
        et_content.setInputType(array.getInt(2, InputType.TYPE_CLASS_TEXT));
        et_content.setTextSize(15);
        et_content.setBackground(null);
        et_content.setSingleLine(true);
        et_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Width 0 with weight 1 lets the field fill whatever width the title leaves.
        addView(et_content, new LayoutParams(0, -2, 1));
        // Recycled only after all three values have been read.
        array.recycle();
    }

    public EditText getEt_content() {
        return et_content;
    }
}

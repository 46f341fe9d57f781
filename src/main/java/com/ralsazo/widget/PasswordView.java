/*
 * Numeric password field that accepts at most six characters, shown with widened letter spacing.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 六位数字支付密码输入框
 */
public class PasswordView extends EditText {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter drops any input past six characters, including pasted text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setLetterSpacing(0.5f);
    }

    public String getPwd() {
        // Returns the trimmed text, which may be shorter than six digits or empty.
        return getText().toString().trim();
    }
}

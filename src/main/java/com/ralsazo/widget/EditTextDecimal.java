/*
 * An EditText that accepts only decimal text with at most decimalNum digits after the point, which
 * defaults to 2, and at most 50 characters in total. Its filter builds the text as it would be
 * after each edit and either keeps the edit or drops the inserted characters.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralsazo.utils.StringUtils;

public class EditTextDecimal extends EditText {

    private int decimalNum;

    public EditTextDecimal(Context context) {
        super(context);
        decimalNum = 2;
        init();
    }

    public EditTextDecimal(Context context, AttributeSet attrs) {
        super(context, attrs);
        decimalNum = 2;
        init();
    }

    public EditTextDecimal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        decimalNum = 2;
        init();
    }

    public void setDecimalNum(int decimalNum) {
        // The filter reads this field on every edit, so a new value applies from the next edit on.
        this.decimalNum = decimalNum;
    }

    private void init() {
        InputFilter decimalFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();// 输入的文字
                String destText = dest.toString();// 已经显示的文字

                // maybeText is the existing text with the range dstart..dend replaced by the new
                // characters.
                String maybeText = destText.substring(0, dstart) + sourceText.substring(start, end) + destText.substring(dend, destText.length());// 当前editText中的文字（删除的时候不会加上删除的一个字符）
                // 验证 小数点
                int index = maybeText.indexOf(".");
                // Returning an empty string drops the inserted characters. Returning null keeps
                // the edit as typed.
                if (index == 0)// 如果第一个字符为小数点（第一位不能是小数点，自己做的判断，如校验不需要直接去除）
                    return "";
                // A trailing point is accepted without the isDecimal check. Example: "12." passes.
                // When the text is cleared completely, the index is -1 and the length minus 1 is
                // also -1, so this branch accepts empty text as well.
                if (index == maybeText.length() - 1)// 当当前输入的文字为小数点的时候，通过
                    return null;
                if (!StringUtils.isDecimal(maybeText))// 如果不是小数，则不能输入（包括删除的时候）
                    return "";
                // Example: with decimalNum 2, "3.145" has its point at index 1, which is below 5-3
                // = 2, so the edit is rejected. "3.14" gives 1 < 1, which is false, so it is kept.
                if (index != -1 && (index < maybeText.length() - (decimalNum + 1)))// 如果输入了小数点，并且小数位数超过限制
                    return "";
                return null;
            }
        };
        // This replaces any filters from XML. The decimal check runs first, then the 50-character
        // limit.
        this.setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(50)});// 最多输入50个字
    }
}

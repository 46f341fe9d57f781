/*
 * Callback contract for a picker's result, taking a caller-chosen flag and one value per wheel as
 * varargs.
 */
package com.ralsazo.widget.wheelview;

import com.ralsazo.bean.StringKey;

/**
 * 选择对话框确认后的回调：flag是打开对话框时传入的标记，values是各个滚轮选中的项
 */
public interface OnWheelChangeCaLLBack {
    void onChange(int flag, StringKey... values);
}

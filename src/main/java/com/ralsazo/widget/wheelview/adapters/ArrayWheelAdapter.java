/*
 * Serves a wheel's rows from an array, giving each row the String.valueOf text of its element; a
 * null array counts as empty.
 */
package com.ralsazo.widget.wheelview.adapters;

import android.content.Context;

/**
 * 数组滚轮适配器：每项显示为它的文字
 */
public class ArrayWheelAdapter<T> {
    private T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.mItems = items;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    /**
     * 超出范围时返回null
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // String.valueOf gives the text "null" for a null element, so only an out-of-range index
        // returns null.
        return String.valueOf(mItems[index]);
    }
}

/*
 * Callback contract for the place picker's result, taking a caller-chosen flag and a varargs list
 * of places.
 */
package com.ralsazo.widget.wheelview;

import com.ralsazo.bean.PlaceEntity;

/**
 * 省市区对话框确认后的回调：flag是打开对话框时传入的标记，places依次是省、市、区
 */
public interface OnPlaceWheelChangeCaLLBack {
    void onChange(int flag, PlaceEntity... places);
}

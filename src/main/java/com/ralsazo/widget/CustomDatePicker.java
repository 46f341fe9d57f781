/*
 * Builds a bottom dialog in code with five NumberPicker wheels for year, month, day, hour and
 * minute, limited to the range between the start and end strings. Every wheel change reads the
 * wheels back through selected() and passes the result through apply(). apply() clamps that result
 * into the range and narrows the month and day wheels in the boundary year and month. Confirm
 * formats selected() as yyyy-MM-dd HH:mm for the ResultHandler; cancel only dismisses the dialog.
 */
package com.ralsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralsazo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期（可选时分）选择框，可选范围为构造时给出的开始和结束时间（yyyy-MM-dd HH:mm），
 * 确定后以 yyyy-MM-dd HH:mm 回调
 */
public class CustomDatePicker {
    /**
     * One instance parses the bounds and the show() input and formats the result.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year, month, day, hour, minute;
    /**
     * set() copies this into the wrap setting of each wheel.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        try {
            // A parse failure leaves that bound at the current time; a failure on startDate also
            // skips endDate, so both stay at the current time.
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, buttons, "取消");
        TextView sure = button(context, buttons, "确定");
        root.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        // The wheels are added left to right in this order, and selected() reads each one by its
        // field.
        year = wheel(context, wheels);
        month = wheel(context, wheels);
        day = wheel(context, wheels);
        hour = wheel(context, wheels);
        minute = wheel(context, wheels);
        root.addView(wheels);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(format.format(selected().getTime()));
                dialog.dismiss();
            }
        });
        // The initial selection is the end bound, until show() sets another value.
        apply((Calendar) end.clone());
    }

    private TextView button(Context context, LinearLayout parent, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 30, 30, 30);
        // Weight 1 with zero width splits the row evenly between the two buttons.
        parent.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Every wheel change re-runs apply, so a new year or month resets the day range at
                // once, and a value past a bound snaps back to that bound.
                apply(selected());
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so comparisons with the parsed bounds use
        // whole minutes.
        c.clear();
        // The month wheel is 1-based and Calendar months are 0-based; the day starts at 1 so that
        // getActualMaximum below reflects the chosen month.
        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        // Caps the day at the month's length, so day 31 with month 2 of a non-leap year becomes
        // 28.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    //把时间限制在可选范围内，并按所选年月更新各列的范围
    private void apply(Calendar c) {
        // Clamps the value into [start, end] before any field is read.
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        boolean sy = c.get(Calendar.YEAR) == start.get(Calendar.YEAR), ey = c.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        // sy and ey mean the year equals the start or end year; sm and em also require the same
        // month. Example: with start at month 3 day 15 and end at month 6 day 10, a selection in
        // the start year and month gets months 3..12 and days 15..31, and one in the end year and
        // month gets months 1..6 and days 1..10.
        boolean sm = sy && c.get(Calendar.MONTH) == start.get(Calendar.MONTH), em = ey && c.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        set(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), c.get(Calendar.YEAR));
        set(month, sy ? start.get(Calendar.MONTH) + 1 : 1, ey ? end.get(Calendar.MONTH) + 1 : 12, c.get(Calendar.MONTH) + 1);
        set(day, sm ? start.get(Calendar.DAY_OF_MONTH) : 1, em ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        set(hour, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        set(minute, 0, 59, c.get(Calendar.MINUTE));
    }

    private void set(NumberPicker picker, int min, int max, int value) {
        // Lowering min to at most the old max first keeps min at or below max at every step.
        // Example: going from 1..12 to 15..31 sets min to 12, then max to 31, then min to 15.
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        // Re-applied on every range change, so setIsLoop reaches every wheel.
        picker.setWrapSelectorWheel(loop);
    }

    public void showSpecificTime(boolean show) {
        // Hidden wheels keep their values, so selected() and the result still include the hour and
        // minute they hold.
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        // Re-runs apply so the new wrap setting reaches all five wheels.
        apply(selected());
    }

    //time为yyyy-MM-dd或yyyy-MM-dd HH:mm，作为打开时的选中值
    public void show(String time) {
        Calendar c = Calendar.getInstance();
        try {
            // Strings longer than 10 characters are parsed with the time, and shorter ones as a
            // date at 00:00. A parse failure keeps the current time, and a null time throws.
            c.setTime(time.length() > 10 ? format.parse(time) : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // apply clamps the value into the range before the dialog shows.
        apply(c);
        dialog.show();
    }

    public interface ResultHandler {
        void handle(String time);
    }
}

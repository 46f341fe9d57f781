/*
 * Month view for the calendar library. Days that have a scheme get a circle in that day's own
 * scheme color with white numbers, and the selected day gets a ring. All three draws use one
 * radius and the cell centre, so the ring and the dot line up.
 */
package com.ralsazo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 签到日历的月视图：已签到的日期画标记色实心圆，选中日画圆环
 */
public class ColorfulMonthView extends MonthView {

    public ColorfulMonthView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is 2dp, for example 6 px at density 3.
        mSelectedPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private float radius() {
        // The radius is 40% of the shorter cell side, so a 100x80 px cell gives 32 px.
        return Math.min(mItemWidth, mItemHeight) * 0.4f;
    }

    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius(), mSelectedPaint);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The paint color is set for each day because each day carries its own scheme color.
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius(), mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int color = mTextPaint.getColor();
        if (hasScheme) {
            mTextPaint.setColor(0xFFFFFFFF);
        }
        // Adding a third of the text size to the centre pushes the baseline down, so the digits
        // sit near the middle of the cell.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f + mTextPaint.getTextSize() / 3, mTextPaint);
        // Restores the original color so that later cells without a scheme are not drawn white.
        mTextPaint.setColor(color);
    }
}

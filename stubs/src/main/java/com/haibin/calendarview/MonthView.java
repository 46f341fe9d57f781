// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only what this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 月视图：顶部一行星期，下面 7 列日期格。子类只负责画一格：选中底（onDrawSelected）、标记（onDrawScheme，
 * 仅对 setSchemeDate 里的日期）和文字（onDrawText）。(x, y) 为格子左上角，格子大小 mItemWidth × mItemHeight。
 * 点一格即选中并回调 isClick=true；左右滑动换月。子类须有 (Context) 构造方法，供 CalendarView.setMonthView 使用。
 */
public abstract class MonthView extends View {
    private static final String WEEK = "日一二三四五六";
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    CalendarView owner;
    private final GestureDetector detector;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (44 * density);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF333333);
        mSelectedPaint.setColor(0xFF5374C4);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = (int) ((e.getY() - mItemHeight / 2) / mItemHeight) * 7 + (int) (e.getX() / Math.max(1, mItemWidth));
                int day = index - firstOffset() + 1;
                if (owner != null && e.getY() >= mItemHeight / 2 && day >= 1 && day <= daysInMonth()) {
                    owner.select(owner.dayOf(owner.year, owner.month, day), true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (owner == null || Math.abs(vx) < Math.abs(vy)) return false;
                owner.moveMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    /**
     * Here this returns nothing, and onDrawScheme still runs for a selected day that has a scheme.
     * In CalendarView it returns a boolean, and the scheme is drawn over a selected day only when
     * that is true.
     */
    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private int firstOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(owner.year, owner.month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(owner.year, owner.month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        int rows = owner == null ? 6 : (firstOffset() + daysInMonth() + 6) / 7;
        setMeasuredDimension(width, mItemHeight / 2 + rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner == null) return;
        int weekColor = mTextPaint.getColor();
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), i * mItemWidth + mItemWidth / 2f, mItemHeight / 3f, mTextPaint);
        }
        mTextPaint.setColor(weekColor);
        int offset = firstOffset();
        for (int d = 1, days = daysInMonth(); d <= days; d++) {
            int index = offset + d - 1;
            int x = index % 7 * mItemWidth, y = mItemHeight / 2 + index / 7 * mItemHeight;
            Calendar day = owner.dayOf(owner.year, owner.month, d);
            boolean hasScheme = owner.schemes.containsKey(day.toString());
            boolean selected = owner.selected != null && owner.selected.toString().equals(day.toString());
            if (selected) onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme) onDrawScheme(canvas, day, x, y);
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}

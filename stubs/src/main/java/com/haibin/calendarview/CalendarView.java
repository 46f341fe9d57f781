// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only what this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 月历：显示一个月的 MonthView（默认样式或 setMonthView 指定的子类），setSchemeDate 标记日期；
 * 年份面板（showYearSelectLayout）可翻年、点月份跳转。初始选中今天，设置选择监听后会以 isClick=false
 * 回调一次；换月（滑动、年份面板、scrollToCurrent）也以 isClick=false 回调，点日期为 isClick=true。
 */
public class CalendarView extends FrameLayout {
    private final int curYear, curMonth, curDay;
    int year, month;
    Calendar selected;
    final Map<String, Calendar> schemes = new HashMap<>();
    private MonthView monthView;
    private LinearLayout yearLayout;
    private TextView yearTitle;
    private int panelYear;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        selected = dayOf(year, month, curDay);
        useMonthView(new DefaultMonthView(context));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (selectListener != null) selectListener.onCalendarSelect(selected, false);
            }
        });
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** 换用指定的 MonthView 子类画月视图（同一个类不重复创建） */
    public void setMonthView(Class<?> cls) {
        if (monthView != null && monthView.getClass() == cls) return;
        try {
            useMonthView((MonthView) cls.getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls + " needs a public (Context) constructor", e);
        }
    }

    private void useMonthView(MonthView view) {
        if (monthView != null) removeView(monthView);
        monthView = view;
        view.owner = this;
        view.setVisibility(yearLayout != null && yearLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 以 Calendar.toString() 为键的标记日期，整体替换原有标记 */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        monthView.invalidate();
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth, curDay);
    }

    public void showYearSelectLayout(int year) {
        if (yearLayout == null) buildYearLayout();
        panelYear = year;
        yearTitle.setText(year + "年");
        yearLayout.setVisibility(VISIBLE);
        monthView.setVisibility(GONE);
    }

    public void closeYearSelectLayout() {
        if (yearLayout != null) yearLayout.setVisibility(GONE);
        monthView.setVisibility(VISIBLE);
    }

    Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    void select(Calendar day, boolean isClick) {
        selected = day;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    void moveMonth(int delta) {
        int m = year * 12 + month - 1 + delta;
        showMonth(m / 12, m % 12 + 1, 1);
    }

    private void showMonth(int y, int m, int d) {
        year = y;
        month = m;
        monthView.requestLayout();
        select(dayOf(y, m, d), false);
    }

    /**
     * The year panel here is a four-column grid of month names, with arrows that step the year;
     * CalendarView instead shows the twelve months of a year as small month views and changes the
     * year by swiping.
     */
    private void buildYearLayout() {
        yearLayout = new LinearLayout(getContext());
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER);
        yearTitle = new TextView(getContext());
        header.addView(arrow("‹", -1));
        header.addView(yearTitle);
        header.addView(arrow("›", 1));
        yearLayout.addView(header);
        GridView months = new GridView(getContext());
        months.setNumColumns(4);
        String[] names = new String[12];
        for (int i = 0; i < 12; i++) names[i] = (i + 1) + "月";
        months.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        months.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeYearSelectLayout();
                showMonth(panelYear, position + 1, 1);
            }
        });
        yearLayout.addView(months);
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView arrow(String text, final int delta) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                panelYear += delta;
                yearTitle.setText(panelYear + "年");
                if (yearListener != null) yearListener.onYearChange(panelYear);
            }
        });
        return tv;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it keeps no selectable date range;
         * CalendarView calls it when a day outside its configured range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** 默认样式：选中画实心圆，标记日期在下方画一个标记色圆点 */
    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight * 0.06f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            int color = mTextPaint.getColor();
            if (isSelected) mTextPaint.setColor(0xFFFFFFFF);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f + mTextPaint.getTextSize() / 3, mTextPaint);
            mTextPaint.setColor(color);
        }
    }
}

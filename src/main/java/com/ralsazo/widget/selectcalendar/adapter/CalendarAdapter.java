/*
 * Builds and styles the day cells of one month for a grid calendar with single, multiple or range
 * selection. loadData fills the cell list with "0" blanks for the weekday offset, followed by the
 * day numbers. getView binds each cell and runs it through three limit checks in order: a boundary
 * day, forbidden weekdays, then a list of limit dates. renderView then styles the cell by
 * selection mode. When the subclass's getView() returns null, styling goes to the built-in
 * BaseViewHolder; otherwise it goes to the subclass holder T through the no-op hook methods. The
 * viewHolder and itemHolder fields refer to the cell being bound, so the show methods reach the
 * right cell only while getView runs.
 */
package com.ralsazo.widget.selectcalendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.widget.selectcalendar.basecalendar.SelectCalendar;
import com.ralsazo.widget.selectcalendar.model.SaveData;
import com.ralsazo.widget.selectcalendar.utils.CalendarUtils;
import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement getView() and getViewHolder(), and may override the hook methods at
 * the end of the class to style their own holder type T.
 */
public abstract class CalendarAdapter<T> extends BaseAdapter {
    public Context context;
    /**
     * The constructor always overwrites this default with the pattern it is given.
     */
    private SelectCalendar.SelectPatter choseMode = SelectCalendar.SelectPatter.Single;

    /** 当前年 */
    private int currentYear;
    /** 当前月 */
    private int currentMonth;
    /** 当月显示的日期（"0" 为空白格） */
    private List<String> list;

    /**
     * 中文
     */
    private boolean isChinese = true;
    /** 当月第一天是周几 */
    private int week = 7;
    /**
     * 禁选的星期
     */
    private List<Integer> limit;
    /**
     * 设置禁选数据
     */
    private List<SaveData> saveDataLimit;
    /**
     * 禁选的哪一天 （小于或者大于点击的哪一天）
     */
    private SaveData limitSaveData;
    /**
     * 禁选的哪一天 （小于）
     */
    private boolean before;
    /**
     * 禁选的哪一天 （大于）
     */
    private boolean after;

    /** 单个存储的数据 */
    private SaveData saveData;

    /** 存储的数据 */
    private List<SaveData> saveDataList;

    /** 区间的两个天 */
    private SaveData fromData, toData;

    /**
     * Holder of the built-in cell currently being bound, or null while a subclass view is in use;
     * every show method checks it before touching built-in views.
     */
    private BaseViewHolder viewHolder;

    /**
     * Subclass holder of the cell currently being bound; it is passed to every hook call made
     * during that getView.
     */
    private T itemHolder;

    /**
     * Fields are created before loadData runs, because loadData fills list and reads currentYear
     * and currentMonth. The adapter starts on the current month with nothing selected and no
     * limits.
     */
    public CalendarAdapter(Context context, SelectCalendar.SelectPatter pattern) {
        this.context = context;
        this.choseMode = pattern;
        this.currentYear = CalendarUtils.getCurentYear();
        this.currentMonth = CalendarUtils.getCurentMonth();
        list = new ArrayList<>();
        limit = new ArrayList<>();
        saveDataLimit = new ArrayList<>();
        saveDataList = new ArrayList<>();
        limitSaveData = new SaveData();
        saveData = new SaveData();
        fromData = new SaveData();
        toData = new SaveData();
        loadData();
    }

    @Override
    public int getCount() {
        // Blank cells plus the days of the month, e.g. 3 blanks and a 30-day month give 33 cells.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A non-null getView() from the subclass selects the custom path. There viewHolder is
        // nulled so all built-in styling below is skipped, and the cell's holder is created once
        // per new view and kept in its tag.
        if (getView() != null) {
            viewHolder = null;
            if (view == null) {
                view = getView();
                itemHolder = getViewHolder(view);
                view.setTag(itemHolder);
            } else {
                itemHolder = (T) view.getTag();
            }
        } else {
            if (view == null) {
                // The built-in layout is inflated only for new views; recycled views reuse the
                // BaseViewHolder stored in their tag.
                view = LayoutInflater.from(context).inflate(R.layout.item_normal_calendar, null);
                viewHolder = new BaseViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (BaseViewHolder) view.getTag();
            }
        }

        if (viewHolder != null) {
            // Blank cells ("0") get empty labels and the plain background. Other cells show the
            // day number plus the secondary label from CalendarUtils.getChinsesDay, which
            // isChinese shows or hides.
            if (list.get(i).equals("0")) {
                viewHolder.calendarShow.setText("");
                viewHolder.calendarChina.setText("");
                viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_none);
            } else {
                viewHolder.calendarShow.setText(list.get(i));
                viewHolder.calendarChina.setText(CalendarUtils.getChinsesDay(currentYear, currentMonth, Integer.parseInt(list.get(i))));
                if (isChinese) viewHolder.calendarChina.setVisibility(View.VISIBLE);
                else viewHolder.calendarChina.setVisibility(View.GONE);
            }
        }
        // Any exception from the limit and render chain is printed and swallowed, so the cell
        // keeps whatever styling was applied before the failure.
        try {
            limitDivision(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * First limit stage, active only once a boundary day has been set. CalendarUtils.specificSize
     * compares the cell's date with limitSaveData. With before set, a true result disables the
     * cell; otherwise a false result disables it. Disabled cells get showLimit and the mode's hook
     * with status -1 and go no further. All other cells pass on to limitWeek.
     */
    public void limitDivision(int i) throws ParseException {
        if (!limitSaveData.isNull()) {
            if (before) {
                // Blank cells parse to day 0 here, so they also go through the date comparisons.
                if (CalendarUtils.specificSize(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))), limitSaveData)) {
                    showLimit();
                    switch (choseMode) {
                        case Single:
                            singleChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1));
                            break;
                        case Multi:
                            MultiChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1));
                            break;
                        case Ranger:
                            RangerChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1), false, false);
                            break;
                    }
                } else {
                    limitWeek(i);
                }
            } else {
                if (CalendarUtils.specificSize(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))), limitSaveData)) {
                    limitWeek(i);
                } else {
                    showLimit();
                    switch (choseMode) {
                        case Single:
                            singleChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1));
                            break;
                        case Multi:
                            MultiChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1));
                            break;
                        case Ranger:
                            RangerChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1), false, false);
                            break;
                    }
                }
            }
        } else {
            limitWeek(i);
        }
    }

    /**
     * Second stage: if forbidden weekdays are set and CalendarUtils.getWeek of the cell's date is
     * in them, the cell is disabled like in limitDivision, with status -1. Otherwise it moves on
     * to limitChose.
     */
    public void limitWeek(int i) throws ParseException {
        if (limit != null && limit.size() > 0) {
            if (checkData(limit, CalendarUtils.getWeek(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i)))))) {
                showLimit();
                switch (choseMode) {
                    case Single:
                        singleChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1));
                        break;
                    case Multi:
                        MultiChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1));
                        break;
                    case Ranger:
                        RangerChose(itemHolder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(-1), false, false);
                        break;
                }
            } else {
                limitChose(i);
            }
        } else {
            limitChose(i);
        }
    }

    /**
     * 根据禁选日期列表决定是否渲染
     */
    public void limitChose(int i) {
        // With after set, only cells for which CalendarUtils.timeCheck against the limit list
        // returns -1 are rendered. Without it, only cells where it does not return -1 are
        // rendered. Disabled cells here get showLimit only, with no mode hook call.
        if (saveDataLimit != null && saveDataLimit.size() > 0) {
            if (after) {
                if (CalendarUtils.timeCheck(saveDataLimit, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i)))) == -1) {
                    renderView(itemHolder, i);
                } else {
                    showLimit();
                }
            } else {
                if (CalendarUtils.timeCheck(saveDataLimit, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i)))) != -1) {
                    renderView(itemHolder, i);
                } else {
                    showLimit();
                }
            }
        } else {
            renderView(itemHolder, i);
        }
    }

    /**
     * Ranger sets the built-in cell to MATCH_PARENT width, while Single and Multi use a fixed 41dp
     * width.
     */
    private void renderView(T holder, int i) {
        switch (choseMode) {
            case Single:
                if (viewHolder != null) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.calendarHolder.getLayoutParams();
                    layoutParams.width = ScreenUtil.dip2px(context, 41);
                    viewHolder.calendarHolder.setLayoutParams(layoutParams);
                }
                // A single cell counts as selected only if it matches saveData and saveData's
                // status is exactly 1. Any other status, including -1, renders it unselected with
                // hook status 0.
                if (CalendarUtils.checkEqual(saveData, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i)))) && saveData.getStatus() == 1) {
                    showSingle();
                    singleChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(1));
                } else {
                    showNone();
                    singleChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(0));
                }
                break;
            case Multi:
                if (viewHolder != null) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.calendarHolder.getLayoutParams();
                    layoutParams.width = ScreenUtil.dip2px(context, 41);
                    viewHolder.calendarHolder.setLayoutParams(layoutParams);
                }
                // Each entry in saveDataList is compared with this cell. A matched entry with
                // non-zero status is styled as selected.
                int multiStatus = 0;
                if (saveDataList != null && saveDataList.size() > 0) {
                    for (int j = 0; j < saveDataList.size(); j++) {
                        if (CalendarUtils.checkEqual(saveDataList.get(j), new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i)))) && saveDataList.get(j).getStatus() != 0) {
                            multiStatus = saveDataList.get(j).getStatus();
                            break;
                        }
                    }
                }
                if (multiStatus != 0) {
                    showSingle();
                    MultiChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(multiStatus));
                } else {
                    showNone();
                    MultiChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(0));
                }
                break;
            // Range styling: with both ends set, CalendarUtils.checkStatus picks center or none
            // first. A cell equal to fromData or toData is then restyled as head or end, so the
            // ends override the center look. If fromData equals toData, both run and the end
            // background is applied last.
            case Ranger:
                if (viewHolder != null) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.calendarHolder.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewHolder.calendarHolder.setLayoutParams(layoutParams);
                }
                // Blank cells (day 0) are left unstyled in range mode.
                if (Integer.parseInt(list.get(i)) != 0) {
                    if (!fromData.isNull() && !toData.isNull()) {
                        if (CalendarUtils.checkStatus(currentYear, currentMonth, Integer.parseInt(list.get(i)), fromData, toData)) {
                            showCenter();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(1), false, false);
                        } else {
                            showNone();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(0), false, false);
                        }
                        if (CalendarUtils.checkEqual(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))), fromData)) {
                            showHead();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(1), true, false);
                        }
                        if (CalendarUtils.checkEqual(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))), toData)) {
                            showEnd();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(1), false, true);
                        }
                    } else if (!fromData.isNull()) {
                        if (CalendarUtils.checkEqual(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))), fromData)) {
                            showHead();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(1), true, false);
                        } else {
                            showNone();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(0), false, false);
                        }
                    } else if (!toData.isNull()) {
                        if (CalendarUtils.checkEqual(new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))), toData)) {
                            showEnd();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(1), true, false);
                        } else {
                            showNone();
                            RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(0), false, false);
                        }
                    } else {
                        showNone();
                        RangerChose(holder, i, new SaveData(currentYear, currentMonth, Integer.parseInt(list.get(i))).setStatus(0), false, false);
                    }
                }
                break;
        }
    }

    /**
     * Like the other show methods: sets built-in colors and background when a built-in cell is
     * bound, then always calls the matching hook with the current subclass holder.
     */
    public void showSingle() {
        if (viewHolder != null) {
            viewHolder.calendarShow.setTextColor(Color.WHITE);
            viewHolder.calendarChina.setTextColor(Color.WHITE);
            viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_single);
        }
        showSingle(itemHolder);
    }

    private void showHead() {
        if (viewHolder != null) {
            viewHolder.calendarShow.setTextColor(Color.WHITE);
            viewHolder.calendarChina.setTextColor(Color.WHITE);
            viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_head);
        }
        showHead(itemHolder);
    }

    private void showEnd() {
        if (viewHolder != null) {
            viewHolder.calendarShow.setTextColor(Color.WHITE);
            viewHolder.calendarChina.setTextColor(Color.WHITE);
            viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_end);
        }
        showEnd(itemHolder);
    }

    private void showCenter() {
        if (viewHolder != null) {
            viewHolder.calendarShow.setTextColor(Color.WHITE);
            viewHolder.calendarChina.setTextColor(Color.WHITE);
            viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_center);
        }
        showCenter(itemHolder);
    }

    private void showNone() {
        if (viewHolder != null) {
            viewHolder.calendarShow.setTextColor(Color.argb(255, 48, 48, 48));
            viewHolder.calendarChina.setTextColor(Color.argb(255, 175, 175, 175));
            viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_none);
        }
        showNone(itemHolder);
    }

    /**
     * Disabled cells keep the plain background but get lighter grey text than showNone uses.
     */
    public void showLimit() {
        if (viewHolder != null) {
            viewHolder.calendarShow.setTextColor(Color.argb(255, 175, 175, 175));
            viewHolder.calendarChina.setTextColor(Color.argb(255, 220, 220, 220));
            viewHolder.calendarHolder.setBackgroundResource(R.drawable.chose_calendar_none);
        }
        showLimit(itemHolder);
    }

    /**
     * CalendarUtils.getWeek of the month's first day sets how many blank cells come first. A
     * result of 7 means no blanks, and week is reset to 0. For example, a result of 3 adds three
     * "0" entries before "1". If parsing fails, no blanks are added, but the day cells are still
     * built.
     */
    private void loadData() {
        list.clear();
        try {
            week = CalendarUtils.getWeek(new SaveData(currentYear, currentMonth, 1));
            if (week != 7) {
                //添加列
                for (int i = 0; i < week; i++) {
                    list.add("0");
                }
            } else {
                week = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for (int i = 1; i <= CalendarUtils.getDayByMonth(currentYear, currentMonth); i++) {
            list.add(i + "");
        }
    }

    /**
     * Can differ from the constructor's pattern, because the update methods and setMode change it.
     */
    public SelectCalendar.SelectPatter getChoseMode() {
        return choseMode;
    }

    /**
     * Linear search; returns true on the first element equal to data, false for an empty list.
     */
    private boolean checkData(List<Integer> list, int data) {
        for (int i = 0; i < list.size(); i++) {
            if (data == list.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selection objects are cleared in place, so saveDataList keeps its (now cleared) entries. The
     * same goes for any SaveData passed in by callers, since those are stored by reference. isAll
     * also drops every limit and both direction flags.
     */
    public void resetData(boolean isAll) {
        for (int i = 0; i < saveDataList.size(); i++) {
            saveDataList.get(i).clear();
        }
        saveData.clear();
        fromData.clear();
        toData.clear();
        if (isAll) {
            before = after = false;
            saveDataLimit.clear();
            limit.clear();
            limitSaveData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only affects the built-in cell, where it shows or hides the secondary label.
     */
    public void isChinese(boolean isChinese) {
        this.isChinese = isChinese;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. Otherwise the mode switches to Single and the caller's object
     * becomes the selection, with its status deciding whether it shows as selected.
     */
    public void SingleUpdate(SaveData data) {
        if (data != null) {
            choseMode = SelectCalendar.SelectPatter.Single;
            this.saveData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list is ignored and keeps the old selection. Otherwise only entries in the
     * displayed year and month with non-zero status are kept, and the mode switches to Multi.
     */
    public void MulteUpdate(List<SaveData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            saveDataList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getStatus() != 0 && dataList.get(i).getYear() == currentYear && dataList.get(i).getMonth() == currentMonth)
                    saveDataList.add(dataList.get(i));
            }
            choseMode = SelectCalendar.SelectPatter.Multi;
            notifyDataSetChanged();
        }
    }

    /**
     * Both ends must be non-null or nothing changes; an end whose isNull() is true still counts as
     * unset in renderView.
     */
    public void ScopeUpdate(SaveData fromData, SaveData toData) {
        if (fromData != null && toData != null) {
            choseMode = SelectCalendar.SelectPatter.Ranger;
            this.fromData = fromData;
            this.toData = toData;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears selections but keeps limits before switching mode; notifyDataSetChanged runs twice,
     * once inside resetData.
     */
    public void setMode(SelectCalendar.SelectPatter pattern) {
        resetData(false);
        this.choseMode = pattern;
        notifyDataSetChanged();
    }

    /**
     * 设置禁选的星期
     */
    public void setLimit(List<Integer> limit) {
        // A null or empty list is ignored, so this cannot remove forbidden weekdays;
        // resetData(true) or clear() does that.
        if (limit != null && limit.size() > 0) {
            this.limit = limit;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置禁选的日期
     */
    public void setLimit(List<SaveData> data, boolean isAfter) {
        // Does not redraw; the new limit dates take effect on the next notifyDataSetChanged. A
        // null or empty list is ignored.
        if (data != null && data.size() > 0) {
            this.saveDataLimit = data;
            this.after = isAfter;
        }
    }

    /**
     * 设置禁选的哪一天
     */
    public void setLimit(SaveData limitSaveData, boolean before) {
        // Does not redraw either. The before flag chooses which side of the boundary day
        // limitDivision disables.
        if (limitSaveData != null) {
            this.limitSaveData = limitSaveData;
            this.before = before;
        }
    }

    /**
     * Switches the displayed month and rebuilds the grid. Only selections for that month with
     * non-zero status are kept. The adapter always notifies.
     */
    public void setList(int year, int month, List<SaveData> dataList) {
        this.currentYear = year;
        this.currentMonth = month;
        // The grid is rebuilt first, and the filter below uses the new year and month.
        this.loadData();
        saveDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getStatus() != 0 && dataList.get(i).getYear() == currentYear && dataList.get(i).getMonth() == currentMonth)
                    saveDataList.add(dataList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies state from another adapter. limit, limitSaveData, saveData, fromData and toData
     * become shared references, while both list fields are appended to this adapter's own lists
     * without clearing them first. The cell list is not rebuilt, isChinese is not copied, and no
     * redraw is triggered.
     */
    public CalendarAdapter clone(CalendarAdapter adapter) {
        this.limit = adapter.limit;
        this.limitSaveData = adapter.limitSaveData;
        this.saveDataLimit.addAll(adapter.saveDataLimit);
        this.before = adapter.before;
        this.after = adapter.after;
        this.saveData = adapter.saveData;
        this.saveDataList.addAll(adapter.saveDataList);
        this.fromData = adapter.fromData;
        this.toData = adapter.toData;
        this.choseMode = adapter.choseMode;
        this.currentYear = adapter.currentYear;
        this.currentMonth = adapter.currentMonth;
        return this;
    }

    /**
     * Unlike resetData(true), this removes the saveDataList entries instead of clearing them,
     * keeps the before and after flags, and does not redraw.
     */
    public void clear() {
        saveDataList.clear();
        this.saveData.clear();
        this.fromData.clear();
        this.toData.clear();

        this.saveDataLimit.clear();
        this.limit.clear();
        this.limitSaveData.clear();
    }

    /**
     * Returning null makes getView use the built-in layout. The method is called for every bound
     * cell, so it runs again even when a view is recycled.
     */
    public abstract View getView();

    /**
     * Called only when a new custom view is created; the result is stored as that view's tag and
     * reused on recycling.
     */
    public abstract T getViewHolder(View view);

    /**
     * Hooks for the subclass holder. data carries the cell's date with status -1 for disabled, 0
     * for unselected, or the selected status (1, or the stored status in Multi mode).
     */
    public void singleChose(T holder, int i, SaveData data) {

    }

    public void MultiChose(T holder, int i, SaveData data) {

    }

    /**
     * isHead and isEnd mark the range's first and last cells. Middle cells and cells outside the
     * range get false for both.
     */
    public void RangerChose(T holder, int i, SaveData data, boolean isHead, boolean isEnd) {

    }

    /**
     * Styling hooks called after the matching built-in styling. The defaults do nothing.
     */
    public void showSingle(T holder) {

    }

    public void showHead(T holder) {

    }

    public void showEnd(T holder) {

    }

    public void showCenter(T holder) {

    }

    public void showNone(T holder) {

    }

    public void showLimit(T holder) {

    }

    /**
     * Looks up the three views of item_normal_calendar once per inflated cell, so rebinding does
     * not repeat findViewById.
     */
    static class BaseViewHolder {
        LinearLayout calendarHolder;
        TextView calendarShow;
        TextView calendarChina;

        BaseViewHolder(View view) {
            calendarShow = (TextView) view.findViewById(R.id.calendar_show);
            calendarChina = (TextView) view.findViewById(R.id.calendar_china);
            calendarHolder = (LinearLayout) view.findViewById(R.id.calendar_holder);
        }
    }
}

/*
 * Mutable calendar day that carries a selection status and an attached object, and is ordered by
 * date.
 */
package com.ralsazo.widget.selectcalendar.model;

/**
 * 日历上的一天：年月日、状态（0 未选，1 选中，-1 不可选）和附带的数据；年为0表示空
 */
public class SaveData implements Comparable<SaveData> {
    private int year;
    private int month;
    private int day;
    private int status;
    private Object model;

    public SaveData() {
    }

    public SaveData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /**
     * The setters return this so calls can be chained.
     */
    public SaveData setYear(int year) {
        this.year = year;
        return this;
    }

    public int getMonth() {
        return month;
    }

    public SaveData setMonth(int month) {
        this.month = month;
        return this;
    }

    public int getDay() {
        return day;
    }

    public SaveData setDay(int day) {
        this.day = day;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public SaveData setStatus(int status) {
        this.status = status;
        return this;
    }

    public Object getModel() {
        return model;
    }

    public SaveData setModel(Object model) {
        this.model = model;
        return this;
    }

    public boolean isNull() {
        // The day counts as empty if any of year, month or day is zero, not only the year.
        return year == 0 || month == 0 || day == 0;
    }

    public void clear() {
        // Returns the object to the empty state, so isNull is true afterwards.
        year = month = day = status = 0;
        model = null;
    }

    //按日期先后排序
    @Override
    public int compareTo(SaveData o) {
        // Packs each date as year*10000 + month*100 + day. Within one year, month 3 day 31 gives
        // 331 and month 4 day 1 gives 401, so they order correctly. Status and model are ignored.
        return (year * 10000 + month * 100 + day) - (o.year * 10000 + o.month * 100 + o.day);
    }
}

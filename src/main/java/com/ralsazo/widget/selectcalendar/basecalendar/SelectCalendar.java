/*
 * A compound calendar view that shows one month as a header and a 7-column day grid, and lets the
 * user pick a single date, several dates or a range. Navigation clicks change CurrentYear and
 * CurrentMonth. loadData then rebuilds dataList, which holds "0" placeholders for the cells before
 * day 1 followed by the day numbers, and hands the month to the adapter. A grid tap passes through
 * limitDivision (a fixed date bound), limitWeek (excluded weekdays) and limitChose (a list of
 * dates) before ItemClick changes the selection, redraws it through the adapter and reports it to
 * the listener. The selection state lives in saveDatas, selceTime, fromData and toData, together
 * with the counters touchCount and countDown; resetView and clear wipe that state.
 */
package com.ralsazo.widget.selectcalendar.basecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.widget.selectcalendar.adapter.CalendarAdapter;
import com.ralsazo.widget.selectcalendar.model.SaveData;
import com.ralsazo.widget.selectcalendar.utils.CalendarUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日期选择
 */


public class SelectCalendar extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Created in initBaseView as an anonymous default when none exists, and replaced by setAdater;
     * most public setters delegate to it, so it must not be null when they run.
     */
    public   CalendarAdapter calendarAdapter;
    public Context context;
    //日期位置
    private int week = 7;
    //月份中每天的元数据
    private List<String> dataList ;
    //选择模式
    private SelectPatter choseMode = SelectPatter.Single;

    //单次点击时间
    private SaveData selceTime;
    //回调
    private CalendarLisenter calendarLisenter;
        //时间选择
    private int CurrentYear,CurrentMonth;
    //开始/结束时间
    private SaveData fromData,toData;
    //多次时间选择
    private List<SaveData>saveDatas;
    //数据状态 -1（默认，全取消）1 单次选择  2：多次选择  3：时间跨度
    private  int DataStatus=-1;
    //时间约束
    private List<Integer>limit;
    //时间约束
    private SaveData limitSaveData;
    //时间约束
    private List<SaveData>saveDataLimit;
    private View calendarview;
    /**
     * before sets the direction of the fixed-date check in limitDivision; after sets the direction
     * of the date-list check in limitChose.
     */
    private boolean before,after;
    /**
     * setChoseMode maps Single, Multi and Ranger to DataStatus 1, 2 and 3.
     */
    public  enum SelectPatter{
        /**
         * 单点选择
         */
        Single,
        /**
         * 多点选择
         */
        Multi,
        /**
         * 时间跨度
         */
        Ranger

    }

    public interface  CalendarLisenter{
        /**
         * Receives the single pick, the multi picks filtered to non-zero status, and the range
         * endpoints together, whatever the current mode.
         */
        void Lisenter(SaveData single,List<SaveData>multe,SaveData from,SaveData to);
    }

    /**
     * Every constructor ends in init, so each one builds the lists before it inflates the view.
     */
    public SelectCalendar(Context context) {
        super(context);
        init(context,null);
    }

    public SelectCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public SelectCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {

        // initData must come first, because initBaseView hands saveDatas and the current month to
        // the adapter.
        initData();
        initBaseView(context,attrs);
    }

    /**
     * 初始化
     */
    private void initData() {
        fromData=new SaveData();
        toData=new SaveData();
         selceTime=new SaveData();
        dataList=new ArrayList<>();
        saveDatas=new ArrayList<>();
        limit=new ArrayList<>();
        limitSaveData=new SaveData();
        saveDataLimit=new ArrayList<>();
         CurrentYear= CalendarUtils.getCurentYear();
         CurrentMonth= CalendarUtils.getCurentMonth();
        // calendarAdapter is still null at this point, so this call only fills dataList and
        // saveDatas.
        loadData();
    }

    /**
     * 加载期内元数据
     */
    public void loadData() {
        // With nothing selected (-1), saveDatas is rebuilt as calendarMax - 1 = 42 empty slots,
        // one per cell of a 6-by-7 grid, indexed like grid positions.
        if (DataStatus==-1) {
            saveDatas.clear();
            for (int i = 1; i < calendarMax; i++) {
                saveDatas.add(new SaveData());

            }
            }

        dataList.clear();
        try {
            // week becomes the column of day 1 and is also the grid offset used later: a tap at
            // position p is day p - week + 1. For example, if getWeek returns 3, positions 0 to 2
            // hold "0" and day 1 sits at position 3. A result of 7 adds no placeholders and sets
            // week to 0.
            week= CalendarUtils.getWeek(new SaveData(CurrentYear,CurrentMonth,1));
            if (week!=7){
                for (int index = 0; index < week; index++) {
                    dataList.add("0");
                }
            }else {
                week=0;
            }

        } catch (ParseException e) {
            // On a parse failure no placeholders are added and week keeps its previous value.
            e.printStackTrace();
        }
        // Appends "1" up to the month length, so dataList has week + N entries, where N is the
        // month length.
        for (int index = 1; index <= CalendarUtils.getDayByMonth(CurrentYear,CurrentMonth); index++) {
            dataList.add(index + "");
        }
        if (calendarAdapter!=null) {
            calendarAdapter.setList(CurrentYear, CurrentMonth, saveDatas);
        }
    }
    /**
     * 初始化基础View
     *
     * @param context
     * @param attrs
     */
    private void initBaseView(Context context, AttributeSet attrs) {
        this.context=context;
        if (calendarview == null) {
            // With a non-null root, inflate attaches the layout to this view and returns the root,
            // so calendarview is this view itself and the holder is stored in its own tag.
            calendarview = LayoutInflater.from(context).inflate(R.layout.weight_calendar, this);
            viewHolder = new BaseCalendarViewHolder(calendarview);
            calendarview.setTag(viewHolder);
        } else {
            viewHolder = (BaseCalendarViewHolder) calendarview.getTag();
        }
        //初始化时间选择器
        if (calendarAdapter!=null){
           calendarAdapter.setList(CurrentYear,CurrentMonth, saveDatas);
        }else {
            // The default adapter uses the current choseMode, and both of its overrides return
            // null.
            calendarAdapter=new CalendarAdapter(context,choseMode) {
                @Override
                public Object getViewHolder(View view) {
                    return null;
                }

                @Override
                public View getView() {
                    return null;
                }
            };
            calendarAdapter.setList(CurrentYear,CurrentMonth, saveDatas);
            if (viewHolder != null) {
                viewHolder.calendarDay.setAdapter(calendarAdapter);
            }
        }

        if (viewHolder != null) {
            // The header reads year, 年, month, 月, and it is rewritten after every navigation or
            // reset.
            viewHolder.calendarTime.setText(CurrentYear + "年" + CurrentMonth + "月");

            // 视图监听
            viewHolder.calendarUp.setOnClickListener(this);
            viewHolder.calendarHead.setOnClickListener(this);
            viewHolder.calendarDown.setOnClickListener(this);
            viewHolder.calendarDay.setOnItemClickListener(this);
            viewHolder.calendarEnd.setOnClickListener(this);


        }

    }
    BaseCalendarViewHolder viewHolder;


    @Override
    public void onClick(View v) {
        // Each branch moves the visible month and then rebuilds the grid through loadData; the
        // header is refreshed after the switch for any click.
        switch (v.getId()) {
            case R.id.calendar_up:
                upPaging();
                loadData();
            break;
            case R.id.calendar_down:
                downPaging();
                loadData();
            break;
            case R.id.calendar_head:
                // Passing false keeps the month, so the head and end buttons move exactly one year
                // in the same month.
                toHead(false);
                loadData();
            break;
            case R.id.calendar_end:
                toEnd(false);
                loadData();
            break;
        }
        viewHolder.calendarTime.setText(CurrentYear + "年" + CurrentMonth + "月");
    }


    /**
     * 点击逻辑处理
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        try {
            // A ParseException from the weekday lookup is printed and the tap is dropped.
            limitDivision(position);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否在时间约束内
     * @param position
     */
    private void limitDivision(int position) throws ParseException {
        // An empty limitSaveData means there is no fixed bound. The tapped date comes from
        // dataList, so a placeholder cell yields day 0 here.
        if (!limitSaveData.isNull()) {
            // With before set, a tap passes only when specificSize(tapped, bound) is false;
            // otherwise it passes only when that check is true.
            if (before) {
                if (!CalendarUtils.specificSize(new SaveData(CurrentYear,CurrentMonth,Integer.parseInt(dataList.get(position))),limitSaveData)){
                    limitWeek(position);
                }
            }else {
                if (CalendarUtils.specificSize(new SaveData(CurrentYear,CurrentMonth,Integer.parseInt(dataList.get(position))),limitSaveData)){
                    limitWeek(position);
                }
            }
        } else {
            limitWeek(position);
        }
    }

    /**
     * 判断是否在日期选择内
     * @param position
     */
    private void limitWeek(int position) throws ParseException {
        // limit holds weekday values in the form getWeek returns; a tap passes only when its
        // weekday is not in the list, and a null or empty list lets every tap through.
        if (limit != null && limit.size() > 0) {
           if (!checkData(limit,CalendarUtils.getWeek(new SaveData(CurrentYear,CurrentMonth, Integer.parseInt(dataList.get(position)))))){
               limitChose(position);
           }
        } else {
            limitChose(position);
        }
    }

    /**
     * 判断日期是否在日期约束内
     * @param position
     */
    private void limitChose(int position) {
        // The day is computed as position - week + 1, which agrees with dataList for real day
        // cells: with week 3, position 5 gives day 3, and dataList[5] is "3".
        if (saveDataLimit!=null&&saveDataLimit.size()>0) {
            if (after) {
                // With after set, only dates missing from saveDataLimit (timeCheck returns -1)
                // pass; otherwise only dates found in it pass.
                if (CalendarUtils.timeCheck(saveDataLimit,new SaveData(CurrentYear,CurrentMonth,position - week + 1))==-1){
                    ItemClick(position);
                }
            }else {
                if (CalendarUtils.timeCheck(saveDataLimit,new SaveData(CurrentYear,CurrentMonth,position - week + 1))!=-1){
                    ItemClick(position);
                }
            }
        }else{
            ItemClick(position);
        }
    }
    /**
     * Set from setDefaultData's isResure; while true, taps leave the selection alone and only
     * report a preset date that was tapped.
     */
    private boolean still = false;
    /**
     * Single-mode toggle: 0 means the next tap selects, 1 means the next tap deselects.
     */
    private int touchCount=0;
    /**
     * 43 makes loadData create 42 slots, indexes 0 to 41, matching the grid positions.
     */
    private int calendarMax=43;
    /**
     * Range tap phase: 0 sets the start, 1 sets the end, 2 clears both.
     */
    private int countDown=0;
    /**
     * 点击逻辑处理
     *
     * @param position
     */
    public void ItemClick(int position) {
        //非静止状态下处理选择，静止状态下仅回调已选数据
        if (!still) {
            // Positions below week are placeholder cells; they change nothing and fire no
            // callback.
            if (position >= week) {
                switch (choseMode) {
                    case Single:
                        // 单点选择，再次点击取消
                        switch (touchCount) {
                            case 0:
                                touchCount = 1;
                                selceTime=new SaveData(CurrentYear, CurrentMonth, Integer.parseInt(dataList.get(position))).setStatus(1);
                                calendarAdapter.SingleUpdate(selceTime);
                                break;
                            case 1:
                                touchCount = 0;
                                selceTime=new SaveData(CurrentYear, CurrentMonth, Integer.parseInt(dataList.get(position))).setStatus(0);
                                calendarAdapter.SingleUpdate(selceTime);
                                break;
                        }
                        break;
                    case Multi:
                        //为空数据则设置数据刷新adapter
                        if (saveDatas.get(position).getStatus()==0) {
                            for (int i = 0; i < saveDatas.size(); i++) {
                                if (saveDatas.get(i).isNull()) {
                                    saveDatas.get(position).setYear(CurrentYear).setMonth(CurrentMonth).setDay(Integer.parseInt(dataList.get(position))).setStatus(1);
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < saveDatas.size(); i++) {
                                //判断时间是否相同
                                if (i == 0 && saveDatas.get(i).isNull()) {
                                    saveDatas.get(0).setYear(CurrentYear).setMonth(CurrentMonth).setDay(Integer.parseInt(dataList.get(i))).setStatus(0);
                                } else if (CalendarUtils.checkEqual(saveDatas.get(i),new SaveData(CurrentYear, CurrentMonth, Integer.parseInt(dataList.get(i))))) {
                                    saveDatas.get(position).setYear(CurrentYear).setMonth(CurrentMonth).setDay(Integer.parseInt(dataList.get(i))).setStatus(0);
                                    break;
                                }
                            }
                            // Whatever the loop above matched, the tapped position's slot ends
                            // with its own day and status 0.
                            saveDatas.get(position).setYear(CurrentYear).setMonth(CurrentMonth).setDay(Integer.parseInt(dataList.get(position))).setStatus(0);
                        }
                        //更新刷新adapter
                        List<SaveData> SaveDatas = new ArrayList<>();
                        for (int i = 0; i < saveDatas.size(); i++) {
                            if (saveDatas.get(i).getStatus()!=0) {
                                           SaveDatas.add(saveDatas.get(i));
                            }
                        }
                        // Re-applies the selected entries via setDefaultData, which resets the view and
                        // sets DataStatus and mode from the list size.
                        setDefaultData(SaveDatas,still);
                        // This empties only the temporary list; the SaveData objects it held are
                        // not cleared.
                        SaveDatas.clear();
                        break;
                    case Ranger:

                        switch (countDown) {
                            case 0:
                                // The first tap starts a new range and empties toData, so the
                                // adapter shows only the start.
                                fromData = new SaveData(CurrentYear, CurrentMonth, (position - week + 1));
                                toData.clear();
                                calendarAdapter.ScopeUpdate(fromData,toData);
                                countDown = 1;
                                break;
                            case 1:
                                 toData = new SaveData(CurrentYear, CurrentMonth, (position - week + 1));
                                // If specificSize(from, to) is false, the endpoints are swapped so
                                // that the pair always passes that check in from-to order.
                                if (!CalendarUtils.specificSize(fromData, toData)) {
                                    SaveData save = fromData;
                                    fromData = toData;
                                    toData = save;
                                }
                                calendarAdapter.ScopeUpdate(fromData,toData);
                                countDown = 2;
                                break;
                            case 2:

                                    // The third tap clears both endpoints no matter which cell was
                                    // hit, and the cycle returns to phase 0.
                                    fromData.clear();

                                    toData.clear();
                                calendarAdapter.ScopeUpdate(fromData,toData);

                                countDown = 0;
                                break;
                        }
                        break;
                }
                if (calendarLisenter != null) {
                    // All four values go out on every accepted tap, with the multi list filtered
                    // to non-zero status.
                    calendarLisenter.Lisenter(selceTime, HandleData(saveDatas),fromData,toData);
                }
            }
        } else {
            if (calendarLisenter != null) {
                // In preset mode the tapped date is looked up in saveDatas, and the listener fires
                // only when it is found.
                int index=CalendarUtils.timeCheck(saveDatas,new SaveData(CurrentYear,CurrentMonth,Integer.parseInt(dataList.get(position))));
                if (index!=-1) {
                    calendarLisenter.Lisenter(saveDatas.get(index), HandleData(saveDatas), fromData, toData);
                }
            }
        }
    }

    /**
     * 判断星期处理
     *  @param day
     *
     */
    private boolean checkData(List<Integer> list, int day) {
        for (int i = 0; i < list.size(); i++) {
            // Comparing an int with an Integer unboxes the Integer, so this compares values rather
            // than references.
            if (day ==list.get(i)) {
                return  true;
            }
        }
        return  false;
    }

    /**
     * 设置时间适配器
     * @param calendarAdapter
     * @return
     */
    public SelectCalendar  setAdater(CalendarAdapter calendarAdapter){
        this.calendarAdapter=calendarAdapter;
        // viewHolder must already exist, which holds after construction. setChoseMode then resets
        // to the current month and drops every selection.
        viewHolder.calendarDay.setAdapter(this.calendarAdapter);
        setChoseMode(this.calendarAdapter.getChoseMode());
        return this;
    }

    public SelectCalendar  resetView(boolean isResetData,boolean isResetLimit){
        // resetView(isResetData) already calls resetData(false); the second call passes
        // isResetLimit. The local limits are cleared only when that flag is set.
        resetView(isResetData);
        calendarAdapter.resetData(isResetLimit);
        if (isResetLimit){
        limitSaveData.clear();
        limit.clear();
        saveDataLimit.clear();
        }
        return  this;
    }
    /**
     * 初始化日历
     *
     */
    private SelectCalendar resetView(boolean isReset) {
        // Only isReset jumps back to the current month; the selection state is cleared either way.
        if (isReset) {
            CurrentYear = CalendarUtils.getCurentYear();
            CurrentMonth = CalendarUtils.getCurentMonth();
        }
        selceTime.clear();
        // saveDatas is emptied and DataStatus is set to -1 before loadData, so loadData refills it
        // with 42 fresh empty slots.
        DataStatus=-1;
        touchCount=0;
        countDown=0;
        fromData.clear();
        toData.clear();
        saveDatas.clear();
        loadData();
        calendarAdapter.resetData(false);
        // The adapter first drops its own selection state and then receives the fresh slot list.
        calendarAdapter.setList(CurrentYear, CurrentMonth, saveDatas);
        if (viewHolder != null) {
            viewHolder.calendarTime.setText(CurrentYear + "年" + CurrentMonth + "月");
        }
        return this;
    }


    /**
     * 向前翻一年
     *
     */
    public  SelectCalendar toHead(boolean isMonth){
        // Only the fields change; the caller must run loadData and refresh the header, as onClick
        // does. With isMonth set, the month also goes to January.
        CurrentYear--;
       if(isMonth) {
           CurrentMonth = 1;
       }

        return  this;
    }
    /**
     * 向后翻一年
     *
     */
    public  SelectCalendar toEnd(boolean isMonth){
        CurrentYear++;
        if(isMonth) {
            CurrentMonth = 1;
        }
        return  this;
    }
    /**
     * 向上翻页
     *
     */
    public SelectCalendar upPaging(){
        // January wraps to December of the previous year. As with the year jumps, the caller
        // reloads the grid.
        if (CurrentMonth == 1) {
            CurrentYear--;
            CurrentMonth = 12;
        } else {
            CurrentMonth--;
        }
        return  this;
    }

    /**
     * 向下翻页
     *
     */
    public SelectCalendar downPaging(){
        // December wraps to January of the next year.
        if (CurrentMonth == 12) {
            CurrentYear++;
            CurrentMonth = 1;
        } else {
            CurrentMonth++;
        }
        return  this;
    }

    /**
     * 设置显示中文
     *
     */
    public  SelectCalendar isChinese(boolean is){
         calendarAdapter.isChinese(is);
        return  this;
    }

    /**
     * 设置日期限制
     *
     */
    public  SelectCalendar setLimit(List<Integer> limit){
        // Stored by reference and read by limitWeek on every tap.
        this.limit=limit;
        calendarAdapter.setLimit(limit);
        return  this;
    }

    /**
     * 设置日期限制
     *
     */
    public  SelectCalendar setLimit(List<SaveData> limit, boolean after){
        // The caller's list is sorted in place and kept by reference, so later changes to it by
        // the caller affect limitChose.
        Collections.sort(limit);
        saveDataLimit=limit;
        this.after=after;
        calendarAdapter.setLimit(limit,after);
        return  this;
    }

    /**
     * 设置具体日期限制
     *
     */
    public  SelectCalendar setLimit(SaveData limit, boolean before){
        // A single bound date; before sets the direction of the check in limitDivision and in the
        // multi copy of setDefaultData.
        limitSaveData=limit;
        this.before=before;
        calendarAdapter.setLimit(limit,before);
        return  this;
    }
    /**
     * 设置默认数据
     *
     */
    public SelectCalendar setDefaultData(List<SaveData> saveData,boolean isResure){
        // Keeps the current month but clears all selection. A list of exactly one entry switches
        // to Single mode; any other non-null list, including an empty one, switches to Multi.
        still=isResure;
        resetView(false);
        if (saveData!=null) {
            Collections.sort(saveData);
            if (saveData.size()==1){
                DataStatus=1;
                choseMode=SelectPatter.Single;
                selceTime=saveData.get(0);
                calendarAdapter.SingleUpdate(selceTime);
            }else{
                DataStatus=2;
                choseMode=SelectPatter.Multi;
                // resetView just created fresh slots; they are cleared again before copying.
                for (int i = 0; i <saveDatas.size(); i++) {
                    saveDatas.get(i).clear();
                }
                // Entries are copied by list index, not by grid position, and only those with
                // non-zero status. With a bound set, an entry is skipped when specificSize(entry,
                // bound) is true.
                for (int i = 0; i < saveData.size(); i++) {
                        if (saveData.get(i).getStatus()!=0) {
                            if (!limitSaveData.isNull()) {
                                if (!CalendarUtils.specificSize(saveData.get(i), limitSaveData)) {
                                    saveDatas.get(i).setYear(saveData.get(i).getYear()).setMonth(saveData.get(i).getMonth()).setDay(saveData.get(i).getDay()).setStatus(saveData.get(i).getStatus()).setModel(saveData.get(i).getModel());
                                }
                            }else{
                                saveDatas.get(i).setYear(saveData.get(i).getYear()).setMonth(saveData.get(i).getMonth()).setDay(saveData.get(i).getDay()).setStatus(saveData.get(i).getStatus()).setModel(saveData.get(i).getModel());
                            }
                        }
                }
                calendarAdapter.MulteUpdate(saveDatas);
            }
        }else{
            DataStatus=-1;
        }
        // The listener fires even when the list is null.
        if (calendarLisenter!=null) {
            calendarLisenter.Lisenter(selceTime, HandleData(saveDatas),fromData,toData);
        }
        return  this;
    }

    /**
     * 设置默认数据
     *
     */
    public SelectCalendar setDefaultData(SaveData from,SaveData to){
        // If either end is empty, only DataStatus changes; there is no reset and no mode switch.
        if (from.isNull()||to.isNull()){
            DataStatus=-1;
        }else{
            choseMode=SelectPatter.Ranger;
            DataStatus=3;
            resetView(false);
            // The given objects are drawn but not stored in fromData and toData, and countDown is
            // 0 after the reset, so the next tap starts a new range.
            calendarAdapter.ScopeUpdate(from,to);
        }
        if (calendarLisenter!=null) {
            calendarLisenter.Lisenter(selceTime, HandleData(saveDatas),from,to);
        }
        return  this;
    }

    /**
     * 设置回调监听
     *
     */
    public SelectCalendar setOnCalendar(CalendarLisenter calendarLisenter){
        this.calendarLisenter=calendarLisenter;
        return  this;
    }
    /**
     * 选择日历模式
     *
     */
    public  SelectCalendar setChoseMode( SelectPatter selectPatter){
        // The reset runs first and returns to the current month; DataStatus is then set for the
        // new mode.
        resetView(true);
        choseMode = selectPatter;
        switch (choseMode) {
            case Single:
                DataStatus = 1;
                break;
            case Multi:
                DataStatus = 2;
                break;
            case Ranger:
                DataStatus = 3;
                break;
        }
        calendarAdapter.setMode(selectPatter) ;
        return  this;
    }

    /**
     * 对多日期选择过滤数据
     *
     */
    List<SaveData> HandleData(List<SaveData> handleChose){
        // Returns a new list holding the same objects whose status is non-zero; a null or empty
        // input gives an empty list.
        List<SaveData>post=new ArrayList<>();
        if (handleChose!=null&&handleChose.size()>0){
            for (int i = 0; i < handleChose.size(); i++) {
                if (handleChose.get(i).getStatus()!=0)
                post.add(handleChose.get(i));
            }
        }
        return  post;
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, clear has emptied saveDatas and set DataStatus to -1, so loadData
        // rebuilds the slots.
        if (saveDatas.isEmpty()) {
            loadData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the selection and the adapter, but keeps the visible month and all limits.
        clear();
        super.onDetachedFromWindow();
    }

    /**
     * Same state wipe as resetView, but without reloading the grid or changing the month.
     */
    private void clear() {
        selceTime.clear();
                DataStatus=-1;
        touchCount=0;
        countDown=0;
        fromData.clear();
        toData.clear();
        saveDatas.clear();
        calendarAdapter.clear();
    }

    /**
     * Holds the header buttons, the title and the day grid; the grid is this package's full-height
     * AdapterView.
     */
    class BaseCalendarViewHolder {
        /**
         * 日历上翻页
         */
         ImageView calendarUp;
        /**
         * 日历向前翻一年
         */
         ImageView calendarHead;
        /**
         * 日历时间
         */
         TextView calendarTime;
        /**
         * 日历下翻页
         */
         ImageView calendarDown;

        /**
         * 日历向后翻一年
         */
         ImageView calendarEnd;
        /**
         * 日历视图
         */
         AdapterView calendarDay;

        /**
         * 绑定界面视图
         * @param view
         */
        BaseCalendarViewHolder(View view) {
            // The lookups run on the inflated view, which is this view, so the ids must come from
            // weight_calendar.
            calendarUp=view.findViewById(R.id.calendar_up);
            calendarHead=view.findViewById(R.id.calendar_head);
            calendarTime=view.findViewById(R.id.calendar_time);
            calendarDown=view.findViewById(R.id.calendar_down);
            calendarEnd=view.findViewById(R.id.calendar_end);
            calendarDay=view.findViewById(R.id.calendar_day);

        }

    }
}

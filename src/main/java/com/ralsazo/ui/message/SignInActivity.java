/*
 * Runs the check-in screen: points per check-in, a task list, a calendar that marks checked-in
 * days, and a reminder switch. Calendar selections not reported as clicks send checkin for the
 * shown "year-month", and loadData fills the task list, marks the returned days and shows a
 * success dialog at most once per date string. The reminder switch calls openSignRemind or
 * closeSignRemind, and their callbacks save "isSelected" through SPUtil, which initViews reads to
 * restore the switch. onPause sets status to 1, so onResume reloads through getData when a user
 * with a uid exists, and otherwise finishes. isClickOne tracks whether the year picker is closed.
 */
package com.ralsazo.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarView;
import com.ralsazo.R;
import com.ralsazo.adpter.SignInBootomAdpter;
import com.ralsazo.api.Constant;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SignInEntity;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.SignInPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pcenter.JifenActivity;
import com.ralsazo.utils.DateMUtils;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.SPUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.ColorfulMonthView;
import com.ralsazo.view.SignInView;
import com.ralsazo.widget.ListViewForScrollView;
import com.ralsazo.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInActivity extends BaseActivtiy<SignInPresenter> implements SignInView {

    @BindView(R.id.tv_all_jifen)
    TextView mTvAllJifen;
    @BindView(R.id.cb_notice)
    SwitchButton mCbNotice;
    @BindView(R.id.tv_get_jifen)
    TextView mTvGetJifen;
    @BindView(R.id.tv_get_jifen_hint)
    TextView mTvGetJifenHint;
    @BindView(R.id.lv)
    ListViewForScrollView mLv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_drop_arrow)
    ImageView tvDropArrow;
    @BindView(R.id.tv_calendar_today)
    TextView tvCalendarToday;
    @BindView(R.id.ll_drop_arrow)
    LinearLayout llDropArrow;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    private SignInBootomAdpter adpter;
    private List<SignInEntity.TasklistBean> list = new ArrayList<>();
    /**
     * These are static, so every instance shares them. onCalendarSelect sets them, and loadData
     * uses them to build the marked days.
     */
    public static int year;
    public static int month;
    /**
     * True while the year picker is closed. ll_drop_arrow toggles it; tv_calendar_today and a
     * non-click selection reset it to true.
     */
    private boolean isClickOne=true;
    /**
     * Mirrors the reminder state last confirmed by the presenter and saved under "isSelected".
     */
    private boolean isSelected=false;
    /**
     * Starts at 0, so the first onResume does not reload; only onPause sets it to 1.
     */
    private int status=0;
    /**
     * Today's date as a string from DateMUtils.longToString2, compared against the stored date of
     * the last dialog shown.
     */
    private String currentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        tvRight.setTypeface(iconfont);
        tvBack.setTypeface(iconfont);
        tvCalendarToday.setTypeface(iconfont);
        // Header text is year, "年", month, "月"; for example, month 5 of year y shows y年5月.
        tvYearMonth.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        adpter = new SignInBootomAdpter(this,list);
        mLv.setAdapter(adpter);
        // The presenter must exist before initListener registers handlers that call it.
        mPresenter = new SignInPresenter(this);
        // Restores the switch from the saved "isSelected" flag, which defaults to off.
        if (SPUtil.getBoolean("isSelected", false)){
           mCbNotice.setSwitchOn(true);
        }else {
            mCbNotice.setSwitchOn(false);
        }
        // Saves today's day of the month, 1 to 31, under "day".
        SPUtil.put("day",Calendar.getInstance().get(Calendar.DATE));
    }

    @Override
    protected void onPause() {
        super.onPause();
        status=1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
        // status is 1 only after a pause, so this reload runs on return to the screen, not on
        // first display.
        if(status==1){
            status=0;
            User user = UserUtil.getUser();
            // Reloading needs a non-null user with a uid; otherwise the screen closes.
            if(user!=null&&user.getUid()!=null){
                mPresenter.getData();
            }else{
                finish();
            }

        }
    }

    @Override
    protected void initListener() {
        mTvAllJifen.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        mCbNotice.setListener(new SwitchButton.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isOn) {
                // Each toggle sends a request. The saved flag changes only when the matching
                // presenter callback below runs.
                if (isOn){
                    mPresenter.openSignRemind();
                }else {
                    mPresenter.closeSignRemind();
                }
            }
        });
        llDropArrow.setOnClickListener(this);
        tvCalendarToday.setOnClickListener(this);

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Selections reported with isClick true are ignored. While the year picker is
                // open, only the header is updated and the flag is reset, with no request.
                if (!isClick){
                    if (!isClickOne){
                        isClickOne=true;
                        tvYearMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                    }else {
                        year=calendar.getYear();
                        month=calendar.getMonth();
                        tvYearMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                        // The month is not zero-padded: year y and month 3 send "y-3".
                        mPresenter.checkin(year+"-"+month);
                    }


                }
            }
        });

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // A year change shows month 1 of that year in the header.
                tvYearMonth.setText(String.valueOf(year) + "年" + 1 + "月");
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_all_jifen:
                fromToActivity( this,JifenActivity.class);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_calendar_today:
                // Closes an open year picker before scrolling, so isClickOne stays true only while
                // the picker is closed.
                if (!isClickOne){
                    calendarView.closeYearSelectLayout();
                    isClickOne=true;
                }
                calendarView.scrollToCurrent();
                break;
                case R.id.ll_drop_arrow:
                    // Each tap on the arrow opens or closes the year picker, starting from the
                    // current year, and flips isClickOne.
                    if (isClickOne){
                        calendarView.showYearSelectLayout(calendarView.getCurYear());
                        isClickOne=false;
                    }else {
                        calendarView.closeYearSelectLayout();
                        isClickOne=true;
                    }
                    break;
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(SignInEntity entity) {
        // A taskjf of 5 shows "+5".
        mTvGetJifen.setText("+" + entity.getTaskjf());
        mTvGetJifenHint.setText("每日签到可获取"+entity.getTaskjf()+"个能量哦~");
        // Sets the month view class on every load.
        calendarView.setMonthView(ColorfulMonthView.class);
        list.clear();
        if(entity.getTasklist()!=null&&entity.getTasklist().size()>0){
            list.addAll(entity.getTasklist());
        }
        adpter.notifyDataSetChanged();
        // Each day in getDatelist becomes a scheme calendar using the static year and month, with
        // colour 0xFFFFD324. Its toString() is the key, so a repeated day overwrites one entry.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // setSchemeDate runs only for a non-empty date list, so an empty list leaves the marks
        // already on the calendar unchanged.
        if (entity.getDatelist() != null && entity.getDatelist().size() > 0) {
            for (int i = 0; i < entity.getDatelist().size(); i++) {
                map.put(getSchemeCalendar(year, month, entity.getDatelist().get(i),
                        0xFFFFD324, "").toString(), getSchemeCalendar(year, month, entity.getDatelist().get(i),
                        0xFFFFD324, ""));
            }
            calendarView.setSchemeDate(map);
        }

        //已签到时显示提示框
        String dialog_show_data = StringUtils.getPrefsString(Constant.SIGN_DIALOG_SHOW_DATA, "0");
        // The dialog needs check equal to 1 and a stored date different from today. Saving today's
        // date afterwards limits it to once per date string, and the default "0" never matches.
        currentData = DateMUtils.longToString2(System.currentTimeMillis());
        if (!currentData.equals(dialog_show_data) && entity.getCheck() == 1){
            DialogUtil.NoticeDialog(mActivity,"今日签到成功","获得"+entity.getTaskjf()+"个能量","确定",null,true);
            StringUtils.setPrefsString(Constant.SIGN_DIALOG_SHOW_DATA,currentData);
        }
    }

    /**
     * Builds one marked day. The colour applies to that day alone, and text sets its scheme label.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void loadMoreData(SignInEntity entity) {

    }

    @Override
    public void openSignRemind(Result entity) {
        // Runs after the presenter's open request completes and saves true, which initViews reads
        // on the next visit.
        isSelected=true;
        SPUtil.put("isSelected",isSelected);
    }

    @Override
    public void closeSignRemind(Result entity) {
        isSelected=false;
        SPUtil.put("isSelected",isSelected);
    }

}

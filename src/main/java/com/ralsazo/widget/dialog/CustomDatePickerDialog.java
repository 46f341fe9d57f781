/*
 * A bottom-anchored dialog for picking a date on up to three linked wheels (year, month, day),
 * returning the choice to a callback. The constructor inflates the layout and calls initDate,
 * which fills the year and month wheels and builds the day list; onChanged then keeps the day list
 * in step with the chosen year and month. Chained setters change the wheel count, the optional
 * "至今" entry and the year bounds; untilStatus affects the wheels only once setMinimumDate,
 * setMaximumDate or commit rebuilds them. Confirm strips the unit suffixes and hands year, month
 * and day to the callback along with the caller's flag.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.bean.StringKey;
import com.ralsazo.utils.DateMUtils;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangedListener;
import com.ralsazo.widget.wheelview.WheelView;
import com.ralsazo.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomDatePickerDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

    private String[] mDataYears;//年
    private String[] mDataMonths = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};//月
    private String[] mDataDays;//日

    private String mYear;
    private String mMonth = "1月";
    private String mDay = "1日";
    private Context mContext;
    private WheelView mFirstWheelView, mSecondWheelView, mThirdWheelView;
    private OnWheelChangeCaLLBack mOnWheelChangeCaLLBack;
    /**
     * Read only when the year list is built, so changing it alone does not alter wheels already
     * filled.
     */
    public boolean status = false;
    /**
     * Passed back unchanged to the callback so one listener can tell several pickers apart.
     */
    private int mFlag;

    private View view;
    private TextView tv_prompt;

    /**
     * 最大小年月日
     */
    private int maxYear, maxMonth, maxDay, minYear, minMonth, minDay;

    /**
     * 设置联动滚轮的个数
     */
    private int count = 1;

    public CustomDatePickerDialog(Context context) {
        super(context);
    }

    public CustomDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public CustomDatePickerDialog(Context context, OnWheelChangeCaLLBack onWheelChangeCaLLBack, int flag) {
        super(context, R.style.MyDialogStyleBottom);
        this.mOnWheelChangeCaLLBack = onWheelChangeCaLLBack;
        mContext = context;
        // The view and the first wheel must exist before initDate runs, since it fills that wheel
        // and looks up the other two inside this view.
        view = LayoutInflater.from(mContext).inflate(R.layout.custom_date_picker_popup_window, null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mFirstWheelView = (WheelView) view.findViewById(R.id.id_datas);
        tv_prompt = (TextView) view.findViewById(R.id.tv_prompt);
        mFlag = flag;
        initDate();
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private List<String> initYears() {
        List<String> list = new ArrayList<>();
        int min, max;
        //年
        if (minYear != 0) {
            min = minYear;
        } else {
            min = 1900;
        }
        if (maxYear != 0) {
            max = maxYear;
        } else {
            max = 2100;
        }

        // When only a minimum beyond the default maximum is set, e.g. 2200, the range becomes 2200
        // to 2250.
        if (min > max) {
            max = min + 50;
        }

        // The upper bound is exclusive: the default range yields 200 entries, from 1900年 to 2099年.
        for (int i = min; i < max; i++) {
            list.add(i + "年");
        }
        if (status) {
            list.add("至今");
        }
        return list;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheels are told apart by identity; a change of year or month rebuilds the day list,
        // since its length depends on both.
        if (wheel == mFirstWheelView) {
            mYear = mDataYears[newValue];
            updateThirdItems();
        } else if (wheel == mSecondWheelView) {
            mMonth = mDataMonths[newValue];
            updateThirdItems();
        } else if (wheel == mThirdWheelView) {
            mDay = mDataDays[newValue];
        }
    }

    /**
     * 初始化年 月的数据
     */
    private void initDate() {
        mDataYears = getNameStrings(initYears());
        if (mDataYears != null) {
            mFirstWheelView.setViewAdapter(new ArrayWheelAdapter<>(mContext, mDataYears));
            mFirstWheelView.addChangingListener(this);
        }
        mSecondWheelView = (WheelView) view.findViewById(R.id.id_datas2);
        mSecondWheelView.addChangingListener(this);
        mSecondWheelView.setViewAdapter(new ArrayWheelAdapter<>(mContext, mDataMonths));
        mThirdWheelView = (WheelView) view.findViewById(R.id.id_datas3);
        mThirdWheelView.addChangingListener(this);
        // The first wheel is then moved to its middle entry: with the 200 default years that is
        // index 100, 2000年.
        this.mYear = mDataYears[0];
        this.mMonth = mDataMonths[0];
        int pCurrent = mFirstWheelView.getViewAdapter().getItemsCount() / 2;
        mFirstWheelView.setCurrentItem(pCurrent);
        updateThirdItems();
    }

    private void updateThirdItems() {
        List<String> list = new ArrayList<>();
        // The "至今" entry has no days, so the day wheel is given an empty list.
        if (mYear.equals("至今")) {
            mDataDays = getNameStrings(list);
            mThirdWheelView.setViewAdapter(new ArrayWheelAdapter<>(mContext, getNameStrings(list)));
            if (count != 1) {
                mSecondWheelView.setVisibility(View.VISIBLE);
            }
        } else {
            // Labels are turned back into numbers by removing their suffix, e.g. "2000年" gives
            // 2000 and "2月" gives 2, and one "N日" label is added for each day up to the value
            // DateMUtils.calculate returns.
            int n_year = Integer.parseInt(mYear.replaceAll("年", ""));
            int n_month = Integer.parseInt(mMonth.replaceAll("月", ""));
            for (int i = 1; i <= DateMUtils.calculate(n_year, n_month); i++) {
                list.add(i + "日");
            }
            if (count != 1) {
                mSecondWheelView.setVisibility(View.VISIBLE);
            }
            mDataDays = getNameStrings(list);
            mThirdWheelView.setViewAdapter(new ArrayWheelAdapter<>(mContext, getNameStrings(list)));
            // Each rebuild puts the day wheel back on its first entry.
            mThirdWheelView.setCurrentItem(0);
        }
    }

    private String[] getNameStrings(List<String> list) {
        // An empty list yields an empty array; only null yields null.
        if (list != null) {
            String[] strings = new String[list.size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = list.get(i);
            }
            return strings;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                StringKey year = new StringKey();
                // Removing the suffixes sends "2000年", "2月", "15日" as "2000", "2", "15"; a "至今"
                // year has no suffix and is passed as it stands.
                year.setKey(mYear.replaceAll("年", ""));
                StringKey month = new StringKey();
                month.setKey(mMonth.replaceAll("月", ""));
                StringKey day = new StringKey();
                day.setKey(mDay.replaceAll("日", ""));
                mOnWheelChangeCaLLBack.onChange(mFlag, year, month, day);
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }


    /**
     * 设置初始化的年月日
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void setDefaultData(String year, String month, String day) {
        // An empty day list, as after choosing "至今", makes this return without moving any wheel.
        if (mDataYears.length == 0 || mDataMonths.length == 0 || mDataDays.length == 0) {
            return;
        }
        int yPos = 0;
        // Arguments must carry their suffixes, such as "2000年"; a value that is not found leaves
        // that wheel at index 0.
        for (int i = 0; i < mDataYears.length; i++) {
            if (mDataYears[i].equals(year)) {
                yPos = i;
                break;
            }
        }
        mFirstWheelView.setCurrentItem(yPos);

        int mPos = 0;
        for (int i = 0; i < mDataMonths.length; i++) {
            if (mDataMonths[i].equals(month)) {
                mPos = i;
                break;
            }
        }
        mSecondWheelView.setCurrentItem(mPos);

        int dPos = 0;
        for (int i = 0; i < mDataDays.length; i++) {
            if (mDataDays[i].equals(day)) {
                dPos = i;
                break;
            }
        }
        mThirdWheelView.setCurrentItem(dPos);
    }

    /**
     * 设置轮子联动个数
     *
     * @param count int
     */
    public CustomDatePickerDialog setWheelCount(int count, String text) {
        this.count = count;
        tv_prompt.setText(text);
        // A count of 2 hides only the day wheel; any other value leaves all three visible.
        if (count == 1) {
            mSecondWheelView.setVisibility(View.GONE);
            mThirdWheelView.setVisibility(View.GONE);
        } else if (count == 2) {
            mThirdWheelView.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * 是否显示至今
     *
     * @param status boolean
     */
    public CustomDatePickerDialog untilStatus(boolean status) {

        this.status = status;
        return this;
    }


    /**
     * 设置最小日期
     */
    public CustomDatePickerDialog setMinimumDate(Date date) {
        // Null is ignored; otherwise the year list is rebuilt at once, which also picks up any
        // earlier untilStatus call.
        if (date != null) {
            // callers build the Date with the four-digit year, e.g. new Date(2018, 1, 1)
            minYear = date.getYear();
            minMonth = date.getMonth();
            minDay = date.getDate();
            commit();
        }
        return this;
    }


    /**
     * 设置最大日期
     *
     * @param date Date
     */
    public CustomDatePickerDialog setMaximumDate(Date date) {
        if (date != null) {
            maxYear = date.getYear();
            maxMonth = date.getMonth();
            maxDay = date.getDate();
            commit();
        }

        return this;
    }

    /**
     * 按新的年份范围重新初始化数据
     */
    public void commit() {
        // Rebuilds the wheels from the current bounds and status, so the year wheel returns to its
        // middle entry and the day wheel to its first.
        initDate();
    }
}

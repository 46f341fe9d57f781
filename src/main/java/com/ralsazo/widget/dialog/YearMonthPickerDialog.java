/*
 * Bottom-sheet picker with a year wheel and a month wheel, both showing labels that end in a unit
 * character. Wheel changes keep the current labels in mYear and mMonth. Confirm strips the unit
 * characters and sends the numbers to OnWheelChangeCaLLBack as two StringKey keys with flag 0.
 * setData positions both wheels from labels in the same suffixed form.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsazo.R;
import com.ralsazo.bean.StringKey;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangedListener;
import com.ralsazo.widget.wheelview.WheelView;
import com.ralsazo.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class YearMonthPickerDialog extends Dialog implements OnWheelChangedListener ,View.OnClickListener{
    private Context mContext;
    private String[] mDataYears;
    /**
     * Month labels, with index 0 for month 1; confirm strips the suffix, so "3月" becomes key "3".
     */
    private  String [] mDataMonths={"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
    private String mYear;
    private String mMonth="1月";
    private  WheelView mFirstWheelView;
    private  WheelView mSecondWheelView;
    private OnWheelChangeCaLLBack mOnWheelChangeCaLLBack;

    public YearMonthPickerDialog(Context context) {
        super(context);
    }

    public YearMonthPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    private View view;
    public YearMonthPickerDialog(Context context,OnWheelChangeCaLLBack OnWheelChangeCaLLBack) {
        super(context, R.style.MyDialogStyleBottom);
        mOnWheelChangeCaLLBack=OnWheelChangeCaLLBack;
        this.mContext=context;
        // Year labels run from index 0 for 1900 to index 200 for 2100.
        mDataYears=getNameStrings(initYears());
        view= LayoutInflater.from(context).inflate(R.layout.salary_time_picker_dialog, null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // 年
        mFirstWheelView = (WheelView) view.findViewById(R.id.id_datas);
        if (null != mDataYears) {
            mFirstWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, mDataYears));
            mFirstWheelView.addChangingListener(this);
        }
        // 月
        mSecondWheelView = (WheelView) view.findViewById(R.id.id_datas2);
        mSecondWheelView.addChangingListener(this);
        mSecondWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, mDataMonths));

        // Seeds the stored selection from index 0 of each array; afterwards only onChanged moves
        // it.
        mYear=mDataYears[0];
        mMonth=mDataMonths[0];

        // index 90 is 1990
        mFirstWheelView.setCurrentItem(90);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    private  List<String> initYears() {
       List<String> list=new ArrayList();
       // Inclusive bounds give 201 labels, from "1900年" to "2100年".
       for (int i=1900;i<=2100;i++){
           list.add(i+"年");
       }
        return list;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Both wheels share this listener, so identity decides which field the new index updates.
        if (wheel == mFirstWheelView) {
            mYear=mDataYears[newValue];
        } else if (wheel == mSecondWheelView) {
            mMonth=mDataMonths[newValue];
        }
    }

    /**
     * 把list转换为aaary[]
     * @param list
     * @return
     */
    private String[] getNameStrings(List<String> list) {

        if (null != list) {
            int len = list.size();
            String[] names = new String[len];
            for (int i = 0; i < len; i++) {
                names[i] = list.get(i);
            }
            return names;
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                YearMonthPickerDialog.this.dismiss();
                break;
            case  R.id.tv_confirm:
                // Only the key is set on each StringKey; for example, "1990年" and "3月" become
                // "1990" and "3".
                StringKey key0=new StringKey();
                key0.setKey(mYear.replaceAll("年",""));
                StringKey key1=new StringKey();
                key1.setKey(mMonth.replaceAll("月",""));
                // Flag 0 with two keys uses the callback's three-argument form, with the year
                // first and then the month.
                mOnWheelChangeCaLLBack.onChange(0,key0,key1);
                YearMonthPickerDialog.this.dismiss();
                break;
        }

    }

    /**
     * year and month must match the labels exactly, suffix included, such as "1990年" and "3月"; a
     * bare "1990" is not found.
     */
    public  void setData(String year, String month) {
        if (mDataYears.length == 0 || mDataMonths.length == 0)
            return;
        // falls back to the first item when no match is found
        int yearIndex = 0;
        for (int i = 0; i < mDataYears.length; i++) {
            if (mDataYears[i].equals(year)) {
                yearIndex = i;
                break;
            }
        }
        mFirstWheelView.setCurrentItem(yearIndex);
        int monthIndex = 0;
        for (int i = 0; i < mDataMonths.length; i++) {
            if (mDataMonths[i].equals(month)) {
                monthIndex = i;
                break;
            }
        }
        mSecondWheelView.setCurrentItem(monthIndex);
    }
}

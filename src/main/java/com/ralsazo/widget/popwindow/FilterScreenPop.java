/*
 * Full-screen filter popup with header rows for area, salary, screen and order, plus sex, age,
 * salary and job category inputs, whose results go to the hosting Activity through
 * FilterSearchCallBack. The constructor binds the views, checks the header box matching type,
 * builds the category choices from AppInitLoader's job type list and wires the listeners. The
 * radio group listeners turn the checked button into a key through getKey and keep it in sex or
 * jobtype. Reset and confirm both call getData, which validates the age and salary fields and
 * passes everything to the callback before dismissing.
 */
package com.ralsazo.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.StringKey;
import com.ralsazo.callback.FilterSearchCallBack;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterScreenPop extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.cb_area)
    CheckBox mCbArea;
    @BindView(R.id.ry_area)
    RelativeLayout mRyArea;
    @BindView(R.id.cb_salary)
    CheckBox mCbSalary;
    @BindView(R.id.ry_salary)
    RelativeLayout mRySalary;
    @BindView(R.id.cb_screen)
    CheckBox mCbScreen;
    @BindView(R.id.ry_screen)
    RelativeLayout mRyScreen;
    @BindView(R.id.cb_order)
    CheckBox mCbOrder;
    @BindView(R.id.ry_order)
    RelativeLayout mRyOrder;
    @BindView(R.id.rb_sex_unlimited)
    RadioButton mRbSexUnlimited;
    @BindView(R.id.rb_sex_boy)
    RadioButton mRbSexBoy;
    @BindView(R.id.rb_sex_girl)
    RadioButton mRbSexGirl;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.rb_age_unlimited)
    CheckBox mRbAgeUnlimited;
    @BindView(R.id.et_age_start)
    EditText mEtAgeStart;
    @BindView(R.id.et_age_end)
    EditText mEtAgeEnd;
    @BindView(R.id.et_salary_start)
    EditText mEtSalaryStart;
    @BindView(R.id.et_salary_end)
    EditText mEtSalaryEnd;
    @BindView(R.id.rb_category_unlimited)
    RadioButton mRbCategoryUnlimited;
    @BindView(R.id.rb_category_part_time)
    RadioButton mRbCategoryPartTime;
    @BindView(R.id.rb_category_full_time)
    RadioButton mRbCategoryFullTime;
    @BindView(R.id.rg_category)
    RadioGroup mRgCategory;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ly_bg)
    LinearLayout mLyBg;
    /**
     * Which header tab opened the popup; it picks the checked header box and is passed back
     * unchanged to filterScreen.
     */
    private int type;
    private FilterSearchCallBack callBack;
    /**
     * sex and jobtype hold keys found by getKey and stay null until their radio group reports a
     * change, or when no entry matches.
     */
    private String sex;
    private String sage;
    private String eage;
    private String ssalary;
    private String esalary;
    private String jobtype;
    private Context context;
    @BindView(R.id.rb_category_other)
    RadioButton rbCategoryOther;

    public FilterScreenPop(final Activity context, int type) {
        callBack = (FilterSearchCallBack) context;
        this.context = context;
        this.type = type;
        View view = View.inflate(context, R.layout.pop_filter_search_screen, null);
        ButterKnife.bind(this, view);


        // Type 1 checks area, 2 salary, 3 screen and 4 order; any other value leaves the boxes as
        // the layout defines them.
        if (type == 1) {
            mCbArea.setChecked(true);
            mCbSalary.setChecked(false);
            mCbOrder.setChecked(false);
            mCbScreen.setChecked(false);

        } else if (type == 2) {
            mCbArea.setChecked(false);
            mCbSalary.setChecked(true);
            mCbOrder.setChecked(false);
            mCbScreen.setChecked(false);
        } else if (type == 4) {
            mCbArea.setChecked(false);
            mCbSalary.setChecked(false);
            mCbOrder.setChecked(true);
            mCbScreen.setChecked(false);
        } else if (type == 3) {
            mCbArea.setChecked(false);
            mCbSalary.setChecked(false);
            mCbOrder.setChecked(false);
            mCbScreen.setChecked(true);
        }
        // Header rows forward their clicks to the callback through onClick instead of handling
        // them here.
        mRyArea.setOnClickListener(this);
        mRySalary.setOnClickListener(this);
        mRyOrder.setOnClickListener(this);
        mRyScreen.setOnClickListener(this);
        //设置视图
        this.setContentView(view);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //设置弹出窗体的高和宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_up_window_anim_top);
        // Category choices are a fixed unlimited entry with key 0 at index 0 followed by every job
        // type from AppInitLoader, so index i of this list backs category button i.
        stringKeyList = new ArrayList<>();
        StringKey aa = new StringKey();
        aa.setKey("0");
        aa.setValues("不限");
        stringKeyList.add(aa);
        for (int i = 0; i < AppInitLoader.getInstance(context).getJobtypeList().size(); i++) {
            stringKeyList.add(AppInitLoader.getInstance(context).getJobtypeList().get(i));
        }
        // Each button takes the label at its index; an index past the end throws
        // IndexOutOfBoundsException, which is caught and hides that button. With two job types the
        // list has three entries, so only the fourth button is hidden.
        try {
            mRbCategoryUnlimited.setText(stringKeyList.get(0).getValues() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mRbCategoryPartTime.setText(stringKeyList.get(1).getValues() + "");
        } catch (Exception e) {
            e.printStackTrace();
            mRbCategoryPartTime.setVisibility(View.GONE);
        }
        try {
            mRbCategoryFullTime.setText(stringKeyList.get(2).getValues() + "");
        } catch (Exception e) {
            e.printStackTrace();
            mRbCategoryFullTime.setVisibility(View.GONE);
        }
        try {
            rbCategoryOther.setText(stringKeyList.get(3).getValues() + "");
        } catch (Exception e) {
            e.printStackTrace();
            rbCategoryOther.setVisibility(View.GONE);
        }
        // Reset restores the unlimited choices and empty fields, then submits with check false,
        // which skips the age comparison; the salary check still runs but passes because both
        // salary fields are now empty.
        mTvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking these buttons from code fires the radio group listeners below when the
                // selection changes, so sex and jobtype are recomputed from the unlimited labels.
                mRbSexUnlimited.setChecked(true);
                mRbAgeUnlimited.setChecked(true);
                mRbCategoryUnlimited.setChecked(true);
                mEtAgeStart.setText("");
                mEtAgeEnd.setText("");
                mEtSalaryStart.setText("");
                mEtSalaryEnd.setText("");
                getData(false);
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(true);
            }
        });
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String temp = "";
                if (i == R.id.rb_sex_unlimited) {
                    temp = "不限";
                } else if (i == R.id.rb_sex_boy) {
                    temp = "男";
                } else if (i == R.id.rb_sex_girl) {
                    temp = "女";
                }
                sex = getKey(temp, AppInitLoader.getInstance(context).getSexList());
            }
        });
        mRgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String temp = null;
                if (i == R.id.rb_category_unlimited) {
                    temp = stringKeyList.get(0).getValues();
                } else if (i == R.id.rb_category_part_time) {
                    try {
                        temp = stringKeyList.get(1).getValues();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (i == R.id.rb_category_full_time) {
                    try {
                        temp = stringKeyList.get(2).getValues();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        temp = stringKeyList.get(3).getValues();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                jobtype = getKey(temp, AppInitLoader.getInstance(context).getJobtypeList());
            }
        });

        // Alpha 120 of 255 dims the background to a little under half opacity; tapping it closes
        // the popup without calling the callback.
        mLyBg.getBackground().setAlpha(120);
        mLyBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * check controls only the age comparison. With age unlimited ticked both ages are sent as
     * null; otherwise the raw text is sent, which may be empty.
     */
    private void getData(boolean check) {
        if (mRbAgeUnlimited.isChecked()) {
            sage = null;
            eage = null;
        } else {
            sage = mEtAgeStart.getText().toString();
            eage = mEtAgeEnd.getText().toString();
        }
        try {
            // Both ages must be non-empty before parsing, so a single empty bound passes. Start 30
            // and end 20 shows a toast and returns with the popup still open; non-numeric text or
            // a number beyond int range throws NumberFormatException and shows the same toast.
            if (check&& StringUtils.isNotEmpty(sage) && StringUtils.isNotEmpty(eage) && Integer.parseInt(sage) > Integer.parseInt(eage)) {
                ToastUtils.showToast("请输入合理的年龄范围");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入合理的年龄范围");
            return;
        }

        // Salary text is always read and compared, whatever check is; for example start 5000 and
        // end 3000 stops here with a toast. Empty fields are sent as empty strings, not null.
        ssalary = mEtSalaryStart.getText().toString();
        esalary = mEtSalaryEnd.getText().toString();
        try {
            if (StringUtils.isNotEmpty(ssalary) && StringUtils.isNotEmpty(esalary) && Integer.parseInt(ssalary) > Integer.parseInt(esalary)) {
                ToastUtils.showToast("请输入合理的薪资范围");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入合理的薪资范围");
            return;
        }
        if (callBack != null)
            callBack.filterScreen(type, sex, sage, eage, ssalary, esalary, jobtype);
        dismiss();
    }

    /**
     * Builds a probe StringKey carrying the label and relies on StringKey's equals in contains and
     * indexOf to find the matching entry's key. Returns null when nothing matches; a null label is
     * probed like any other.
     */
    private String getKey(String values, List<StringKey> list) {
        StringKey stringKey = new StringKey();
        stringKey.setValues(values);
        if (list.contains(stringKey)) {
            int index = list.indexOf(stringKey);
            return list.get(index).getKey();
        } else {
            return null;
        }

    }

    List<StringKey> stringKeyList;

    /**
     * Receives clicks from the four header rows only, and passes the clicked view on so the caller
     * can tell them apart.
     */
    @Override
    public void onClick(View view) {
        if (callBack != null)
            callBack.onFilterClick(view);
    }
}

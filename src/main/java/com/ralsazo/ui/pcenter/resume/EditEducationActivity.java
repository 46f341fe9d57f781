/*
 * Edits one education entry of an online résumé. Fields are prefilled from an optional serialized
 * "bean" extra, and the user picks a degree from a single-row dialog and start and end year-month
 * values from two date picker dialogs. All three dialogs report back through onChange, told apart
 * by the flag each was built with. The chosen degree key and the yyyyMM-style date strings (or
 * "0") are kept in fields, and the save click passes them with the typed school and major to the
 * presenter's eduedit. saveSuccess returns RESULT_OK, and loadFail re-enables the save button.
 */
package com.ralsazo.ui.pcenter.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.EducationEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.ResumeOnlineEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.EditEducationPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.CalendarUtils;
import com.ralsazo.utils.DateMUtils;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.IEditEducationView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;
import com.ralsazo.widget.dialog.CustomDatePickerDialog;
import com.ralsazo.widget.dialog.SingleRowChooseDialog;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

import java.util.Date;
import java.util.List;

/*****
 *  edit_education
 */
public class EditEducationActivity extends BaseActivtiy<EditEducationPresenter> implements IEditEducationView,
        OnWheelChangeCaLLBack {
    private SingleRowChooseDialog degreeDialog;
    private ResumeOnlineEntity.EducationBean educationBean;
    /**
     * Holds the degree key, not its display text; only this key is sent to eduedit.
     */
    private String degree;
    /**
     * Year key followed by a two-digit month, such as "yyyy" plus "03" giving "yyyy03", or "0"
     * when the "至今" option was picked; stays null if there is no bean and the picker is never
     * used.
     */
    private String startdate;
    private String enddate;
    private String school_str;
    private String major_str;
    private String description;
    private CustomDatePickerDialog startDialog;
    private CustomDatePickerDialog endDialog;
    @BindView(R.id.tv_degree)
    DoubleTextView mTvDegree;
    @BindView(R.id.et_school)
    TypeEditText mEtSchool;
    @BindView(R.id.et_major)
    TypeEditText mEtMajor;
    @BindView(R.id.tv_in_school)
    DoubleTextView mTvInSchool;
    @BindView(R.id.tv_out_school)
    DoubleTextView mTvOutSchool;
    @BindView(R.id.edit_education_back)
    TextView editEducationBack;
    @BindView(R.id.edit_education_head)
    RelativeLayout editEducationHead;
    @BindView(R.id.edit_education_save)
    TextView editEducationSave;
    /**
     * Passed into each dialog's constructor and handed back as onChange's flag, so the three
     * values must stay distinct.
     */
    private int FLAG_DEGREE = 1;
    private int FLAG_START = 2;
    private int FLAG_END = 3;
    /**
     * Picker defaults: initViews sets year to the current year minus 4 and year1 to the current
     * year, and initData overwrites year/month and year1/month1 from the bean; day is shared by
     * both pickers.
     */
    private String year = "";
    private String month = "9";
    private String day = "1";
    private String year1 = "";
    private String month1 = "6";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_education;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        editEducationBack.setTypeface(iconfont);
        mActivity = this;
        // With current year Y, the start picker first opens on Y-4, month 9, and the end picker on
        // Y, month 6.
        year = (CalendarUtils.getCurentYear() - 4) + "";
        year1 = CalendarUtils.getCurentYear() + "";
        degreeDialog = new SingleRowChooseDialog(mActivity, AppInitLoader.getInstance(mActivity).getDegreeList(), this,
                FLAG_DEGREE);
        startDialog = new CustomDatePickerDialog(mActivity, this, FLAG_START);

        // The start picker's maximum is one year past DateMUtils' year, while the end picker below
        // allows four years ahead.
        startDialog.setWheelCount(2, "选择年月")
                .setMinimumDate(new Date(1900 , 1, 1))
                .setMaximumDate(new Date(DateMUtils.getYear() + 1, DateMUtils.getMonth(), DateMUtils.getDay()))
                .commit();
        endDialog = new CustomDatePickerDialog(mActivity, this, FLAG_END);
        endDialog.setWheelCount(2, "选择年月")
                .setMinimumDate(new Date(1900, 1, 1))
                .setMaximumDate(new Date(DateMUtils.getYear() + 4, DateMUtils.getMonth(), DateMUtils.getDay()))
                .commit();

        // The extra may be absent, in which case initData leaves every field and view as laid out.
        educationBean = (ResumeOnlineEntity.EducationBean) getIntent().getSerializableExtra("bean");
        initData();

        // The presenter is created only here, after initData, so click handlers that use
        // mPresenter depend on initViews having run.
        mPresenter = new EditEducationPresenter(this );
        mPresenter.getData();
    }

    private void initData() {
        if (educationBean != null) {
            onDispalyEt(mEtSchool, educationBean.getSchool_str());
            onDispalyEt(mEtMajor, educationBean.getMajor_str());
            onDisplay(mTvDegree, educationBean.getDegree_str());
            // A start time of "0" is shown as "至今"; otherwise the first four characters are the
            // year and the rest the month, so "yyyy09" shows as "yyyy年09月" and sets month to "9"
            // for the picker default.
            if (!educationBean.getStarttime().equals("0")) {
                onDisplay(mTvInSchool, educationBean.getStarttime().substring(0, 4) + "年" + educationBean
                        .getStarttime().substring(4) + "月");
                year = educationBean.getStarttime().substring(0, 4);
                // 去掉月份前导零
                month = educationBean.getStarttime().substring(4).replaceFirst("^0", "");
            } else {
                onDisplay(mTvInSchool, "至今");
            }
            if (!educationBean.getEndtime().equals("0")) {
                onDisplay(mTvOutSchool, educationBean.getEndtime().substring(0, 4) + "年" + educationBean
                        .getEndtime().substring(4) + "月");
                year1 = educationBean.getEndtime().substring(0, 4);
                month1 = educationBean.getEndtime().substring(4).replaceFirst("^0", "");
            } else {
                onDisplay(mTvOutSchool, "至今");
            }

            // Builds a StringKey holding only the display value and finds it through List.indexOf,
            // which relies on StringKey.equals; if no entry matches, indexOf gives -1, get throws,
            // and the catch leaves degree as it was.
            if (StringUtils.isNotEmpty(educationBean.getDegree_str())) {
                StringKey key = new StringKey();
                key.setValues(educationBean.getDegree_str());
                List<StringKey> degreeList = AppInitLoader.getInstance(EditEducationActivity.this).getDegreeList();

                try {
                    degree = degreeList.get(degreeList.indexOf(key)).getKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The raw stored times are copied, so saving without touching a picker resends the
            // bean's values.
            if (StringUtils.isNotEmpty(educationBean.getStarttime())) {
                startdate = educationBean.getStarttime();
            }
            if (StringUtils.isNotEmpty(educationBean.getEndtime())) {
                enddate = educationBean.getEndtime();
            }
        }
    }

    @Override
    protected void initListener() {
        mTvDegree.setOnClickListener(this);
        mTvInSchool.setOnClickListener(this);
        mTvOutSchool.setOnClickListener(this);

        editEducationBack.setOnClickListener(this);
        editEducationSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_education_back: // 返回
                finish();
                break;
            case R.id.edit_education_save: // 保存编辑信息
                // Disabled until loadFail re-enables it or saveSuccess finishes the activity, so
                // repeated taps cannot send overlapping saves.
                editEducationSave.setEnabled(false);
                school_str = mEtSchool.getEt_content().getText().toString();
                major_str = mEtMajor.getEt_content().getText().toString();
                // Degree and dates come from the fields set by initData and onChange, not from the
                // text shown in the views.
                mPresenter.eduedit(school_str, major_str, degree, startdate, enddate, description); // 保存编辑信息
                break;
            case R.id.tv_degree:
                degreeDialog.show();
                break;
            case R.id.tv_in_school:
                // The default strings carry the "年"/"月"/"日" suffixes, e.g. "9月" and "1日".
                startDialog.setDefaultData(year + "年", month + "月", day + "日");
                startDialog.show();
                break;
            case R.id.tv_out_school:
                endDialog.setDefaultData(year1 + "年", month1 + "月", day + "日");
                endDialog.show();
                break;
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(EducationEntity educationEntity) {

    }

    @Override
    public void loadMoreData(EducationEntity educationEntity) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity educationEntity){

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity educationEntity){

    }

    @Override
    public void saveSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadFail() {
        editEducationSave.setEnabled(true);
    }

    /**
     * Null or empty values leave the field untouched; otherwise the cursor is moved to the end of
     * the inserted text.
     */
    private void onDispalyEt(TypeEditText t, String v) {
        if (StringUtils.isNotEmpty(v)) {
            t.getEt_content().setText(v);
            t.getEt_content().setSelection(v.length());
        }
    }

    private void onDisplay(DoubleTextView tv, String v) {
        if (StringUtils.isNotEmpty(v)) {
            tv.setTvValue(v);
        }
    }

    @Override
    public void onChange(int flag, StringKey... values) {
        // For FLAG_DEGREE only values[0] is read; for the date flags values[0] is the year key and
        // values[1] the month key.
        if (flag == FLAG_DEGREE) {
            degree = values[0].getKey();
            mTvDegree.setTvValue(values[0].getValues());
        } else if (flag == FLAG_START) {
            // 判断年份是否选择“至今”
            if (!values[0].getKey().equals("至今")) {
                // 月份补零
                String month = "";
                // Single-digit months are zero-padded so startdate always has six characters: year
                // key "yyyy" and month "3" give "yyyy03", while the label keeps "3月".
                if (values[1].getKey().length() == 1) {
                    month = "0" + values[1].getKey();
                } else {
                    month = values[1].getKey();
                }

                startdate = values[0].getKey() + month;
                mTvInSchool.setTvValue(values[0].getKey() + "年" + values[1].getKey() + "月");
            } else {
                // Stores "0", the same marker initData reads back as "至今".
                startdate = 0 + "";
                mTvInSchool.setTvValue("至今");
            }
        } else if (flag == FLAG_END) {
            // 判断年份是否选择“至今”
            if (!values[0].getKey().equals("至今")) {
                // 月份补零
                String month = "";
                // Same padding as the start branch, e.g. month "11" stays "11" and gives "yyyy11".
                if (values[1].getKey().length() == 1) {
                    month = "0" + values[1].getKey();
                } else {
                    month = values[1].getKey();
                }
                enddate = values[0].getKey() + month;
                mTvOutSchool.setTvValue(values[0].getKey() + "年" + values[1].getKey() + "月");
            } else {
                enddate = 0 + "";
                mTvOutSchool.setTvValue("至今");
            }
        }
    }
}

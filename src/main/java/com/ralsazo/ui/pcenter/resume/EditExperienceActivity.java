/*
 * Creates or edits one work experience entry of a résumé. An optional serialized "bean" extra
 * prefills the entry id, company, job, start and end year-month and description, and shows the
 * delete button. The two date pickers report through onChange, which stores yyyyMM-style strings
 * or "0" in startdate and enddate. Save sends these with the typed text to the presenter's
 * expedit, and delete sends expid to expdel. Both success callbacks return RESULT_OK and finish. A
 * "from" extra equal to "new" makes both pickers open on a fixed default rather than on stored
 * values.
 */
package com.ralsazo.ui.pcenter.resume;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.EditExperiencePresenter;
import com.ralsazo.bean.ExperienceEntity;
import com.ralsazo.bean.ExperienceListEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DateMUtils;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.IEditExperienceView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;
import com.ralsazo.widget.dialog.CustomDatePickerDialog;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

import java.util.Date;

/***
 * edit_experience
 */
public class EditExperienceActivity extends BaseActivtiy<EditExperiencePresenter> implements IEditExperienceView, OnWheelChangeCaLLBack {
    private ExperienceListEntity.InfoBean bean;
    /**
     * Taken from the bean; stays null when no bean was passed, and is handed to expedit and expdel
     * as it is.
     */
    private String expid;
    private String cname;
    private String jobname;
    private String startdate;
    private String enddate;
    private String description;
    private CustomDatePickerDialog startDialog;
    private CustomDatePickerDialog endDialog;
    @BindView(R.id.et_company)
    TypeEditText mEtCompany;
    @BindView(R.id.et_job)
    TypeEditText mEtJob;
    @BindView(R.id.tv_in_job)
    DoubleTextView mTvInJob;
    @BindView(R.id.tv_out_job)
    DoubleTextView mTvOutJob;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.edit_experience_back)
    TextView editExperienceBack;
    @BindView(R.id.edit_experience_head)
    RelativeLayout editExperienceHead;
    @BindView(R.id.edit_experience_save)
    TextView editExperienceSave;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Passed into each date dialog and handed back as onChange's flag to tell start from end.
     */
    private int FLAG_START = 1;
    private int FLAG_END = 2;
    /**
     * Picker defaults used when status is 0 and no bean overwrote them in initData.
     */
    private String year = "1978";
    private String month = "1";
    private String day = "1";
    private String year1 = "1978";
    private String month1 = "1";
    /**
     * Set to 1 only when the "from" extra equals "new"; it then overrides the picker defaults in
     * onClick.
     */
    private int status = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_experience;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mActivity = this;
        editExperienceBack.setTypeface(iconfont);

        // When "from" is absent, getStringExtra returns null and equals throws
        // NullPointerException; the catch keeps status at 0.
        try {
            String from = getIntent().getStringExtra("from");
            if(from.equals("new")){
                status = 1;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        bean = (ExperienceListEntity.InfoBean) getIntent().getSerializableExtra("bean");
        initData();
        startDialog = new CustomDatePickerDialog(mActivity, this, FLAG_START);
        startDialog.setWheelCount(2, "选择年月")
                .setMinimumDate(new Date(1900, 1, 1))
                .setMaximumDate(new Date(DateMUtils.getYear() + 1, DateMUtils.getMonth(), DateMUtils.getDay()))
                .commit();
        endDialog = new CustomDatePickerDialog(mActivity, this, FLAG_END);
        endDialog.setWheelCount(2, "选择年月")
                .setMinimumDate(new Date(1900, 1, 1))
                .setMaximumDate(new Date(DateMUtils.getYear() + 1, DateMUtils.getMonth(), DateMUtils.getDay()))
                .untilStatus(true)
                .commit();
        mPresenter = new EditExperiencePresenter(this);
    }

    private void initData() {
        if (bean != null) {
            tv_delete.setVisibility(View.VISIBLE);
            expid = bean.getExpid();
            onDispalyEt(mEtCompany, bean.getCname());
            onDispalyEt(mEtJob, bean.getJobname());
            // The raw stored times are copied, so saving without touching a picker resends the
            // bean's values.
            startdate = bean.getStarttime();
            enddate = bean.getEndtime();
            // "0" marks the "至今" choice; otherwise the start month loses its leading zero for the
            // picker default, e.g. "09" becomes "9", while the label keeps "09月".
            if (!bean.getStarttime().equals("0")) {
                year = bean.getStartyear();
                // 去掉月份前导零
                month = bean.getStartmonth().replaceFirst("^0", "");
                mTvInJob.setTvValue(bean.getStartyear() + "年" + bean.getStartmonth() + "月");
            } else {
                onDisplay(mTvInJob, "至今");
            }
            if (!bean.getEndtime().equals("0")) {
                onDisplay(mTvOutJob, bean.getEndyear() + "年" + bean.getEndmonth() + "月");
                year1 = bean.getEndyear();
                month1 = bean.getEndmonth().replaceFirst("^0", "");
            } else {
                onDisplay(mTvOutJob, "至今");
            }
            if (StringUtils.isNotEmpty(bean.getDescription())) {
                mEtDesc.setText(bean.getDescription());
            }
            // The counter counts trimmed characters, so a description of "  abc " shows "3/1500".
            if(mEtDesc.getText().toString().trim().length() == 0){
                mTvNum.setText("0/1500");
            }else {
                mTvNum.setText(mEtDesc.getText().toString().trim().length() + "/1500");
            }

        }else{
            tv_delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mTvInJob.setOnClickListener(this);
        mTvOutJob.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        editExperienceSave.setOnClickListener(this);
        editExperienceBack.setOnClickListener(this);

        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit with the same trimmed count used in initData.
                if(mEtDesc.getText().toString().trim().length() == 0){
                    mTvNum.setText("0/1500");
                }else {
                    mTvNum.setText(mEtDesc.getText().toString().trim().length() + "/1500");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_experience_back: // 返回
                finish();
                break;
            case R.id.edit_experience_save: // 保存编辑信息
                // Disabled until loadFail re-enables it or saveSuccess finishes the activity, so
                // repeated taps cannot send overlapping saves.
                editExperienceSave.setEnabled(false);
                cname = mEtCompany.getEt_content().getText().toString();
                jobname = mEtJob.getEt_content().getText().toString();
                // Unlike the company and job fields, the description comes from a plain EditText
                // and is sent untrimmed.
                description = mEtDesc.getText().toString();
                mPresenter.expedit(expid, cname, jobname, startdate, enddate, description); // 保存编辑信息
                break;
            case R.id.tv_delete:
                mPresenter.expdel(expid);
                break;
            case R.id.tv_in_job: // 入职时间
                // New entries open both pickers on the same fixed literal default, ignoring year
                // and month; since day is "1", removing "0" leaves it unchanged.
                if (status == 1) {
                    startDialog.setDefaultData("2000年", "1月", day.replace("0", "") + "日");
                } else {
                    startDialog.setDefaultData(year + "年", month + "月", day.replace("0", "") + "日");
                }
                startDialog.show();
                break;
            case R.id.tv_out_job: // 离职时间
                if (status == 1) {
                    endDialog.setDefaultData("2000年", "1月", day + "日");
                } else {
                    // Uses year1/month1, which hold the bean's end year and unpadded month when an
                    // end time was stored.
                    endDialog.setDefaultData(year1 + "年", month1 + "月", day + "日");
                }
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
    public void loadData(ExperienceEntity experienceEntity) {

    }

    @Override
    public void loadMoreData(ExperienceEntity experienceEntity) {

    }

    @Override
    public void loadOtherData(MyCommentEntity experienceEntity){

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity experienceEntity){

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {
        editExperienceSave.setEnabled(true);
    }

    @Override
    public void onChange(int flag, StringKey... values) {
        // values[0] is the year key and values[1] the month key; a year key of "至今" skips the
        // month.
        if (flag == FLAG_START) {
            // 判断年份是否选择“至今”
            if (!values[0].getKey().equals("至今")) {
                // 月份补零
                String month = "";
                // Single-digit months are zero-padded: year key "yyyy" and month "7" give
                // startdate "yyyy07", while the label shows "7月".
                if (values[1].getKey().length() == 1) {
                    month = "0" + values[1].getKey();
                } else {
                    month = values[1].getKey();
                }
                mTvInJob.setTvValue(values[0].getKey() + "年" + values[1].getKey() + "月");
                startdate = values[0].getKey() + month;
            } else {
                mTvInJob.setTvValue("至今");
                // Stores "0", the same marker initData reads back as "至今".
                startdate = "0";
            }
        } else if (flag == FLAG_END) {
            // 判断年份是否选择“至今”
            if (!values[0].getKey().equals("至今")) {
                // 月份补零
                String month = "";
                // Same padding as the start branch, so enddate also has six characters unless it
                // is "0".
                if (values[1].getKey().length() == 1) {
                    month = "0" + values[1].getKey();
                } else {
                    month = values[1].getKey();
                }
                mTvOutJob.setTvValue(values[0].getKey() + "年" + values[1].getKey() + "月");
                enddate = values[0].getKey() + month;
            } else {
                mTvOutJob.setTvValue("至今");
                enddate = "0";
            }
        }
    }

    @Override
    public void saveSuccess(){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void delSuccess(){
        setResult(RESULT_OK);
        finish();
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

    /**
     * Null or empty values keep the label's current text.
     */
    private void onDisplay(DoubleTextView tv, String v) {
        if (StringUtils.isNotEmpty(v)) {
            tv.setTvValue(v);
        }
    }
}

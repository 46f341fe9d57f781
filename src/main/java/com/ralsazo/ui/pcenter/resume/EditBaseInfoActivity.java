/*
 * Lets the user view and edit basic resume details: name, ID number, sex, birthday, education, job
 * status, height and desired area. The presenter's getData fills the form through loadData, which
 * also stores the codes that will be sent back. Each picker dialog reports a choice through
 * onChange, tagged with a FLAG constant, or through the place callback, updating both the shown
 * text and the stored code. Save reads the two text fields and the height row, then passes all
 * stored values to savebaseinfo; saveSuccess or loadFail ends the attempt.
 */
package com.ralsazo.ui.pcenter.resume;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.BaseInfoEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.PlaceEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.EditBaseInfoPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DateMUtils;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.IEditBaseInfoView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;
import com.ralsazo.widget.dialog.CustomDatePickerDialog;
import com.ralsazo.widget.dialog.CustomPlaceDialog;
import com.ralsazo.widget.dialog.SingleRowChooseDialog;
import com.ralsazo.widget.wheelview.OnPlaceWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditBaseInfoActivity extends BaseActivtiy<EditBaseInfoPresenter> implements
        IEditBaseInfoView, OnWheelChangeCaLLBack, OnPlaceWheelChangeCaLLBack {

    @BindView(R.id.et_name)
    TypeEditText mEtName;
    @BindView(R.id.et_idcard)
    TypeEditText mEtIdcard;
    @BindView(R.id.tv_sex)
    DoubleTextView mTvSex;
    @BindView(R.id.tv_birthday)
    DoubleTextView mTvBirthday;
    @BindView(R.id.tv_education)
    DoubleTextView mTvEducation;
    @BindView(R.id.tv_working_status)
    DoubleTextView mTvWorkingStatus;
    @BindView(R.id.tv_hope_address)
    DoubleTextView mTvHopeAddress;
    @BindView(R.id.edit_base_info_save)
    TextView editBaseInfoSave;
    @BindView(R.id.tv_height)
    DoubleTextView tvHeight;

    private CustomDatePickerDialog datePickerDialog;
    private SingleRowChooseDialog degreeDialog;
    private SingleRowChooseDialog jobstatusDialog;
    private SingleRowChooseDialog heightDialog;
    private CustomPlaceDialog placeDialog;


    /**
     * Tags handed to each dialog and given back in onChange, so the activity can tell which row a
     * choice belongs to.
     */
    private final int FLAG_BIRTH = 1, FLAG_DEGREE = 3, FLAG_JOBSTATUS = 4,FLAG_HEIGHTSTATUS= 5;
    /**
     * Codes and text that savebaseinfo receives. Each stays null until loadData or a dialog sets
     * it.
     */
    private String name, idcard, sex, birthyear, birthmonth, birthdate, degree, jobstatus, wannacode;
    /**
     * Start position for the date picker. loadData replaces as many parts as the server supplies,
     * so with no birthday the picker opens at 1950, month 1, day 1.
     */
    private String year = "1950", month = "1", day = "1", height;

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_edit_base_info);
        datePickerDialog = new CustomDatePickerDialog(mActivity, this, FLAG_BIRTH);
        // The picker range ends at today's year, month and day as DateMUtils reports them.
        datePickerDialog.setMinimumDate(new Date(1900, 1, 1))
                .setMaximumDate(new Date(DateMUtils.getYear(), DateMUtils.getMonth(), DateMUtils.getDay())).commit();
        // The place, degree and job-status dialogs take their choices from AppInitLoader data and
        // are built here only when storage permission is already held. Otherwise
        // onRequestPermissionsResult builds them once permission is granted.
        if (PermissionsUtils.getStorgePermission(this)) {
            placeDialog = new CustomPlaceDialog(this, R.style.MyDialogStyleBottom,
                    AppInitLoader.getInstance(mActivity).getProvinceCityMap(),
                    AppInitLoader.getInstance(mActivity).getCityAreaMap(),
                    this, 23);
            degreeDialog = new SingleRowChooseDialog(mActivity, AppInitLoader.getInstance(mActivity).getDegreeList(), this, FLAG_DEGREE);
            jobstatusDialog = new SingleRowChooseDialog(mActivity, AppInitLoader.getInstance(mActivity).getJobstatusList(), this, FLAG_JOBSTATUS);
        }

        // Heights from 0 to 300 cm
        List<StringKey> list = new ArrayList<>();
        for (int i = 0;i<301;i++){
            StringKey key = new StringKey();
            // The key is the bare number and the value is the label with "cm", for example key
            // "170" and value "170cm". onChange stores the key and shows the value.
            key.setKey(""+i);
            key.setValues(i+"cm");
            list.add(key);
        }
        heightDialog = new SingleRowChooseDialog(mActivity,list,this,FLAG_HEIGHTSTATUS);
        // Preselects the entry whose label is "170cm".
        heightDialog.setDefaultSelect("170cm");

        mPresenter = new EditBaseInfoPresenter(this);
        // Asks for the saved data; loadData fills the form when it arrives.
        mPresenter.getData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates EditBaseInfoActivity_ViewBinding, which assigns the @BindView
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // Every row routes to this activity's onClick, which picks the dialog by view id.
        mTvSex.setOnClickListener(this);
        mTvBirthday.setOnClickListener(this);
        mTvEducation.setOnClickListener(this);
        mTvWorkingStatus.setOnClickListener(this);
        mTvHopeAddress.setOnClickListener(this);
        tvHeight.setOnClickListener(this);
        editBaseInfoSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_base_info_save:
                //保存,获取数据
                editBaseInfoSave.setEnabled(false);
                name = mEtName.getEt_content().getText().toString();
                idcard = mEtIdcard.getEt_content().getText().toString();
                // The displayed value, for example "170cm", has its "cm" suffix dropped so the bare
                // key that onChange stores in height is sent.
                String heightValue = tvHeight.getTvValue();
                height = heightValue == null ? null : heightValue.replace("cm", "");
                mPresenter.savebaseinfo(name, idcard, sex, height, birthyear, birthmonth, birthdate, degree, jobstatus, wannacode);
                break;
            case R.id.tv_birthday:
                datePickerDialog.show();
                // Preselects the stored year, month and day with their suffixes, for example
                // "1950年1月1日" when nothing has been loaded.
                datePickerDialog.setDefaultData(year + "年", month + "月", day + "日");
                break;
            case R.id.tv_education:
                degreeDialog.show();
                break;
            case R.id.tv_height:
                heightDialog.show();
                break;
            case R.id.tv_hope_address:
                placeDialog.show();
                break;
            case R.id.tv_sex:
                chooseSex();
                break;
            case R.id.tv_working_status:
                jobstatusDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 性别选择
     */
    private void chooseSex() {
        final List<StringKey> list = AppInitLoader.getInstance(this).getSexList();
        // With no sex options from AppInitLoader, no dialog is shown and sex keeps its current
        // value.
        if (list == null || list.size() == 0) {
            return;
        }
        DialogUtil.twoMenuBottomDialog(mActivity, "男", "女", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvSex.setTvValue("男");
                StringKey temp = new StringKey();
                temp.setValues("男");
                // The match goes through StringKey.equals on a probe that has only values set. The
                // matching entry's key becomes the sex code sent on save.
                int position = list.indexOf(temp);
                sex = list.get(position).getKey();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvSex.setTvValue("女");
                StringKey temp = new StringKey();
                temp.setValues("女");
                int position = list.indexOf(temp);
                sex = list.get(position).getKey();
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(BaseInfoEntity entity) {
        // A blank name or ID number leaves the text field as it is.
        onDispalyEt(mEtName, entity.getName());
        onDispalyEt(mEtIdcard, entity.getIdcard());
        // Height is shown with "cm" so that save, which strips "cm" from the shown text, gets back
        // the bare number.
        tvHeight.setTvValue(entity.getHeight()+"cm");
        onDisplay(mTvSex, entity.getSex_str());
        onDisplay(mTvBirthday, entity.getBirthyear() + "年" + entity.getBirthmonth() + "月" + entity.getBirthdate() + "日");
        onDisplay(mTvEducation, entity.getDegree_str());
        onDisplay(mTvWorkingStatus, entity.getJobstatus_str());
        onDisplay(mTvHopeAddress, entity.getWannaarea());
        // Copies only the parts present, so a year of "1988" with no month or day opens the picker
        // at 1988, month 1, day 1.
        if (StringUtils.isNotEmpty(entity.getBirthyear()) && StringUtils.isNotEmpty(entity.getBirthmonth()) && StringUtils.isNotEmpty(entity.getBirthdate())) {
            year = entity.getBirthyear();
            month = entity.getBirthmonth();
            day = entity.getBirthdate();
        } else if (StringUtils.isNotEmpty(entity.getBirthyear()) && StringUtils.isNotEmpty(entity.getBirthmonth())) {
            year = entity.getBirthyear();
            month = entity.getBirthmonth();
        } else if (StringUtils.isNotEmpty(entity.getBirthyear())) {
            year = entity.getBirthyear();
        }

        // Numeric codes become strings by concatenation. These are the values sent on save unless
        // a dialog replaces them.
        sex = entity.getSex() + "";
        // Birth fields are set only when present, so missing parts reach savebaseinfo as null
        // unless the date picker fills them.
        if (StringUtils.isNotEmpty(entity.getBirthyear())) {
            birthyear = entity.getBirthyear();
        }
        if (StringUtils.isNotEmpty(entity.getBirthmonth())) {
            birthmonth = entity.getBirthmonth();
        }
        if (StringUtils.isNotEmpty(entity.getBirthdate())) {
            birthdate = entity.getBirthdate();
        }
        degree = entity.getDegree() + "";
        jobstatus = entity.getJobstatus() + "";
        wannacode = entity.getWannacode();

    }

    @Override
    public void loadMoreData(BaseInfoEntity entity) {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void loadFail() {
        // Re-enables save so the user can retry.
        editBaseInfoSave.setEnabled(true);
    }

    @Override
    public void onChange(int flag, StringKey... datas) {
        // For FLAG_BIRTH the three entries are year, month and day, and their keys are both shown
        // and stored. The year, month and day fields are not updated here, so reopening the picker
        // starts from the loaded or default date.
        if (flag == FLAG_BIRTH) {
            mTvBirthday.setTvValue(datas[0].getKey() + "年" + datas[1].getKey() + "月" + datas[2].getKey() + "日");
            birthyear = datas[0].getKey();
            birthmonth = datas[1].getKey();
            birthdate = datas[2].getKey();
        } else if (flag == FLAG_DEGREE) {
            // Shows the label and keeps the key as the code to submit.
            mTvEducation.setTvValue(datas[0].getValues());
            degree = datas[0].getKey();
        } else if (flag == FLAG_JOBSTATUS) {
            mTvWorkingStatus.setTvValue(datas[0].getValues());
            jobstatus = datas[0].getKey();
        }else {
            // Any flag other than birth, degree and job status is treated as the height dialog's
            // choice.
            tvHeight.setTvValue(datas[0].getValues());
            height = datas[0].getKey();
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onChange(int flag, PlaceEntity... datas) {
        // Shows the names of the first and second entries joined with "|", and keeps the second
        // entry's area id as wannacode.
        mTvHopeAddress.setTvValue(datas[0].getName() + "|" + datas[1].getName());
        wannacode = datas[1].getAreaid();
    }

    private void onDispalyEt(TypeEditText editText, String s) {
        if (StringUtils.isNotEmpty(s)) {
            editText.getEt_content().setText(s);
            // Moves the cursor to the end of the inserted text.
            editText.getEt_content().setSelection(s.length());
        }
    }

    private void onDisplay(DoubleTextView textView, String s) {
        if (StringUtils.isNotEmpty(s)) {
            textView.setTvValue(s);
        }
    }

    @Override
    public void saveSuccess() {
        // RESULT_OK tells the starting screen that the save went through before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result for request code 1000 is handled here.
        if (requestCode == 1000){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Reloads AppInitLoader's data now that storage can be read, then builds the three
                // dialogs that initViews skipped.
                AppInitLoader.getInstance(this).config();
                placeDialog = new CustomPlaceDialog(this, R.style.MyDialogStyleBottom,
                        AppInitLoader.getInstance(mActivity).getProvinceCityMap(),
                        AppInitLoader.getInstance(mActivity).getCityAreaMap(),
                        this, 23);
                degreeDialog = new SingleRowChooseDialog(mActivity, AppInitLoader.getInstance(mActivity).getDegreeList(), this, FLAG_DEGREE);
                jobstatusDialog = new SingleRowChooseDialog(mActivity, AppInitLoader.getInstance(mActivity).getJobstatusList(), this, FLAG_JOBSTATUS);
            }else {
                // Without the permission these dialogs cannot be built, so the screen closes.
                finish();
            }
        }
    }
}

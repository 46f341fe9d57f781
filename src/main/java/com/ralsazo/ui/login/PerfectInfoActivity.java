/*
 * Activity screen where a user completes profile details: it reads identifiers from the launching
 * Intent, asks PerfectInfoPresenter for existing data, and loadData fills the form and shows or
 * hides the password, school and company sections. Text watchers copy the editable fields into
 * String fields, and the two date dialogs report choices through onChange into biyedate and
 * entrytime_str. On confirm, onJudge validates those fields and the presenter submits them.
 * registerSuccess then routes to a job detail or the main screen and finishes, while loadFail
 * re-enables the confirm button. checkpwd and hasCompany, set by loadData, decide which fields
 * onJudge requires.
 */
package com.ralsazo.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.PerfectInfoEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.PerfectInfoPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.pcenter.UserProtocolActivity;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.IPerfectInfoView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;
import com.ralsazo.widget.dialog.CustomDatePickerDialog;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

/**
 * 完善资料
 */
public class PerfectInfoActivity extends BaseActivtiy<PerfectInfoPresenter> implements IPerfectInfoView, OnWheelChangeCaLLBack {
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.et_pwd)
    TypeEditText etPwd;
    @BindView(R.id.et_company)
    TypeEditText etCompany;
    @BindView(R.id.et_job)
    TypeEditText etJob;
    @BindView(R.id.et_empno)
    TypeEditText etEmpno;
    @BindView(R.id.tv_entrytime)
    DoubleTextView tvEntrytime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_school)
    TypeEditText etSchool;
    @BindView(R.id.et_major)
    TypeEditText etMajor;
    @BindView(R.id.et_class)
    TypeEditText etClass;
    @BindView(R.id.tv_in_school)
    DoubleTextView tvInSchool;
    @BindView(R.id.tv_out_school)
    DoubleTextView tvOutSchool;
    @BindView(R.id.et_name)
    TypeEditText etName;
    @BindView(R.id.et_idcard)
    TypeEditText etIdcard;
    @BindView(R.id.tv_service_agreement)
    LinearLayout tvServiceAgreement;
    @BindView(R.id.ly_school)
    LinearLayout lySchool;
    @BindView(R.id.ly_company)
    LinearLayout lyCompany;
    /**
     * Form values sent by perfect(): passwd, name, idcard and empno are refreshed by
     * MyTextWatcher, biyedate and entrytime_str by onChange, and the id strings come from the
     * Intent, with stduid and cuid replaced by loadData when the server returns a student or
     * employee record.
     */
    private String passwd, name, idcard, empno, entrytime_str, biyedate, reguid, regmemberid, regjobid, stduid,regtagid, cuid, fromsourse;
    /**
     * Flag passed to each date dialog and echoed back in onChange so one callback can tell the
     * graduation-year picker from the entry-date picker; the two values must differ.
     */
    private int FLAG_END_SCHOOL = 1;
    private int FLAG_IN_JOB = 2;
    private CustomDatePickerDialog endDialog, inJobDialog;
    private boolean jobdetail = false;
    /**
     * Copied from the loaded data; 0 hides the password field and skips the password check in
     * onJudge.
     */
    private int checkpwd;
    /**
     * Set by loadData; hasCompany makes the employee number mandatory in onJudge.
     */
    private boolean hasSchool, hasCompany;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(attachLayoutRes());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_perfect;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_perfect_info);
        // Extras may be absent, so the id strings can be null and jobdetail defaults to false;
        // they are forwarded to the presenter as they are.
        jobdetail = getIntent().getBooleanExtra("jobdetail", false);
        stduid = getIntent().getStringExtra("stduid");
        cuid = getIntent().getStringExtra("cuid");
        reguid = getIntent().getStringExtra("reguid");
        regmemberid = getIntent().getStringExtra("regmemberid");
        regjobid = getIntent().getStringExtra("regjobid");
        regtagid = getIntent().getStringExtra("regtagid");
        fromsourse = getIntent().getStringExtra("fromsourse");
        // endDialog shows a single year wheel for the graduation date, inJobDialog three wheels
        // for year, month and day; both report back to this activity's onChange with their own
        // flag.
        endDialog = new CustomDatePickerDialog(mActivity, this, FLAG_END_SCHOOL);
        endDialog.setWheelCount(1, "选择年份");
        inJobDialog = new CustomDatePickerDialog(mActivity, this, FLAG_IN_JOB);
        inJobDialog.setWheelCount(3, "请选择入职时间");
        // The presenter must exist before perfectget, which requests the prefill data that later
        // arrives in loadData.
        mPresenter = new PerfectInfoPresenter(this);
        mPresenter.setFrom(fromsourse);
        mPresenter.perfectget(stduid,cuid,reguid,regmemberid,regjobid,regtagid);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(this);
        tvOutSchool.setOnClickListener(this);
        tvEntrytime.setOnClickListener(this);
        tvServiceAgreement.setOnClickListener(this);
        // Only these four fields feed the submitted values; the school, major, class and company
        // fields are display-only on this screen.
        etPwd.getEt_content().addTextChangedListener(new MyTextWatcher());
        etName.getEt_content().addTextChangedListener(new MyTextWatcher());
        etIdcard.getEt_content().addTextChangedListener(new MyTextWatcher());
        etEmpno.getEt_content().addTextChangedListener(new MyTextWatcher());
    }

    /**
     * Ignores which field changed and rereads all four, so one class serves every field; a cleared
     * field yields an empty string.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            passwd = etPwd.getEt_content().getText().toString();
            name = etName.getEt_content().getText().toString();
            idcard = etIdcard.getEt_content().getText().toString();
            empno = etEmpno.getEt_content().getText().toString();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_entrytime://入职时间
                inJobDialog.show();
                break;
            case R.id.tv_out_school://毕业时间
                endDialog.show();
                break;
            case R.id.tv_service_agreement://服务协议
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
            case R.id.tv_confirm:
                // The button is disabled before submitting so repeated taps cannot send duplicate
                // requests; loadFail turns it back on, and success finishes the activity.
                if (onJudge()) {
                    tvConfirm.setEnabled(false);
                    mPresenter.perfect(passwd, name, idcard, stduid, biyedate, cuid,
                            entrytime_str, empno, reguid, regmemberid, regjobid);
                }
                break;
            // Confirming the prompt opens MainActivity on the home tab without finishing this
            // screen.
            case R.id.tv_skip://暂不完善
                DialogUtil.promptDialog(mActivity, "提示", "关注示例科技微信公众号", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra("tag", "tab_home");
                        startActivity(intent);
                    }
                }, true);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: password only when checkpwd
     * is non-zero, then name, then a non-empty ID number that must pass
     * Utility.personIdValidation, then employee number only when hasCompany. The graduation year
     * and entry date are not required, so biyedate and entrytime_str may still be null when
     * submitted.
     */
    private boolean onJudge() {
        if (checkpwd != 0 && !StringUtils.isNotEmpty(passwd)) {
            ToastUtils.showToast("请输入登录密码");
            return false;
        }
        if (!StringUtils.isNotEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        if (StringUtils.isNotEmpty(idcard)) {
            if (!Utility.personIdValidation(idcard)) {
                ToastUtils.showToast("请输入合法的身份证号");
                return false;
            }
        } else {
            ToastUtils.showToast("请输入身份证号");
            return false;
        }
        if (hasCompany && !StringUtils.isNotEmpty(empno)) {
            ToastUtils.showToast("请输入工号");
            return false;
        }
        return true;
    }


    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void perfectSuccess() {
    }

    /**
     * A non-empty jobId opens that job's detail; otherwise the home tab opens unless the screen
     * was started with jobdetail true, in which case the caller only receives RESULT_OK. The
     * result is set and the screen finished in every case.
     */
    @Override
    public void registerSuccess(String mCuid, String jobId) {
        if (StringUtils.isNotEmpty(jobId)) {
            Intent intent = new Intent(mActivity, JobDetailActivity.class);
            intent.putExtra("jobid", jobId);
            startActivity(intent);
        } else {
            if (!jobdetail) {
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("tag", "tab_home");
                startActivity(intent);
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadData(PerfectInfoEntity data) {
        // Stored so onJudge applies the same rule used for the password field's visibility here.
        checkpwd = data.getCheckpwd();
        if (data.getCheckpwd() == 0) {
            etPwd.setVisibility(View.GONE);
        } else {
            etPwd.setVisibility(View.VISIBLE);
        }
        // A student counts only when its stduid is positive; that id then overwrites the one from
        // the Intent, so submission uses the server value.
        if (data.getStudent() != null && data.getStudent().getStduid() > 0) {
            lySchool.setVisibility(View.VISIBLE);
            hasSchool = true;
            PerfectInfoEntity.StudentBean student = data.getStudent();
            stduid = student.getStduid() + "";
            onDisplayEt(etSchool, student.getEname());
            onDisplayEt(etMajor, student.getMjname());
            tvInSchool.setTvValue(student.getYear() + "年");
            onDisplayEt(etClass, student.getClsname());
        } else {
            hasSchool = false;
            lySchool.setVisibility(View.GONE);
        }
        // Same rule for the employer: a positive cuid shows the company block, replaces the Intent
        // value and makes the employee number required.
        if (data.getCpemployee() != null && data.getCpemployee().getCuid() > 0) {
            lyCompany.setVisibility(View.VISIBLE);
            hasCompany = true;
            PerfectInfoEntity.CpemployeeBean cpemployee = data.getCpemployee();
            cuid = cpemployee.getCuid() + "";
            onDisplayEt(etCompany, cpemployee.getCname());
            onDisplayEt(etJob, cpemployee.getJobname());
        } else {
            hasCompany = false;
            lyCompany.setVisibility(View.GONE);
        }
        // setText notifies any attached TextWatcher, so once initListener has run, name and idcard
        // are filled without typing; a null value becomes an empty string, which onJudge rejects.
        etName.getEt_content().setText(data.getName() == null ? "" : data.getName() + "");
        etIdcard.getEt_content().setText(data.getIdcard() == null ? "" : data.getIdcard() + "");
    }

    /**
     * Re-enables confirm after a failed request so the user can submit again.
     */
    @Override
    public void loadFail() {
        tvConfirm.setEnabled(true);
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(PerfectInfoEntity data) {
    }

    @Override
    public void loadOtherData(MyCommentEntity data) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity data) {
    }

    @Override
    public void onChange(int flag, StringKey... content) {
        // The graduation dialog has one wheel, so only content[0] is read: a key such as 2020 is
        // shown as 2020年 and stored in biyedate as 2020.
        if (flag == FLAG_END_SCHOOL) {
            tvOutSchool.setTvValue(content[0].getKey() + "年");
            biyedate = content[0].getKey();
        } else if (flag == FLAG_IN_JOB) {
            tvEntrytime.setTvValue(content[0].getKey() + "年" + content[1].getKey() + "月" + content[2].getKey() + "日");
            entrytime_str = content[0].getKey() + "-" + content[1].getKey() + "-" + content[2].getKey();
        }
    }

    /**
     * Prefills a server value and calls setFocusable(false) on the widget; an empty value leaves
     * the field unchanged and focusable.
     */
    private void onDisplayEt(TypeEditText et, String str) {
        if (StringUtils.isNotEmpty(str)) {
            et.getEt_content().setText(str);
            et.setFocusable(false);
        }
    }
}

/*
 * Password login screen: the watcher copies the phone and password into fields and enables the
 * confirm button once the phone has at least 11 characters and the password at least 5. onJudge
 * then validates them, and LoginPresenter.login receives them along with the five extras whose
 * keys start with reg. The presenter answers through loginSuccess or loginFail, and both re-enable
 * the confirm button that the click disabled. Flags on the returned User decide whether the next
 * stop is a validation screen, a profile screen, a job detail screen or the caller with result
 * 102. The back paths open MainActivity only for a logged-out user whose Intent carried formsoure
 * "main".
 */
package com.ralsazo.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.bean.User;
import com.ralsazo.callback.GetCodeCallBack;
import com.ralsazo.presenter.LoginPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.pcenter.setting.ForgetLoginPwdActivity;
import com.ralsazo.ui.question.FaqActivity;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.LoginView;

import java.util.HashSet;
import java.util.Set;

/**
 * LoginView carries the presenter's login callbacks, while the GetCodeCallBack methods are left
 * empty here.
 */
public class LoginActivity extends BaseActivtiy<LoginPresenter> implements LoginView, GetCodeCallBack {

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_code_login)
    TextView mTvCodeLogin;
    @BindView(R.id.login_back_btn)
    ImageView loginBackBtn;

    /**
     * Only used to prefill the phone field from the launching Intent.
     */
    private String phone;
    @BindView(R.id.login_forget_pwd)
    TextView loginForgetPwd;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.pass_login_pass_icon)
    TextView passLoginPassIcon;
    @BindView(R.id.pass_login_pass)
    EditText passLoginPass;
    @BindView(R.id.pass_login_code)
    TextView passLoginCode;
    @BindView(R.id.pass_login_phone)
    EditText passLoginPhone;
    @BindView(R.id.pass_login_phone_icon)
    TextView passLoginPhoneIcon;

    /**
     * Refreshed by MyWatcherListener after every edit of either field, and read by onJudge and the
     * login call instead of the EditTexts, so both stay null until the user types.
     */
    private String mobile;
    private String pwd;
    private String reguid;
    private String regqrid;
    private String regmemberid;
    private String regjobid;
    private String regtagid;

    /**
     * Passed unchanged as the first argument of every login request sent from this screen.
     */
    private int LOGIN_TYPE = 2;
    /**
     * Flipped on each tap of passLoginCode, where true means the next tap masks the password and
     * labels the toggle with R.string.hide.
     */
    private boolean ishow = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_loign;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        passLoginPhoneIcon.setTypeface(iconfont);
        passLoginPassIcon.setTypeface(iconfont);
        passLoginCode.setTypeface(iconfont);
        // Any of these may be null; they are only forwarded, to the presenter or to the next
        // screen.
        reguid = getIntent().getStringExtra("reguid");
        regqrid = getIntent().getStringExtra("regqrid");
        regmemberid = getIntent().getStringExtra("regmemberid");
        regjobid = getIntent().getStringExtra("regjobid");
        regtagid = getIntent().getStringExtra("regtagid");

        phone = getIntent().getStringExtra("phone");
        // Prefills only when the extra is present and non-empty.
        if (phone != null) {
            if (phone.length() != 0) {
                passLoginPhone.setText("" + phone);
            }
        }
        // Clicks on tv_confirm dereference mPresenter, so it has to exist before the listeners
        // fire.
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initListener() {
        mTvCodeLogin.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mTvQuestion.setOnClickListener(this);
        loginBackBtn.setOnClickListener(this);
        loginForgetPwd.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        passLoginCode.setOnClickListener(this);
        // Each field gets its own watcher, but either one recomputes both values and the button
        // state from both fields.
        passLoginPhone.addTextChangedListener(new MyWatcherListener());
        passLoginPass.addTextChangedListener(new MyWatcherListener());
    }

    @Override
    public void onBackPressed() {

        // A logged-out user who came with formsoure "main" is sent to MainActivity on tab_home
        // after this screen closes; any other case just closes it, and leftClick and
        // login_back_btn repeat the same rule.
        if (UserUtil.getUser().getToken() == null) {
            if (checkStatus()) {
                finish();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("tag", "tab_home");
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Overwritten on every checkStatus call with the same value that call returns.
     */
    private static boolean status;//值为false 从出功能页面进入登陆 为true 从首页进入登陆

    /**
     * 判断是哪个页面进入登陆界面
     * @return
     */
    public boolean checkStatus() {
        // A missing extra makes getStringExtra return null, so equals throws a
        // NullPointerException, which the catch turns into false.
        try {
            if (getIntent().getStringExtra("formsoure").equals("main")) {
                status = true;
                return true;
            } else {
                status = false;
                return false;
            }
        } catch (Exception e) {
            status = false;
            return false;
        }
    }

    @Override
    protected void leftClick() {

        if (UserUtil.getUser().getToken() == null) {
            if (checkStatus()) {
                finish();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("tag", "tab_home");
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the switch acts on this screen's own
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_code_login: // 跳转验证码登录
                Intent intent = new Intent(this, CodeLoginActivity.class);
                // Hands over the trimmed phone text so the code-login screen can prefill it, then
                // finishes so back does not return here.
                intent.putExtra("phone", passLoginPhone.getText().toString().trim());
                intent.putExtra("reguid", reguid);
                intent.putExtra("regqrid", regqrid);
                intent.putExtra("regmemberid", regmemberid);
                intent.putExtra("regjobid", regjobid);
                intent.putExtra("regtagid", regtagid);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_confirm:
                // The button is disabled before the request to block repeat submits, and only
                // loginSuccess or loginFail turns it back on.
                if (onJudge()) {
                    mTvConfirm.setEnabled(false);
                    mPresenter.login(LOGIN_TYPE, mobile, null, pwd, null, null, reguid, regqrid, regmemberid, regjobid, regtagid);
                }
                break;
            case R.id.tv_question:// 登陆问题
                fromToActivity(this, FaqActivity.class);
                break;
            case R.id.login_back_btn:
                if (UserUtil.getUser().getToken() == null) {
                    if (checkStatus()) {
                        finish();
                        Intent intent1 = new Intent(this, MainActivity.class);
                        intent1.putExtra("tag", "tab_home");
                        startActivity(intent1);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.login_forget_pwd://忘记密码
                fromToActivity(this, ForgetLoginPwdActivity.class);
                break;
            case R.id.login_register://快速注册
                Log.d("login_register", "login_register");
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("reguid", reguid);
                intent1.putExtra("regqrid", regqrid);
                intent1.putExtra("regmemberid", regmemberid);
                intent1.putExtra("regjobid", regjobid);
                intent1.putExtra("regtagid", regtagid);
                startActivity(intent1);
                finish();
                break;
            case R.id.pass_login_code:
                // Each tap swaps the transformation method and the label, and moves the cursor to
                // the end of the text after the display change.
                if (ishow) {
                    ishow = false;
                    passLoginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passLoginPass.setSelection(passLoginPass.getText().length());
                    passLoginCode.setText(getResources().getString(R.string.hide));
                } else {
                    ishow = true;
                    passLoginPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passLoginPass.setSelection(passLoginPass.getText().length());
                    passLoginCode.setText(getResources().getString(R.string.display));

                }
                break;
        }
    }

    /**
     * Checks run in order (empty phone, phone format via Utility.isPhone, empty password), and the
     * first failure shows its toast and returns false, so an empty mobile only ever yields the
     * phone-number prompt.
     */
    private boolean onJudge() {
        if (!StringUtils.isNotEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (!Utility.isPhone(mobile)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        if (!StringUtils.isNotEmpty(pwd)) {
            ToastUtils.showToast("请输入登录密码");
            return false;
        }
        return true;
    }

    @Override
    public void loginSuccess(User user, String s) {
        // When getCheckidcard is 1 the user is not saved here; ValidateLogonActivity is started
        // with request 5, and this screen stays open until onActivityResult sees result code 6.
        if (user.getCheckidcard() == 1) {
            Intent intent = new Intent(LoginActivity.this, ValidateLogonActivity.class);
            intent.putExtra("user", user);
            startActivityForResult(intent, 5);
        } else {
            // Saves the user, then registers the push alias as the uid with the single tag
            // Constant.JPUSH_TAGS, ignoring the callback's result.
            UserUtil.saveUser(user);
            Set<String> tags = new HashSet();
            tags.add(Constant.JPUSH_TAGS);
            JPushInterface.setAliasAndTags(getApplicationContext(), user.getUid(), tags, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });

            // When getChecked is 1 the ids go to PerfectInfoActivity, along with regtagid, reguid,
            // regmemberid and regjobid but not regqrid.
            if (user.getChecked() == 1) {
                Intent intent = new Intent(LoginActivity.this, PerfectInfoActivity.class);
                intent.putExtra("uid", user.getUid());
                intent.putExtra("stduid", user.getStduid());
                intent.putExtra("cuid", user.getCuid());
                intent.putExtra("regtagid", regtagid);
                intent.putExtra("reguid", reguid);
                intent.putExtra("regmemberid", regmemberid);
                intent.putExtra("regjobid", regjobid);
                startActivityForResult(intent, 5);
                finish();
            } else {
                //登录成功之后判断是否是求职登录的
                if (user.getJobid() != 0) {
                    ToastUtils.showToast("" + s);
                    Intent intent = new Intent(LoginActivity.this, JobDetailActivity.class);
                    intent.putExtra("jobid", String.valueOf(user.getJobid()));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast("登录成功");
                    // Result 102 tells the calling screen that login finished here.
                    setResult(102);
                    finish();
                }

            }
        }

        // Reached on every success branch, including those that have already called finish.
        mTvConfirm.setEnabled(true);
    }

    @Override
    public void loginFail() {
        mTvConfirm.setEnabled(true);
    }

    @Override
    public void getCodeFail() {

    }

    @Override
    public void getCodeSuccess() {

    }

    private class MyWatcherListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Stores the raw untrimmed text, so spaces count toward the length thresholds below.
            mobile = passLoginPhone.getText().toString();
            pwd = passLoginPass.getText().toString();

            // Only lengths are checked here, while format is left to onJudge; for example
            // "12345678901" with "abcde" enables the button, and deleting one password character
            // disables it again.
            if (mobile.toString().length() >= 11 && passLoginPass.getText().length() >= 5) {
                mTvConfirm.setEnabled(true);
                mTvConfirm.setTextColor(Color.argb(255, 73, 74, 77));
                mTvConfirm.setBackgroundResource(R.drawable.login_yellow_btn);
            } else {
                mTvConfirm.setEnabled(false);
                mTvConfirm.setTextColor(Color.argb(255, 196, 199, 204));
                mTvConfirm.setBackgroundResource(R.drawable.login_grey_btn);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through LoginActivity_ViewBinding after the base onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码为 6 时关闭登录页
        if (resultCode == 6) {
            finish();
        }

    }
}

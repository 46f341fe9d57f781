/*
 * Runs login by phone number and SMS code. A watcher on both fields copies their text into mobile
 * and code and sets the state of the send-code and confirm buttons: send-code becomes active once
 * the phone has at least 11 characters, and confirm once the code also has at least 3. Send-code
 * validates the number and calls the presenter, which answers through getCodeSuccess (starting a
 * 60-tick countdown) or getCodeFail. Confirm passes mobile, code and five registration extras from
 * the launching intent to the presenter's login. loginSuccess then routes to identity validation,
 * profile completion, a job page or back to the caller with result 102, while loginFail re-enables
 * confirm.
 */
package com.ralsazo.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralsazo.ui.pcenter.setting.ForgetLoginPwdActivity;
import com.ralsazo.ui.question.FaqActivity;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.LoginView;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;

public class CodeLoginActivity extends BaseActivtiy<LoginPresenter> implements LoginView, GetCodeCallBack {
    @BindView(R.id.sms_back_btn)
    ImageView smsBackBtn;
    @BindView(R.id.code_login_forget_pwd)
    TextView codeLoginForgetPwd;
    @BindView(R.id.code_login_register)
    TextView codeLoginRegister;
    @BindView(R.id.code_login_phone_icon)
    TextView codeLoginPhoneIcon;
    @BindView(R.id.code_login_phone)
    EditText codeLoginPhone;
    @BindView(R.id.code_login_pass_icon)
    TextView codeLoginPassIcon;
    @BindView(R.id.code_login_pass)
    EditText codeLoginPass;
    @BindView(R.id.code_login_code)
    TextView codeLoginCode;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_pwd_login)
    TextView mTvPwdLogin;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Passed unchanged as the first argument of the login call from this screen.
     */
    private int LOGIN_TYPE = 1;
    /**
     * mobile and code are shared between the watcher, which overwrites both on every edit, and the
     * click handlers, which send them; code stays null until either field is edited.
     */
    private String phone, code, mobile;
    /**
     * Registration extras read from the launching intent. Each may be null when absent and is
     * forwarded as is to login, to the password-login and register screens, and to the profile
     * screen.
     */
    private String reguid, regqrid, regmemberid, regjobid, regtagid;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_code_login);
        codeLoginPhoneIcon.setTypeface(iconfont);
        codeLoginPassIcon.setTypeface(iconfont);

        reguid = getIntent().getStringExtra("reguid"); //用来存放注册存储的一些信息
        regqrid = getIntent().getStringExtra("regqrid");
        regmemberid = getIntent().getStringExtra("regmemberid");
        regjobid = getIntent().getStringExtra("regjobid");
        regtagid = getIntent().getStringExtra("regtagid");

        phone = getIntent().getStringExtra("phone");
        if (phone != null && phone.length() != 0)
            codeLoginPhone.setText(phone + "");
        //判断手机号的数字长度，大于10位将发送验证码的按钮字体颜色设置为黄色
        if (StringUtil.toString(codeLoginPhone).length() > 10) {
            // mobile is filled here as well because the watcher sets it only on an edit. For
            // example, a prefilled 11-digit number passes the "> 10" test and makes send-code
            // usable at once, while 10 digits leaves it grey and disabled.
            mobile = StringUtil.toString(codeLoginPhone);
            codeLoginCode.setEnabled(true);
            //字体颜色修改
            codeLoginCode.setTextColor(getResources().getColor(R.color.color_yellow_ffa));
        } else {
            codeLoginCode.setEnabled(false);
            codeLoginCode.setTextColor(getResources().getColor(R.color.color_gray_9da));

        }
        // The click handlers call mPresenter, so it must be set before any click is handled.
        mPresenter = new LoginPresenter(this);

    }

    //点击事件绑定
    @Override
    protected void initListener() {

        mTvPwdLogin.setOnClickListener(this);
        mTvQuestion.setOnClickListener(this);
        codeLoginCode.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        smsBackBtn.setOnClickListener(this);
        codeLoginForgetPwd.setOnClickListener(this);
        codeLoginRegister.setOnClickListener(this);
        //输入框变化
        codeLoginPhone.addTextChangedListener(new MyWatcherListener());
        codeLoginPass.addTextChangedListener(new MyWatcherListener());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.code_login_forget_pwd:  //忘记密码
                fromToActivity(this, ForgetLoginPwdActivity.class);
                break;
            case R.id.code_login_code:  //获取验证码，倒计时60s
                if (onJudegeMobile()) {
                    // Disabled before the request so repeated taps cannot send again; getCodeFail
                    // or the end of the countdown enables it again.
                    codeLoginCode.setEnabled(false);
                    mPresenter.getLoginCode(mobile, 2);
                }
                break;
            case R.id.tv_pwd_login:  //密码登录
                // Hands the trimmed phone and the registration extras to the password login
                // screen, then closes this one so back does not return here.
                Intent intentPwdLogin = new Intent(this, LoginActivity.class);
                intentPwdLogin.putExtra("phone", codeLoginPhone.getText().toString().trim());
                intentPwdLogin.putExtra("reguid", reguid);
                intentPwdLogin.putExtra("regqrid", regqrid);
                intentPwdLogin.putExtra("regmemberid", regmemberid);
                intentPwdLogin.putExtra("regjobid", regjobid);
                intentPwdLogin.putExtra("regtagid", regtagid);
                startActivity(intentPwdLogin);
                finish();
                break;
            case R.id.code_login_register:  //注册
                // Unlike password login, registration receives the extras but not the phone
                // number.
                Intent intentLogin = new Intent(this, RegisterActivity.class); //跳转到注册界面
                intentLogin.putExtra("reguid", reguid);
                intentLogin.putExtra("regqrid", regqrid);
                intentLogin.putExtra("regmemberid", regmemberid);
                intentLogin.putExtra("regjobid", regjobid);
                intentLogin.putExtra("regtagid", regtagid);
                startActivity(intentLogin);
                finish();
                break;
            case R.id.tv_question:  //常见问题
                fromToActivity(this, FaqActivity.class);
                break;
            case R.id.tv_confirm:  //确认按钮 点击后实行登录逻辑
                // Stays disabled until loginFail re-enables it. mobile and code are the untrimmed
                // texts last copied by the watcher, and the three nulls are passed as is.
                mTvConfirm.setEnabled(false);
                mPresenter.login(LOGIN_TYPE, mobile, code, null, null, null, reguid, regqrid, regmemberid, regjobid, regtagid); //进行登录
                break;
            case R.id.sms_back_btn:  //返回按钮点击事件
                finish();
                break;

            default:
                break;
        }
    }

    //判断是不是手机号
    private boolean onJudegeMobile() {
        // Returns false with a toast when the number is empty, or when Utility.isPhone rejects its
        // format; the code request is skipped in both cases.
        if (!StringUtils.isNotEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (!Utility.isPhone(mobile)) {
            ToastUtils.showToast("请输入正确的手机号");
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
    public void loginSuccess(User user, String msg) {
        //需要验证身份证号码时跳转到验证界面
        if (user.getCheckidcard() == 1) {
            // This screen stays open until ValidateLogonActivity returns result code 6, which
            // onActivityResult turns into closing it.
            Intent intent = new Intent(this, ValidateLogonActivity.class);
            // The user is handed on unsaved here; saving and push setup happen only in the other
            // branch.
            intent.putExtra("user", user);
            startActivityForResult(intent, 5);
        } else {
            UserUtil.saveUser(user);
            //极光推送添加标签
            Set<String> tags = new HashSet<>();
            tags.add(Constant.JPUSH_TAGS);
            // Registers the user's uid as the push alias with a one-tag set; the callback does
            // nothing with the result, so login continues either way.
            JPushInterface.setAliasAndTags(getApplicationContext(), user.getUid(), tags, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String alias, Set<String> set) {

                }
            });
            if (user.getChecked() == 1) {// 验证是否存在真实姓名
                // Profile completion receives the user's ids, the registration extras and the
                // source marker "codelogin", and this screen finishes right after starting it.
                Intent intent = new Intent(this, PerfectInfoActivity.class);
                intent.putExtra("uid", user.getUid());
                intent.putExtra("stduid", user.getStduid());
                intent.putExtra("cuid", user.getCuid());
                intent.putExtra("regtagid", regtagid);
                intent.putExtra("reguid", reguid);
                intent.putExtra("regmemberid", regmemberid);
                intent.putExtra("regjobid", regjobid);
                intent.putExtra("fromsourse", "codelogin");
                startActivityForResult(intent, 5);
                finish();
            } else {
                // A non-zero jobid shows the server message and opens that job's detail page, with
                // the id passed as a string; the screen closes without setting a result.
                if (user.getJobid() != 0) {
                    ToastUtils.showToast(msg);
                    Intent intent = new Intent(this, JobDetailActivity.class);
                    intent.putExtra("jobid", String.valueOf(user.getJobid()));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast("登录成功");
                    // 102 is the same code onActivityResult passes upward, so the caller sees one
                    // success code whichever path led here.
                    setResult(102);
                    finish();
                }
            }
        }
    }

    @Override
    public void loginFail() {
        mTvConfirm.setEnabled(true);
    }

    /**
     * RxJava实行倒计时60s时间，然后可以重新获取验证码
     */
    @Override
    public void getCodeSuccess() {
        RxHelper.countdown(60).compose(this.<Integer>bindToLife())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both restore the button with the retry label, so a
                        // failed timer does not leave it locked.
                        codeLoginCode.setEnabled(true);
                        codeLoginCode.setText("重新获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        codeLoginCode.setEnabled(true);
                        codeLoginCode.setText("重新获取验证码");
                    }

                    @Override
                    public void onNext(Integer seconds) {
                        // Disabled again on every tick because the watcher re-enables send-code
                        // whenever an edit leaves 11 or more phone characters.
                        codeLoginCode.setEnabled(false);
                        codeLoginCode.setText(seconds + "s后重新获取");
                    }
                });
    }

    @Override
    public void getCodeFail() {
        // Re-enables without changing the label, so the user can request a code again at once.
        codeLoginCode.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child that reports 102 for request 4 or 5 makes this screen pass 102 on to its own
        // caller and close; other request codes are ignored.
        if (resultCode == 102) {
            switch (requestCode) {
                case 4:
                    setResult(102);
                    finish();
                    break;
                case 5:
                    setResult(102);
                    finish();
                    break;
                default:
                    break;
            }
        }

        // Result 6 closes this screen without setting a result of its own.
        if (resultCode == 6) {
            finish();
        }
    }

    //输入框变化监听事件（发送验证码按钮颜色、确认按钮可用状态的变化逻辑）
    private class MyWatcherListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // These assignments are what send-code and confirm read, so they run before the checks
            // below on every edit.
            mobile = codeLoginPhone.getText().toString();
            code = codeLoginPass.getText().toString();
            // Example: phone "13800000000" (11 characters) with code "123" enables both buttons
            // and gives confirm the yellow style. The same phone with "12" keeps send-code on but
            // confirm grey, and a 10-character phone disables both. Lengths are counted without
            // trimming.
            if (mobile.toString().length() >= 11 && codeLoginPass.getText().length() >= 3) {
                codeLoginCode.setTextColor(getResources().getColor(R.color.color_yellow_ffa));
                codeLoginCode.setEnabled(true);
                mTvConfirm.setEnabled(true);
                mTvConfirm.setTextColor(Color.argb(255, 73, 74, 77));
                mTvConfirm.setBackgroundResource(R.drawable.login_yellow_btn);
            } else {
                if (mobile.toString().length() >= 11) {
                    codeLoginCode.setTextColor(getResources().getColor(R.color.color_yellow_ffa));
                    codeLoginCode.setEnabled(true);
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setTextColor(Color.argb(255, 196, 199, 204));
                    mTvConfirm.setBackgroundResource(R.drawable.login_grey_btn);
                } else {
                    codeLoginCode.setTextColor(getResources().getColor(R.color.color_gray_9da));
                    codeLoginCode.setEnabled(false);
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setTextColor(Color.argb(255, 196, 199, 204));
                    mTvConfirm.setBackgroundResource(R.drawable.login_grey_btn);
                }
            }
        }
    }
}

/*
 * Drives phone registration. The three text fields feed the mobiles, code and pwd fields through
 * afterTextChanged, which enables the register button only when all three are long enough. The
 * code button checks the number, requests a verification code and then runs a 60-second resend
 * countdown. The register button first asks the server whether the number already has an account:
 * a zero or missing uid registers at once, otherwise a mask and confirm panel appear. A successful
 * register stores the user, sets a JPush alias and tag, closes this screen and may open
 * RegisterPerfectActivity. Referral extras read in initViews go with the register call and with
 * the switch to either login screen.
 */
package com.ralsazo.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.CheckCountBean;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.User;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pcenter.UserProtocolActivity;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.Utility;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;

/**
 * describe：用户注册界面
 */

public class RegisterActivity extends BaseActivtiy implements TextWatcher {
    @BindView(R.id.register_back_btn)
    ImageView registerBackBtn;
    @BindView(R.id.register_hearder_bar)
    RelativeLayout registerHearderBar;
    @BindView(R.id.register_phone_input)
    EditText registerPhoneInput;
    @BindView(R.id.register_pass_code)
    EditText registerPassCode;
    @BindView(R.id.code_login_code)
    TextView codeLoginCode;
    @BindView(R.id.register_pass)
    EditText registerPass;
    @BindView(R.id.register_phone_icon)
    TextView registerPhoneIcon;
    @BindView(R.id.register_pass_icon)
    TextView registerPassIcon;
    @BindView(R.id.register_sure_holder)
    LinearLayout registerSureHolder;
    @BindView(R.id.register_sure)
    TextView registerSure;
    @BindView(R.id.register_code_login)
    TextView registerCodeLogin;
    @BindView(R.id.register_mask)
    View registerMask;
    @BindView(R.id.register_rule)
    LinearLayout registerRule;
    @BindView(R.id.register_now)
    TextView registerNow;
    @BindView(R.id.register_to_login)
    LinearLayout registerToLogin;
    @BindView(R.id.register_icon)
    TextView registerIcon;
    @BindView(R.id.pass_login_code)
    TextView passLoginCode;
    /**
     * Trimmed copies of the phone, code and password inputs. afterTextChanged refreshes all three
     * on any edit, and the click handlers send these values rather than reading the views.
     */
    private String mobiles = "";
    private String code = "";
    private String pwd = "";
    /**
     * Referral extras taken from the launching intent in initViews. getStringExtra yields null for
     * a missing key, so these may hold null instead of the empty default. They are passed to
     * register and copied onto the intent for either login screen.
     */
    private String reguid = "";
    private String regqrid="";
    private String regmemberid="";
    private String regjobid="";
    private String regtagid="";

    /**
     * Flipped by each tap on pass_login_code to pick the transformation the password field gets
     * next. It starts true, so the first tap masks the password.
     */
    private boolean ishow = true;

    @Override
    protected void initViews() {
        registerPhoneIcon.setTypeface(iconfont);
        registerPassIcon.setTypeface(iconfont);
        registerIcon.setTypeface(iconfont);
        passLoginCode.setTypeface(iconfont);
        mActivity = this;
        try {
            reguid = getIntent().getStringExtra("reguid");
            regqrid = getIntent().getStringExtra("regqrid");
            regmemberid = getIntent().getStringExtra("regmemberid");
            regjobid = getIntent().getStringExtra("regjobid");
            regtagid = getIntent().getStringExtra("regtagid");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        registerBackBtn.setOnClickListener(this);
        registerNow.setOnClickListener(this);
        registerToLogin.setOnClickListener(this);
        registerRule.setOnClickListener(this);
        registerMask.setOnClickListener(this);
        registerCodeLogin.setOnClickListener(this);
        registerSure.setOnClickListener(this);
        registerMask.setOnClickListener(this);
        codeLoginCode.setOnClickListener(this);
        passLoginCode.setOnClickListener(this);
        // All three inputs share this activity as their TextWatcher, so an edit to any one of them
        // re-reads every field.
        registerPhoneInput.addTextChangedListener(this);
        registerPassCode.addTextChangedListener(this);
        registerPass.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.register_back_btn:  //返回
                finish();
                break;
            case R.id.register_mask:  //层级遮罩层
                // Tapping the mask dismisses the already-registered prompt without registering;
                // the mask and the panel are hidden together.
                registerMask.setVisibility(View.GONE);
                registerSureHolder.setVisibility(View.GONE);
                break;
            case R.id.register_rule:  //用户协议
                startActivity(new Intent(this, UserProtocolActivity.class));

                break;
            case R.id.register_sure:  //确定注册
                // Confirm button on the already-registered prompt: registers with the current
                // inputs even though checkCount reported an existing uid.
                register(mobiles, code, pwd, reguid, regqrid, regmemberid, regjobid, regtagid);
                break;
            case R.id.code_login_code:  //验证码
                // The code button is disabled before the request so repeated taps cannot send
                // several requests. getCode re-enables it on success or error, and on success the
                // countdown then takes over the button.
                if (onJudegeMobile()) {
                    codeLoginCode.setEnabled(false);
                    getCode(mobiles, 1,"","");
                }
                break;
            case R.id.register_code_login:  //验证码登录
                // This screen closes and the code login opens with the same referral extras.
                finish();
                Intent intent = new Intent(this, CodeLoginActivity.class);
                intent.putExtra("reguid", reguid);
                intent.putExtra("regqrid", regqrid);
                intent.putExtra("regmemberid", regmemberid);
                intent.putExtra("regjobid", regjobid);
                intent.putExtra("regtagid", regtagid);
                startActivity(intent);
                break;
            case R.id.register_to_login:  //去登录
                // As above, for the password login.
                finish();
                Intent intenttemp = new Intent(this, LoginActivity.class);
                intenttemp.putExtra("reguid", reguid);
                intenttemp.putExtra("regqrid", regqrid);
                intenttemp.putExtra("regmemberid", regmemberid);
                intenttemp.putExtra("regjobid", regjobid);
                intenttemp.putExtra("regtagid", regtagid);
                startActivity(intenttemp);
                break;
            case R.id.register_now:  //注册按钮
                // Disabled until checkCount answers, so a second tap cannot start another check;
                // both checkCount callbacks re-enable it.
                registerNow.setEnabled(false);
                checkCount(mobiles);
                break;
            case R.id.pass_login_code:  //显示和隐藏密码
                // When ishow is true the field is masked with PasswordTransformationMethod;
                // otherwise HideReturnsTransformationMethod shows the characters. The label
                // switches between the hide and display strings to match.
                if (ishow) {
                    ishow = false;
                    registerPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    registerPass.setSelection(registerPass.getText().length());
                    passLoginCode.setText(getResources().getString(R.string.hide));
                } else {
                    ishow = true;
                    registerPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    registerPass.setSelection(registerPass.getText().length());
                    passLoginCode.setText(getResources().getString(R.string.display));
                }
                break;
        }
    }


    /******************************网络请求区域***********************************/

    //发送验证码
    public void getCode(String mobile, int type, String content, String extra) {
        // Shows a progress message while subscribing. Success re-enables the code button and
        // starts the resend countdown; failure re-enables it and toasts the server message.
        RetrofitService.getLoginCode(mobile,type,content,extra).compose(bindToLife()).doOnSubscribe(new MyAction0(this, 1, "正在发送")).subscribe(new MyObservable<Result>(this, this) {
            @Override
            protected void _onNext(Result result) {
                codeLoginCode.setEnabled(true);
                getCodeSuccess();
            }

            @Override
            protected void _onError(String message) {
                codeLoginCode.setEnabled(true);
                ToastUtils.showToast(message);
            }
        });
    }

    private void getCodeSuccess() {
        ToastUtils.showToast("验证码发送成功!");
        // Counts down through RxHelper. Each emitted value n keeps the button disabled and shows n
        // followed by the resend suffix; completion or error re-enables it with the resend text.
        RxHelper.countdown(60).compose(bindToLife()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                codeLoginCode.setEnabled(true);
                codeLoginCode.setText("重新获取验证码");
            }

            @Override
            public void onError(Throwable throwable) {
                codeLoginCode.setEnabled(true);
                codeLoginCode.setText("重新获取验证码");
            }

            @Override
            public void onNext(Integer integer) {
                codeLoginCode.setEnabled(false);
                codeLoginCode.setText(integer + "s后重新获取");
            }
        });
    }

    /**
     * @param mobile
     * 账号验证，判定账号是否已经注册
     */
    public void checkCount(String mobile){
        RetrofitService.checkCount(mobile).compose(bindToLife()).doOnSubscribe(new MyAction0(this, 1, "账户验证")).subscribe(new MyObservable<CheckCountBean>(this, this) {
            @Override
            protected void _onNext(CheckCountBean bean) {
                // A null uid or a uid of 0 means no account exists, so registration goes ahead at
                // once. For example, uid "0" parses to 0 and registers, while uid "12" shows the
                // mask and confirm panel and waits for register_sure.
                if(bean.getInfo().getUid()!=null){
                    if(Integer.parseInt(bean.getInfo().getUid())==0){
                        register(mobiles, code, pwd, reguid, regqrid, regmemberid, regjobid, regtagid);
                    } else {
                        registerMask.setVisibility(View.VISIBLE);
                        registerSureHolder.setVisibility(View.VISIBLE);
                    }
                } else {
                    register(mobiles, code, pwd, reguid, regqrid, regmemberid, regjobid, regtagid);
                }
                // Re-enabled on every reply, including when the prompt is shown.
                registerNow.setEnabled(true);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showToast(message);
                registerNow.setEnabled(true);
            }
        });
    }

    /**
     * @param mobile : 手机号码
     * @param code   : 验证码
     * @param pwd    : 密码
     * 注册接口
     */
    public void register(String mobile, String code, String pwd, String reguid,String regqrid,String regmemberid,String regjobid,String regtagid) {
        // Success hands the returned user to registerSuccess. Failure only toasts, so the user
        // stays on this screen and can try again.
        RetrofitService.register(mobiles, code, pwd, reguid,regqrid,regmemberid,regjobid,regtagid).compose(bindToLife()).doOnSubscribe(new MyAction0(this, 1, "正在登录")).subscribe(new MyObservable<Result<User>>(this, this) {
            @Override
            protected void _onNext(Result<User> result) {
                registerSuccess(result.getInfo());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    //注册成功
    private void registerSuccess(User user) {
        //保存用户信息
        UserUtil.saveUser(user);
        //设置标签
        Set<String> set = new HashSet<>();
        // The tag set holds one constant tag, and the alias is the new user's uid.
        set.add(Constant.JPUSH_TAGS);
        JPushInterface.setAliasAndTags(getApplicationContext(), user.getUid(), set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                //啥都不干...
            }
        });
        // This screen always closes on success. Only a user whose checked value is 1 is then sent
        // on to RegisterPerfectActivity to enter a name and ID number.
        finish();
        //判断是否完善了资料
        if (user.getChecked() == 1) {
            fromToActivity(this,RegisterPerfectActivity.class);
        }
    }

    // 判断手机号码是否正确
    private boolean onJudegeMobile() {
        // Empty input and a malformed number get different toasts; only a number that
        // Utility.isPhone accepts returns true.
        if (!StringUtils.isNotEmpty(mobiles)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (!Utility.isPhone(mobiles)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /******************************实现区域***********************************/
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All three values are re-read on each edit. The button turns active (dark text, yellow
        // background) only when the phone has at least 11 characters and the code and password at
        // least 5 each. For example, a 10-character phone keeps it grey and disabled whatever the
        // other fields hold.
        mobiles = registerPhoneInput.getText().toString().trim();
        code = registerPassCode.getText().toString().trim();
        pwd = registerPass.getText().toString().trim();
        if (mobiles.length() > 10 && code.length() > 4 && pwd.length() > 4) {
            registerNow.setTextColor(Color.argb(255, 73, 74, 77));
            registerNow.setBackgroundResource(R.drawable.login_yellow_btn);
            registerNow.setEnabled(true);
        } else {
            registerNow.setTextColor(Color.argb(255, 196, 199, 204));
            registerNow.setBackgroundResource(R.drawable.login_grey_btn);
            registerNow.setEnabled(false);
        }
    }

    /******************************生命周期***********************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

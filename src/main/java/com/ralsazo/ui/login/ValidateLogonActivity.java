/*
 * Runs the second login step for a User passed in the intent under "user". It first asks the
 * server, through checkCountIdCard, for the account's idcardpre value and shows it. It then
 * collects four characters typed across four single-character fields, and sends them with the
 * user's uid and token to ConfirmLogin. The fields, the focus movement and the login button are
 * coordinated by the TextWatcher callback, which keeps the combined text in strAll for onClick to
 * send. On success the user is saved, registered with JPush, and MainActivity is opened, while
 * this screen finishes with result code 6.
 */
package com.ralsazo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.CheckCountIdCardBean;
import com.ralsazo.bean.ConfirmLoginBean;
import com.ralsazo.bean.User;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * One TextWatcher instance serves all four input fields, so every callback re-reads all fields
 * instead of using the Editable it is given.
 */
public class ValidateLogonActivity extends BaseActivtiy implements TextWatcher {


    @BindView(R.id.validate_logon_back)
    ImageView validateLogonBack;
    @BindView(R.id.validate_logon_idcard)
    TextView validateLogonIdcard;
    @BindView(R.id.validate_logon_login)
    TextView validateLogonLogin;
    @BindView(R.id.validate_logon_register)
    LinearLayout validateLogonRegister;
    @BindView(R.id.validate_logon_id_one)
    EditText validateLogonIdOne;
    @BindView(R.id.validate_logon_id_two)
    EditText validateLogonIdTwo;
    @BindView(R.id.validate_logon_id_three)
    EditText validateLogonIdThree;
    @BindView(R.id.validate_logon_id_four)
    EditText validateLogonIdFour;

    /**
     * These hold the last text read from each field; strAll is their concatenation and is compared
     * with its previous value to tell deletion from typing.
     */
    private String strOne = "";
    private String strTwo = "";
    private String strThree = "";
    private String strFour = "";
    private String strAll = "";

    /**
     * uid and token come from this user and are sent with both server requests.
     */
    private User user;
    private String uid;
    private String token;

    /**
     * 绑定布局
     *
     * @return 布局id
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_validate_logon;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // The caller must supply a Serializable User under "user", because getUid is called on it
        // straight away.
        user = (User) getIntent().getSerializableExtra("user");
        uid = user.getUid();
        token = user.getToken();
        // The account request starts as soon as the views are initialised, before any input is
        // typed.
        checkCount(uid, token);
    }


    @Override
    protected void initListener() {
        // Clicks go to this activity's onClick, which calls the base class's onClick before its
        // own switch.
        validateLogonBack.setOnClickListener(this);
        validateLogonLogin.setOnClickListener(this);
        validateLogonRegister.setOnClickListener(this);
        validateLogonIdOne.addTextChangedListener(this);
        validateLogonIdTwo.addTextChangedListener(this);
        validateLogonIdThree.addTextChangedListener(this);
        validateLogonIdFour.addTextChangedListener(this);


    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The previous combined text is kept so that a shorter new value can be recognised as a
        // deletion.
        String tempStrAll = strAll;
        strOne = validateLogonIdOne.getText().toString();
        strTwo = validateLogonIdTwo.getText().toString();
        strThree = validateLogonIdThree.getText().toString();
        strFour = validateLogonIdFour.getText().toString();
        this.strAll = strOne + strTwo + strThree + strFour;

        // Example of a deletion: "123" becomes "12" when the third field is cleared, strThree is
        // empty and the first two are not, so focus moves back to the second field.
        if (tempStrAll.length() > strAll.length()) {
            //删除操作
            if (strOne.length() == 0) {
                validateLogonIdOne.requestFocus();
            } else if (strTwo.length() == 0) {
                validateLogonIdOne.requestFocus();
            } else if (strThree.length() == 0) {
                validateLogonIdTwo.requestFocus();
            } else if (strFour.length() == 0) {
                validateLogonIdThree.requestFocus();
            }
        } else {
            //输入操作
            if (strFour.length() == 1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else if (strThree.length() == 1) {
                validateLogonIdFour.requestFocus();
            } else if (strTwo.length() == 1) {
                validateLogonIdThree.requestFocus();
            } else if (strOne.length() == 1) {
                validateLogonIdTwo.requestFocus();
            } else {
                validateLogonIdOne.requestFocus();
            }
        }

        // Only the combined length is checked, so the button turns active when the four fields
        // together hold exactly four characters.
        if (strAll.length() == 4) {
            validateLogonLogin.setEnabled(true);
            validateLogonLogin.setAlpha(1);
            validateLogonLogin.setBackgroundResource(R.drawable.bac_yellow_role);
        } else {
            validateLogonLogin.setEnabled(false);
            validateLogonLogin.setAlpha((float) 0.4);
            validateLogonLogin.setBackgroundResource(R.drawable.bac_grey_role);
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.validate_logon_back:
                finish();
                break;
            case R.id.validate_logon_login:
                // The button is disabled before the request so repeated taps send nothing more;
                // only the error path re-enables it, because success closes the screen.
                validateLogonLogin.setEnabled(false);
                // strAll, the combined text from the four fields, is what is sent as the idcard
                // argument.
                ConfirmLogin(strAll, uid, token);
                break;

            case R.id.validate_logon_register:
                // finish only schedules closing, so the registration screen still starts and takes
                // this screen's place.
                finish();
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /***
     * 账号验证
     */
    public void checkCount(String uid, String token) {
        // The request is composed with the base class's bindToLife, and MyAction0 is attached to
        // run when the subscription starts.
        RetrofitService.checkCountIdCard(uid, token)
                .compose(bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在登录"))
                .subscribe(new MyObservable<CheckCountIdCardBean>(this, this) {
                    @Override
                    protected void _onNext(CheckCountIdCardBean checkCountIdCardBean) {
                        // If the response has no info, the label keeps whatever text the layout
                        // gave it.
                        if (checkCountIdCardBean.getInfo() != null) {
                            validateLogonIdcard.setText(checkCountIdCardBean.getInfo().getIdcardpre());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 身份证验证登录
     */
    public void ConfirmLogin(String idcard, String uid, String token) {
        RetrofitService.ConfirmLogin(idcard, uid, token)
                .compose(bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在登录"))
                .subscribe(new MyObservable<ConfirmLoginBean>(this, this) {
                    @Override
                    protected void _onNext(ConfirmLoginBean confirmLoginBean) {
                        // The response body is not read; any value delivered to _onNext counts as
                        // a successful confirmation.
                        confirmSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        // Re-enabling the button after an error lets the user correct the input
                        // and retry.
                        validateLogonLogin.setEnabled(true);
                    }
                });
    }

    private void confirmSuccess() {
        // Result code 6 is what the calling activity receives; finish is called first, but the
        // remaining statements still run in this call.
        setResult(6);
        ToastUtils.showToast("验证成功!");
        finish();
        // The user is saved only after the server has accepted the confirmation.
        UserUtil.saveUser(user);
        Set<String> set = new HashSet<String>();
        set.add(Constant.JPUSH_TAGS);
        // The uid is the JPush alias and the tag set holds only Constant.JPUSH_TAGS; the callback
        // ignores the result.
        JPushInterface.setAliasAndTags(getApplicationContext(), user.getUid(), set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        startActivity(new Intent(this, MainActivity.class));
    }

}

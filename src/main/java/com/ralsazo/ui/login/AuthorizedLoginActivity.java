/*
 * Gates an account-and-password login screen. The confirm button is enabled at full opacity only
 * while the trimmed account text is longer than 5 characters and the trimmed password is longer
 * than 4; otherwise it is disabled at 0.6 opacity. The activity itself watches the text of both
 * fields and listens for clicks on back, register and confirm, so every edit re-runs the same
 * check. A checkbox switches the password between masked and plain. Confirm opens
 * OilAndWaterActivity, and onRestart repeats the check on return so the button matches the current
 * field contents.
 */
package com.ralsazo.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.oilfarm.OilAndWaterActivity;

/**
 * 油厂、水厂授权登录界面
 */
public class AuthorizedLoginActivity extends BaseActivtiy implements TextWatcher {

    @BindView(R.id.authorized_login_back)
    ImageView authorizedLoginBack;
    @BindView(R.id.authorized_login_register)
    TextView authorizedLoginRegister;
    @BindView(R.id.authorized_login_count)
    EditText authorizedLoginCount;
    @BindView(R.id.authorized_login_pwd)
    EditText authorizedLoginPwd;
    @BindView(R.id.authorized_login_sure)
    TextView authorizedLoginSure;
    /**
     * Checked means masked: the listener applies the password transformation when checked and
     * shows plain text when unchecked.
     */
    @BindView(R.id.authorized_login_status)
    CheckBox authorizedLoginStatus;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_authorized_login;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        authorizedLoginRegister.setOnClickListener(this);
        authorizedLoginBack.setOnClickListener(this);
        authorizedLoginSure.setOnClickListener(this);
        // Both fields share this activity as their watcher, and afterTextChanged reads both
        // fields, so an edit in either one re-evaluates the button.
        authorizedLoginCount.addTextChangedListener(this);
        authorizedLoginPwd.addTextChangedListener(this);
        authorizedLoginStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    authorizedLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the display transformation
                    // is swapped.
                    authorizedLoginPwd.setSelection(authorizedLoginPwd.getText().length());
                } else {
                    authorizedLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    authorizedLoginPwd.setSelection(authorizedLoginPwd.getText().length());
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passing null is fine because afterTextChanged ignores its argument and reads the two
        // fields directly.
        afterTextChanged(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.authorized_login_back:
                finish();
                break;
            case R.id.authorized_login_register:

                break;
            case R.id.authorized_login_sure:
                // Disabled first so that a second tap cannot open a second screen;
                // onRestart turns it back on when this screen is shown again.
                authorizedLoginSure.setEnabled(false);
                startActivity(new Intent(AuthorizedLoginActivity.this,OilAndWaterActivity.class));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: account "123456" (6 characters) with password "12345" (5) enables confirm,
        // while account "12345" or password "1234" leaves it disabled. Spaces at either end are
        // trimmed and not counted.
        if(authorizedLoginCount.getText().toString().trim().length()>5&&authorizedLoginPwd.getText().toString().trim().length()>4){
            authorizedLoginSure.setAlpha(1);
            authorizedLoginSure.setEnabled(true);
        }else{
            authorizedLoginSure.setAlpha(0.6f);
            authorizedLoginSure.setEnabled(false);
        }
    }
}

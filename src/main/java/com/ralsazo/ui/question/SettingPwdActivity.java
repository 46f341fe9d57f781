/*
 * Lets the user set a new login password after verification. It reads mobile and code from the
 * launching intent. A text watcher copies both password boxes into fields on every edit, and
 * confirm sends all four values to SettingPwdPresenter.setpasswd. On requestSuccess it returns
 * RESULT_OK and closes; requestFail does nothing.
 */
package com.ralsazo.ui.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.presenter.SettingPwdPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.base.OperationView;
import com.ralsazo.widget.ComEditText;

public class SettingPwdActivity extends BaseActivtiy<SettingPwdPresenter> implements OperationView {

    @BindView(R.id.et_pwd1)
    ComEditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    ComEditText mEtPwd2;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Both stay null until the first edit in either box, since only the watcher assigns them.
     */
    private String passwd, passwd2;
    private String mobile;
    private String code;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting_pad;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_setting_pad);
        // Missing extras leave mobile or code null, and they are forwarded to the presenter as
        // they are.
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        mPresenter = new SettingPwdPresenter(this);
    }

    @Override
    protected void initListener() {
        // One watcher class serves both boxes, and each instance rereads both boxes, so either
        // edit refreshes both fields.
        mEtPwd1.getEtInput().addTextChangedListener(new MyWatcherListener());
        mEtPwd2.getEtInput().addTextChangedListener(new MyWatcherListener());
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // This only checks that both entries are non-empty; whether they match is not
                // checked here, and both go to the presenter.
                if (StringUtils.isNotEmpty(passwd) && StringUtils.isNotEmpty(passwd2)) {
                    mPresenter.setpasswd(mobile, code, passwd, passwd2);
                } else {
                    ToastUtils.showToast("请设置登录密码");
                }
                break;
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void requestFail() {

    }

    @Override
    public void requestSuccess() {
        // RESULT_OK lets the calling screen tell a completed reset from a back press.
        setResult(RESULT_OK);
        finish();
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
            passwd = mEtPwd1.getEtInput().getText().toString();
            passwd2 = mEtPwd2.getEtInput().getText().toString();
        }
    }
}

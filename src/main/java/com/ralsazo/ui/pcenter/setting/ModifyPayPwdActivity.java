/*
 * Changes the payment password by sending the current password plus the new one typed twice to
 * SetPayPwdPresenter with the "set" action. It also links to ForgetPayPwdActivity for a user who
 * does not know the current password. onJudge reads the three inputs into fields that the confirm
 * click then passes on. On success the stored User is marked as having a payment password,
 * RESULT_OK is set and the screen closes.
 */
package com.ralsazo.ui.pcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.SetPayPwdPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.OperationView;
import com.ralsazo.widget.ComEditText;

public class ModifyPayPwdActivity extends BaseActivtiy<SetPayPwdPresenter> implements OperationView{

    @BindView(R.id.et_old_pwd)
    ComEditText mEtOldPwd;
    @BindView(R.id.et_pwd1)
    ComEditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    ComEditText mEtPwd2;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    /**
     * Set by onJudge on each confirm click and read right after it, so the request carries the
     * latest input.
     */
    private String pwd1,pwd2,oldpaypasswd;

    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_modify_pay_pwd);
        mPresenter=new SetPayPwdPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    protected void initListener() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJudge()) {
                    // The old password goes in the second argument, where SetPayPwdActivity passes
                    // null; the last argument is null in both.
                    mPresenter.setpaypwd("set",oldpaypasswd,pwd1,pwd2,null);
                }
            }
        });

        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromToActivity(ModifyPayPwdActivity.this,ForgetPayPwdActivity.class);
            }
        });
    }


    /**
     * Checks first that the current password is filled, then that both new entries are filled, and
     * toasts the first failure. The two new entries are not compared here, so "123" and "456"
     * pass.
     */
    private boolean onJudge() {
        oldpaypasswd=mEtOldPwd.getEtInput().getText().toString();
        pwd1 = mEtPwd1.getEtInput().getText().toString();
        pwd2 = mEtPwd2.getEtInput().getText().toString();

        if (!StringUtils.isNotEmpty(oldpaypasswd)) {
            ToastUtils.showToast("请输入当前支付密码");
            return false;
        }
        if (!StringUtils.isNotEmpty(pwd1) || !StringUtils.isNotEmpty(pwd2)) {
            ToastUtils.showToast("请设置新支付密码");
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
    public void requestSuccess() {
        User user=UserUtil.getUser();
        // With no stored user the flag update is skipped, but the result is still set and the
        // screen still closes.
        if(user!=null){
            user.setPaypwdset(1);
            UserUtil.saveUser(user);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFail() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

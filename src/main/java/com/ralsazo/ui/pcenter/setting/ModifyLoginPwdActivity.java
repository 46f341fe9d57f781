/*
 * Changes the login password: the user enters the current password and the new one twice, and the
 * presenter's userSetpasswd receives all three. The confirm button is disabled when a request is
 * sent and re-enabled in hideLoading. On success the cached user is marked as having a password,
 * the result is set to RESULT_OK and the screen closes. The forgot-password link opens
 * ForgetLoginPwdActivity for a result, and an OK result from it closes this screen too.
 */
package com.ralsazo.ui.pcenter.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.SetLoginPwdPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.OperationView;
import com.ralsazo.widget.ComEditText;

public class ModifyLoginPwdActivity extends BaseActivtiy<SetLoginPwdPresenter> implements OperationView{
    @BindView(R.id.et_old_pwd)
    ComEditText mEtOldPwd;
    @BindView(R.id.et_pwd1)
    ComEditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    ComEditText mEtPwd2;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    private String oldpasswd;
    private String pwd1;
    private String pwd2;
    /**
     * Request code that links the forgot-password launch to the check in onActivityResult.
     */
    private final int FORGET_LOGIN_PWD=1;
    @Override
    protected void initViews() {
        mActivity=ModifyLoginPwdActivity.this;
        setTopTitle(R.string.activity_modify_login_pwd);
        mPresenter=new SetLoginPwdPresenter(this);
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener; its onClick routes by view id.
        tv_forget_pwd.setOnClickListener(this);
        //确定
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!onJudge())return;
                // Disabled before the request so repeated taps do not send it again while it is
                // off; hideLoading turns it back on.
                mTvConfirm.setEnabled(false);
                mPresenter.userSetpasswd(oldpasswd,pwd1,pwd2);
            }
        });
    }
    @Override
    public void hideLoading() {
        super.hideLoading();
        mTvConfirm.setEnabled(true);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void onClick(View v) {
        // The base class handler runs first, then this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_forget_pwd:
                //忘記登隆密碼
                fromToActivityForResult(mActivity,ForgetLoginPwdActivity.class,FORGET_LOGIN_PWD);
                break;
        }
    }

    //检查输入的密码
    private boolean onJudge() {
        // Values are taken as typed, without trimming, and here they are only checked for
        // emptiness.
        oldpasswd=mEtOldPwd.getEtInput().getText().toString();
        pwd1=mEtPwd1.getEtInput().getText().toString();
        pwd2=mEtPwd2.getEtInput().getText().toString();

        if(!StringUtils.isNotEmpty(oldpasswd)){
            ToastUtils.showToast("请输入当前登录密码");
            return false;
        }
        if(!StringUtils.isNotEmpty(pwd1)||!StringUtils.isNotEmpty(pwd2)){
            ToastUtils.showToast("请设置新登录密码");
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
    public void requestFail() {

    }

    @Override
    public void requestSuccess() {
        User user=UserUtil.getUser();
        if(user!=null){
            // pwdset 1 is written back through saveUser so the saved copy reflects the change.
            user.setPwdset(1);//pwd set success
            UserUtil.saveUser(user);
        }
        // RESULT_OK tells a caller that started this screen for a result that the password
        // changed.
        setResult(RESULT_OK);
        finish();//set success
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the forgot-password flow closes this screen; backing out of that
        // flow returns here.
        if(requestCode==FORGET_LOGIN_PWD&&resultCode==RESULT_OK){
            finish();
        }
    }
}

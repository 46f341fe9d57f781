/*
 * Sets a login password from two entries by calling SetLoginPwdPresenter.userSetpasswd with null
 * as its first argument. The confirm button stays disabled from the click until hideLoading
 * re-enables it. On success the stored User's pwdset flag becomes 1, RESULT_OK is returned and the
 * activity finishes.
 */
package com.ralsazo.ui.pcenter.setting;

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

public class SetLoginPwdActivity extends BaseActivtiy<SetLoginPwdPresenter> implements OperationView{

    @BindView(R.id.et_pwd1)
    ComEditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    ComEditText mEtPwd2;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private String pwd1,pwd2;

    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_set_login_pwd);
        // The presenter holds this activity as its view and calls back requestSuccess and
        // hideLoading.
        mPresenter=new SetLoginPwdPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected void initListener() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJudge()) {
                    // Turned off to stop duplicate submits; hideLoading below is what turns it
                    // back on.
                    mTvConfirm.setEnabled(false);
                    mPresenter.userSetpasswd(null,pwd1,pwd2);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mTvConfirm.setEnabled(true);
    }

    /**
     * Only checks that both entries are non-empty, with one toast covering either one missing; the
     * two are not compared here.
     */
    private boolean onJudge() {
        pwd1 = mEtPwd1.getEtInput().getText().toString();
        pwd2 = mEtPwd2.getEtInput().getText().toString();

        if (!StringUtils.isNotEmpty(pwd1) || !StringUtils.isNotEmpty(pwd2)) {
            ToastUtils.showToast("请设置登录密码");
            return false;
        }
        return true;
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    /**
     * If no user is stored, the flag update is skipped, but the screen still reports RESULT_OK.
     */
    @Override
    public void requestSuccess() {
        User user=UserUtil.getUser();
        if(user!=null){
            user.setPwdset(1);
            UserUtil.saveUser(user);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFail() {

    }
}

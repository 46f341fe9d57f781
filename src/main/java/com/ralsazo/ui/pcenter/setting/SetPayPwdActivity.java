/*
 * Sets a first payment password from two entries through SetPayPwdPresenter with the "set" action,
 * passing null for both the old password and the last argument. Once validation passes, the soft
 * keyboard's shown state is toggled before the request goes out. Success marks the stored User's
 * paypwdset as 1, returns RESULT_OK and finishes.
 */
package com.ralsazo.ui.pcenter.setting;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.SetPayPwdPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.OperationView;
import com.ralsazo.widget.ComEditText;

public class SetPayPwdActivity extends BaseActivtiy<SetPayPwdPresenter> implements OperationView{

    @BindView(R.id.et_pwd1)
    ComEditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    ComEditText mEtPwd2;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Filled by onJudge just before the confirm click hands them to the presenter.
     */
    private String pwd1,pwd2;

    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_set_pay_pwd);
        mPresenter=new SetPayPwdPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initListener() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJudge()) {
                    // Runs only after validation passes, so an invalid entry leaves the keyboard
                    // as it was.
                    InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//切换软键盘显示状态
                    mPresenter.setpaypwd("set",null,pwd1,pwd2,null);
                }
            }
        });
    }

    /**
     * Both entries must be non-empty, and one toast covers either case; they are not compared
     * here.
     */
    private boolean onJudge() {
        pwd1 = mEtPwd1.getEtInput().getText().toString();
        pwd2 = mEtPwd2.getEtInput().getText().toString();

        if (!StringUtils.isNotEmpty(pwd1) || !StringUtils.isNotEmpty(pwd2)) {
            ToastUtils.showToast("请设置支付密码");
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
     * A missing stored user skips the flag update, but RESULT_OK is still returned.
     */
    @Override
    public void requestSuccess() {
        User user=UserUtil.getUser();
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
}

/*
 * Lets a signed-in user change the bound mobile number in two steps: request a verification code
 * for the typed number, then submit the number with the code. Clicks go through onClick to
 * ModifyMobilePresenter, which reports back through the GetCodeCallBack and OperationView methods
 * of this activity. A successful code request starts a 60-step countdown on the get-code button. A
 * successful change writes the new number into the stored User, returns RESULT_OK and closes the
 * screen. The mobile and code fields are shared by onClick, onJudge and requestSuccess, so the
 * number saved locally is the one last read from the input.
 */
package com.ralsazo.ui.pcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.User;
import com.ralsazo.callback.GetCodeCallBack;
import com.ralsazo.presenter.ModifyMobilePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.base.OperationView;

import rx.Subscriber;

public class ModifyMobileActivity extends BaseActivtiy<ModifyMobilePresenter> implements OperationView, GetCodeCallBack{

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Filled from the inputs by onClick and onJudge; requestSuccess reads mobile, so it holds
     * whatever value was read last.
     */
    private String mobile,code;

    /**
     * Creates the presenter with this activity as its view, so every later mPresenter call depends
     * on this having run.
     */
    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_modify_mobile);
        mPresenter=new ModifyMobilePresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_mobile;
    }

    @Override
    protected void initListener() {
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        this.mTvGetCode.setOnClickListener(this);
        this.mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (onJudge()) {
                    // Turned off to block repeat submits until hideLoading turns it back on.
                    mTvConfirm.setEnabled(false);
                    mPresenter.setmobile(mobile, code);
                }
                break;
            case R.id.tv_get_code:
                // Disabled once the number passes the check, so it stays off until the countdown ends.
                mobile=mEtMobile.getText().toString();
                // A number that fails this check sends nothing and shows no message, and the
                // button stays enabled.
                if(StringUtils.isPhone(mobile)){
                    mTvGetCode.setEnabled(false);
                    mPresenter.fundcode(mobile);
                }
                break;
        }
    }

    /**
     * Reads both inputs into the fields, then checks in order that the number is non-empty, that
     * Utility.isPhone accepts it, and that the code is non-empty; the first failure shows a toast
     * and returns false. For example, a valid number with an empty code passes two checks and
     * stops at the third with the code hint.
     */
    private boolean onJudge() {
        mobile = mEtMobile.getText().toString();
        code = mEtCode.getText().toString();
        if (!StringUtils.isNotEmpty(mobile)) {
            ToastUtils.showToast(R.string.hint_input_mobile);
            return false;
        }
        if(!Utility.isPhone(mobile)){
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        if (!StringUtils.isNotEmpty(code)) {
            ToastUtils.showToast(R.string.hint_input_code);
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
     * Writes the submitted number into the locally stored User before returning RESULT_OK, so
     * local data matches the change just made.
     */
    @Override
    public void requestSuccess() {
        User user= UserUtil.getUser();
        user.setMobile(mobile);
        UserUtil.saveUser(user);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFail() {

    }

    /**
     * Re-enables confirm, undoing the disable in onClick so the user can submit again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mTvConfirm.setEnabled(true);
    }

    @Override
    public void getCodeSuccess() {
        // Shows the remaining count on the button each tick, and bindToLife ties the subscription
        // to this activity's lifecycle.
        RxHelper.countdown(60)
                .compose(this.<Integer>bindToLife())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText("重新获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText("重新获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mTvGetCode.setEnabled(false);
                        mTvGetCode.setText(integer+"s后重新获取");
                    }
                });
    }

    /**
     * No countdown was started, so the button is freed at once for another try.
     */
    @Override
    public void getCodeFail() {
        mTvGetCode.setEnabled(true);
    }
}

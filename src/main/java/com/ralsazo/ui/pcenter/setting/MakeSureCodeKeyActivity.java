/*
 * Second step of the payment-password reset: the user types the new password twice, and after
 * local checks the presenter's updatePassword receives both entries together with the mode string
 * "find" and the SMS code that ForgetPayPwdActivity put in the "code" extra. On changeSuccess a
 * confirmation toast is shown and the screen closes.
 */
package com.ralsazo.ui.pcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.presenter.MakeSureCodeKeyPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MakeSureCodeKeyView;
import com.ralsazo.widget.ComEditText;

public class MakeSureCodeKeyActivity extends BaseActivtiy<MakeSureCodeKeyPresenter> implements  MakeSureCodeKeyView{

    @BindView(R.id.pay_pwd1)
    ComEditText payPwd1;
    @BindView(R.id.pay_pwd2)
    ComEditText payPwd2;
    @BindView(R.id.pay_confirm)
    TextView payConfirm;

    private String password1;
    private String password2;
    /**
     * Created in initViews; the confirm click submits through this field.
     */
    private MakeSureCodeKeyPresenter makeSureCodeKeyPresenter;
    @Override
    protected void initViews() {
        mActivity=MakeSureCodeKeyActivity.this;
        setTopTitle(R.string.activity_set_paycode_pwd);
        makeSureCodeKeyPresenter=new MakeSureCodeKeyPresenter(this);
    }

    @Override
    protected void initListener() {
     payConfirm.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if(!checkData())return;
             // The code extra is read from the launching intent at click time; if it is absent,
             // getStringExtra returns null and that null is passed on.
             makeSureCodeKeyPresenter.updatePassword(password1,password2,"find",getIntent().getStringExtra("code"));
         }
     });
    }

    /**
     * Both entries must be non-empty and exactly equal, with no trimming, so "123456" and "123456
     * " count as different. password1 and password2 are assigned only after both checks pass, so
     * on failure they keep their old values.
     */
    private boolean checkData() {
        if(!StringUtils.isNotEmpty(payPwd1.getEtInput().getText().toString())
                ||!StringUtils.isNotEmpty(payPwd2.getEtInput().getText().toString())){
            ToastUtils.showToast("请输入密码");
            return false;
        }
        if(!payPwd1.getEtInput().getText().toString().equals(payPwd2.getEtInput().getText().toString())){
            ToastUtils.showToast("两次输入密码不一致，请重新确认");
            return false;
        }
        password1= payPwd1.getEtInput().getText().toString();
        password2= payPwd2.getEtInput().getText().toString();
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_make_sure_code_key;
    }
    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void changeSuccess() {
        ToastUtils.showToast("密码设置成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

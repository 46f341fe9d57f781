/*
 * Collects a name and ID number after registration and submits them through perfectDetail. The
 * TextWatcher on both inputs enables the confirm button and makes it fully opaque only once the
 * name has at least 2 characters and the ID at least 17. Tapping confirm disables the button until
 * the request fails or the screen closes on success. Both the title bar's left button and the
 * system back key close this screen and start RegisterActivity again.
 */
package com.ralsazo.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pcenter.UserProtocolActivity;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.TypeEditText;

public class RegisterPerfectActivity extends BaseActivtiy implements TextWatcher{
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.register_perfect_name)
    TypeEditText registerPerfectName;
    @BindView(R.id.register_perfect_idcard)
    TypeEditText registerPerfectIdcard;
    @BindView(R.id.register_perfect_confirm)
    TextView registerPerfectConfirm;
    @BindView(R.id.register_perfect_agreement)
    LinearLayout registerPerfectAgreement;
    /**
     * name and idcard hold trimmed input that afterTextChanged refreshes; confirm submits whatever
     * they hold at the time of the tap.
     */
    private String name="";
    private String idcard="";
    private String passwd="";

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle("验证信息");
    }

    @Override
    protected void initListener() {
        registerPerfectAgreement.setOnClickListener(this);
        registerPerfectConfirm.setOnClickListener(this);
        registerPerfectIdcard.getEt_content().addTextChangedListener(this);
        registerPerfectName.getEt_content().addTextChangedListener(this);
    }

    @Override
    protected void leftClick() {
        // Both exits close this screen and start RegisterActivity, instead of returning to
        // whatever was underneath.
        super.leftClick();
        finish();
        fromToActivity(this, RegisterActivity.class);
    }

    @Override
    public void onBackPressed() {
        // The base back handling is not called, so the back key always leads to the same return to
        // RegisterActivity.
        finish();
        fromToActivity(this, RegisterActivity.class);
    }

    /**
     * 完善个人信息
     * @param name
     * @param idcard
     * @param passwd
     */
    public void perfectDetail(String name, String idcard, String passwd){
        // Success toasts and closes the screen. Failure toasts and re-enables confirm, which
        // onClick disabled before the call.
        RetrofitService.perfectDetail(name,idcard,passwd).compose(bindToLife()).doOnSubscribe(new MyAction0(this, 1, "正在验证")).subscribe(new MyObservable<Result>(this, this) {
            @Override
            protected void _onNext(Result result) {
                ToastUtils.showToast("注册成功!");
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showToast(message);
                registerPerfectConfirm.setEnabled(true);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_perfect;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.register_perfect_agreement:
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
            case R.id.register_perfect_confirm:
                registerPerfectConfirm.setEnabled(false);
                perfectDetail(name,idcard,passwd);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        name = registerPerfectName.getEt_content().getText().toString().trim();
        idcard = registerPerfectIdcard.getEt_content().getText().toString().trim();
        // For example, an 18-character ID with a 2-character name passes, while a 16-character ID
        // keeps confirm disabled at 40% opacity.
        if(name.length()>1&&idcard.length()>16){
            registerPerfectConfirm.setEnabled(true);
            registerPerfectConfirm.setAlpha(1f);
        } else {
            registerPerfectConfirm.setEnabled(false);
            registerPerfectConfirm.setAlpha(0.4f);
        }
    }
}

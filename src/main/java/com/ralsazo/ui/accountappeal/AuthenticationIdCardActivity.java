/*
 * Second appeal step: the user enters a name and an ID number, and the next button turns on once
 * both are long enough. The mobile number, code and code key arrive as intent extras from
 * ComplaintPhoneActivity. They are sent with the name and ID to
 * RetrofitService.authenticationCard. On a match, all five values go on to
 * HistoricalVerificationActivity. The text watcher keeps the name and ID fields in step with the
 * inputs, so a click sends what was last typed.
 */
package com.ralsazo.ui.accountappeal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AuthenticationPhoneBean;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ToastUtils;

/**
 * 简述：申诉第二步，验证身份信息
 */
public class AuthenticationIdCardActivity extends BaseActivtiy implements TextWatcher {


    @BindView(R.id.authentication_id_card_back)
    ImageView authenticationIdCardBack;
    @BindView(R.id.authentication_id_card_head)
    RelativeLayout authenticationIdCardHead;
    @BindView(R.id.authentication_id_card_name)
    EditText authenticationIdCardName;
    @BindView(R.id.authentication_id_card)
    EditText authenticationIdCard;
    @BindView(R.id.authentication_id_card_next)
    TextView authenticationIdCardNext;
    private String mobile;
    private String vcode;
    private String vcodekey;
    /**
     * These start empty rather than null, so they hold a value before the first text change.
     */
    private String recommend_name = "", recommend_idcard = "";


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_authentication_id_card;
    }

    @Override
    protected void initViews() {
        // getStringExtra gives null for an extra that is absent, and these values are passed on as
        // they are.
        mobile = getIntent().getStringExtra("mobile");
        vcode = getIntent().getStringExtra("vcode");
        vcodekey = getIntent().getStringExtra("vcodekey");
    }

    @Override
    protected void initListener() {
        authenticationIdCardBack.setOnClickListener(this);
        authenticationIdCardNext.setOnClickListener(this);
        authenticationIdCardName.addTextChangedListener(this);
        // Both inputs share one watcher, so editing either one rechecks both.
        authenticationIdCard.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.authentication_id_card_back:
                finish();
                break;
            case R.id.authentication_id_card_next:
                authenticationCard(mobile, vcode, vcodekey, recommend_name, recommend_idcard);
                break;
            default:
                break;
        }
    }


    /**
     * The result is shown with toasts. Info with isuser 1 moves on. Info with any other isuser
     * shows a fixed no-match message. Missing info shows the server's msgstr. A request error
     * shows its message.
     */
    public void authenticationCard(String mobile, String vcode, String vcodekey, String recommend_name, String recommend_idcard) {
        RetrofitService.authenticationCard(mobile, vcode, vcodekey, recommend_name, recommend_idcard).compose(this.<AuthenticationPhoneBean>bindToLife())
                .doOnSubscribe(new MyAction0(this, 6, null)).subscribe(new MyObservable<AuthenticationPhoneBean>(this, this) {
            @Override
            protected void _onNext(AuthenticationPhoneBean mAuthenticationPhoneBean) {
                if (mAuthenticationPhoneBean.getInfo() != null) {
                    if (mAuthenticationPhoneBean.getInfo().getIsuser() == 1) {
                        Jump();
                    } else {
                        ToastUtils.showToast("无匹配的身份信息");
                    }
                } else {
                    ToastUtils.showToast(mAuthenticationPhoneBean.getMsgstr());
                }
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Jump reads the fields, not the parameters of authenticationCard; the click passes these same
     * fields, so the values agree. It closes this screen before starting the next one, so back
     * does not return here.
     */
    public void Jump() {
        finish();
        Intent intent = new Intent(this, HistoricalVerificationActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("vcode", vcode);
        intent.putExtra("vcodekey", vcodekey);
        intent.putExtra("recommend_name", recommend_name);
        intent.putExtra("recommend_idcard", recommend_idcard);
        startActivity(intent);
    }

    /**
     * Left empty; of the TextWatcher methods only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        recommend_name = authenticationIdCardName.getText().toString().trim();
        recommend_idcard = authenticationIdCard.getText().toString().trim();
        // Needs at least 2 name characters and 16 ID characters after trimming. For example, a
        // 2-character name with an 18-character ID enables the button, while a 15-character ID
        // leaves it disabled at 0.4 alpha.
        if (recommend_name.length() > 1 && recommend_idcard.length() > 15) {
            authenticationIdCardNext.setAlpha(1.0f);
            authenticationIdCardNext.setEnabled(true);

        } else {
            authenticationIdCardNext.setAlpha(0.4f);
            authenticationIdCardNext.setEnabled(false);
        }
    }
}

/*
 * Final step of an account appeal: the user enters a new contact phone number and an SMS code,
 * then submits the whole appeal. initViews copies the appeal data from the launching Intent into
 * fields. afterTextChanged mirrors both inputs into newmobile and code and switches the submit
 * button on or off. onClick sends back, submit and get-code taps to the two RetrofitService calls.
 * A successful code request starts a 60-step countdown that locks the get-code view, and a
 * successful submission shows a toast and closes the screen.
 */
package com.ralsazo.ui.accountappeal;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ApealCommitbean;
import com.ralsazo.bean.ContactCodeBean;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.ComEditText;

import rx.Subscriber;

/**
 * 申诉验证-修改绑定手机界面
 */

public class ConfirmContactPhoneActivity extends BaseActivtiy implements TextWatcher {
    @BindView(R.id.confirm_contact_phone_back)
    ImageView confirmContactPhoneBack;
    @BindView(R.id.confirm_contact_phone_head)
    RelativeLayout confirmContactPhoneHead;
    @BindView(R.id.confirm_contact_phone_line)
    View confirmContactPhoneLine;
    @BindView(R.id.confirm_contact_phone_notice)
    LinearLayout confirmContactPhoneNotice;
    @BindView(R.id.confirm_contact_phone_mobile)
    ComEditText confirmContactPhoneMobile;
    @BindView(R.id.confirm_contact_phone_code)
    ComEditText confirmContactPhoneCode;
    @BindView(R.id.confirm_contact_phone_confirm)
    TextView confirmContactPhoneConfirm;
    /**
     * Appeal data from the previous screen, sent unchanged on submit. getStringExtra returns null
     * for any key the Intent lacks, so these empty defaults last only until initViews runs.
     */
    private String mobile="";
    private String vcode="";
    private String vcodekey="";
    private String name="";
    private String idcard="";
    private String recommend_name="";
    private String recommend_idcard="";
    private String bankno="";
    private String jobname="";
    private String cname="";
    private String idcard_front="";
    private String idcard_back="";
    private String idcard_handheld="";
    /**
     * afterTextChanged rewrites both on every edit of either field, and onClick reads them, so
     * they hold the trimmed input as last captured.
     */
    private String newmobile ="";//新手机号
    private String code="";//验证码
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_confirm_contact_phone;
    }

    @Override
    protected void initViews() {
        mobile = getIntent().getStringExtra("mobile");//登录账户
        vcode = getIntent().getStringExtra("vcode");//短信验证码
        vcodekey = getIntent().getStringExtra("vcodekey");//短信验证码key值
        name = getIntent().getStringExtra("name");//申诉用户姓名
        idcard = getIntent().getStringExtra("idcard");//申诉用户身份证
        recommend_name = getIntent().getStringExtra("recommend_name");//推荐人姓名
        recommend_idcard = getIntent().getStringExtra("recommend_idcard");//推荐人身份证
        bankno = getIntent().getStringExtra("bankno");//原绑卡卡号
        jobname = getIntent().getStringExtra("jobname");//申诉用户职业
        cname = getIntent().getStringExtra("cname");//申诉用户所在单位
        idcard_front = getIntent().getStringExtra("idcard_front");//申诉用户身份证正面照
        idcard_back = getIntent().getStringExtra("idcard_back");//申诉用户身份证反面照
        idcard_handheld = getIntent().getStringExtra("idcard_handheld");//申诉用户手持身份证照
    }

    @Override
    protected void initListener() {
        confirmContactPhoneBack.setOnClickListener(this);//返回
        confirmContactPhoneConfirm.setOnClickListener(this);//提交申诉

        /*getCode*/
        confirmContactPhoneCode.getTvGetCode().setTextColor(Color.argb(255,73,74,77));
        // The get-code view inside the code field also goes to onClick, where it is matched by
        // R.id.tv_get_code.
        confirmContactPhoneCode.getTvGetCode().setOnClickListener(this);

        // One watcher serves both inputs, so editing either field checks the pair together in
        // afterTextChanged.
        confirmContactPhoneMobile.getEtInput().addTextChangedListener(this);
        confirmContactPhoneCode.getEtInput().addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then the id is matched; ids not listed here get no extra
        // action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm_contact_phone_back:
                finish();
                break;
            case R.id.confirm_contact_phone_confirm://提交申诉
                // Sends every stored appeal field plus the new number and code as afterTextChanged
                // last captured them.
                upNewContactPhone(mobile,vcode, vcodekey, name,idcard,recommend_name,recommend_idcard,bankno,jobname,cname,idcard_front,idcard_back,idcard_handheld,newmobile,code);
                break;
            case R.id.tv_get_code:
                // Requests a code for newmobile, which stays empty until the phone field has been
                // edited.
                getContactCode(newmobile);
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////请求网络////////////////////////////////////////////////////////////////
    private void upNewContactPhone(String mobile, String vcode, String vcodekey, String name, String idcard, String recommendName, String recommendIdcard, String bankno, String jobname, String cname, String idcardFront, String idcardBack, String idcardHandheld, String newmobile, String code) {
        // On success a toast is shown and the screen finishes; on failure the error text is shown
        // and the screen stays open, so the user can submit again.
        RetrofitService.upNewContactPhone(mobile, vcode, vcodekey, name, idcard, recommendName, recommendIdcard, bankno, jobname, cname, idcardFront, idcardBack, idcardHandheld, newmobile, code)
                .compose(bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在登录"))
                .subscribe(new MyObservable<ApealCommitbean>(this,this) {
                    @Override
                    protected void _onNext(ApealCommitbean bean) {
                        ToastUtils.showToast("申诉提交成功!");
                        finish();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    private void getContactCode(String mobile) {
        // Only a successful reply starts the countdown, so a failed request leaves the get-code
        // view as it was.
        RetrofitService.getContactCode(mobile)
                .compose(bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在登录"))
                .subscribe(new MyObservable<ContactCodeBean>(this,this) {
                    @Override
                    protected void _onNext(ContactCodeBean bean) {
                        getCodeSuccess();
                        ToastUtils.showToast("验证码已发送");
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    ///////////////////////////////////////////////////////////////////////////////////////验证码倒计时////////////////////////////////////////////////////////////////
    public void getCodeSuccess() {
        // Each tick from RxHelper.countdown(60) disables the get-code view and shows the remaining
        // seconds; for example, a value of 45 displays "45s后重新获取". Completion and error both
        // re-enable the view with the retry label.
        RxHelper.countdown(60)
                .compose(bindToLife())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        confirmContactPhoneCode.getTvGetCode().setEnabled(true);
                        confirmContactPhoneCode.getTvGetCode().setText("重新获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        confirmContactPhoneCode.getTvGetCode().setEnabled(true);
                        confirmContactPhoneCode.getTvGetCode().setText("重新获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        confirmContactPhoneCode.getTvGetCode().setEnabled(false);
                        confirmContactPhoneCode.getTvGetCode().setText(integer+"s后重新获取");
                    }
                });
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads both fields directly rather than from s, because this watcher is shared and s may
        // belong to either input.
        newmobile = confirmContactPhoneMobile.getEtInput().getText().toString().trim();
        code= confirmContactPhoneCode.getEtInput().getText().toString().trim();

        // Submit is enabled only when the trimmed number has at least 10 characters and the code
        // at least 3. For example, "1380013800" with "123" passes, while the same number with "12"
        // leaves the button disabled and dimmed to 0.4 alpha.
        if ( newmobile.length()>9 && code.length() > 2) {
            confirmContactPhoneConfirm.setEnabled(true);
            confirmContactPhoneConfirm.setAlpha(1f);
        } else {
            confirmContactPhoneConfirm.setEnabled(false);
            confirmContactPhoneConfirm.setAlpha((float) 0.4);
        }
    }
}

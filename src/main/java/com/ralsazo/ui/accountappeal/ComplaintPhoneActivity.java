/*
 * First appeal step: the user types a mobile number and the code shown in an image, and next is
 * enabled once both are long enough. The image URL ends in vcodekey= plus the current time in
 * milliseconds. The load listener copies that key into vcodekey, so the key sent is the one from
 * the image last loaded, or null after a failed load. Next posts the number, code and key to
 * RetrofitService.toAppealNext. When the account matches, all three go on to
 * AuthenticationIdCardActivity.
 */
package com.ralsazo.ui.accountappeal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AppealPhoneBean;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 简述：申诉第一步，验证手机号验证码
 */
public class ComplaintPhoneActivity extends BaseActivtiy implements TextWatcher {


    @BindView(R.id.complaint_back)
    ImageView complaintBack;
    @BindView(R.id.complaint_head)
    RelativeLayout complaintHead;
    @BindView(R.id.complaint_phone)
    EditText complaintPhone;
    @BindView(R.id.complaint_code)
    EditText complaintCode;
    @BindView(R.id.complaint_img)
    ImageView complaintImg;
    @BindView(R.id.complaint_next)
    TextView complaintNext;

    private ImageLoader imageLoader;
    /**
     * The URL ends with an empty vcodekey value; each load appends System.currentTimeMillis() to
     * complete it.
     */
    private String imgCodeUrl = Constant.BASE_IMAGE + "img/verifycode?site=rencai&vcodekey=";
    /**
     * The text watcher, the click handler and the image listener all share these; vcodekey stays
     * null until an image load completes.
     */
    private String vcodekey, mobile, vcode;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_complaint_phone;
    }

    @Override
    protected void initViews() {
        imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imgCodeUrl + System.currentTimeMillis(), complaintImg, ImageLoaderUtil.mImgCodeDefault, new ImgLoaderListenter());

    }

    @Override
    protected void initListener() {
        complaintBack.setOnClickListener(this);
        complaintImg.setOnClickListener(this);
        complaintNext.setOnClickListener(this);
        complaintPhone.addTextChangedListener(this);
        complaintCode.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complaint_back:
                finish();
            case R.id.complaint_img:
                // Paints a solid light background on the image view, then loads a new image with a
                // fresh timestamp, which gives a new key.
                complaintImg.setBackgroundColor(Color.argb(255, 220, 220, 200));
                imageLoader.displayImage(imgCodeUrl + System.currentTimeMillis(), complaintImg, ImageLoaderUtil.mImgCodeDefault, new ImgLoaderListenter());
                break;
            case R.id.complaint_next:
                // The vcode field is refreshed before sending, because the forwarded extras read
                // the fields, not the parameters.
                vcode = complaintCode.getText().toString();
                toAppealNext(complaintPhone.getText().toString().trim(), vcode, vcodekey);
                break;
            default:
                break;
        }
    }


    /**
     * Inside the callback, ComplaintPhoneActivity.this selects the fields, since the parameters
     * with the same names would shadow them. Info with isuser 1 opens the next screen. Other info
     * shows a fixed no-match toast. Missing info shows msgstr.
     */
    private void toAppealNext(String mobile, String vcode, String vcodekey) {
        RetrofitService.toAppealNext(mobile, vcode, vcodekey).compose(this.<AppealPhoneBean>bindToLife())
                .doOnSubscribe(new MyAction0(this, 6, null)).subscribe(new MyObservable<AppealPhoneBean>(this, this) {
            @Override
            protected void _onNext(AppealPhoneBean mAppealPhoneBean) {
                if (mAppealPhoneBean.getInfo() != null) {
                    if (mAppealPhoneBean.getInfo().getIsuser() == 1) {
                        finish();
                        Intent intent = new Intent(ComplaintPhoneActivity.this, AuthenticationIdCardActivity.class);
                        intent.putExtra("mobile", ComplaintPhoneActivity.this.mobile);
                        intent.putExtra("vcode", ComplaintPhoneActivity.this.vcode);
                        intent.putExtra("vcodekey", ComplaintPhoneActivity.this.vcodekey);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("无匹配的账户");
                    }
                } else {
                    ToastUtils.showToast(mAppealPhoneBean.getMsgstr());
                }
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    class ImgLoaderListenter implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            // A failed load clears the key, so an old key is not sent with a code from an image
            // that never appeared.
            vcodekey = null;
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // s is the loaded URI. Cutting from "vcodekey=" and then removing that text leaves the
            // value after it; for example, a URI ending in vcodekey=123456 gives 123456.
            vcodekey = s.substring(s.indexOf("vcodekey=")).replace("vcodekey=", "");
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mobile = complaintPhone.getText().toString().trim();
        vcode = complaintCode.getText().toString().trim();
        // Needs at least 11 number characters and 3 code characters after trimming. An 11-digit
        // number with a 4-character code enables the button with dark text and a yellow
        // background. A 10-digit number keeps it disabled, faded and grey.
        if (mobile.length() > 10 && vcode.length() > 2) {
            complaintNext.setEnabled(true);
            complaintNext.setAlpha(1.0f);
            complaintNext.setTextColor(Color.argb(255, 41, 43, 45));
            complaintNext.setBackgroundResource(R.drawable.bac_yellow_role);
        } else {
            complaintNext.setEnabled(false);
            complaintNext.setAlpha(0.4f);
            complaintNext.setTextColor(Color.argb(255, 196, 199, 204));
            complaintNext.setBackgroundResource(R.drawable.bac_grey_role);
        }
    }
}

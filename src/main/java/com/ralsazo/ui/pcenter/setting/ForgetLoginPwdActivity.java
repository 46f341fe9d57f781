/*
 * Runs the first step of resetting a login password. The user enters a phone number and the text
 * of an image captcha, asks for an SMS code, then submits the phone number and code. The captcha
 * URL ends in a timestamp; when the image loads, the listener reads the key back out of the URL
 * into vcodekey, and the SMS request sends that key. Once the presenter calls next, the phone
 * number and code go to SettingPwdActivity, and a RESULT_OK from that screen is passed back before
 * this one closes.
 */
package com.ralsazo.ui.pcenter.setting;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.ForgetLoginPwdPresnter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.question.SettingPwdActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.ForgetLoginPwdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import rx.Subscriber;

public class ForgetLoginPwdActivity extends BaseActivtiy<ForgetLoginPwdPresnter> implements ForgetLoginPwdView {
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    @BindView(R.id.iv_img_code)
    ImageView mIvImgCode;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Request code that links the startActivityForResult call in next with the check in
     * onActivityResult.
     */
    private final int SET_LOGIN_PWD = 1;
    private ImageLoader imageLoader;
    /**
     * The current time in milliseconds is appended to this URL on each load, so every refresh asks
     * for a new image, and that number becomes the captcha key.
     */
    private String imgCodeUrl = Constant.BASE_IMAGE + "img/verifycode?site=rencai&vcodekey=";
    private String mobile, code, vcode, vcodekey;
    private ObjectAnimator animator;

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle("找回登录密码");
        User user = UserUtil.getUser();
        // When a logged-in user has a stored mobile number, it is filled in and locked, so only
        // that number can be used.
        if (user != null && user.getMobile() != null) {
            mEtMobile.setText("" + UserUtil.getUser().getMobile());
            mEtMobile.setEnabled(false);
        }
        mPresenter = new ForgetLoginPwdPresnter(this);
        // Spins the refresh icon one full turn every 500 ms, repeating until the image listener
        // cancels it.
        animator = ObjectAnimator.ofFloat(mIvRefresh, "rotation", 0f, 360f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imgCodeUrl + System.currentTimeMillis(), mIvImgCode, ImageLoaderUtil.mImgCodeDefault, new ImgLoaderListenter());
    }

    @Override
    protected void initListener() {
        mTvGetCode.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mIvRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_refresh:
                imageLoader.displayImage(imgCodeUrl + System.currentTimeMillis(), mIvImgCode, ImageLoaderUtil.mImgCodeDefault, new ImgLoaderListenter());
                break;
            case R.id.tv_get_code:
                mobile = mEtMobile.getText().toString();
                // The SMS code is requested only if the phone number and the captcha text pass
                // onJudgeCode; vcodekey is whatever the last successful image load stored, or null
                // after a failed one.
                if (onJudgeCode())
                    mPresenter.getLoginCode(mobile, 3, vcode, vcodekey);
                break;
            case R.id.tv_confirm:
                if (onJudge()) {
                    // onJudge has just stored mobile and code in the fields, so these values match
                    // what is on screen.
                    mPresenter.findpwd(mobile, code);
                }
                break;
        }
    }

    private boolean onJudgeCode() {
        mobile = mEtMobile.getText().toString();
        vcode = mEtImgCode.getText().toString();
        if (!StringUtils.isNotEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (!Utility.isPhone(mobile)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (!StringUtils.isNotEmpty(vcode)) {
            ToastUtils.showToast("请输入图片上的文字");
            return false;
        }
        return true;
    }

    private boolean onJudge() {
        mobile = mEtMobile.getText().toString();
        code = mEtCode.getText().toString();
        if (!StringUtils.isNotEmpty(mobile)) {
            ToastUtils.showToast(R.string.hint_input_mobile);
            return false;
        } else if (!Utility.isPhone(mobile)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (!StringUtils.isNotEmpty(code)) {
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

    @Override
    public void getCodeSuccess() {
        // Counts down from 60 using bindToLife from the base class. Each tick disables the button
        // and shows the seconds left; when the countdown completes or fails, the button is enabled
        // again and offers a resend.
        RxHelper.countdown(60).compose(this.<Integer>bindToLife()).subscribe(new Subscriber<Integer>() {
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
                mTvGetCode.setText(integer + "s后重新获取");
            }
        });
    }

    @Override
    public void next() {
        Intent intent = new Intent(mActivity, SettingPwdActivity.class);
        // The screen that sets the new password receives the phone number and SMS code that
        // onJudge last stored.
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        startActivityForResult(intent, SET_LOGIN_PWD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the password screen closes this one, and RESULT_OK is
        // passed on to this screen's caller; backing out of that screen leaves this one open.
        if (requestCode == SET_LOGIN_PWD && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_login_pwd;
    }

    /**
     * Keeps the refresh spinner and vcodekey in step with each captcha image load.
     */
    class ImgLoaderListenter implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            animator.start();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // A failed load clears the key, so no key from an older image is sent with the next
            // code request.
            vcodekey = null;
            animator.cancel();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Takes the text after "vcodekey=": for "...vcodekey=12345", substring gives
            // "vcodekey=12345" and replace leaves "12345", the same timestamp that was appended to
            // the URL.
            vcodekey = imageUri.substring(imageUri.indexOf("vcodekey=")).replace("vcodekey=", "");
            Log.d("vcodekey=", vcodekey);
            animator.cancel();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            animator.cancel();
        }
    }
}

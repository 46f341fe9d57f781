/*
 * Drives the first step of resetting a payment password. The user's stored mobile number is shown
 * and a picture captcha is loaded; the user then types that captcha and an SMS code. The captcha
 * URL ends in a millisecond timestamp, and when the image finishes loading the listener copies
 * that timestamp into vcodekey, which is sent with the typed captcha when the SMS code is
 * requested. The presenter calls back getCodeSuccess, which starts a countdown on the send button,
 * and checkCodeSuccess, which hands the SMS code to MakeSureCodeKeyActivity and closes this
 * screen.
 */
package com.ralsazo.ui.pcenter.setting;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.ForgetPayPwdPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.ForgetPayPwdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import rx.Subscriber;

public class ForgetPayPwdActivity extends BaseActivtiy<ForgetPayPwdPresenter> implements ForgetPayPwdView{
    @BindView(R.id.fgt_mobile)//手机号
    TextView fgtMobile;
    @BindView(R.id.fgt_img_code)//图形验证码
    EditText fgtImgCode;
    @BindView(R.id.fgt_imgs_code)//图形验证码
    ImageView fgtImgsCode;
    @BindView(R.id.fgt_refresh)//刷新
    ImageView fgtRefresh;
    @BindView(R.id.fgt_code)//验证码
    EditText fgtCode;
    @BindView(R.id.fgt_get_code)//获取验证码
    TextView fgtGetCode;
    @BindView(R.id.fgt_confirm)//下一步
    TextView fgtConfirm;

    /**
     * vCode holds the trimmed captcha text and xCode the trimmed SMS code; each validation call
     * re-reads both from the fields.
     */
    private  String vCode;
    private  String xCode;
    private String mobile;
    /**
     * The timestamp appended to this prefix makes each request's URL unique and also serves as the
     * captcha key, so vcodekey= must stay the last parameter, because the key is parsed as
     * everything after it.
     */
    private String imgCodeUrl = Constant.BASE_IMAGE+"img/verifycode?site=rencai&vcodekey=";
    /**
     * Set from the most recently completed captcha URL and reset to null when a load fails, so it
     * stays null until some captcha image has loaded.
     */
    private String vcodekey;
    private ImageLoader imageLoader;
    private ObjectAnimator animator;

    @Override
    protected void initViews() {
        mActivity=ForgetPayPwdActivity.this;
        setTopTitle(R.string.activity_forget_pay_pwx);

        User user= UserUtil.getUser();
        if(user!=null){
            mobile=user.getMobile();
            fgtMobile.setText(user.getMobile());
        }
        // One full turn every 500 ms at constant speed, repeated indefinitely, so the icon spins
        // until a listener callback cancels it.
        animator = ObjectAnimator.ofFloat(fgtRefresh, "rotation", 0, 360);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        imageLoader = ImageLoader.getInstance();
        // Loads the first captcha; the listener starts the spinner and later records vcodekey from
        // this URL.
        imageLoader.displayImage(imgCodeUrl+System.currentTimeMillis(), fgtImgsCode, ImageLoaderUtil.mImgCodeDefault,new ImgLoaderListenter());
        mPresenter=new ForgetPayPwdPresenter(this);
    }

    @Override
    protected void initListener() {
        //刷新
        fgtRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // A fresh timestamp gives a new URL and so a new captcha and key; vcodekey
                 // changes only once this load completes.
                 imageLoader.displayImage(imgCodeUrl+System.currentTimeMillis(), fgtImgsCode, ImageLoaderUtil.mImgCodeDefault,new ImgLoaderListenter());
            }
        });
        //获取验证码
        fgtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the captcha is required here; the SMS field may still be empty.
                if(!onJudgeCode())return;
                mPresenter.getPayCode(mobile,7,vCode,vcodekey);
            }
        });
        //确定
        fgtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both codes must be non-empty; checkCode also leaves xCode set, and
                // checkCodeSuccess later forwards that value.
                if(!checkCode())return;
                mPresenter.checkCode(xCode);

            }
        });
    }
    /**
     * Trims both fields and toasts on the first empty one; the captcha is checked first, so with
     * both empty only the captcha prompt appears.
     */
    public boolean checkCode() {
        vCode =fgtImgCode.getText().toString().trim();
        xCode =fgtCode.getText().toString().trim();

        if(!StringUtils.isNotEmpty(vCode)){
            ToastUtils.showToast("请输入图形验证码");
            return false;
        }
        if(!StringUtils.isNotEmpty(xCode)){
            ToastUtils.showToast("请输入短信验证码");
            return false;
        }
        return true;
    }
    //获取短信验证码前检查图形验证码
    private boolean onJudgeCode() {
        vCode =fgtImgCode.getText().toString().trim();
        xCode =fgtCode.getText().toString().trim();

        if(!StringUtils.isNotEmpty(vCode)){
            ToastUtils.showToast("请输入图形验证码");
            return false;
        }
        return true;
    }
    @Override
    public void getCodeSuccess() {
        // Each emitted count disables the button and shows the seconds left, e.g. a count of 42
        // shows "42s后重新获取"; completion and error both re-enable it with the retry label.
        RxHelper.countdown(60)
                .compose(this
                        .<Integer>bindToLife()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                fgtGetCode.setEnabled(true);
                fgtGetCode.setText("重新获取验证码");
            }

            @Override
            public void onError(Throwable e) {
                fgtGetCode.setEnabled(true);
                fgtGetCode.setText("重新获取验证码");
            }

            @Override
            public void onNext(Integer count) {
                fgtGetCode.setEnabled(false);
                fgtGetCode.setText(count + "s后重新获取");
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_pwx;
    }



    @Override
    public void checkCodeSuccess() {
        // Passes the SMS code under the key "code", which MakeSureCodeKeyActivity reads back when
        // submitting; finishing removes this step from the back stack.
        Intent intent=new Intent(ForgetPayPwdActivity.this,MakeSureCodeKeyActivity.class);
        intent.putExtra("code",xCode);
        startActivity(intent);
        finish();
    }

    @Override
    public void next() {



    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }





    /**
     * Keeps the spinner and vcodekey in step with each captcha load; a new instance is passed to
     * every displayImage call.
     */
    class ImgLoaderListenter implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            animator.start();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            vcodekey = null;
            animator.cancel();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Takes the text after the first "vcodekey=": for a URL ending in vcodekey=12345 the
            // substring is "vcodekey=12345" and the replace leaves "12345", the timestamp added
            // when the load was requested.
            vcodekey = imageUri.substring(imageUri.indexOf("vcodekey=")).replace("vcodekey=", "");
            Log.d("onLoadingComplete", vcodekey + "   :   " + imageUri);
            animator.cancel();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            // A cancelled load stops the spinner but keeps the previous vcodekey.
            animator.cancel();
        }
    }
}

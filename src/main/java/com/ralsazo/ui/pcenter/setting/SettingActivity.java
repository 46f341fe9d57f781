/*
 * Shows the account settings screen: the mobile number and the login and pay password rows are
 * filled from the stored user, and each row opens the matching screen. The pwdset and paypwdset
 * flags cached by init decide whether a password row opens a "set" or a "modify" screen.
 * onActivityResult re-runs init on RESULT_OK, so the rows and flags follow the stored user after a
 * sub-screen returns. Clearing the cache and logging out both wait for a confirm dialog. Logout
 * sends the user's uid to the server and, on success, clears the stored user, switches to the home
 * tab and closes the screen.
 */
package com.ralsazo.ui.pcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.User;
import com.ralsazo.callback.tabhost.TabSwitchListener;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DataCleanManager;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.DoubleTextView;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivtiy {

    @BindView(R.id.tv_mobile)
    DoubleTextView mTvMobile;
    @BindView(R.id.tv_login_pwd)
    DoubleTextView mTvLoginPwd;
    @BindView(R.id.tv_pay_pwd)
    DoubleTextView mTvPayPwd;
    @BindView(R.id.tv_clear_cache)
    DoubleTextView mTvClearCache;
    @BindView(R.id.tv_feedback)
    DoubleTextView tv_feedback;
    @BindView(R.id.tv_exit_app)
    TextView mTvExtApp;
    @BindView(R.id.setting_head_back)
    TextView settingHeadBack;
    @BindView(R.id.setting_head)
    RelativeLayout settingHead;

    /**
     * Copy of the user's pwdset: 1 means a login password exists, and any other value from the
     * user becomes 0. Stays 0 if init finds no user.
     */
    private int pwdset = 0;
    /**
     * Same rule as pwdset, taken from the user's paypwdset, and decides which pay password screen
     * opens.
     */
    private int paypwdset = 0;

    /**
     * onActivityResult never reads requestCode, so the choice among these codes does not change
     * what happens on return.
     */
    private final int REQUEST_SET_LOGIN_PWD = 1;
    private final int REQUEST_MODIFY_LOGIN_PWD = 2;
    private final int REQUES_MODIFY_MOBILE = 3;

    @Override
    protected void initViews() {
        // mActivity is the context later passed to fromToActivity and fromToActivityForResult in
        // onClick.
        mActivity = this;
        settingHeadBack.setTypeface(iconfont);
        setTopTitle(R.string.activity_setting);

        init();
        // getTotalCacheSize may throw; the exception is only printed, so the screen still opens
        // and the cache row keeps its layout value.
        try {
            mTvClearCache.setTvValue(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the stored user each call. For example, pwdset 1 gives the hint "修改登录密码" (change
     * login password) and flag 1, while pwdset 0 or 2 gives "设置登录密码" (set login password) and flag
     * 0. With no user, the views and flags keep their previous values.
     */
    private void init() {
        User user = UserUtil.getUser();
        if (user == null) {
            return;
        }
        mTvMobile.setTvValue(user.getMobile());
        if (user.getPwdset() == 1) {
            pwdset = 1;
            mTvLoginPwd.setTvHint("修改登录密码");
        } else {
            pwdset = 0;
            mTvLoginPwd.setTvHint("设置登录密码");
        }
        if (user.getPaypwdset() == 1) {
            paypwdset = 1;
            mTvPayPwd.setTvHint("修改支付密码");
        } else {
            paypwdset = 0;
            mTvPayPwd.setTvHint("设置支付密码");
        }
    }

    /**
     * 点击返回
     */
    @Override
    protected void leftClick() {
        // The header back arrow is also handled in onClick, which finishes the activity the same
        // way.
        super.leftClick();
        finish();
    }

    @Override
    protected void initListener() {
        // Every clickable row reports to this activity's onClick, which dispatches on the view id.
        mTvMobile.setOnClickListener(this);
        mTvLoginPwd.setOnClickListener(this);
        mTvPayPwd.setOnClickListener(this);
        mTvClearCache.setOnClickListener(this);
        mTvExtApp.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        settingHeadBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_mobile:
                fromToActivityForResult(mActivity, ModifyMobileActivity.class, REQUES_MODIFY_MOBILE);
                break;
            case R.id.tv_login_pwd:

                // Uses the flag from the last init, so the screen opened follows the state the
                // user had when it was last read.
                if (pwdset == 1) {
                    fromToActivityForResult(mActivity, ModifyLoginPwdActivity.class, REQUEST_MODIFY_LOGIN_PWD);
                } else {
                    fromToActivityForResult(mActivity, SetLoginPwdActivity.class, REQUEST_SET_LOGIN_PWD);
                }

                break;
            case R.id.tv_pay_pwd:
                // The pay password screens are started with the same request codes as the login
                // screens; on RESULT_OK both lead to the same init refresh.
                if (paypwdset == 1) {
                    fromToActivityForResult(mActivity, ModifyPayPwdActivity.class, REQUEST_MODIFY_LOGIN_PWD);
                } else {
                    fromToActivityForResult(mActivity, SetPayPwdActivity.class, REQUEST_SET_LOGIN_PWD);
                }
                break;
            case R.id.tv_clear_cache:
                clearCache();
                break;
            case R.id.tv_feedback:
                     fromToActivity(mActivity, FeedBackActivity.class);
                break;
            case R.id.tv_exit_app:
                exitApp();
                break;
            case R.id.setting_head_back:
                finish();
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // The cancel button gets a null listener, so only confirm runs the clearing code.
        DialogUtil.createDoubleoperateDialog(this,
                R.string.prompt_confirm,
                "是否确认清除缓存？", R.string.cancle, R.string.confirm, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The second setTvValue replaces this text, so after success the row
                            // shows "0.00M". If clearAllCache throws, neither the toast nor the
                            // reset happens.
                            mTvClearCache.setTvValue(String.valueOf(DataCleanManager.clearAllCache(getApplicationContext())));
                            ToastUtils.showToast("清除成功!");
                            mTvClearCache.setTvValue("0.00M");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 退出app
     */
    private void exitApp() {
        // Logout only starts from the confirm button; cancel has no listener.
        DialogUtil.createDoubleoperateDialog(this,
                R.string.prompt_confirm,
                "是否确认退出登录？", R.string.cancle, R.string.confirm, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When no user can be read back (getUser returns null, as init allows for),
                        // no request is sent. bindToLife ties the request to this activity's
                        // lifecycle, and MyAction0 runs when the request is subscribed.
                        User user = UserUtil.getUser();
                        if (user == null) {
                            return;
                        }
                        RetrofitService.exitApp(user.getUid())
                                .compose(SettingActivity.this.<Result>bindToLife())
                                .doOnSubscribe(new MyAction0(SettingActivity.this, 2, null))
                                .subscribe(new MyObservable<Result>(SettingActivity.this, SettingActivity.this) {
                                               @Override
                                               protected void _onNext(Result result) {
                                                   // The stored user is cleared before the tab switch
                                                   // and finish, so whatever reads the user after
                                                   // leaving this screen sees no one logged in.
                                                   ToastUtils.showToast("退出成功！");
                                                   UserUtil.clearUser();
                                                   TabSwitchListener.getTabSwitchLisManager().onTagSwitch("tab_home");
                                                   finish();
                                               }

                                               @Override
                                               protected void _onError(String message) {
                                                   // On failure the screen still closes, but the stored
                                                   // user is kept, so the app stays logged in locally.
                                                   ToastUtils.showToast("退出失败！");
                                                   finish();
                                               }
                                           }

                                );
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any sub-screen that returns RESULT_OK triggers a refresh. If the stored user now has
        // pwdset 1, the next tap on the login row opens ModifyLoginPwdActivity instead of
        // SetLoginPwdActivity.
        if (resultCode == RESULT_OK) {
            init();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which fills the @BindView fields from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }
}

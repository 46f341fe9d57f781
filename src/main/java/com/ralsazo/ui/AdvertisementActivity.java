/*
 * Shows a full-screen ad page, then moves to the splash flow after a two-second countdown. The
 * countdown starts in initViews. onDestroy cancels it and calls onFinish by hand. The status flag
 * makes sure the jump to SplashActivity runs at most once, whether the timer ends first or the
 * page is destroyed first.
 */
package com.ralsazo.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.baidu.mobstat.StatService;
import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;

public class AdvertisementActivity extends BaseActivtiy {
    // 页面状态
    private int status = 0;
    // 倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (status == 0) {
                status = 1;
                AdvertisementActivity.this.finish();
                Intent intent=new Intent(AdvertisementActivity.this, SplashActivity.class);
                startActivity(intent);

            }
        }
    };

    /**
     * 初始化参数
     */
    @Override
    protected void initViews() {

        StatService.onPageStart(this,"首页广告开始");
        countDownTimer.start();
    }

    /**
     * 初始化组件事件
     */
    @Override
    protected void initListener() {
    }

    /**
     * 布局文件
     *
     * @return
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_advertisement;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatService.onPageEnd(this,"首页广告结束");
        if(countDownTimer != null) {
            countDownTimer.cancel();
            // After cancel, this call still runs the jump if the timer never fired; if it already
            // fired, status is 1 and nothing happens.
            countDownTimer.onFinish();
        }
    }
}

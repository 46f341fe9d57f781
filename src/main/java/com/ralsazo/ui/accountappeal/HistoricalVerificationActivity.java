/*
 * Intro screen of the history-data step of an account appeal. It receives the login account, SMS
 * code, code key and referrer details from the launching Intent. When the user taps start, it
 * passes those same five values on to ValidationVerificationActivity; the back button just closes
 * it.
 */
package com.ralsazo.ui.accountappeal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;

/**
 * 申诉验证-历史数据验证页
 */

public class HistoricalVerificationActivity extends BaseActivtiy {
    @BindView(R.id.history_verification_back)
    ImageView historyVerificationBack;
    @BindView(R.id.history_verification_head)
    RelativeLayout historyVerificationHead;
    @BindView(R.id.history_verification_start)
    TextView historyVerificationStart;
    /**
     * mobile, vcode and vcodekey start as null and the referrer fields as empty strings. initViews
     * overwrites all five with getStringExtra, which gives null for absent keys.
     */
    private String mobile ;
    private String vcode ;
    private String vcodekey ;
    private String recommend_name ="";
    private String recommend_idcard ="";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_historical_verification;
    }

    @Override
    protected void initViews() {
        /**
         * 接收intent传来的值
         */
        mobile = getIntent().getStringExtra("mobile");//登录账户
        vcode = getIntent().getStringExtra("vcode");//验证码
        vcodekey = getIntent().getStringExtra("vcodekey");//验证码key值
        recommend_name = getIntent().getStringExtra("recommend_name");//推荐人姓名
        recommend_idcard = getIntent().getStringExtra("recommend_idcard");//推荐人身份证
    }

    @Override
    protected void initListener() {
        historyVerificationBack.setOnClickListener(this);//返回
        historyVerificationStart.setOnClickListener(this);//开始历史验证
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.history_verification_back:
                finish();
                break;
            case R.id.history_verification_start:
                // finish() does not end this method, so the intent below is still started. This
                // screen is removed, so backing out of the next one skips it.
                finish();
                Intent intent=new Intent(this,ValidationVerificationActivity.class);
                intent.putExtra("mobile",mobile);
                intent.putExtra("vcode",vcode);
                intent.putExtra("vcodekey",vcodekey);
                intent.putExtra("recommend_name",recommend_name);
                intent.putExtra("recommend_idcard",recommend_idcard);
                startActivity(intent);
                break;
        }
    }
}

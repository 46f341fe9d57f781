/*
 * Shows a guide screen whose entries each open another screen. The back icon closes it, and the
 * WeChat entry opens a web view on the URL given by whoever started this screen. The remaining
 * entries launch the resume, QR and sign-in screens through fromToActivity. initViews reads the
 * URL once, and it is used only when the WeChat entry is tapped.
 */
package com.ralsazo.ui.oilfarm;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;

public class ElephantStrategyActivity extends BaseActivtiy{
    @BindView(R.id.elephant_strategy_back)
    TextView elephantStrategyBack;
    @BindView(R.id.elephant_strategy_one)
    LinearLayout elephantStrategyOne;
    @BindView(R.id.elephant_strategy_three)
    LinearLayout elephantStrategyThree;
    @BindView(R.id.elephant_strategy_two)
    LinearLayout elephantStrategyTwo;
    @BindView(R.id.strategy_wechat)
    TextView strategyWechat;
    @BindView(R.id.strategy_resumeonline)
    TextView strategyResumeonline;
    @BindView(R.id.strategy_sign)
    TextView strategySign;
    @BindView(R.id.strategy_register)
    TextView strategyRegister;
    @BindView(R.id.strategy_enter_job)
    TextView strategyEnterJob;
    @BindView(R.id.strategy_enter_friends)
    TextView strategyEnterFriends;
    /**
     * Comes from the starting intent's wechatUrl extra. If the extra is missing this stays null,
     * and string concatenation in onClick then yields the text null followed by the query suffix.
     */
    private String wechatUrl;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_elephant_strategy;
    }

    @Override
    protected void initViews() {
        // Set here because every fromToActivity call in onClick passes it.
        mActivity=ElephantStrategyActivity.this;
        // The back control is a TextView, so its glyph comes from the icon font set here.
        elephantStrategyBack.setTypeface(iconfont);
        wechatUrl=getIntent().getStringExtra("wechatUrl");
    }

    @Override
    protected void initListener() {
        elephantStrategyBack.setOnClickListener(this);
        strategyWechat.setOnClickListener(this);
        strategyResumeonline.setOnClickListener(this);
        strategyRegister.setOnClickListener(this);
        strategyEnterJob.setOnClickListener(this);
        strategySign.setOnClickListener(this);
        strategyEnterFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.elephant_strategy_back:
                finish();
                break;
            case R.id.strategy_wechat:
                Intent intent=new Intent(ElephantStrategyActivity.this, MyWebViewActivity.class);
                // The web view receives the URL under the url key, with the platform query
                // appended.
                intent.putExtra("url",wechatUrl+"?platform=android");
                startActivity(intent);
                break;
            case R.id.strategy_resumeonline:
                fromToActivity(mActivity, ResumeOnlineActivity.class);
                break;
            case R.id.strategy_register:
                fromToActivity(mActivity, MyQRActivity.class);
                break;
            case R.id.strategy_enter_job:
            // These three entries all lead to the same sign-in screen.
            case R.id.strategy_sign:
            case R.id.strategy_enter_friends:
                fromToActivity(mActivity, SignInActivity.class);
                break;
        }
    }
}

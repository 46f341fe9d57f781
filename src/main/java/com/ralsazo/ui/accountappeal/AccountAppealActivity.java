/*
 * Shows the entry screen of the account appeal, which has a back button and a start button. Back
 * only closes the screen. Start closes it and moves on to ComplaintPhoneActivity, the phone and
 * code check. Each click goes through the base class handler first.
 */
package com.ralsazo.ui.accountappeal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;

/**
 * 简述：账号申诉页面
 */
public class AccountAppealActivity extends BaseActivtiy {


    @BindView(R.id.account_appeal_back)
    ImageView accountAppealBack;
    @BindView(R.id.account_appeal_head)
    RelativeLayout accountAppealHead;
    @BindView(R.id.account_appeal_start)
    TextView accountAppealStart;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_appeal;
    }

    @Override
    protected void initViews() {
        mActivity = this;
    }

    @Override
    protected void initListener() {
        accountAppealBack.setOnClickListener(this);
        accountAppealStart.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.account_appeal_back:
                finish();
                break;
            case R.id.account_appeal_start:
                // finish() only schedules the close, so the next call still runs and this screen
                // leaves the back stack behind the complaint screen.
                finish();
                fromToActivity(this, ComplaintPhoneActivity.class);
                break;
            default:
                break;
        }
    }
}

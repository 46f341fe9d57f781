/*
 * Opens the user agreement page in MyWebViewActivity and then closes itself.
 */
package com.ralsazo.ui.pcenter;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.webview.MyWebViewActivity;

public class UserProtocolActivity extends BaseActivtiy {

    @BindView(R.id.protocal_txt)
    TextView protocalTxt;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void initViews() {
        Intent intent = new Intent(UserProtocolActivity.this, MyWebViewActivity.class);
        intent.putExtra("url", "https://m.sample-jobs.example/agreement");
        startActivity(intent);
        // finish only marks this activity to close, so the title and protocol text below are still
        // set before initViews returns.
        finish();
        setTopTitle("云帆系统用户协议");
        protocalTxt.setText(getResources().getString(R.string.proconcol_txt));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

}

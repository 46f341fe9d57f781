package com.ralsazo.ui.pcenter;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;

import butterknife.BindView;

/**
 * 关于我们：应用名、版本号和简介
 */
public class AboutUsActivity extends BaseActivtiy {
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.activity_about_us);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTvVersion.setText(getString(R.string.app_name) + " V" + version);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void leftClick() {
        finish();
    }
}

/*
 * Entry screen for the user's resume, with four tappable views that each start one action. The
 * online view opens ResumeOnlineActivity. The attachment view opens ResumeFileActivity at once
 * when PermissionsUtils reports storage permission; otherwise the permission result for request
 * code 1000 opens it if read access is granted by then. Refresh and contact are handed to
 * ResumePresenter, which answers a contact request through getContact, and that shows the support
 * dialog.
 */
package com.ralsazo.ui.pcenter.resume;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.presenter.ResumePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.view.IResumeView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.dialog.KefuDialog;

public class ResumeActivity extends BaseActivtiy<ResumePresenter> implements IResumeView {
    @BindView(R.id.tv_online_resume)
    DoubleTextView mTvOnlineResume;
    @BindView(R.id.tv_annex_resume)
    DoubleTextView mTvAnnexResume;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @BindView(R.id.tv_contact)
    TextView mTvConctact;
    /**
     * Holds the most recently shown support dialog; each getContact call replaces it with a new
     * one.
     */
    private KefuDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_resume;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_resume);
        mPresenter = new ResumePresenter(this);
    }

    @Override
    protected void initListener() {
        mTvOnlineResume.setOnClickListener(this);
        mTvAnnexResume.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        mTvConctact.setOnClickListener(this);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_annex_resume:
                //选择附件简历，检索手机文件
                if (PermissionsUtils.getStorgePermission(this)) {
                    fromToActivity(mActivity, ResumeFileActivity.class);
                }
                break;
            case R.id.tv_online_resume:
                fromToActivity(mActivity, ResumeOnlineActivity.class);
                break;
            case R.id.tv_refresh:
                // The presenter handles the refresh; no result comes back to this screen through
                // the shown callbacks.
                mPresenter.refresume();
                break;
            case R.id.tv_contact:
                // The presenter replies through getContact with the mobile number and url.
                mPresenter.getKefu();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // The live permission state is checked instead of grantResults, so the screen
                // opens only if read access is actually held now.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    fromToActivity(mActivity, ResumeFileActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getContact(String mobile, String url) {
        // The mobile number and url are passed as given, with a fixed Chinese title meaning
        // roughly "your dedicated support".
        dialog = new KefuDialog(this, mobile, "您的专属客服", url);
        dialog.show();
    }
}

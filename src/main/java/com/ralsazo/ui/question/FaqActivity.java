/*
 * Shows a help screen with three tappable rows. Finding the password opens ForgetLoginPwdActivity,
 * finding the account opens the phone dialer, and the appeal row opens AccountAppealActivity. Its
 * views come from @BindView fields that FaqActivity_ViewBinding fills. initListener registers the
 * activity itself as the click listener for the three rows, so onClick tells them apart by view
 * id.
 */
package com.ralsazo.ui.question;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.ui.accountappeal.AccountAppealActivity;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pcenter.setting.ForgetLoginPwdActivity;
import com.ralsazo.view.base.IBaseView;

public class FaqActivity extends BaseActivtiy<IBasePresenter> implements IBaseView {

    @BindView(R.id.ly_find_pwd)
    LinearLayout mLyFindPwd;
    @BindView(R.id.tv_find_account)
    TextView mTvFindAccount;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.tv_hint_pwd)
    TextView tvHintPwd;
    @BindView(R.id.tv_hint_account)
    TextView tvHintAccount;
    @BindView(R.id.ly_find_account)
    LinearLayout lyFindAccount;
    @BindView(R.id.tv_find_account_appeal)
    LinearLayout tvFindAccountAppeal;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_faq;
    }


    @Override
    protected void initViews() {
        // The base class's mActivity field is set to this screen before the title is set.
        mActivity = this;
        setTopTitle(R.string.activity_faq);

    }

    @Override
    protected void initListener() {
        mLyFindPwd.setOnClickListener(this);
        lyFindAccount.setOnClickListener(this);
        tvFindAccountAppeal.setOnClickListener(this);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first; ids not listed below get only that handling.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ly_find_pwd:
                fromToActivity(this, ForgetLoginPwdActivity.class);
                break;
            case R.id.ly_find_account:
                callPhone();
                break;
            case R.id.tv_find_account_appeal:
                fromToActivity(this, AccountAppealActivity.class);
                break;
        }
    }

    /**
     * 打开拨号界面（隐式意图）
     */
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0000-00000000"));
        startActivity(intent);
    }
}

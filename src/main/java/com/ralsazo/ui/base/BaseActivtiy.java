package com.ralsazo.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.IBaseView;
import com.ralsazo.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 页面基类：加载布局、绑定控件、标题栏（include_title：title_back/title_name/title_right），
 * 加载框与登录检查
 */
public abstract class BaseActivtiy<T extends IBasePresenter> extends RxAppCompatActivity implements IBaseView, View.OnClickListener {
    protected T mPresenter;
    protected Activity mActivity;
    //图标字体
    protected Typeface iconfont;
    //是否主页面的标签页
    protected boolean isMain = false;
    //首次onResume之前为true
    protected boolean isOnCreate = true;
    private Unbinder unbinder;
    private AlertDialog progressDialog;
    //加载中、网络异常时盖在内容上的布局，用到时才加入
    private EmptyLayout mEmptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(attachLayoutRes());
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        unbinder = ButterKnife.bind(this);
        for (int id : new int[]{R.id.title_back, R.id.title_right}) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        initViews();
        initListener();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void initListener();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            leftClick();
        } else if (v.getId() == R.id.title_right) {
            rightClick();
        }
    }

    protected void leftClick() {
    }

    protected void rightClick() {
    }

    protected void setTopTitle(int resId) {
        TextView title = (TextView) findViewById(R.id.title_name);
        if (title != null) {
            title.setText(resId);
        }
    }

    public void fromToActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 未登录时打开登录页并返回true
     */
    protected boolean needLogin() {
        if (UserUtil.getUser().getToken() == null) {
            startActivityForResult(new Intent(this, LoginActivity.class), Constant.NEED_LOGIN);
            return true;
        }
        return false;
    }

    private EmptyLayout emptyLayout() {
        if (mEmptyLayout == null) {
            mEmptyLayout = new EmptyLayout(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(mEmptyLayout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mEmptyLayout;
    }

    @Override
    public void showLoading() {
        emptyLayout().setEmptyStatus(EmptyLayout.STATUS_LOADING);
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_HIDE);
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        emptyLayout().setRetryListener(onRetryListener);
        mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
    }

    @Override
    public void showProgressDialog(String msg) {
        hideProgressDialog();
        progressDialog = DialogUtil.createProgressDialogById(getParent() != null ? getParent() : this, msg);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return this.<E>bindToLifecycle();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

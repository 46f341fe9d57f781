package com.ralsazo.ui.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsazo.view.base.IBaseView;
import com.ralsazo.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 碎片基类：onCreateView加载布局（子类在其后绑定控件），onViewCreated里初始化
 */
public abstract class BaseFragment extends RxFragment implements IBaseView, View.OnClickListener {
    //图标字体
    protected Typeface iconfont;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        return inflater.inflate(attachLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        updateViews();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void updateViews();

    @Override
    public void onClick(View v) {
    }

    //加载状态与加载框交给所在的页面显示
    @Override
    public void showLoading() {
        ((IBaseView) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ((IBaseView) getActivity()).hideLoading();
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        ((IBaseView) getActivity()).showNetError(onRetryListener);
    }

    @Override
    public void showProgressDialog(String msg) {
        ((IBaseView) getActivity()).showProgressDialog(msg);
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) {
            ((IBaseView) getActivity()).hideProgressDialog();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.<T>bindToLifecycle();
    }
}

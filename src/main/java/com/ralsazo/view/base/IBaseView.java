/*
 * Common contract for screens: show and hide a loading layout and a progress dialog, show a
 * network-error layout with a retry listener, and bindToLife, which supplies an RxLifecycle
 * transformer tying subscriptions to the view's lifecycle.
 */
package com.ralsazo.view.base;

import com.ralsazo.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface IBaseView {
    /**
     * 展示加载中布局
     */
    void showLoading();

    /**
     * 隐藏加载中布局
     */
    void hideLoading();

    /**
     * 展示网络异常布局
     */
    void showNetError(EmptyLayout.OnRetryListener onRetryListener);

    /**
     * 展示加载框
     */
    void showProgressDialog(String msg);

    /**
     * 隐藏加载框
     */
    void hideProgressDialog();

    <T> LifecycleTransformer<T> bindToLife();
}

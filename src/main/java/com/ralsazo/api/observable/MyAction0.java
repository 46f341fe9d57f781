/*
 * Action run when a request is subscribed, choosing which loading indicator to show from showType.
 * Type 1 shows a progress dialog only when the prompt is non-empty, 2 shows the loading view, 6
 * hides both, and any other value does nothing.
 */
package com.ralsazo.api.observable;

import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.base.IBaseView;

import rx.functions.Action0;

/**
 * Description: 订阅开始，根据需要自由增加showType类型以及参数
 */
public class MyAction0 implements Action0 {
    private IBaseView iBaseView;
    private int showType;
    private String promptStr;

    public MyAction0(IBaseView iBaseView, int showType, String promptStr) {
        this.iBaseView = iBaseView;
        this.showType = showType;
        this.promptStr = promptStr;
    }

    @Override
    public void call() {
        if (showType == 1) {
            if (StringUtils.isNotEmpty(promptStr)) {
                // With showType 1 and a null or empty prompt, no dialog appears.
                iBaseView.showProgressDialog(promptStr);
            }
        } else if (showType == 2) {
            iBaseView.showLoading();
        } else if (showType == 6) {
            iBaseView.hideLoading();
            iBaseView.hideProgressDialog();
        }
    }
}

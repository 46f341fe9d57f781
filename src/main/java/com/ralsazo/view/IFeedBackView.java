/*
 * Contract for a feedback screen: an image URL result and a commit result.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

/**
 * 意见反馈：图片已选、提交成功
 */
public interface IFeedBackView extends IBaseView {
    void uploadImg(String url);

    void commitSuccess();
}

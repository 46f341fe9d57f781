/*
 * Paged list contract for T: first page, more pages, empty and failed loads, and getExSuccess.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

/**
 * 油水明细列表
 */
public interface AssetView<T> extends IBaseView {

    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();

    void loadFail();

    void getExSuccess();
}

/*
 * Paged list contract for T: first page, more pages, empty loads and failed loads.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

/**
 * 成长值明细
 */
public interface GrowthValueView<T> extends IBaseView {

    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();

    void loadFail();
}

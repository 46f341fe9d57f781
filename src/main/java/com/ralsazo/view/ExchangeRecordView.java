/*
 * Paged contract for ExchangeRecordBean: first page, further pages and failure, with no separate
 * empty callback.
 */
package com.ralsazo.view;

import com.ralsazo.bean.ExchangeRecordBean;
import com.ralsazo.view.base.IBaseView;

/**
 * 兑换记录
 */
public interface ExchangeRecordView extends IBaseView {

    void loadData(ExchangeRecordBean data);

    void loadMoreData(ExchangeRecordBean data);

    void loadFail();
}

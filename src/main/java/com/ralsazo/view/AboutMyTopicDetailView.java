/*
 * Screen contract for a paged list of T: first page, further pages, empty and failed loads, and
 * two dianzanSuccess results, one also keyed by comid, each with a row position and status.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

/**
 * 我的提问/点赞列表，T 为列表数据
 */
public interface AboutMyTopicDetailView<T> extends IBaseView {
    void loadData(T entity);

    void loadMoreData(T entity);

    void loadNoData();

    void loadFail();

    void dianzanSuccess(String dyid, String comid, int position, boolean status);

    void dianzanSuccess(String dyid, int position, boolean status);
}

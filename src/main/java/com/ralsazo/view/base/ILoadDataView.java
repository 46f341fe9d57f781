/*
 * Base view for screens fed a typed entity T on first load and load-more, plus MyCommentEntity
 * variants and empty and failure callbacks.
 */
package com.ralsazo.view.base;

import com.ralsazo.bean.MyCommentEntity;

public interface ILoadDataView<T> extends IBaseView {

    void loadData(T entity);

    void loadOtherMoreData(MyCommentEntity entity);

    void loadMoreData(T entity);

    void loadOtherData(MyCommentEntity entity);

    void loadNoData();

    void loadFail();
}

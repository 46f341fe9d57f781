/*
 * Load-data view for SearchTopicEntity that redeclares the four inherited load callbacks with
 * identical signatures; dianzanSuccess adds a raw Result, a position and an isCancel flag.
 */
package com.ralsazo.view;

import com.ralsazo.bean.Result;
import com.ralsazo.bean.SearchTopicEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface SearchTopicView extends ILoadDataView<SearchTopicEntity> {

    void loadData(SearchTopicEntity entity);

    void loadMoreData(SearchTopicEntity entity);

    void loadNoData();

    void loadFail();

    void dianzanSuccess(Result entity, int position, boolean isCancel);
}

/*
 * Load-data view for SearchEntity that also receives a list of SearchHistory records, a
 * searchSuccess entity and two argument-less history callbacks.
 */
package com.ralsazo.view;

import com.ralsazo.bean.SearchEntity;
import com.ralsazo.bean.SearchHistory;
import com.ralsazo.view.base.ILoadDataView;

import java.util.List;

public interface ISearchView extends ILoadDataView<SearchEntity> {
    void getHistory(List<SearchHistory> list);

    void searchSuccess(SearchEntity entity);

    void insertHistory();

    void delHistory();
}

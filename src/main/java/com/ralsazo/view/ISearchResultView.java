/*
 * Load-data view typed to SearchResultEntity that adds no methods of its own.
 */
package com.ralsazo.view;

import com.ralsazo.bean.SearchResultEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface ISearchResultView extends ILoadDataView<SearchResultEntity> {
}

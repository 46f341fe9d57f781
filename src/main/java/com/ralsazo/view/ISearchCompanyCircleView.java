/*
 * Load-data view for SearchCompanyCircleEntity; noticeSuccess and cancelnoticeSuccess pass the
 * entity with an int position and an int type, while searchSuccess passes only the entity.
 */
package com.ralsazo.view;

import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface ISearchCompanyCircleView extends ILoadDataView<SearchCompanyCircleEntity> {
    void noticeSuccess(SearchCompanyCircleEntity entity,int position,int type);
    void cancelnoticeSuccess(SearchCompanyCircleEntity entity,int position,int type);
    void searchSuccess(SearchCompanyCircleEntity entity);
}

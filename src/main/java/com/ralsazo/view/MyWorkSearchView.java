/*
 * Load-data view for MyWorkEntity; searchData receives the same entity type separately from
 * loadData.
 */
package com.ralsazo.view;

import com.ralsazo.bean.MyWorkEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface MyWorkSearchView extends ILoadDataView<MyWorkEntity> {
    void searchData(MyWorkEntity entity);
}

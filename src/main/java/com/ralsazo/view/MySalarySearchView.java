/*
 * Load-data view for MySalaryEntity whose searchData callback takes the same entity type outside
 * loadData.
 */
package com.ralsazo.view;

import com.ralsazo.bean.MySalaryEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface MySalarySearchView extends ILoadDataView<MySalaryEntity> {
    void searchData(MySalaryEntity entity);
}

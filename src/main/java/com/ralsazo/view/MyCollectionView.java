/*
 * Load-data view for CollectionEntity with one argument-less delSuccess callback.
 */
package com.ralsazo.view;

import com.ralsazo.bean.CollectionEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface MyCollectionView extends ILoadDataView<CollectionEntity> {
    void delSuccess();
}

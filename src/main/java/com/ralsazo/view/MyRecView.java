/*
 * Load-data view for MyRecEntity that also takes a MyRecEntity through getMyRecmd and a MyQREntity
 * through regShare.
 */
package com.ralsazo.view;

import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.MyRecEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface MyRecView extends ILoadDataView<MyRecEntity> {
    void getMyRecmd(MyRecEntity entity);
    void regShare(MyQREntity entity);
}

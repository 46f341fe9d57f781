/*
 * Load contract for DeliverDetailEntity, plus a cancel result and contact details passed as title,
 * name and tel.
 */
package com.ralsazo.view;

import com.ralsazo.bean.DeliverDetailEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 报名详情：取消成功、联系客服
 */
public interface IDeliverDetailView extends ILoadDataView<DeliverDetailEntity> {
    void cancelSuccess();

    void getContact(String title, String name, String tel);
}

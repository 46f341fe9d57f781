/*
 * Load-data view for InviteDeliverEntity that also receives a Result wrapping an
 * InviteDeliverBean, and has an argument-less checkInfo callback.
 */
package com.ralsazo.view;

import com.ralsazo.bean.InviteDeliverBean;
import com.ralsazo.bean.InviteDeliverEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.view.base.ILoadDataView;

public interface IInviteDeliverView extends ILoadDataView<InviteDeliverEntity> {
    void baomingSuccess(Result<InviteDeliverBean> entity);
    void checkInfo();
}

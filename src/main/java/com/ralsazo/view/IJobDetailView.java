/*
 * Load-data view for JobDetailEntity with extra callbacks: three take an id String, getContact
 * receives name, phone and wechat strings, and getShareQrCode receives a MyQREntity.
 */
package com.ralsazo.view;

import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.view.base.ILoadDataView;

public interface IJobDetailView extends ILoadDataView<JobDetailEntity> {
    void perfectInfo();

    void deliverSuccess(String id);

    void deliverkefuSuccess();

    void collectSuccess(String id);

    void collectDelSuccess(String id);

    void getContact(String name,String phone,String wechat);

    void getShareQrCode(MyQREntity entity);
}

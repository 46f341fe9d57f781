/*
 * Load-data view for GetCashEntity plus four callbacks; getWithdrawfee passes the fee as a String.
 */
package com.ralsazo.view;

import com.ralsazo.bean.GetCashEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface IGetCashView extends ILoadDataView<GetCashEntity> {
    void getSuccess();

    void setPayPwd();

    void getWithdrawfee(String fee);

    void setBankCard();
}

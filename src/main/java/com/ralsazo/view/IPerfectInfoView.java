/*
 * Load-data view for PerfectInfoEntity; registerSuccess receives two String arguments, the second
 * named password.
 */
package com.ralsazo.view;

import com.ralsazo.bean.PerfectInfoEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface IPerfectInfoView extends ILoadDataView<PerfectInfoEntity> {
    void perfectSuccess();

    void registerSuccess(String accoutn,String password);
}

/*
 * Generic view that declares its own load, load-more, no-data and fail callbacks instead of
 * extending ILoadDataView, so it has no MyCommentEntity methods. The remaining five callbacks each
 * take one object: GetExchangeCodeBean, ExchangeBean, a raw Result, ExchangeSceBean or
 * FastLoginSceBean.
 */
package com.ralsazo.view;

import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.bean.ExchangeSceBean;
import com.ralsazo.bean.FastLoginSceBean;
import com.ralsazo.bean.GetExchangeCodeBean;
import com.ralsazo.bean.Result;
import com.ralsazo.view.base.IBaseView;

public interface OilAndWaterView<T> extends IBaseView {

    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();

    void loadFail();

    void getCodeSuccess(GetExchangeCodeBean entity);

    void getExSuccess(ExchangeBean entity);

    void unBindSceSuccess(Result entity);

    void exChangeSuccess(ExchangeSceBean entity);

    void fastLoginSuccess(FastLoginSceBean entity);
}

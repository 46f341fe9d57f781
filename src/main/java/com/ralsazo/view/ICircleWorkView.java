/*
 * Load contract for CircleWorkEntity: loadMoreData also receives the page number just loaded, and
 * the dianzan and report results carry the ids of the affected item.
 */
package com.ralsazo.view;

import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 圈子列表：page 为刚加载的页码
 */
public interface ICircleWorkView extends ILoadDataView<CircleWorkEntity> {
    void loadMoreData(CircleWorkEntity entity, int page);

    void dianzanSuccess(int type, String dyid, int position, boolean isLike);

    void reportSuccess(String dyid, String commentId, String repid);
}

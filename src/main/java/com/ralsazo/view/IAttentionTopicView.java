/*
 * Load contract for AttentionTopicEntity with add and remove results keyed by dyid.
 */
package com.ralsazo.view;

import com.ralsazo.bean.AttentionTopicEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 收藏的话题
 */
public interface IAttentionTopicView extends ILoadDataView<AttentionTopicEntity> {
    void addcollectSuccess(String dyid, String colid);

    void delcollectSuccess(String dyid);
}

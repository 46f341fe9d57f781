/*
 * Load-data view for TopicDetailEntity with many callbacks. The dianzan family passes the zan
 * count and honour as strings, with a position or group position and a clickInfluence flag.
 * delCommentSuccess identifies a comment by an int type, its group position and its id; the
 * collect callbacks carry the topic id.
 */
package com.ralsazo.view;

import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface ITopicDetailView extends ILoadDataView<TopicDetailEntity> {
    void addCommentSuccess();

    void dianzan(String type,String commentId,int groupPosition, boolean clickInfluence);

    void dianzanOnlySuccess(String zanCount, String honour, int position, boolean clickInfluence);

    void dianzanAllSuccess(String zanCount, String honour, int groupPosition, boolean clickInfluence);

    void reportSuccess(String type,String id,String reason);

    void delCommentSuccess(int type,int groupPosition,String commentId);

    void addReplytSuccess();

    void addcollectSuccess(String topicId,String cancel);

    void delcollectSuccess(String topicId);

    void seethisSuccess(TopicDetailEntity entity);

    /**
     * These four are separate from the inherited loadData and loadMoreData, so an implementer must
     * handle both sets, each taking a TopicDetailEntity.
     */
    void loadOnlyData(TopicDetailEntity entity);
    void loadMoreOnlyData(TopicDetailEntity entity);
    void loadAllData(TopicDetailEntity entity);
    void loadMoreAllData(TopicDetailEntity entity);

    void dianzanSuccess(String zanCount, String honour, int groupPosition, boolean clickInfluence);
}

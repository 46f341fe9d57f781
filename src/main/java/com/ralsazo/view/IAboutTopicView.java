/*
 * Extends the shared load contract for AboutMyTopicEntity with results for editing the profile
 * text, for deleting or reporting an answer, and for deleting a question by list position.
 */
package com.ralsazo.view;

import com.ralsazo.bean.AboutMyTopicEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 话题主页：删除/举报回答、删除提问、修改简介
 */
public interface IAboutTopicView extends ILoadDataView<AboutMyTopicEntity> {
    void edituserSuccess(String content);

    void deleteAnswerSuccess(int position, int status);

    void reportAnswerSuccess(int position, int status);

    void deleteQuestionrSuccess(int position);
}

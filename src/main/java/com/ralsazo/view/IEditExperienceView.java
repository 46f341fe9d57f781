/*
 * Load contract for ExperienceEntity with separate save and delete results.
 */
package com.ralsazo.view;

import com.ralsazo.bean.ExperienceEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 编辑工作经历：保存、删除成功回调
 */
public interface IEditExperienceView extends ILoadDataView<ExperienceEntity> {
    void saveSuccess();

    void delSuccess();
}

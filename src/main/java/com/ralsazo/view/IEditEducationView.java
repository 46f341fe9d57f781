/*
 * Load contract for EducationEntity, plus a saveSuccess signal sent after saving.
 */
package com.ralsazo.view;

import com.ralsazo.bean.EducationEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 编辑教育经历：加载详情，保存成功回调
 */
public interface IEditEducationView extends ILoadDataView<EducationEntity> {
    void saveSuccess();
}

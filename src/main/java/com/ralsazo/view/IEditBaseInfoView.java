/*
 * Load contract for BaseInfoEntity, plus a saveSuccess signal sent after saving.
 */
package com.ralsazo.view;

import com.ralsazo.bean.BaseInfoEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 编辑基本信息：加载详情，保存成功回调
 */
public interface IEditBaseInfoView extends ILoadDataView<BaseInfoEntity> {
    void saveSuccess();
}

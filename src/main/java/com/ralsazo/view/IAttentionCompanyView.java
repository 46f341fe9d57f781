/*
 * Load contract for AttentionCompanyEntity with add and cancel results; pos names the list row to
 * update.
 */
package com.ralsazo.view;

import com.ralsazo.bean.AttentionCompanyEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 关注的企业，pos 为列表行
 */
public interface IAttentionCompanyView extends ILoadDataView<AttentionCompanyEntity> {
    void addQiyeSuceess(String dycid, String id, int pos);

    void cancelAddQiyeSuceess(String dycid, int pos);
}

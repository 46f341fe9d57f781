/*
 * Load contract for CompanyCircleEntity with addQiyeSuceess and cancelAddQiyeSuceess results and a
 * per-row dianzanSuccess.
 */
package com.ralsazo.view;

import com.ralsazo.bean.CompanyCircleEntity;
import com.ralsazo.view.base.ILoadDataView;

/**
 * 企业圈子页
 */
public interface ICompanyCircleView extends ILoadDataView<CompanyCircleEntity> {
    void addQiyeSuceess(String id);

    void cancelAddQiyeSuceess();

    void dianzanSuccess(String dyid, int position, boolean add);
}

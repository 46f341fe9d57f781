/*
 * Load-data view for ResumeFileEntity with one extra argument-less callback, commitSuccess.
 */
package com.ralsazo.view;

import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.view.base.ILoadDataView;

public interface IResumeFileView extends ILoadDataView<ResumeFileEntity> {
    void commitSuccess();
}

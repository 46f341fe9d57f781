/*
 * Generic base view that declares its own load callbacks rather than extending ILoadDataView,
 * adding loadOtherMoreData for MyCommentEntity, a name and phone contact callback, and loadFile
 * with a GetResumeBean.
 */
package com.ralsazo.view;

import com.ralsazo.bean.GetResumeBean;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.view.base.IBaseView;

public interface ResumeOnlineView<T> extends IBaseView {

    void loadData(T data);

    void loadMoreData(T data);

    void loadOtherMoreData(MyCommentEntity data);

    void loadNoData();

    void loadFail();

    void getContact(String name,String phone);

    void loadFile(GetResumeBean entity);
}

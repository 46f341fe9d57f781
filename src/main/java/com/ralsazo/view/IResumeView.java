/*
 * Base view, not a load-data view, adding one callback that receives name and phone strings.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

public interface IResumeView extends IBaseView {
    void getContact(String name,String phone);
}

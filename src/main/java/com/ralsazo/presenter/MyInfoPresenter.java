/*
 * Presenter whose two required methods are both empty, so it sends no requests.
 */
package com.ralsazo.presenter;

import com.ralsazo.presenter.base.IBasePresenter;

public class MyInfoPresenter implements IBasePresenter {
    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }
}

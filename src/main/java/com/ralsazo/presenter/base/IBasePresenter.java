/*
 * Contract for presenters that load data and then load more of it.
 */
package com.ralsazo.presenter.base;

public interface IBasePresenter {

    void getData();

    void getMoreData();

}

/*
 * Base view receiving a SignInEntity for load and load-more, and a raw Result in each of the open
 * and close sign-remind callbacks.
 */
package com.ralsazo.view;

import com.ralsazo.bean.Result;
import com.ralsazo.bean.SignInEntity;
import com.ralsazo.view.base.IBaseView;

public interface SignInView extends IBaseView {

    void loadData(SignInEntity entity);

    void loadMoreData(SignInEntity entity);

    void openSignRemind(Result entity);

    void closeSignRemind(Result entity);
}

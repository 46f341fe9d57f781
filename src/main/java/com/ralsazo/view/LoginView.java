/*
 * Base view told of success with the User and a token string, or of failure with no arguments.
 */
package com.ralsazo.view;

import com.ralsazo.bean.User;
import com.ralsazo.view.base.IBaseView;

public interface LoginView extends IBaseView {
    void loginSuccess(User user,String token);

    void loginFail();
}

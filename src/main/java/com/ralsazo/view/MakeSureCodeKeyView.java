/*
 * Base view with a single argument-less changeSuccess callback.
 */
package com.ralsazo.view;

import com.ralsazo.view.base.IBaseView;

public interface MakeSureCodeKeyView extends IBaseView {
    void changeSuccess();
}

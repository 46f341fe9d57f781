/*
 * Base view that only reports whether a request succeeded or failed, with no payload.
 */
package com.ralsazo.view.base;

public interface OperationView extends IBaseView {

    void requestSuccess();

    void requestFail();
}

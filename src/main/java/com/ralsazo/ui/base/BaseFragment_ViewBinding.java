package com.ralsazo.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The base fragment binds no fields.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

package com.ralsazo.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The base activity binds no fields; its title bar views are looked up optionally in onCreate.
 */
public class BaseActivtiy_ViewBinding implements Unbinder {
  @UiThread
  public BaseActivtiy_ViewBinding(BaseActivtiy target, View source) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

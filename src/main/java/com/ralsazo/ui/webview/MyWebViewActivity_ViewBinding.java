/*
 * Binds the WebView and progress bar that MyWebViewActivity configures in initViews, searching the
 * given root or, by default, the window's decor view; unbind nulls both fields and then calls the
 * base unbind.
 */
package com.ralsazo.ui.webview;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class MyWebViewActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private MyWebViewActivity target;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyWebViewActivity target = this.target;
    // A binding can be cleared once; calling unbind again throws because the target reference was
    // dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgress = null;

    super.unbind();
  }
}

/*
 * Loads the url extra in a WebView with JavaScript and DOM storage on, shows load progress and
 * takes the header title from the page unless type is "resume". When opened for a result, every
 * url, the first one included, passes through authBack, which ends the activity with
 * RESULT_AUTH_CODE once a url carries a non-empty code query parameter. Back steps through the
 * WebView history before closing.
 */
package com.ralsazo.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;

/**
 * 网页：extra url 为地址，type 为 "resume" 时是简历预览。
 * 以 startActivityForResult 打开（授权页）时，跳到带 code 参数的回调地址即返回 101 与 code
 */
public class MyWebViewActivity extends BaseActivtiy {
    public static final int RESULT_AUTH_CODE = 101;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.web_progress)
    ProgressBar mProgress;

    private String type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        if ("resume".equals(type)) {
            setTopTitle("简历预览");
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode starts pages zoomed out so their width fits the screen.
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the url, which happens only when
                // authBack has already finished the activity; false lets navigation continue.
                return authBack(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                // At 100 the bar is hidden here, and onPageFinished hides it as well.
                mProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // For the resume preview the fixed title from initViews is kept; otherwise each
                // non-empty page title replaces the header.
                if (!"resume".equals(type) && !TextUtils.isEmpty(title)) {
                    setTopTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // The start url is checked too, so a url that already carries the code closes the screen
        // at once without loading; a null url leaves the page blank.
        if (!authBack(url) && url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 授权回调：地址带 code 参数时把 code 交回调用页并关闭
     */
    private boolean authBack(String url) {
        // getCallingActivity is non-null only when the activity was started with
        // startActivityForResult, so plain page views never intercept urls.
        if (getCallingActivity() == null || url == null) {
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        Intent data = new Intent();
        data.putExtra("code", code);
        setResult(RESULT_AUTH_CODE, data);
        finish();
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void leftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources; it is done before the base onDestroy
        // runs.
        mWebView.destroy();
        super.onDestroy();
    }
}

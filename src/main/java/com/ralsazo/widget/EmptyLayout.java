/*
 * White overlay that shows one of three states over page content: a spinner with loading text, a
 * no-data message, or a network error that retries on tap. setEmptyStatus sets both this view's
 * visibility and its children's, and onClick hands off to an OnRetryListener only in the
 * network-error state.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

/**
 * 盖在页面内容上的状态层：加载中、暂无数据、网络异常（点击重试），隐藏时不占位置
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {
    /**
     * STATUS_HIDE makes the whole layer GONE. Values outside these four show the layer with no
     * spinner and leave the prompt text unchanged.
     */
    public static final int STATUS_HIDE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_DATA = 2;
    public static final int STATUS_NO_NET = 3;

    /**
     * onClick reads this to decide whether a tap retries.
     */
    private int mStatus = STATUS_HIDE;
    private ProgressBar mProgress;
    private TextView mTvPrompt;
    private OnRetryListener mRetryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the overlay consumes touches so that they don't reach the content
        // below.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgress = new ProgressBar(context);
        box.addView(mProgress);
        mTvPrompt = new TextView(context);
        mTvPrompt.setTextSize(14);
        mTvPrompt.setTextColor(Color.argb(255, 153, 153, 153));
        int p = ScreenUtil.dip2px(context, 12);
        mTvPrompt.setPadding(p, p, p, p);
        mTvPrompt.setOnClickListener(this);
        box.addView(mTvPrompt);
        // -2 is WRAP_CONTENT, so the spinner and text stay centred as one block.
        addView(box, new LayoutParams(-2, -2, Gravity.CENTER));
        // The layer starts hidden until a status is set.
        setEmptyStatus(STATUS_HIDE);
    }

    public void setEmptyStatus(int status) {
        mStatus = status;
        // Hiding does not clear the prompt text; the next visible status sets it again.
        setVisibility(status == STATUS_HIDE ? GONE : VISIBLE);
        mProgress.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        if (status == STATUS_LOADING) {
            mTvPrompt.setText("加载中...");
        } else if (status == STATUS_NO_DATA) {
            mTvPrompt.setText("暂无数据");
        } else if (status == STATUS_NO_NET) {
            mTvPrompt.setText("网络异常，点击重试");
        }
    }

    public void setRetryListener(OnRetryListener retryListener) {
        mRetryListener = retryListener;
    }

    /**
     * 只有网络异常时点击提示才重试，重试前切回加载中
     */
    @Override
    public void onClick(View v) {
        if (mStatus == STATUS_NO_NET && mRetryListener != null) {
            // Switching to loading first changes mStatus, so further taps do nothing until the
            // error state is set again.
            setEmptyStatus(STATUS_LOADING);
            mRetryListener.onRetry();
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}

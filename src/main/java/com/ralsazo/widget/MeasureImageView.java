/*
 * Forces the image view to be square by reusing the measured width as its height, then reports
 * that size to an optional listener.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形ImageView：高度取宽度，测量后把尺寸告诉监听者
 */
public class MeasureImageView extends ImageView {
    private OnMeasureListener mListener;

    public MeasureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // Replaces the height chosen by super.onMeasure. The listener is told on every measure
        // pass, which can happen more than once per layout.
        setMeasuredDimension(w, w);
        if (mListener != null) {
            mListener.onMeasureSize(w, w);
        }
    }

    public interface OnMeasureListener {
        void onMeasureSize(int width, int height);
    }
}

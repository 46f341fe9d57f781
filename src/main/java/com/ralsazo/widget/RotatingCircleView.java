/*
 * Circular image view identical to MyCircleImageView, adding only the layout constructor.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形Logo
 */
public class RotatingCircleView extends MyCircleImageView {

    public RotatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

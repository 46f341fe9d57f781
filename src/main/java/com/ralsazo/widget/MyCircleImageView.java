/*
 * Clips the inherited image view to a circle instead of a rounded rectangle.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形ImageView（头像）：裁成以中心为圆心、短边为直径的圆
 */
public class MyCircleImageView extends RoundImageView {

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clip(Path path, int w, int h) {
        // For a 100 x 80 view, the circle is centred at (50, 40) with radius 40.
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}

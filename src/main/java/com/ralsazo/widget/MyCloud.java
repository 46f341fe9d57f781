/*
 * Draws a cloud from three overlapping, slightly translucent white ovals scaled to the view's
 * size, and slides it sideways while attached. A new drift animator is created on each attach and
 * cancelled on detach.
 */
package com.ralsazo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 庄园天空里的一朵云：三个白色椭圆，左右缓慢飘动
 */
public class MyCloud extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator drift;

    public MyCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(230, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        canvas.drawOval(0, h * 0.4f, w * 0.6f, h, paint);
        canvas.drawOval(w * 0.4f, h * 0.35f, w, h, paint);
        // The top oval spans the upper 80 % of the height and sits over the two lower ovals.
        canvas.drawOval(w * 0.2f, 0, w * 0.75f, h * 0.8f, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The drift distance is 30 dp in pixels, e.g. 60 px at density 2. REVERSE mode slides the
        // cloud back over another 6 s.
        drift = ObjectAnimator.ofFloat(this, "translationX", 0, getResources().getDisplayMetrics().density * 30);
        drift.setDuration(6000);
        drift.setRepeatCount(ValueAnimator.INFINITE);
        drift.setRepeatMode(ValueAnimator.REVERSE);
        drift.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        drift.cancel();
        super.onDetachedFromWindow();
    }
}

/*
 * Draws a light blue body of water whose top edge is a wave of four quadratic curves across the
 * width, filled down to the bottom.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 庄园水池背景：上沿为波浪的浅蓝色水面
 */
public class ManorWaterBack extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ManorWaterBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(255, 120, 195, 245));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The wave height is 8% of the view height, so 200 px puts the baseline at 16 px.
        float w = getWidth(), h = getHeight(), wave = h * 0.08f;
        // The path is reset on each draw so that a new size does not add to the old path.
        path.reset();
        path.moveTo(0, wave);
        for (int i = 0; i < 4; i++) {
            float x = w * i / 4;
            // Control points alternate between y 0 and 2*wave, so the segments bulge up and then
            // down; with a wave of 16 a crest peaks at y 8.
            path.quadTo(x + w / 8, i % 2 == 0 ? 0 : wave * 2, x + w / 4, wave);
        }
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}

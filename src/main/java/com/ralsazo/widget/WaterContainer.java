/*
 * Frame layout that places each added child at the position last given to setChildPosition, so
 * callers set the position before each add.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 水滴容器：setChildPosition给出下一个加入的子View的左上角坐标（px）
 */
public class WaterContainer extends FrameLayout {
    private int childX;
    private int childY;

    public WaterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildPosition(int x, int y) {
        childX = x;
        childY = y;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Keeps only the width and height from the given params and rebuilds them as frame params
        // with these margins. Any margins the caller set are dropped.
        LayoutParams lp = new LayoutParams(params.width, params.height);
        lp.leftMargin = childX;
        lp.topMargin = childY;
        super.addView(child, index, lp);
    }
}

/*
 * A ViewPager meant to sit inside a vertically scrolling parent: it sizes itself to its tallest
 * child and, during a gesture, lets the parent take the touch stream only for mostly vertical
 * moves. onMeasure and dispatchTouchEvent work independently; the touch logic keeps the last
 * pointer position in lastX and lastY between events.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ViewPagerForScrollView extends ViewPager {
    /**
     * requestDiallowTouchEvent 中间变量
     */
    int lastX = -1;
    int lastY = -1;
    private static final String TAG = "feng";

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height  = 0;
        // Each child is measured with an unconstrained height so it reports its natural size, and
        // the largest wins; for children of 300 and 450 pixels the pager becomes exactly 450 tall.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        //以新的测量策略 重新调用super OnMeasure方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int defaultX = 0;
        int defaultY = 0;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture on press stops the parent from stealing it before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Both totals restart at zero on every call, so they hold only the step since the
                // previous move event.
                defaultX += Math.abs(x - lastX);
                defaultY += Math.abs(y - lastY);
                Log.i(TAG, "defaultX = " + defaultX);
                Log.i(TAG, "defaultX = " + defaultY);
                // With a step of 3 across and 10 down, 3 < 10 and the parent may intercept to
                // scroll; equal steps keep the gesture in the pager.
                if (defaultX < defaultY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}

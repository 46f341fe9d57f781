/*
 * Runs a float ValueAnimator from start through middle to end over duration milliseconds and
 * passes each value to the listener.
 */
package com.ralsazo.utils;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 数值动画：start -> middle -> end，数值由 listener 作用到 view 上（如字号），repeat 为无限循环
 */
public class MoveAnimate {
    public static void marginValueAnimator(View view, float start, float middle, float end, long duration,
                                           boolean repeat, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, middle, end);
        animator.setDuration(duration);
        if (repeat) {
            // With repeat the animation restarts from start after reaching end and never stops on
            // its own.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(listener);
        animator.start();
    }
}

/*
 * Tab underline that slides horizontally by whole multiples of its own width, so it sits under the
 * chosen tab.
 */
package com.ralsazo.widget.lineview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选项卡下划线：布局里宽度与一个选项卡相同，moveTo(n)把它平移到第n个（从1起）选项卡下；
 * 颜色取android:background，没有时用黄色
 */
public class MoveLine extends View {
    /**
     * The default of MAX_VALUE means there is no upper limit until setMoveNumber is called.
     */
    private int mMoveNumber = Integer.MAX_VALUE;

    public MoveLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.argb(255, 243, 152, 0));
        }
    }

    /**
     * 可停的位置个数，超出的位置moveTo不再移动
     */
    public void setMoveNumber(int number) {
        mMoveNumber = number;
    }

    public void moveTo(int index) {
        if (index < 1 || index > mMoveNumber) {
            return;
        }
        // Tab 3 with a 120 px wide line moves to translationX 240 over 200 ms.
        animate().translationX((index - 1) * getWidth()).setDuration(200).start();
    }
}

/*
 * A GridView that measures to the full height of all its rows instead of scrolling, so the whole
 * month grid shows when placed inside a scrolling parent.
 */
package com.ralsazo.widget.selectcalendar.basecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class AdapterView extends GridView {

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }
    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30-bit size field of a MeasureSpec; with AT_MOST the
        // grid asks for as much height as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

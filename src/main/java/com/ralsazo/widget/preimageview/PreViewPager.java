/*
 * Pager used by the preview screen, taking all its behaviour from PhotoViewPager and adding only
 * the layout constructor.
 */
package com.ralsazo.widget.preimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsazo.ui.imgpreview.PhotoViewPager;

/**
 * 预览用的 ViewPager：与图片预览页相同，缩放时的多指触摸异常被忽略
 */
public class PreViewPager extends PhotoViewPager {
    public PreViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

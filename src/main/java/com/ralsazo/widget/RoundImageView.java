/*
 * Image view that clips its drawing to a path built from its size: a rounded rectangle here, or
 * whatever shape a subclass adds in clip. The path is rebuilt whenever the size changes and is
 * applied on each draw.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

/**
 * 圆角ImageView：绘制时裁成6dp圆角矩形
 */
public class RoundImageView extends ImageView {
    private final Path mPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first so the old outline is not kept alongside the new one.
        mPath.reset();
        clip(mPath, w, h);
    }

    /**
     * 裁剪区域，子类可改成圆形
     */
    protected void clip(Path path, int w, int h) {
        // The radius is 6 dp, e.g. 18 px at density 3.
        float r = ScreenUtil.dip2px(getContext(), 6);
        path.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

/*
 * Draws two quadratic Bézier curves that link a start region to an end region, with a dot at each
 * of the four endpoints. Nothing visible is drawn until startDraw computes the coordinates, sets
 * the draw flag and invalidates the view.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画两条连接起点和终点的二阶贝塞尔曲线
 */

public class DrawQuadToView extends View {
    private Paint paint;
    private int startX1;
    private int startY1;
    private int endX1;
    private int endY1;
    private int startX2;
    private int startY2;
    private int endX2;
    private int endY2;
    private int eventX1;
    private int eventY1;
    private int eventX2;
    private int eventY2;
    /**
     * While this is false, onDraw still builds the paths but paints nothing.
     */
    private boolean draw = false;

    public DrawQuadToView(Context context) {
        super(context);
        init();
    }

    public DrawQuadToView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same paint is used for the endpoint dots, which are filled circles of radius 8, and
        // for the curves.
        paint.setColor(Color.argb(255, 243, 113, 20));
        paint.setStyle(Paint.Style.FILL);
        if (draw) {
            canvas.drawCircle(startX1, startY1, 8f, this.paint);
            canvas.drawCircle(endX1, endY1, 8f, this.paint);
            canvas.drawCircle(startX2, startY2, 8f, this.paint);
            canvas.drawCircle(endX2, endY2, 8f, this.paint);
        }
        // The paint is switched to a 5-pixel stroke, so the curves are drawn as lines, not filled
        // shapes.
        paint.setStrokeWidth(5f);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        // The paths are rebuilt on every draw from the current fields.
        Path path1 = new Path();
        Path path2 = new Path();
        //移动到坐标点
        path1.moveTo(startX1, startY1);
        //移动到坐标点
        path2.moveTo(startX2, startY2);
        //绘制一条二阶贝塞尔曲线
        path1.quadTo(eventX1, eventY1, endX1, endY1);
        path2.quadTo(eventX2, eventY2, endX2, endY2);
        if (draw) {
            paint.setColor(Color.argb(255, 255, 202, 10));
            canvas.drawPath(path1, paint);
            canvas.drawPath(path2, paint);
        }

    }

    /**
     * 根据起点和终点控件的位置与尺寸计算曲线坐标并重绘
     */
    public void startDraw(int heightOffset, int tvWidth, int tvTop, int tvLeft, int tvHeight, int endTvWidth, int endTvHeight, int endTvLeft, int endTvTop) {

        // Example: with tvLeft 100, tvTop 200, tvHeight 120, endTvLeft 300, endTvTop 600 and
        // heightOffset 0, the first curve runs from (140,280) to (340,640) with its control point
        // at (240-50, 460+50) = (190,510).
        draw = true;
        this.startX1 = tvLeft + 40;
        // heightOffset shifts every y coordinate by the same amount. Endpoints sit 40 pixels
        // inside the corners: the lower corners of the start region and the upper corners of the
        // end region.
        this.startY1 = tvTop + tvHeight - 40 + heightOffset;
        this.endX1 = endTvLeft + 40;
        this.endY1 = endTvTop + 40 + heightOffset;
        this.eventX1 = (startX1 + endX1) / 2 - 50;
        this.eventY1 = (startY1 + endY1) / 2 + 50;
        this.startX2 = tvLeft + tvWidth - 40;
        this.startY2 = tvTop + tvHeight - 40 + heightOffset;
        this.endX2 = endTvLeft + endTvWidth - 40;
        this.endY2 = endTvTop + 40 + heightOffset;
        // Both control points sit 50 pixels below the midpoint. The first is shifted 50 left and
        // the second 50 right, so the two curves bow apart.
        this.eventX2 = (startX2 + endX2) / 2 + 50;
        this.eventY2 = (startY2 + endY2) / 2 + 50;
        // invalidate schedules onDraw, which then paints with the new coordinates.
        invalidate();
    }
}

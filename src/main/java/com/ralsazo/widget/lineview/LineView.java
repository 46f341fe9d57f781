/*
 * Draws one horizontal line along the top edge of the view, from x 0 to the stored width in
 * pixels, with a gray paint whose stroke width is 3 passed through ScreenUtil.dip2px. Every
 * constructor goes through init, and setLineColor changes the paint that later draws use.
 */
package com.ralsazo.widget.lineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralsazo.utils.ScreenUtil;

public class LineView extends View {
    private Paint paint;
    private Context context;
    private int width;//线宽度

    public LineView(Context context, int width) {
        super(context);

        init(context, width);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,width);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,width);
    }

    private void init(Context context, int width) {
        this.width = width;
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(ScreenUtil.dip2px(context, 3));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The end point is the width given at construction, not the view's measured width, so a
        // view laid out wider still shows a line only that long.
        canvas.drawLine(0, 0, width, 0, paint);
    }


}

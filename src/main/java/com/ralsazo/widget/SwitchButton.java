/*
 * On/off switch drawn as a pill-shaped track with a white knob. The view is its own click
 * listener, so each tap flips the state, redraws and then tells the listener the new state.
 * setSwitchOn changes the state and redraws without notifying anyone.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并回调监听；setSwitchOn只改状态不回调
 */
public class SwitchButton extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOn;
    private MySwitchStateChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setSwitchOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setListener(MySwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the callback, so the listener receives the new value.
        setSwitchOn(!isOn);
        if (listener != null) {
            listener.mySwitchStateChanged(isOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 x 28 dp. resolveSize keeps an exact size given by the layout, or caps the
        // request at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius comes from half the height, so the ends of the track are semicircles.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isOn ? 0xFFFFC600 : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob sits at the right end when on and at the left end when off. Its radius is 2 px
        // smaller than the track's end, so a rim of track shows around it.
        canvas.drawCircle(isOn ? w - r : r, r, r - 2, paint);
    }

    public interface MySwitchStateChangeListener {
        void mySwitchStateChanged(boolean isOn);
    }
}

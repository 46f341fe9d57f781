/*
 * Vertical picker that draws adapter items as centred text rows of fixed height, with the current
 * item between two divider lines. A vertical drag changes the current item. As the finger moves,
 * the distance that is less than a full row builds up in mOffset. Each whole row of travel moves
 * the current item through setCurrentItem, which notifies every registered listener. On release,
 * the wheel steps one more row if more than half a row remains. onDraw shifts all rows by mOffset,
 * so the text follows the finger between steps.
 */
package com.ralsazo.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;
import com.ralsazo.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示适配器的各项，当前项居中并夹在两条线之间；上下拖动每过一整行当前项变一项，
 * 当前项每次改变都通知OnWheelChangedListener
 */
public class WheelView extends View {
    /**
     * The default height is five rows when the layout does not fix it.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem;
    private float mLastY;
    // 拖动中不足一行的偏移
    private float mOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row height is 40 dp, e.g. 80 px at density 2.
        mItemHeight = ScreenUtil.dip2px(context, 40);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(ScreenUtil.dip2px(context, 16));
        mPaint.setStrokeWidth(ScreenUtil.dip2px(context, 1));
    }

    /**
     * 换适配器不改当前位置，需要时再调setCurrentItem
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return mAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 超出范围的位置忽略；位置变了才通知监听者
     */
    public void setCurrentItem(int index) {
        // A missing adapter, an out-of-range index or the index already current makes this a
        // no-op, so listeners hear only real changes.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : mListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private int clamp(int index) {
        // Assumes a non-null adapter with at least one item; onTouchEvent checks both before any
        // call here.
        return Math.max(0, Math.min(mAdapter.getItemsCount() - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        mPaint.setColor(Color.argb(255, 221, 221, 221));
        canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        if (mAdapter == null) {
            return;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting the average of ascent and descent centres the glyphs vertically on the row's
        // midline.
        float baseline = center + mOffset - (fm.ascent + fm.descent) / 2;
        // Rows drawn on each side: a 400 px view with 80 px rows gives 400 / 80 / 2 + 1 = 3. That
        // is one spare row beyond those fully visible, so partly scrolled rows still show.
        int half = getHeight() / mItemHeight / 2 + 1;
        for (int i = -half; i <= half; i++) {
            // Indices past either end are also passed to the adapter; only non-null text is drawn.
            CharSequence text = mAdapter.getItemText(mCurrentItem + i);
            if (text != null) {
                mPaint.setColor(i == 0 ? Color.argb(255, 51, 51, 51) : Color.argb(255, 170, 170, 170));
                canvas.drawText(text.toString(), getWidth() / 2f, baseline + i * mItemHeight, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null || mAdapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mOffset = 0;
                // Stops parent views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指下移显示前面的项，当前项减小
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // The cast truncates toward zero. A 100 px drag with 80 px rows gives 1 row and
                // leaves 20 px in mOffset; a -100 px drag gives -1 and leaves -20.
                int rows = (int) (mOffset / mItemHeight);
                if (rows != 0) {
                    // Clamped so that long drags stop at the first or last item.
                    setCurrentItem(clamp(mCurrentItem - rows));
                    mOffset -= rows * mItemHeight;
                }
                // 到两端时不再拖出空白
                if (mCurrentItem <= 0 && mOffset > 0 || mCurrentItem >= mAdapter.getItemsCount() - 1 && mOffset < 0) {
                    mOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手时超过半行的算一行
                if (Math.abs(mOffset) > mItemHeight / 2f) {
                    // For example, 50 px left over with 80 px rows exceeds 40, so the wheel steps
                    // one more item toward the start.
                    setCurrentItem(clamp(mCurrentItem - (mOffset > 0 ? 1 : -1)));
                }
                mOffset = 0;
                invalidate();
                break;
        }
        // Consumes the whole gesture so that later MOVE and UP events arrive here.
        return true;
    }
}

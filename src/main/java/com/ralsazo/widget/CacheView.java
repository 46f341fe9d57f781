/*
 * Stacks every child at its top-left corner and turns vertical drags into a distance callback.
 * onInterceptTouchEvent and onTouchEvent share downY, the raw Y that distances are measured from,
 * and top, the last vertical scroll offset taken from onScrollChanged. While top is above 150,
 * each move is taken and reported to CallBack as the current raw Y minus downY. If no callback has
 * been set with setCallBack, moves are still consumed but nobody is notified.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class CacheView extends ViewGroup {

    /**
     * Raw screen Y that distances are measured from; it is set on down and, while reporting is
     * off, it follows the finger so the next report starts from zero.
     */
    private float downY;
    /**
     * Last vertical scroll offset; it starts at 200, above the 150 threshold, so drags are
     * reported until the view has scrolled to 150 or less.
     */
    private float top=200;
    private CallBack callBack;

    public CacheView(Context context) {
        super(context);
    }

    public CacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child gets the same origin, so children overlap rather than being placed in a row
        // or column, and the l, t, r, b bounds are ignored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The super result is discarded; the decision below depends only on the action and on top.
        super.onInterceptTouchEvent(ev);
        Log.d("onScrollChanged1",ev.getRawY()+"");
        // downY is recorded here because, once a child takes the down, onTouchEvent never sees it,
        // yet later moves intercepted from that child are measured against it.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            downY=ev.getRawY();
            return false;
        }
        // Only a drag is taken from the children; a tap's up event still reaches them.
        if(ev.getAction()==MotionEvent.ACTION_MOVE&&top>150){
            return true;
        }
        return false;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sizes this view from the incoming specs; each child is then measured
        // with those same parent specs unchanged, so padding and child layout params play no part.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.measure(
                    widthMeasureSpec,
                    heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Log.d("onScrollChanged2",(event.getRawY()-downY)+"");
                // Example: a down at raw Y 500 and a move at 560 reports 60; a later move to 450
                // reports -50, since downY is not updated while reporting.
                if(top>150){
                    if(callBack!=null){
                        callBack.call(event.getRawY()-downY);
                    }
                    return true;
                }else{
                    // Below the threshold the start point tracks the finger, so if top rises above
                    // 150 again the first reported distance is near zero.
                    downY=event.getRawY();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY=event.getRawY();
                super.onTouchEvent(event);
                // Returning true on down makes this view the target for the rest of the gesture
                // when no child has taken it.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the vertical offset is kept; horizontal scrolling has no effect.
        top=t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Replaces any earlier callback; passing null stops the reports, but moves are still consumed
     * while top is above 150.
     */
    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }

    public interface CallBack{
        void call(float distance);
    }
}

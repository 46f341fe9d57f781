// Stand-in for Banner 1.x (com.youth.banner), not served by any registry: only what this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** 每张图一个 ImageView，同一时间只显示当前一张，每 3 秒自动切到下一张，底部圆点指示当前位置 */
public class Banner extends FrameLayout {
    /**
     * The stub waits 3 seconds between pages, while Banner's default interval is 2 seconds.
     */
    private static final int DELAY = 3000;
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private final LinearLayout indicator;
    private ImageLoader imageLoader;
    private int current;
    private boolean started;
    /**
     * Pages change only through this timer, and a swipe does nothing in this stub, unlike Banner,
     * which shows its pages in a ViewPager that the user can drag.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        setIndicatorGravity(6);
    }

    /** 指示器位置：5 居左，6 居中，7 居右 */
    public void setIndicatorGravity(int type) {
        int h = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | h));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> list) {
        images.clear();
        images.addAll(list);
    }

    /** 按当前数据重建页面并从第一张开始轮播 */
    public void start() {
        removeCallbacks(next);
        removeAllViews();
        pages.clear();
        indicator.removeAllViews();
        for (Object image : images) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) imageLoader.displayImage(getContext(), image, iv);
            pages.add(iv);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        if (pages.size() > 1) addView(indicator);
        started = true;
        show(0);
        if (pages.size() > 1) postDelayed(next, DELAY);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (started && pages.size() > 1) postDelayed(next, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

// Stand-in for RoundView (com.flyco.roundview), not served by any registry: only what this app calls.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 给控件画圆角背景（GradientDrawable）。XML 里的 rv_backgroundColor / rv_cornerRadius / rv_strokeWidth /
 * rv_strokeColor 只有在 app 的 attrs.xml 声明了同名属性时才会被读取。
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor, strokeColor;
    private float cornerRadius, strokeWidth;

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = attr(context, attrs, "rv_backgroundColor");
        boolean styled = a != null;
        if (a != null) backgroundColor = recycle(a, a.getColor(0, 0));
        if ((a = attr(context, attrs, "rv_cornerRadius")) != null) cornerRadius = recycle(a, a.getDimension(0, 0));
        if ((a = attr(context, attrs, "rv_strokeWidth")) != null) strokeWidth = recycle(a, a.getDimension(0, 0));
        if ((a = attr(context, attrs, "rv_strokeColor")) != null) strokeColor = recycle(a, a.getColor(0, 0));
        if (styled || cornerRadius > 0 || strokeWidth > 0) update();
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    private static <T> T recycle(TypedArray a, T value) {
        a.recycle();
        return value;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        update();
    }

    /**
     * Builds one plain drawable; the RoundView library also supports pressed-state colors and
     * per-corner radii, which this stub has no attributes for.
     */
    private void update() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        d.setCornerRadius(cornerRadius);
        if (strokeWidth > 0) d.setStroke((int) strokeWidth, strokeColor);
        view.setBackground(d);
    }
}

/*
 * Vertical, horizontally centred stack built in code: an image, a grey 14sp prompt and a
 * white-on-orange operation button. setImgStr fills all three and hides the image or the button
 * when there is nothing to show. setMarginTop shifts the whole stack down through the image's top
 * margin.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

/**
 * 列表无内容时的提示：一张图、一句提示和一个可选的操作按钮，竖直居中排列
 */
public class ListNullContentView extends LinearLayout {
    private ImageView iv_img;
    private TextView tv_prompt;
    private TextView tv_operation;

    public ListNullContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Base spacing of 15dp: full padding above and below the prompt, and half of it vertically
        // and double it horizontally on the button. For example, a p of 45 px gives 22 and 90 px,
        // since the integer division drops the remainder.
        int p = ScreenUtil.dip2px(context, 15);
        iv_img = new ImageView(context);
        addView(iv_img, new LayoutParams(-2, -2));
        tv_prompt = new TextView(context);
        tv_prompt.setTextSize(14);
        tv_prompt.setTextColor(Color.argb(255, 153, 153, 153));
        tv_prompt.setPadding(0, p, 0, p);
        addView(tv_prompt, new LayoutParams(-2, -2));
        tv_operation = new TextView(context);
        tv_operation.setTextSize(15);
        tv_operation.setTextColor(Color.WHITE);
        tv_operation.setBackgroundColor(Color.argb(255, 243, 152, 0));
        tv_operation.setPadding(p * 2, p / 2, p * 2, p / 2);
        addView(tv_operation, new LayoutParams(-2, -2));
    }

    /**
     * 图片资源id（0不显示）、提示文字、按钮文字（为空时不显示按钮）
     */
    public void setImgStr(int drawable, String prompt, String operation) {
        // A drawable id of 0 means no image.
        iv_img.setVisibility(drawable == 0 ? GONE : VISIBLE);
        if (drawable != 0) {
            iv_img.setImageResource(drawable);
        }
        tv_prompt.setText(prompt);
        // A null or empty operation hides the button; setText still stores the text.
        tv_operation.setVisibility(TextUtils.isEmpty(operation) ? GONE : VISIBLE);
        tv_operation.setText(operation);
    }

    public void setOperationListener(View.OnClickListener listener) {
        tv_operation.setOnClickListener(listener);
    }

    /**
     * 内容距顶部的距离（px）
     */
    public void setMarginTop(int px) {
        ((LayoutParams) iv_img.getLayoutParams()).topMargin = px;
        // The margin sits on the image, which is the first child, so it moves everything below it
        // too. If the image is GONE, the LinearLayout ignores that margin and the offset has no
        // effect.
        iv_img.requestLayout();
    }
}

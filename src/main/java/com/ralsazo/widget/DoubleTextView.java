/*
 * A row with a label on the left and a value on the right, plus an optional right arrow, an
 * optional divider line and an optional icon beside the label. initView reads texts, colors, flags
 * and the icon from the DoubleTextView styleable by index, then applies them to the inflated
 * children. Later changes go through setTvValue, setTvHint and setHasArrow.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.utils.StringUtils;

/**
 * 左右两列TextView
 */
public class DoubleTextView extends LinearLayout {
    private String mHint;
    private TextView tv_hint;
    private TextView tv_value;
    private String mValue;
    private String mHint_hint;
    private boolean hasArrow = true;
    private ImageView iv_right;
    private int tv_hint_color;
    private int tv_hint_hint_color;
    private LinearLayout linearLayout;
    private int tv_value_color;
    private View line;
    private boolean hasline;
    private int hinticon;

    /**
     * This constructor skips initView, so the child views stay null and getHint returns an empty
     * string.
     */
    public DoubleTextView(Context context) {
        super(context);
    }

    public DoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DoubleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView);
        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate with attachToRoot true returns this view itself, so linearLayout is the same
        // object as this.
        linearLayout = (LinearLayout) inflater.inflate(R.layout.view_double_textview, this, true);
        // Styleable indices: 3 is the label text, 5 the label hint, 7 the value, 0 the arrow flag,
        // 1 the line flag, 4, 6 and 8 the colors, and 2 the icon. Reordering the styleable changes
        // these mappings.
        mHint = array.getString(3);
        mHint_hint = array.getString(5);
        mValue = array.getString(7);
        // The arrow is shown by default and the line is hidden by default.
        hasArrow = array.getBoolean(0, true);
        hasline = array.getBoolean(1, false);
        tv_hint_color = array.getColor(4, getResources().getColor(R.color.txt_color_333));
        tv_hint_hint_color = array.getColor(6, getResources().getColor(R.color.txt_color_333));
        tv_value_color = array.getColor(8, getResources().getColor(R.color.color_gray_999));
        hinticon = array.getResourceId(2,0);
        tv_hint = (TextView) linearLayout.findViewById(R.id.tv_hint);
        tv_value = (TextView) linearLayout.findViewById(R.id.tv_value);
        iv_right = (ImageView) linearLayout.findViewById(R.id.iv_right);
        line = linearLayout.findViewById(R.id.line);

        tv_hint.setTextColor(tv_hint_color);
        tv_value.setTextColor(tv_value_color);
        tv_hint.setHint(mHint_hint);
        tv_hint.setHintTextColor(tv_hint_hint_color);

        // Empty or missing texts leave whatever the layout already shows.
        if (StringUtils.isNotEmpty(mHint)) {
            tv_hint.setText(mHint);

        }
        if (StringUtils.isNotEmpty(mValue)) {
            tv_value.setText(mValue);
        }
        setHasArrow(hasArrow);
        if (hasline) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        // A resource id of 0 means the icon attribute was absent.
        if (hinticon!=0){
            Drawable drawable = context.getResources().getDrawable(hinticon);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_hint.setCompoundDrawables(drawable, null, null, null);
        }

        array.recycle();
    }

    public void setTvValue(String value) {
        // Null or empty values are ignored, so this method cannot clear the value.
        if (StringUtils.isNotEmpty(value)) {
            tv_value.setText(value);
        }
    }

    public String getTvValue() {
        // Surrounding whitespace is removed from the returned value.
        return tv_value.getText().toString().trim();
    }

    public void setTvHint(String hint) {
        // Unlike setTvValue, this sets any value, including null or empty.
        tv_hint.setText(hint);
    }


    public void setHasArrow(boolean hasArrow) {
        if (hasArrow) {
            iv_right.setVisibility(View.VISIBLE);

        } else {
            iv_right.setVisibility(View.GONE);

        }
    }

    public String getHint() {
        // tv_hint is null only when the one-argument constructor was used.
        if (tv_hint != null) {
            return tv_hint.getText().toString();
        } else {
            return "";
        }
    }
}

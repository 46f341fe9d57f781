/*
 * A text field with a counter that shows how many characters are still allowed. The limit comes
 * from styleable index 0, with a default of 300. It caps input through a LengthFilter, and each
 * edit updates the counter to the limit minus the current length.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.utils.StringUtils;

public class CountEditText extends LinearLayout {

    private EditText et;
    private String hint;
    private int num;
    private TextView tv_num;

    /**
     * Unlike the other constructors, this one does not call init, so no child layout is inflated
     * and et stays unset.
     */
    public CountEditText(Context context) {
        super(context);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountEditText);
        hint = array.getString(1);
        // The limit defaults to 300 when the attribute is absent.
        num = array.getInt(0, 300);
        View view = View.inflate(context, R.layout.view_count_edit, this);
        et = (EditText) view.findViewById(R.id.et);
        // setFilters replaces any filters the layout gave the field, so this LengthFilter is the
        // only one. It also applies to setText, so the text never exceeds num characters.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});

        tv_num = (TextView) view.findViewById(R.id.tv_num);

        if (StringUtils.isNotEmpty(hint)) {
            et.setHint(hint);

        }

        // Before any input, the counter shows the full limit.
        tv_num.setText(num + "");

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s.toString())) {
                    // Example: with num 300 and text "hello", the counter shows 295. Because of
                    // the length filter, the value stays between 0 and num.
                    tv_num.setText(num - s.toString().length() + "");
                } else {
                    tv_num.setText(num + "");
                }
            }
        });

        // The TypedArray is recycled only after hint and num have been read from it. It must not
        // be used after this call.
        array.recycle();
    }

    //得到内容
    public String getContent() {
        return et.getText().toString();
    }


    public EditText getEt() {
        return et;
    }
}

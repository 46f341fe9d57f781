/*
 * Has the same structure as the other search box: it inflates a layout into this RelativeLayout,
 * reads the hint and focusability, sends the text to a SearchListner on the keyboard's search
 * action, and empties the field from a clear icon. It differs in the layout it inflates and in
 * leaving the keyboard open after a search.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.utils.StringUtils;

public class ComSearchEditTxt extends RelativeLayout {
    private EditText et_search;
    private ImageView iv_clear;
    private String hint;
    private LinearLayout search_holder;
    /**
     * Defaults to true. init then overwrites it from styleable index 0, whose default is also
     * true.
     */
    private boolean serach_focus = true;

    /**
     * This constructor runs init() without attributes, so default values apply.
     */
    public ComSearchEditTxt(Context context) {
        super(context);
        init(context, null);
    }


    public ComSearchEditTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public ComSearchEditTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // This reads the ComSearchEditText styleable, so XML for this widget uses that widget's
        // attribute names and index order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ComSearchEditText);
        hint = array.getString(1);
        serach_focus = array.getBoolean(0, true);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the view_search_commons layout. The ids search, iv_clear and search_holder must
        // exist in it.
        View view = inflater.inflate(R.layout.view_search_commons, this, true);
        et_search = (EditText) view.findViewById(R.id.search);
        iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        search_holder = (LinearLayout) view.findViewById(R.id.search_holder);


        // An empty or missing hint keeps the layout's own hint.
        if (StringUtils.isNotEmpty(hint)) {
            et_search.setHint(hint);
        }
        et_search.setFocusable(serach_focus);
        /**
         * EditText输入监听
         */
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /**
         * 键盘搜索监听
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The listener gets the text, but the keyboard stays visible. The action is
                // consumed whether or not a listener is set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListner != null) {
                        searchListner.afterTextChanged(textView.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        iv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text also runs the field's text watchers.
                et_search.setText("");
            }
        });

    }

    public void setBack(int back) {
        // back must be a drawable resource id. It styles the holder, not the EditText.
        search_holder.setBackgroundResource(back);
    }

    public EditText getEditText() {
        return et_search;
    }

    public interface SearchListner {
        public void afterTextChanged(String content);
    }

    public void setSearchListner(SearchListner searchListner) {
        this.searchListner = searchListner;
    }

    /**
     * Stays null until setSearchListner is called.
     */
    private SearchListner searchListner;

}

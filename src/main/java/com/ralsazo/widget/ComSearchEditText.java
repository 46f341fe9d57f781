/*
 * A search box built by inflating a shared layout into this RelativeLayout, with the hint and
 * focusability taken from the ComSearchEditText styleable. When the keyboard's search action
 * fires, the current text goes to the registered SearchListner and the keyboard is hidden. Tapping
 * the clear icon empties the field. Callers register the listener with setSearchListner and can
 * restyle the surrounding holder with setBack or reach the field itself through getEditText.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.utils.StringUtils;

public class ComSearchEditText extends RelativeLayout {
    private EditText et_search;
    private ImageView iv_clear;
    private String hint;
    private LinearLayout search_holder;
    /**
     * This starts true and is then replaced in init by styleable index 0, which also defaults to
     * true.
     */
    private boolean serach_focus = true;

    /**
     * This constructor runs init() with no attributes, so the attribute defaults apply.
     */
    public ComSearchEditText(Context context) {
        super(context);
        init(context, null);
    }


    public ComSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public ComSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // With a null AttributeSet from the one-argument constructor, every lookup returns its
        // default: a null hint and true for focus. Indices 0 and 1 are positions in the styleable
        // array, so reordering its attributes changes which value is read here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ComSearchEditText);
        hint = array.getString(1);
        serach_focus = array.getBoolean(0, true);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the findViewById calls below
        // search this widget's own children.
        View view = inflater.inflate(R.layout.view_search_common, this, true);
        et_search = (EditText) view.findViewById(R.id.search);
        iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        search_holder = (LinearLayout) view.findViewById(R.id.search_holder);


        // A null or empty hint attribute leaves whatever hint the layout sets.
        if (StringUtils.isNotEmpty(hint)) {
            et_search.setHint(hint);
        }
        // When this is false the field cannot take focus, so the keyboard cannot type into it.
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
                // The search action is consumed even when no listener is set. Other actions return
                // false so that default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListner != null) {
                        searchListner.afterTextChanged(textView.getText().toString());
                        // The keyboard is hidden only after a listener has received the text.
                        hideKeyboard(et_search);
                    }
                    return true;
                }
                return false;
            }
        });
        iv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also notifies any text watchers on the field.
                et_search.setText("");
            }
        });

    }

    /**
     * 描述：隐藏键盘.
     */
    public static void hideKeyboard(View editText) {
        // Uses the given view's window token, so that view must be in the window whose keyboard
        // should close.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setBack(int back) {
        // back is a drawable resource id. It is applied to the holder around the field, not to the
        // field itself.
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
     * Null until setSearchListner is called. While it is null, search actions do nothing beyond
     * being consumed.
     */
    private SearchListner searchListner;

}

/*
 * Full-screen search dialog for company circles. Every edit of the search field passes the text to
 * SearchCompanyCirclePresenter.topicsearchcompany, and setListNotify puts results into the list
 * shown by the adapter, adding an empty-state header when there are none. A second listener on
 * ComSearchEditText toggles the keyboard while the text grows. Dismissing empties the results and
 * sets the activity window to keep its keyboard hidden.
 */
package com.ralsazo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.adpter.SearchCompanyCircleAdpter;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.presenter.SearchCompanyCirclePresenter;
import com.ralsazo.widget.ComSearchEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyCircleDialog extends Dialog {
    private View view,emptyView;
    private ListView mLv;
    private TextView tv_cancel;
    private SearchCompanyCircleAdpter adpter;
    /**
     * The same list object handed to the adapter; it is only cleared and refilled, never replaced.
     */
    List<SearchCompanyCircleList> list = new ArrayList<>();

    private ComSearchEditText et_search;
    private Activity activity;

    /**
     * Length of the text at the previous search-listener call, used to tell growth from deletion.
     */
    private int length = 0;
    /**
     * Last query text, written by both listeners.
     */
    private String cname;

    /**
     * Only calls the superclass, leaving the views, adapter and activity unset.
     */
    public SearchCompanyCircleDialog(@NonNull Context context) {
        super(context);
    }

    public SearchCompanyCircleDialog(@NonNull Context context, final SearchCompanyCirclePresenter mPresenter) {
        super(context, R.style.MyDialog);
        // The context must be an Activity: it is cast here and later used for the input method
        // service and for its window.
        activity = (Activity) context;
        view = LayoutInflater.from(context).inflate(R.layout.dailog_search_company_circle, null);
        emptyView = LayoutInflater.from(context).inflate(R.layout.include_search_empty, null);
        mLv = (ListView) view.findViewById(R.id.lv);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        et_search = (ComSearchEditText) view.findViewById(R.id.et_search);
        adpter = new SearchCompanyCircleAdpter(context, list);
        mLv.setAdapter(adpter);

        et_search.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs the search on every change, including when the field becomes empty.
                cname = et_search.getEditText().getText().toString();
                mPresenter.topicsearchcompany(cname);
            }
        });

        et_search.setSearchListner(new ComSearchEditText.SearchListner() {
            @Override
            public void afterTextChanged(String s) {
                cname = s;
                // The keyboard is toggled whenever the text is at least as long as last time: "ab"
                // then "abc" toggles, "abc" then "ab" does not, and length is updated either way.
                if (cname.length() >= length) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                length = cname.length();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Drops from the top, fills the screen and opens with the keyboard shown.
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                list.clear();
                adpter.notifyDataSetChanged();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
    }

    /**
     * mlist must be non-null; its items replace the current results and the adapter is notified.
     */
    public void setListNotify(List<SearchCompanyCircleList> mlist) {
        list.clear();
        list.addAll(mlist);
        adpter.notifyDataSetChanged();
        // Any empty-state header is removed first, so results show without it and an empty
        // result adds it only once.
        mLv.removeHeaderView(emptyView);
        if (mlist.size() == 0) {
            // The keyboard is hidden using the dialog's own window token.
            mLv.addHeaderView(emptyView);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }
}

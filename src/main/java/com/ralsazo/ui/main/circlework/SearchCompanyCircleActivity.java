/*
 * Searches companies by name and lists the results in up to two sections: the user's own companies
 * (type 0) and all companies (type 1). Both the keyboard search action and the cancel icon send a
 * name to the presenter. The presenter answers through loadData or searchSuccess. Each of these
 * clears and refills the one list the adapter reads, then adds an empty-result header when neither
 * section has data. The top-bar right icon shows an extra holder layout.
 */
package com.ralsazo.ui.main.circlework;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.SearchCompanyCircleAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.presenter.SearchCompanyCirclePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.ISearchCompanyCircleView;
import com.ralsazo.widget.dialog.SearchCompanyCircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找公司
 */

public class SearchCompanyCircleActivity extends BaseActivtiy<SearchCompanyCirclePresenter> implements ISearchCompanyCircleView {
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.company_search)
    EditText companySearch;
    @BindView(R.id.company_cancel)
    ImageView companyCancel;
    @BindView(R.id.company_circle_holder)
    LinearLayout companyCircleHolder;
    private SearchCompanyCircleAdpter adpter;
    /**
     * The adapter holds this same list object, so results are cleared and refilled in place rather
     * than replaced. Each element is a whole section, not a single company.
     */
    List<SearchCompanyCircleList> list = new ArrayList<>();
    /**
     * Holds the last query sent to the presenter: the trimmed search text, or "" after the cancel
     * icon is tapped.
     */
    private String cname;
    private SearchCompanyCircleDialog dialog;
    /**
     * Inflated once with no parent and reused as a ListView header, so the same instance can be
     * removed and added again on every result.
     */
    private View emptyView;

    @Override
    protected void initViews() {
        mActivity = this;
        // The activity is passed twice, as the context and as the view that receives the
        // presenter's callbacks.
        mPresenter = new SearchCompanyCirclePresenter(this, this);
        this.setTopTitle(R.string.activity_search_company_circle);
        this.setmRyRightIcon(R.drawable.icon_search_top_bar);
        adpter = new SearchCompanyCircleAdpter(this, list);
        mLv.setAdapter(adpter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.include_search_empty, null);
        dialog = new SearchCompanyCircleDialog(this, mPresenter);

    }

    @Override
    protected void initListener() {
        companySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; every other editor action
                // falls through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
//                    得到InputMethodManager的实例
                    //关闭软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed before sending, so "  abc " is queried as "abc" and an all-blank box
                    // becomes "".
                    cname = companySearch.getText().toString().trim();
                    mPresenter.topicsearchcompany(cname);
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs after the query is sent.
                return false;
            }
        });
        companyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box and cname are cleared together, so a later search starts from an empty
                // query and the presenter is asked again with "".
                companySearch.setText("");
                cname = "";
                mPresenter.topicsearchcompany(cname);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_company_circle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through the generated
        // SearchCompanyCircleActivity_ViewBinding, after the superclass onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected void rightIconClick() {
        super.rightIconClick();
        // Nothing in this class hides the holder again once it is shown.
        companyCircleHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(SearchCompanyCircleEntity entity) {
        list.clear();
        // A section is added only when its source list is non-null and non-empty. For example,
        // mylist with 2 items and an empty list gives one element of type 0.
        if (entity.getMylist() != null && entity.getMylist().size() > 0) {
            SearchCompanyCircleList l1 = new SearchCompanyCircleList();
            l1.setMyList(entity.getMylist());
            l1.setType_str("我的企业");
            l1.setType(0);
            list.add(l1);
        }
        if (entity.getList() != null && entity.getList().size() > 0) {
            SearchCompanyCircleList l1 = new SearchCompanyCircleList();
            l1.setList(entity.getList());
            l1.setType_str("全部企业");
            l1.setType(1);
            list.add(l1);
        }
        // The empty view is a ListView header, shown only when both sections are empty. Any
        // earlier copy is dropped first, so it is added only once; removing a header that was
        // never added does nothing.
        mLv.removeHeaderView(emptyView);
        if (list.size() ==0){
            mLv.addHeaderView(emptyView);
        }
        // Must run after the list is refilled so the ListView redraws from the new sections.
        adpter.notifyDataSetChanged();
    }

    /**
     * Left empty here; the shared view interface requires it.
     */
    @Override
    public void loadMoreData(SearchCompanyCircleEntity entity) {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void searchSuccess(SearchCompanyCircleEntity entity) {
        list.clear();
        if (entity.getMylist() != null && entity.getMylist().size() > 0) {
            SearchCompanyCircleList l1 = new SearchCompanyCircleList();
            l1.setMyList(entity.getMylist());
            l1.setType_str("我的企业");
            l1.setType(0);
            list.add(l1);
        }
        if (entity.getList() != null && entity.getList().size() > 0) {
            SearchCompanyCircleList l1 = new SearchCompanyCircleList();
            l1.setList(entity.getList());
            l1.setType_str("全部企业");
            l1.setType(1);
            list.add(l1);
        }
        mLv.removeHeaderView(emptyView);
        if (list.size() ==0){
            mLv.addHeaderView(emptyView);
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void cancelnoticeSuccess(SearchCompanyCircleEntity entity, int position, int type) {

    }

    @Override
    public void noticeSuccess(SearchCompanyCircleEntity entity, int position, int type) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadNoData() {

    }
}

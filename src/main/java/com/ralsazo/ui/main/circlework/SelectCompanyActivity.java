/*
 * Lets the user search for a company and shows matches split into two sections. Each typed name
 * goes to the presenter's `topicsearchcompany`, and the response arrives in `loadData`. There, the
 * "my companies" results and the "all companies" results each become one `SearchCompanyCircleList`
 * row, with labels 我的企业 and 全部企业. The list holds at most two rows, and the empty-state layout is
 * shown when neither section has items. Paging, failure and the other callbacks do nothing on this
 * screen.
 */
package com.ralsazo.ui.main.circlework;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.SelectCompanyCircleAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.presenter.SelectCompanyPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.ComSearchEditText;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyActivity extends BaseActivtiy<SelectCompanyPresenter> implements ILoadDataView<SearchCompanyCircleEntity> {
    @BindView(R.id.lv)
    ListView mLv;

    @BindView(R.id.et_search)
    ComSearchEditText et_search;
    @BindView(R.id.company_search_none)
    LinearLayout companySearchNone;


    private SelectCompanyCircleAdpter adpter;
    /**
     * Holds section entries rather than single companies, at most one of type 0 and one of type 1.
     */
    List<SearchCompanyCircleList> list = new ArrayList<>();
    /**
     * Null until the user searches, so the first request from `initViews` passes null. Clearing
     * the field later sets it to "" instead.
     */
    private String cname;
    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_select_company);
        adpter = new SelectCompanyCircleAdpter(this, list);
        mLv.setAdapter(adpter);
        mPresenter=new SelectCompanyPresenter(this);
        // Initial search issued before any text is typed.
        mPresenter.topicsearchcompany(cname);
    }


    @Override
    protected void initListener() {
        et_search.setSearchListner(new ComSearchEditText.SearchListner() {
            @Override
            public void afterTextChanged(String keywords) {
                cname=keywords;
                mPresenter.topicsearchcompany(cname);
            }
        });
        et_search.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input counts as cleared. The search then reruns with
                // an empty name so the list matches the empty field.
                if (0 == et_search.getEditText().getText().toString().trim().length()) {
                    cname="";
                    mPresenter.topicsearchcompany(cname);
                }
            }
        });

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    /**
     * Rebuilds the sections from scratch on each response. The own-company section goes first with
     * type 0, then the full list with type 1. For example, 2 own companies and no others yield a
     * single type-0 row, and the empty-state layout stays hidden.
     */
    @Override
    public void loadData(SearchCompanyCircleEntity lst) {
        list.clear();
        if (lst.getMylist() != null && lst.getMylist().size() > 0) {
            SearchCompanyCircleList companyCircleList = new SearchCompanyCircleList();
            companyCircleList.setMyList(lst.getMylist());
            companyCircleList.setType_str("我的企业");
            companyCircleList.setType(0);
            list.add(companyCircleList);
        }
        if (lst.getList() != null && lst.getList().size() > 0) {
            SearchCompanyCircleList companyCircleList = new SearchCompanyCircleList();
            companyCircleList.setList(lst.getList());
            companyCircleList.setType_str("全部企业");
            companyCircleList.setType(1);
            list.add(companyCircleList);
        }
        // Visible only when both result lists were null or empty.
        if (list.size() == 0) {
            companySearchNone.setVisibility(View.VISIBLE);
        } else {
            companySearchNone.setVisibility(View.GONE);
        }
        adpter.notifyDataSetChanged();
    }

    /**
     * No-op, so results are never appended on this screen; only `loadData` changes the list.
     */
    @Override
    public void loadMoreData(SearchCompanyCircleEntity lst) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the content view prepared by the base class.
        ButterKnife.bind(this);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_company;
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }
}

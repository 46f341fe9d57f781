/*
 * Shows a searchable, pageable list of topics and opens a topic's detail screen when a row is
 * tapped. Each search sends the current keyword and the `type` taken from the launching intent to
 * the presenter. Results come back through `loadData`, which replaces the list, or `loadMoreData`,
 * which appends to it. The adapter reads from the shared `list`, so every change ends with
 * `notifyDataSetChanged`. Likes go out through `dianzan`, and `dianzanSuccess` then updates that
 * row's count locally without a new search.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.SearchTopicAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.SearchTopicEntity;
import com.ralsazo.presenter.SearchTopicPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.SearchTopicView;
import com.ralsazo.widget.ComSearchEditText;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicActivity extends BaseActivtiy<SearchTopicPresenter> implements SearchTopicView {
    @BindView(R.id.lv)
    XListView mLv;//搜索话题列表

    @BindView(R.id.et_search)
    ComSearchEditText et_search;

    @BindView(R.id.search_topic_none)
    LinearLayout searchTopicNone;

    private SearchTopicAdpter adpter;
    /**
     * Backing list handed to the adapter in `initViews`. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the same object.
     */
    private List<SearchTopicEntity.ListBean> list = new ArrayList<>();
    /**
     * Stays null until the user searches, so the first request from `initViews` carries a null
     * keyword.
     */
    private String keyword;
    /**
     * Read once from the intent extra "type", defaulting to 1, and passed unchanged with every
     * search and load-more request.
     */
    private int type;
    /**
     * Inflated once and reused. `loadData` attaches it as a list header only while there are no
     * results.
     */
    private View headView;
    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_search_topic);
        headView = LayoutInflater.from(this).inflate(R.layout.include_search_empty, null);
        // Load-more stays off until a response shows that more items remain than are currently
        // listed.
        mLv.setPullLoadEnable(false);
        type=getIntent().getIntExtra("type", 1);
        adpter=new SearchTopicAdpter(this,list, iconfont);
        mLv.setAdapter(adpter);
        mPresenter=new SearchTopicPresenter(this);
        // This initial search runs before any text is entered, so its keyword is still null.
        mPresenter.topicsearch(keyword,type);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected void initListener() {
        et_search.setSearchListner(new ComSearchEditText.SearchListner() {
            @Override
            public void afterTextChanged(String keywords) {
                // The keyboard is hidden before searching. This relies on a view holding focus,
                // because the window token comes from `getCurrentFocus()`.
                InputMethodManager imm = (InputMethodManager) SearchTopicActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchTopicActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                keyword=keywords;
                mPresenter.topicsearch(keyword,type);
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
                // Trimmed length is used, so a field left with only spaces counts as empty.
                // Clearing the field reruns the search with an empty keyword instead of leaving
                // stale results on screen.
                if (0 == et_search.getEditText().getText().toString().trim().length()) {
                    keyword=et_search.getEditText().getText().toString().trim();
                    mPresenter.topicsearch(keyword,type);
                }
            }
        });
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the first-page search, which goes through `loadData` and
                // replaces the list.
                mPresenter.topicsearch(keyword,type);
            }

            @Override
            public void onLoadMore() {
                // Next page is requested with the same keyword and type. Its results arrive in
                // `loadMoreData` and are appended.
                mPresenter.topicsearchGetMore(keyword,type);
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Header rows return null here, so the null check ignores taps on them.
                SearchTopicEntity.ListBean listBean = (SearchTopicEntity.ListBean) adapterView.getItemAtPosition(position);
                if (listBean != null) {
                    Intent intent=new Intent(mActivity,TopicDetailActivity.class);
                    intent.putExtra("dyid",listBean.getDyid());
                    // The agree id is sent as a string, built by concatenating it with "".
                    intent.putExtra("agreeid",listBean.getAgreeid()+"");
                    startActivityForResult(intent,1);
                }
            }
        });
    }


    /**
     * Replaces the list with the first page and decides whether paging stays enabled. The
     * empty-state header and layout are shown only when no items came back.
     */
    @Override
    public void loadData(SearchTopicEntity lst) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        list.clear();
        // Turns paging off for a missing list or any page size other than 10. When items exist,
        // the check below then makes the final decision from the total. For example, 7 items with
        // a total of 20 are disabled here but re-enabled there, while 10 items with a total of 10
        // end up disabled.
        if (lst.getList()==null||lst.getList().size()!=10||lst.getList().size()==0)
        {
            mLv.setPullLoadEnable(false);
        }
        if (lst.getList()!=null&&lst.getList().size()>0){
            list.addAll(lst.getList());
            // Paging stays on only while fewer items are listed than the reported total. For
            // example, 10 listed of 25 leaves load-more enabled.
            if (list.size()<lst.getTotal())
                mLv.setPullLoadEnable(true);
            else
                mLv.setPullLoadEnable(false);
        }
        // The empty header is removed first and added again only when nothing was found, so the
        // list shows it at most once and only while empty.
        mLv.removeHeaderView(headView);
        if (list.size()==0){
            mLv.addHeaderView(headView);
            // The footer is hidden together with showing the empty state, so no load-more control
            // appears under an empty list.
            mLv.hideFoot();
            searchTopicNone.setVisibility(View.VISIBLE);
        }else {
            searchTopicNone.setVisibility(View.GONE);
        }
        adpter.notifyDataSetChanged();
    }

    /**
     * Forwards a like or unlike to the presenter. The same position and flag come back in
     * `dianzanSuccess`, which updates that row.
     */
    public void dianzan(String dyid, int position, boolean isAgree) {
        mPresenter.dianzan(dyid,position,isAgree);
    }

    /**
     * Appends a page to the existing list without clearing it. An empty or null page leaves both
     * the list and the paging state as they were.
     */
    @Override
    public void loadMoreData(SearchTopicEntity lst) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        if (lst.getList()!=null&&lst.getList().size()>0){
            list.addAll(lst.getList());
            if (list.size()<lst.getTotal())
                mLv.setPullLoadEnable(true);
            else
                mLv.setPullLoadEnable(false);
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    /**
     * Only stops the refresh and load-more indicators; the listed items are left unchanged.
     */
    @Override
    public void loadFail() {
        mLv.stopRefresh();
        mLv.stopLoadMore();
    }

    /**
     * Adjusts the row at `position` without reloading. The count is read as text and parsed, so
     * "5" becomes "6" on agree and "4" on unagree, and `agreeid` is set to 1 or 0. A count that is
     * not a number would make `Integer.parseInt` throw `NumberFormatException`.
     */
    @Override
    public void dianzanSuccess(Result result, int position, boolean isAgree) {
        if (isAgree){
            list.get(position).setAgreenum(""+(Integer.parseInt(""+list.get(position).getAgreenum())+1));
            list.get(position).setAgreeid(1);
            adpter.notifyDataSetChanged();
        }else {
            list.get(position).setAgreenum(""+(Integer.parseInt(""+list.get(position).getAgreenum())-1));
            list.get(position).setAgreeid(0);
            adpter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields to views of the content view set up by the base class.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        // Layout resource the base class inflates for this screen.
        return R.layout.activity_search_topic;
    }
}

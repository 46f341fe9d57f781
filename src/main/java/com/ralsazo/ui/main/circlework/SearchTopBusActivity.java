/*
 * Shows companies in a pull-to-refresh XListView, filtered by a name typed in a search box, with a
 * follow or unfollow button on each row. Every fresh query goes through presenter.getdata(cname):
 * on start, on resume when the list is empty, on search, when the box is cleared, and on
 * pull-to-refresh. Paging goes through getMoreData. loadData rebuilds the up-to-two sections, and
 * loadMoreData appends to the all-companies section. attention stores the tapped button, and the
 * follow callbacks then restyle that stored view and update issub on the matching item. For this
 * reason a tap must come before its callback.
 */
package com.ralsazo.ui.main.circlework;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.CompanyBusListAdapter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.presenter.SearchCompanyCirclePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ISearchCompanyCircleView;
import com.ralsazo.widget.ComSearchEditText;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找公司
 */

public class SearchTopBusActivity extends BaseActivtiy implements ISearchCompanyCircleView, CompanyBusListAdapter.PayAttention {

    @BindView(R.id.lv)
    XListView mLv;
    private CompanyBusListAdapter companyListAdapter;
    List<SearchCompanyCircleList> list = new ArrayList<>();
    private View headView;
    private String cname;
    private SearchCompanyCirclePresenter presenter;
    /**
     * Set only in attention and used by the follow callbacks, so it stays null until a follow
     * button has been tapped.
     */
    private TextView itemCompanyMylistNotice;
    @BindView(R.id.et_search)
    ComSearchEditText et_search;
    @BindView(R.id.search_topic_none)
    LinearLayout searchTopicNone;

    @Override
    protected void initViews() {
        mActivity = this;
        this.setTopTitle(R.string.activity_search_topic);
        headView = LayoutInflater.from(this).inflate(R.layout.include_search_empty, null);
        // Load-more stays off until loadData receives a non-empty all-companies section.
        mLv.setPullLoadEnable(false);
        companyListAdapter = new CompanyBusListAdapter(mActivity, list, this);
        mLv.setAdapter(companyListAdapter);
        presenter = new SearchCompanyCirclePresenter(mActivity, this);
        // cname has not been set yet, so the first request passes null.
        presenter.getdata(cname);
    }

    @Override
    protected void initListener() {
        et_search.setSearchListner(new ComSearchEditText.SearchListner() {
            @Override
            public void afterTextChanged(String searchStr) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
//                    得到InputMethodManager的实例
                //关闭软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Unlike the clearing path below, the search string is stored as given, without
                // trimming.
                cname = searchStr;
                presenter.getdata(cname);
            }
        });
        //输入框清空时重置cname并重新加载
        et_search.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing non-blank text does not query here; such text is sent only through the
                // search listener above.
                if ((et_search.getEditText().getText().toString().trim().length() == 0)) {
                    cname = et_search.getEditText().getText().toString().trim();
                    presenter.getdata(cname);
                }
            }
        });
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the current query, so an active filter is kept.
                presenter.getdata(cname);
            }

            @Override
            public void onLoadMore() {
                // Takes no arguments, so the page position and query for paging are kept by the
                // presenter.
                presenter.getMoreData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when nothing is shown, so returning to the screen does not drop pages
        // already loaded.
        if (list.size() == 0) presenter.getdata(cname);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_topbus;
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(SearchCompanyCircleEntity entity) {
        // Ends the pull-to-refresh indicator before the list is rebuilt.
        mLv.stopRefresh();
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
            // Load-more is enabled only by the all-companies section, because more pages only ever
            // extend that section.
            mLv.setPullLoadEnable(true);
        }
        // An all-companies list of fewer than 10 entries, for example 7 or null, calls endRefresh.
        // A list of 10 or more leaves it open.
        if (entity.getList() == null || entity.getList().size() < 10) {
            mLv.endRefresh();
        }
        // Any earlier copy of the header is dropped first, so it is added only once.
        mLv.removeHeaderView(headView);
        if (list.size() == 0) {
            mLv.addHeaderView(headView);
            // With no sections, the footer is hidden and the no-results layout is shown alongside
            // the empty header.
            mLv.hideFoot();
            searchTopicNone.setVisibility(View.VISIBLE);
        } else {
            searchTopicNone.setVisibility(View.GONE);
        }
        companyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(SearchCompanyCircleEntity entity) {
        // Ends the load-more indicator whether or not the page carried data.
        mLv.stopLoadMore();
        if (entity.getList() != null && entity.getList().size() > 0) {
            // This expects list to be filled by loadData. The all-companies section is at index 0
            // when there is no my-list section, otherwise at index 1. For example, with mylist
            // empty, list.get(0) has type 1.
            if (list.get(0).getMyList() == null) {
                list.get(0).getList().addAll(entity.getList());
            } else {
                list.get(1).getList().addAll(entity.getList());
            }
            mLv.setPullLoadEnable(true);
        }
        if (entity.getList() == null || entity.getList().size() < 10) {
            mLv.endRefresh();
        }
        companyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void searchSuccess(SearchCompanyCircleEntity entity) {

    }

    @Override
    public void cancelnoticeSuccess(SearchCompanyCircleEntity entity, int position, int type) {
        // The stored button from the last attention call is restyled to show the follow state
        // again.
        ToastUtils.showToast("取消成功!");
        itemCompanyMylistNotice.setText("关注");
        itemCompanyMylistNotice.setTextColor(Color.argb(255, 73, 74, 77));
        itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_yellow_btn);
        // type 1 selects an entry in the my-list section. Any other type selects the all-companies
        // section, found by the same index rule as in loadMoreData.
        if (type == 1) {
            list.get(0).getMyList().get(position).setIssub("0");
        } else {
            if (list.get(0).getMyList() == null) {
                list.get(0).getList().get(position).setIssub("0");
            } else {
                list.get(1).getList().get(position).setIssub("0");
            }
        }
    }

    @Override
    public void noticeSuccess(SearchCompanyCircleEntity entity, int position, int type) {
        ToastUtils.showToast("关注成功!");
        // Mirrors cancelnoticeSuccess: the stored button switches to the unfollow look and issub
        // is set to "1".
        itemCompanyMylistNotice.setText("取消关注");
        itemCompanyMylistNotice.setTextColor(Color.argb(255, 196, 199, 204));
        itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_grey_btn);
        if (type == 1) {
            list.get(0).getMyList().get(position).setIssub("1");
        } else {
            if (list.get(0).getMyList() == null) {
                list.get(0).getList().get(position).setIssub("1");
            } else {
                list.get(1).getList().get(position).setIssub("1");
            }
        }
    }


    @Override
    public void loadFail() {
        // Both indicators are stopped because a failure can answer either a refresh or a load-more
        // request.
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void attention(View view, String companyId, int position, int type, boolean isSub) {
        // Only taps on the follow button act. Since View.findViewById returns the view itself when
        // its id matches, the stored view is the tapped button.
        if (view.getId() == R.id.item_company_mylist_notice) {
            itemCompanyMylistNotice = (TextView) view.findViewById(R.id.item_company_mylist_notice);
            // isSub true sends a follow request and false sends an unfollow request. Both pass
            // type and position so the callback can find the same item.
            if (isSub) {
                presenter.noticeComapany(companyId, type, position);
            } else {
                presenter.cancelnoticeComapany(companyId, type, position);
            }
        }
    }
}

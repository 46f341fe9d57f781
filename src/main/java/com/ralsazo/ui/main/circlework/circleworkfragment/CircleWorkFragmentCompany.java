/*
 * Lists companies in up to two sections, the user's own companies and all companies, fed by
 * SearchCompanyCirclePresenter through the ISearchCompanyCircleView callbacks. Each
 * SearchCompanyCircleList in list is one section with its own inner list, and CompanyListAdapter
 * renders them. Follow and unfollow clicks come back from the adapter through attention, which
 * stores the clicked button. The success callbacks then restyle that button and update the stored
 * issub flag. Becoming visible writes 3 into the static CircleWorkActivity.type.
 */
package com.ralsazo.ui.main.circlework.circleworkfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsazo.R;
import com.ralsazo.adpter.CompanyListAdapter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.presenter.SearchCompanyCirclePresenter;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ISearchCompanyCircleView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CircleWorkFragmentCompany extends BaseFragment implements ISearchCompanyCircleView, CompanyListAdapter.PayAttention {
    @BindView(R.id.circle_wrk_company_list)
    XListView circleWrkCompanyList;
    @BindView(R.id.circle_wrok_company_holder)
    LinearLayout circleWrokCompanyHolder;
    Unbinder unbinder;

    private CompanyListAdapter companyListAdapter;
    private SearchCompanyCirclePresenter presenter;
    /**
     * The follow button set by attention and restyled by noticeSuccess and cancelnoticeSuccess, so
     * a reply always restyles the button clicked most recently.
     */
    private TextView itemCompanyMylistNotice;
    /**
     * Index 0 holds the own-companies section when the user has any companies; otherwise it holds
     * the all-companies section.
     */
    List<SearchCompanyCircleList> list = new ArrayList<>();

    @Override
    protected void initViews() {
        companyListAdapter = new CompanyListAdapter(getActivity(), list, this);
        circleWrkCompanyList.setAdapter(companyListAdapter);
        presenter = new SearchCompanyCirclePresenter(getActivity(), this);
        // Same request that pull-down refresh sends.
        presenter.getdata("");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            CircleWorkActivity.type = 3;
        }
    }
    @Override
    protected void initListener() {
        circleWrkCompanyList.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                presenter.getdata("");
            }

            @Override
            public void onLoadMore() {
                // Pull-up asks for the next batch without the argument that refresh passes.
                presenter.getMoreData();
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no pause flag here: every resume with an empty list requests data again,
        // including the first resume.
        if (list.size() == 0) {
            presenter.getdata("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadData(SearchCompanyCircleEntity searchCompanyCircleEntity) {
        // Only the refresh indicator is stopped here; loadMoreData stops the load-more one.
        circleWrkCompanyList.stopRefresh();
        list.clear();

        // Own companies become a type 0 section placed first, and only if the user has at least
        // one.
        if (searchCompanyCircleEntity.getMylist() != null && searchCompanyCircleEntity.getMylist().size() > 0) {
            SearchCompanyCircleList myselfList = new SearchCompanyCircleList();
            myselfList.setMyList(searchCompanyCircleEntity.getMylist());
            myselfList.setType_str("我的企业");
            myselfList.setType(0);
            list.add(myselfList);
        }

        // All companies become a type 1 section after it. Having this section is what enables
        // load-more.
        if (searchCompanyCircleEntity.getList() != null && searchCompanyCircleEntity.getList().size() > 0) {
            SearchCompanyCircleList all = new SearchCompanyCircleList();
            all.setList(searchCompanyCircleEntity.getList());
            all.setType_str("全部企业");
            all.setType(1);
            list.add(all);
            circleWrkCompanyList.setPullLoadEnable(true);
        }
        // A null batch or one smaller than 10, such as 7 companies, calls endRefresh.
        if (searchCompanyCircleEntity.getList() == null || searchCompanyCircleEntity.getList().size() < 10) {
            circleWrkCompanyList.endRefresh();
        }
        companyListAdapter.notifyDataSetChanged();

    }


    @Override
    public void loadMoreData(SearchCompanyCircleEntity searchCompanyCircleEntity) {
        circleWrkCompanyList.stopLoadMore();
        if (searchCompanyCircleEntity.getList() != null && searchCompanyCircleEntity.getList().size() > 0) {
            // New rows go to the all-companies section: index 0 when there is no own-companies
            // section, otherwise index 1.
            if (list.get(0).getMyList() == null) {
                list.get(0).getList().addAll(searchCompanyCircleEntity.getList());
            } else {
                list.get(1).getList().addAll(searchCompanyCircleEntity.getList());
            }
            circleWrkCompanyList.setPullLoadEnable(true);
        }
        if (searchCompanyCircleEntity.getList() == null || searchCompanyCircleEntity.getList().size() < 10) {
            circleWrkCompanyList.endRefresh();
        }
        companyListAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadFail() {
        circleWrkCompanyList.stopLoadMore();
        circleWrkCompanyList.stopRefresh();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void attention(View view, String companyId, int companyposition, int itempostion, boolean isNotice) {
        // Only the notice button id is handled. isNotice chooses between follow and unfollow, and
        // both positions are passed through to the presenter.
        switch (view.getId()) {
            case R.id.item_company_mylist_notice:
                // Kept so the success callbacks can change its label, text color and background.
                itemCompanyMylistNotice = (TextView) view.findViewById(R.id.item_company_mylist_notice);
                if (isNotice) {
                    presenter.noticeComapany(companyId, itempostion, companyposition);
                } else {
                    presenter.cancelnoticeComapany(companyId, itempostion, companyposition);
                }
                break;
        }
    }

    @Override
    public void searchSuccess(SearchCompanyCircleEntity searchCompanyCircleEntity) {

    }

    @Override
    public void cancelnoticeSuccess(SearchCompanyCircleEntity searchCompanyCircleEntity, int itempostion, int companyposition) {
        ToastUtils.showToast("取消成功!");
        itemCompanyMylistNotice.setText("关注");
        itemCompanyMylistNotice.setTextColor(Color.argb(255, 73, 74, 77));
        itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_yellow_btn);
        // companyposition 1 means the own-companies section at index 0. Any other value picks the
        // all-companies section the same way loadMoreData does. Unfollowing sets issub to "0".
        if (companyposition == 1) {
            list.get(0).getMyList().get(itempostion).setIssub("0");
        } else {
            if (list.get(0).getMyList() == null) {
                list.get(0).getList().get(itempostion).setIssub("0");
            } else {
                list.get(1).getList().get(itempostion).setIssub("0");
            }
        }
    }

    @Override
    public void noticeSuccess(SearchCompanyCircleEntity searchCompanyCircleEntity, int itempostion, int companyposition) {
        ToastUtils.showToast("关注成功!");
        itemCompanyMylistNotice.setText("取消关注");
        itemCompanyMylistNotice.setTextColor(Color.argb(255, 196, 199, 204));
        itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_grey_btn);
        // Uses the same section choice as cancelnoticeSuccess, with issub set to "1".
        if (companyposition == 1) {
            list.get(0).getMyList().get(itempostion).setIssub("1");
        } else {
            if (list.get(0).getMyList() == null) {
                list.get(0).getList().get(itempostion).setIssub("1");
            } else {
                list.get(1).getList().get(itempostion).setIssub("1");
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout resource handed to BaseFragment; it must contain circle_wrk_company_list and
        // circle_wrok_company_holder.
        return R.layout.fragment_circle_work_company;
    }
}

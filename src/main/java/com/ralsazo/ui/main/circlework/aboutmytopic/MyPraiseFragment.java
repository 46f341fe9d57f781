/*
 * Shows one paged list of like records for the user id supplied by the hosting
 * AboutMyTopicActivity. initViews reads fromuid, wires the adapter to list and asks
 * MyPraisePresenter for the first page. The presenter answers through loadData, which replaces the
 * list, and loadMoreData, which appends to it. Pull-to-refresh and load-more in the
 * SmartRefreshLayout send the matching presenter request.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsazo.R;
import com.ralsazo.adpter.MyPraiseAdapter;
import com.ralsazo.bean.MyPraiseListBean;
import com.ralsazo.presenter.MyPraisePresenter;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.view.AboutMyTopicDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyPraiseFragment extends BaseFragment implements AboutMyTopicDetailView<MyPraiseListBean> {

    @BindView(R.id.fragment_my_praise_list)
    RecyclerView fragmentMyPraiseList;
    @BindView(R.id.comment_refresh)
    SmartRefreshLayout commentRefresh;
    @BindView(R.id.fragment_my_praise_none_txt)
    TextView fragmentMyPraiseNoneTxt;
    @BindView(R.id.fragment_my_praise_none)
    LinearLayout fragmentMyPraiseNone;
    Unbinder unbinder;
    /**
     * The adapter is given this exact list object, and loadData and loadMoreData only mutate it in
     * place before notifyDataSetChanged.
     */
    private List<MyPraiseListBean.ListBean> list = new ArrayList<>();
    private MyPraiseAdapter myQuestionsAdapter;
    private MyPraisePresenter myPraisePresenter;
    private String fromuid;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_praise;
    }

    @Override
    protected void initViews() {
        // Requires the host to be AboutMyTopicActivity; fromuid is passed to every presenter
        // request below.
        fromuid = ((AboutMyTopicActivity) getActivity()).getFromuid();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentMyPraiseList.setLayoutManager(linearLayoutManager);
        myQuestionsAdapter = new MyPraiseAdapter(getContext(), list);
        fragmentMyPraiseList.setAdapter(myQuestionsAdapter);
        myPraisePresenter = new MyPraisePresenter(getContext(), this);
        // The first page is requested as soon as the views are set up.
        myPraisePresenter.getData(fromuid);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initListener() {
        commentRefresh.setEnableRefresh(true);
        commentRefresh.setEnableLoadMore(true);
        commentRefresh.setEnableNestedScroll(true);
        // A refresh asks for the first page again; a load-more asks for the next page.
        commentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                myPraisePresenter.getMoreData(fromuid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myPraisePresenter.getRefreshData(fromuid);
            }
        });
    }

    @Override
    public void loadData(MyPraiseListBean myPraiseListBean) {
        // Indicators are stopped before the list is replaced. A null list empties it and shows the
        // empty panel without setting the no-more-data state.
        commentRefresh.finishRefresh();
        commentRefresh.finishLoadMore();
        list.clear();
        if (myPraiseListBean.getList() != null && myPraiseListBean.getList().size() > 0) {
            list.addAll(myPraiseListBean.getList());
        }

        // A page of exactly 10 items keeps load-more active; any other count, e.g. 3 or 0, marks
        // the end of data.
        if (myPraiseListBean.getList() != null && myPraiseListBean.getList().size() != 10) {
            commentRefresh.finishLoadMoreWithNoMoreData();
        }
        if (myPraiseListBean.getList() != null && myPraiseListBean.getList().size() != 0) {
            fragmentMyPraiseNone.setVisibility(View.GONE);
        } else {
            // Only the panel's visibility changes; its text is not set here.
            fragmentMyPraiseNone.setVisibility(View.VISIBLE);

        }
        myQuestionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(MyPraiseListBean myPraiseListBean) {
        // Appends the next page; a null or empty page adds nothing.
        commentRefresh.finishRefresh();
        commentRefresh.finishLoadMore();
        if (myPraiseListBean.getList() != null && myPraiseListBean.getList().size() > 0) {
            list.addAll(myPraiseListBean.getList());
        }
        // The same 10-item rule applies to later pages, so a short page, e.g. 6 items, ends
        // load-more.
        if (myPraiseListBean.getList() != null && myPraiseListBean.getList().size() != 10) {
            commentRefresh.finishLoadMoreWithNoMoreData();
        }
        myQuestionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {
        // Stops both indicators; the current list stays as it is.
        commentRefresh.finishRefresh();
        commentRefresh.finishLoadMore();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields; the Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view hierarchy is gone.
        unbinder.unbind();
    }

    /**
     * Both like callbacks from AboutMyTopicDetailView do nothing here, so the list is not changed
     * by them.
     */
    @Override
    public void dianzanSuccess(String dyid, String comid, int position, boolean parised) {

    }

    @Override
    public void dianzanSuccess(String id, int status, boolean praised) {

    }

}

/*
 * Shows the "only" tab of a topic detail: a vertical RecyclerView in a pull-to-refresh layout
 * whose gestures go to the presenter of the hosting TopicDetailActivity. Pages come back through
 * loadData, which replaces the items, and loadMoreData, which appends them. Each of these ends
 * both indicators, sets the empty-comment placeholder from the resulting size and redraws the
 * adapter. The adapter renders this fragment's list directly, so like toggles and deletions change
 * that list and then notify.
 */
package com.ralsazo.ui.main.circlework.topicdetailfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsazo.R;
import com.ralsazo.adpter.TopicDetailAdpter;
import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.presenter.TopicDetailPresenter;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * As with the "all" fragment, dyid is set by the argument constructor and kept in the arguments
 * through recreation.
 */
@SuppressLint("ValidFragment")
public class TopicDetailOnlyFragment extends BaseFragment {


    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.topic_detail_only_list)
    RecyclerView topicDetailOnlyList;
    @BindView(R.id.topic_empty_comment)
    LinearLayout topicEmptyComment;
    @BindView(R.id.topic_detail_only_refresh)
    SmartRefreshLayout topicDetailOnlyRefresh;

    /**
     * Rendered directly by the adapter; it is only cleared, appended to or edited in place and
     * never reassigned.
     */
    private List<TopicDetailEntity.ListBean> list = new ArrayList<>();
    private TopicDetailAdpter adpter;
    private TopicDetailPresenter topicDetailPresenter;
    private String dyid;

    /**
     * Needed by the system to recreate the fragment; it sets no arguments itself.
     */
    public TopicDetailOnlyFragment() {

    }

    @SuppressLint("ValidFragment")
    public TopicDetailOnlyFragment(String dyid) {
        // Kept in the arguments, which the system hands back when it recreates the fragment;
        // initViews reads dyid from there.
        Bundle args = new Bundle();
        args.putString("dyid", dyid);
        setArguments(args);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_topic_detail_only;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        topicDetailOnlyList.setLayoutManager(linearLayoutManager);
        // Requires arguments to be set: getArguments() returns null for a fragment made with the
        // empty constructor and never given any.
        dyid = getArguments().getString("dyid");
        topicDetailPresenter = new TopicDetailPresenter(getActivity(), dyid);
        // The adapter gets a presenter built here, apart from the activity's presenter that serves
        // paging, plus the shared list and the value 1, where the "all" fragment passes 0.
        adpter = new TopicDetailAdpter(this.getActivity(), dyid, list, topicDetailPresenter, 1, iconfont);
        topicDetailOnlyList.setAdapter(adpter);
        topicDetailOnlyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    @Override
    protected void updateViews() {

    }


    @Override
    protected void initListener() {
        topicDetailOnlyRefresh.setEnableRefresh(true);
        topicDetailOnlyRefresh.setEnableLoadMore(true);
        topicDetailOnlyRefresh.setEnableNestedScroll(true);
        // One listener serves both gestures; each casts the host to TopicDetailActivity and only
        // asks its presenter for data, adding nothing to the list itself.
        topicDetailOnlyRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((TopicDetailActivity) getActivity()).getP().getMoreOnlyData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((TopicDetailActivity) getActivity()).getP().getRefreshOnlyData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound view fields, so the fragment keeps no
        // references to the discarded views.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Applies a like toggle result to the item at position: success sets agreeid 1 and adds one to
     * agreenum, otherwise agreeid becomes 0 and one is subtracted. Position must lie within the
     * list.
     */
    public void dianzanSuccess(String dyid, String typeid, int position, boolean success) {
        if (success) {
            list.get(position).setAgreeid(1);
            // agreenum is a decimal string and must parse as an integer; for example "3" becomes
            // "4" on success or "2" otherwise.
            int zanshu = Integer.parseInt(list.get(position).getAgreenum());
            list.get(position).setAgreenum((zanshu + 1) + "");
            adpter.notifyDataSetChanged();
        } else {
            list.get(position).setAgreeid(0);
            int zanshu = Integer.parseInt(list.get(position).getAgreenum());
            list.get(position).setAgreenum((zanshu - 1) + "");
            adpter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the shown items with a fresh first page.
     */
    public void loadData(TopicDetailEntity topicDetailEntity) {
        // Ends both the refresh and the load-more indicator, so one call settles either gesture.
        topicDetailOnlyRefresh.finishRefresh();
        topicDetailOnlyRefresh.finishLoadMore();
        // Clearing first means a null or empty page leaves the list empty and shows the
        // placeholder.
        list.clear();
        if (topicDetailEntity.getList() != null && topicDetailEntity.getList().size() > 0) {
            list.addAll(topicDetailEntity.getList());
        }

        if (list.size() == 0) {
            topicEmptyComment.setVisibility(View.VISIBLE);
        } else {
            topicEmptyComment.setVisibility(View.GONE);
        }

        adpter.notifyDataSetChanged();


    }


    /**
     * Appends a page; a null or empty page keeps existing items, and the placeholder only shows
     * when nothing has been loaded at all.
     */
    public void loadMoreData(TopicDetailEntity topicDetailEntity) {
        topicDetailOnlyRefresh.finishRefresh();
        topicDetailOnlyRefresh.finishLoadMore();
        if (topicDetailEntity.getList() != null && topicDetailEntity.getList().size() > 0) {
            list.addAll(topicDetailEntity.getList());
        }

        if (list.size() == 0) {
            topicEmptyComment.setVisibility(View.VISIBLE);
        } else {
            topicEmptyComment.setVisibility(View.GONE);
        }

        adpter.notifyDataSetChanged();

    }

    /**
     * Removes the entry at once and redraws, then asks the activity presenter to reload this tab.
     * Any exception, such as a position outside the list, is printed and the success toast is
     * skipped.
     */
    public void deleComment(int deletepostion) {
        try {
            list.remove(deletepostion);
            adpter.notifyDataSetChanged();
            ((TopicDetailActivity) getActivity()).getP().getRefreshOnlyData();
            ToastUtils.showToast("删除评论成功!");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

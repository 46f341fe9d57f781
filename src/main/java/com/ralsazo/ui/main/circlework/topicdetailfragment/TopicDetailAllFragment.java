/*
 * Shows the "all" tab of a topic detail as a vertical RecyclerView inside a pull-to-refresh
 * layout. Pull-down and load-more gestures are passed to the presenter of the hosting
 * TopicDetailActivity. Page data arrives through loadData, which replaces the items, or
 * loadMoreData, which appends them. Both of these end the refresh indicators, show or hide the
 * empty-comment placeholder and tell the adapter to redraw. The item list is shared with the
 * adapter, so like toggles and deletions edit it in place and then notify.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment keeps a constructor with an argument; it also puts dyid in the arguments, so the
 * system's recreation with the empty constructor keeps it.
 */
@SuppressLint("ValidFragment")
public class TopicDetailAllFragment extends BaseFragment{


    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.topic_detail_all_list)
    RecyclerView topicDetailAllList;
    @BindView(R.id.topic_empty_comment)
    LinearLayout topicEmptyComment;
    @BindView(R.id.topic_detail_all_refresh)
    SmartRefreshLayout topicDetailAllRefresh;
    /**
     * The same list instance the adapter renders; it is only cleared, appended to or edited in
     * place and never reassigned, so the adapter always sees current data.
     */
    private List<TopicDetailEntity.ListBean> list = new ArrayList<>();
    private TopicDetailAdpter adpter;
    private TopicDetailPresenter topicDetailPresenter;
    private String dyid;

    /**
     * Needed by the system to recreate the fragment; it sets no arguments itself.
     */
    public TopicDetailAllFragment() {
    }

    @SuppressLint("ValidFragment")
    public TopicDetailAllFragment(String dyid) {
        // Kept in the arguments, which the system hands back when it recreates the fragment;
        // initViews reads dyid from there.
        Bundle args = new Bundle();
        args.putString("dyid", dyid);
        setArguments(args);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_topic_detail_all;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        topicDetailAllList.setLayoutManager(linearLayoutManager);
        // Requires arguments to be set: getArguments() returns null for a fragment made with the
        // empty constructor and never given any.
        dyid = getArguments().getString("dyid");
        topicDetailPresenter = new TopicDetailPresenter(getActivity(), dyid);
        // The adapter gets its own presenter built here, separate from the activity's presenter
        // used for refresh and paging, plus the shared list and the value 0, where the
        // only-comments fragment passes 1.
        adpter = new TopicDetailAdpter(this.getActivity(), dyid, list, topicDetailPresenter, 0, iconfont);
        topicDetailAllList.setAdapter(adpter);
        topicDetailAllList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
    protected void initListener() {
        topicDetailAllRefresh.setEnableRefresh(true);
        topicDetailAllRefresh.setEnableLoadMore(true);
        topicDetailAllRefresh.setEnableNestedScroll(true);
        topicDetailAllRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            // The host must be a TopicDetailActivity or the cast fails; this adds no items itself
            // and only asks the activity's presenter for the next page.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((TopicDetailActivity) getActivity()).getP().getMoreAllData();
            }

        });

        topicDetailAllRefresh.setOnRefreshListener(new OnRefreshListener() {
            // Asks the same host-activity presenter for a fresh first page.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((TopicDetailActivity) getActivity()).getP().getRefreshAllData();

            }
        });


    }

    /**
     * Applies the result of a like toggle to the item at position: success sets agreeid 1 and adds
     * one to agreenum, otherwise agreeid becomes 0 and one is subtracted. Position must lie within
     * the list.
     */
    public void dianzanSuccess(String dyid, String typeid, int position, boolean success) {
        if (success) {
            list.get(position).setAgreeid(1);
            // agreenum is held as a decimal string and must parse as an integer; for example "7"
            // becomes "8" on success or "6" otherwise.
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

    @Override
    protected void updateViews() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound view fields, so the fragment keeps no
        // references to the discarded views.
        unbinder.unbind();
    }


    /**
     * Replaces the shown items with a fresh first page.
     */
    public void loadData(TopicDetailEntity topicDetailEntity) {
        // Ends both the refresh and the load-more indicator, so the same call settles whichever
        // gesture started it.
        topicDetailAllRefresh.finishRefresh();
        topicDetailAllRefresh.finishLoadMore();
        // Clearing first means a null or empty page leaves the list empty, which then shows the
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
     * Appends a page; a null or empty page leaves existing items untouched, so the placeholder
     * stays hidden if anything was loaded before.
     */
    public void loadMoreData(TopicDetailEntity topicDetailEntity) {
        topicDetailAllRefresh.finishRefresh();
        topicDetailAllRefresh.finishLoadMore();
        if (topicDetailEntity.getList() != null && topicDetailEntity.getList().size() > 0) {
            list.addAll(topicDetailEntity.getList());
        }

        // Visibility follows the list size after the append, not the size of the page received.
        if (list.size() == 0) {
            topicEmptyComment.setVisibility(View.VISIBLE);
        } else {
            topicEmptyComment.setVisibility(View.GONE);
        }

        adpter.notifyDataSetChanged();
    }

    /**
     * Removes the entry at once and redraws, then asks the activity presenter to reload the list.
     * Any exception, such as a position outside the list, is printed and the success toast is
     * skipped.
     */
    public void deleComment(int deletepostion) {
        try {
            list.remove(deletepostion);
            adpter.notifyDataSetChanged();
            ((TopicDetailActivity) getActivity()).getP().getRefreshAllData();
            ToastUtils.showToast("删除评论成功!");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

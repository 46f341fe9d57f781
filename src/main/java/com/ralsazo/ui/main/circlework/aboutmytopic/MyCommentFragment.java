/*
 * Shows two paged comment lists for the user id supplied by the hosting AboutMyTopicActivity, each
 * inside its own SmartRefreshLayout, with two tab labels that switch which list is visible.
 * initViews reads fromuid, sets up the tabs and adapters and asks MyCommentPresenter for the first
 * page of both lists. The presenter answers through loadData/loadMoreData for the first list and
 * loadOtherData/loadOtherMoreData for the second. A refresh replaces a list's contents, a
 * load-more appends to it, and both lists share one empty-state panel. Delete and report actions
 * open a bottom dialog and pass the chosen item to the activity.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.graphics.Color;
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
import com.ralsazo.adpter.MyCommentAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.MyCommentPresenter;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.ILoadDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCommentFragment extends BaseFragment implements ILoadDataView<MyCommentEntity>, View.OnClickListener {
    @BindView(R.id.fragment_comment_list)
    RecyclerView fragmentCommentList;
    @BindView(R.id.comment_refresh)
    SmartRefreshLayout commentRefresh;
    @BindView(R.id.comment_about_me)
    TextView commentAboutMe;
    @BindView(R.id.comment_notice_me)
    TextView commentNoticeMe;
    @BindView(R.id.fragment_comment_other_list)
    RecyclerView fragmentCommentOtherList;
    @BindView(R.id.comment_other_refresh)
    SmartRefreshLayout commentOtherRefresh;
    @BindView(R.id.fragment_comment_none)
    LinearLayout fragmentCommentNone;
    @BindView(R.id.fragment_comment)
    LinearLayout fragmentComment;
    @BindView(R.id.fragment_comment_none_txt)
    TextView fragmentCommentNoneTxt;
    Unbinder unbinder;
    /**
     * list backs adpter (first tab) and listOther backs adpterOther (second tab); the adapters are
     * given these exact objects, and every loader below only mutates them in place before calling
     * notifyDataSetChanged.
     */
    private List<MyCommentEntity.ListBean> list = new ArrayList<>();
    private List<MyCommentEntity.ListBean> listOther = new ArrayList<>();
    private MyCommentAdpter adpter;
    private MyCommentAdpter adpterOther;
    private MyCommentPresenter myCommentPresenter;
    /**
     * Set in onClick to 1 while the first list is showing and to 2 while the second is showing.
     */
    private int currentPage = 1;
    /**
     * Id of the user whose comments are shown, read from the host activity; the first list's
     * presenter calls take it, the second list's calls take no id.
     */
    private String fromuid;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initViews() {
        // The cast requires the host to be AboutMyTopicActivity, and fromuid must be non-null
        // because equals is called on it. When the page belongs to someone other than the
        // logged-in user, the second tab is hidden and the first is relabelled and disabled, so
        // the visible list cannot be switched.
        fromuid = ((AboutMyTopicActivity) getActivity()).getFromuid();
        if (!fromuid.equals(UserUtil.getUser().getUid())) {
            commentNoticeMe.setVisibility(View.GONE);
            commentAboutMe.setText("TA回答的");
            commentAboutMe.setEnabled(false);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentCommentList.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentCommentOtherList.setLayoutManager(linearLayoutManagerTwo);
        // The boolean handed to both adapters is true only when the page belongs to the logged-in
        // user; the 1 or 2 marks which of the two lists an adapter serves.
        if (fromuid.equals(UserUtil.getUser().getUid())) {
            adpter = new MyCommentAdpter(this, list, iconfont, 1, true, fromuid);
            adpterOther = new MyCommentAdpter(this, listOther, iconfont, 2, true, fromuid);
        } else {
            adpter = new MyCommentAdpter(this, list, iconfont, 1, false, fromuid);
            adpterOther = new MyCommentAdpter(this, listOther, iconfont, 2, false, fromuid);
        }

        fragmentCommentList.setAdapter(adpter);
        fragmentCommentOtherList.setAdapter(adpterOther);
        myCommentPresenter = new MyCommentPresenter(getContext(), this);
        // Both lists are requested up front, including the second one even when its tab was hidden
        // above.
        myCommentPresenter.getData(fromuid);
        myCommentPresenter.getOtherData();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initListener() {
        commentAboutMe.setOnClickListener(this);
        commentNoticeMe.setOnClickListener(this);
        // Both layouts allow pull-to-refresh and load-more: a refresh asks for the first page
        // again, a load-more asks for the next page of that same list.
        commentRefresh.setEnableRefresh(true);
        commentRefresh.setEnableLoadMore(true);
        commentOtherRefresh.setEnableRefresh(true);
        commentOtherRefresh.setEnableLoadMore(true);
        commentRefresh.setEnableNestedScroll(true);
        commentOtherRefresh.setEnableNestedScroll(true);
        commentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                myCommentPresenter.getMoreData(fromuid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myCommentPresenter.getRefreshData(fromuid);
            }
        });
        commentOtherRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                myCommentPresenter.getOtherMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myCommentPresenter.getRefreshOtherData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Switching tabs only swaps which refresh layout is visible and recolours the labels,
        // active opaque dark grey (73,74,77) and inactive light grey (196,199,204); nothing is
        // reloaded.
        switch (view.getId()) {
            //关于我的话题
            case R.id.comment_about_me:
                currentPage=1;
                commentRefresh.setVisibility(View.VISIBLE);
                commentOtherRefresh.setVisibility(View.GONE);
                commentAboutMe.setTextColor(Color.argb(255,73,74,77));
                commentNoticeMe.setTextColor(Color.argb(255,196,199,204));
                break;
            //提及我的
            case R.id.comment_notice_me:
                currentPage=2;
                commentRefresh.setVisibility(View.GONE);
                commentOtherRefresh.setVisibility(View.VISIBLE);
                commentAboutMe.setTextColor(Color.argb(255,196,199,204));
                commentNoticeMe.setTextColor(Color.argb(255,73,74,77));
                break;
        }
    }

    /**
     * Nothing is deleted until the single dialog option is tapped; only then are comid, position
     * and status forwarded to the activity.
     */
    public void deleteAnswer(String comid, final int position, final int status) {
        DialogUtil.singleMenuBottomDialog(getActivity(), "删除回答", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AboutMyTopicActivity) getActivity()).deleteAnswer(comid, position, status);
            }
        });
    }

    /**
     * Same pattern as deleteAnswer: the report request reaches the activity only after the dialog
     * option is tapped.
     */
    public void reportAnswer(final String dyid, final String comid, final int position, final int status) {
        DialogUtil.singleMenuBottomDialog(getActivity(), "举报评论", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AboutMyTopicActivity) getActivity()).reportAnswer(dyid, comid, position, status);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated layout; the returned Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void loadData(MyCommentEntity myCommentEntity) {
        // Both indicators are stopped first, whether this response came from a refresh or the
        // initial load. The list is then replaced: a null list leaves it empty and shows the empty
        // panel without setting the no-more-data state.
        commentRefresh.finishRefresh();
        commentRefresh.finishLoadMore();
        list.clear();
        if (myCommentEntity.getList() != null && myCommentEntity.getList().size() > 0) {
            list.addAll(myCommentEntity.getList());
        }

        // A page of exactly 10 items keeps load-more active; any other count, e.g. 7 or 0, marks
        // the end of data.
        if (myCommentEntity.getList() != null && myCommentEntity.getList().size() != 10) {
            commentRefresh.finishLoadMoreWithNoMoreData();
        }
        // The empty panel is shared by both tabs, so its visibility and text reflect whichever
        // list loaded last.
        if (myCommentEntity.getList()!=null&&myCommentEntity.getList().size()!=0){
            fragmentCommentNone.setVisibility(View.GONE);
        }else {
            fragmentCommentNone.setVisibility(View.VISIBLE);
            fragmentCommentNoneTxt.setText("哎呦，您还没有回答过~");
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(MyCommentEntity myCommentEntity) {
        // Appends the next page; a null or empty page leaves list unchanged but still refreshes
        // the adapter.
        commentRefresh.finishRefresh();
        commentRefresh.finishLoadMore();
        if (myCommentEntity.getList() != null && myCommentEntity.getList().size() > 0) {
            list.addAll(myCommentEntity.getList());
        }

        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {
        // The failure does not say which list it came from, so the indicators on both layouts are
        // stopped.
        commentRefresh.finishRefresh();
        commentRefresh.finishLoadMore();
        commentOtherRefresh.finishRefresh();
        commentOtherRefresh.finishLoadMore();
    }

    @Override
    public void loadOtherMoreData(MyCommentEntity myCommentEntity) {
        commentOtherRefresh.finishRefresh();
        commentOtherRefresh.finishLoadMore();
        // Load-more appends to listOther.
        if (myCommentEntity.getList() != null && myCommentEntity.getList().size() > 0) {
            listOther.addAll(myCommentEntity.getList());
        }
        adpterOther.notifyDataSetChanged();
    }

    @Override
    public void loadOtherData(MyCommentEntity myCommentEntity) {
        // Mirrors loadData for the second list, with its own empty-state text.
        commentOtherRefresh.finishRefresh();
        commentOtherRefresh.finishLoadMore();
        listOther.clear();
        if (myCommentEntity.getList() != null && myCommentEntity.getList().size() > 0) {
            listOther.addAll(myCommentEntity.getList());
        }
        // Same 10-item rule as the first list: e.g. 4 items ends load-more, 10 keeps it active.
        if (myCommentEntity.getList() != null && myCommentEntity.getList().size() != 10) {
            commentOtherRefresh.finishLoadMoreWithNoMoreData();
        }
        if (myCommentEntity.getList()!=null

                &&myCommentEntity.getList().size()!=0){
            fragmentCommentNone.setVisibility(View.GONE);
        }else {
            fragmentCommentNone.setVisibility(View.VISIBLE);
            fragmentCommentNoneTxt.setText("哎呦，还没有人回答过您~");
        }
        adpterOther.notifyDataSetChanged();
    }

    /**
     * The toast appears before the removal. Only the first list is updated; a position outside
     * list throws, which is caught and printed, so the list stays as it was.
     */
    public void deleteAnswerSuccess(int position, int status) {
        ToastUtils.showToast("删除回答成功!");
        try {
            list.remove(position);
            adpter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportAnswerSuccess(int position, int status) {

        // Only a toast is shown; neither list is changed.
        ToastUtils.showToast("成功举报");
    }
}

/*
 * Shows one user's questions in a list with pull-to-refresh and load-more. initViews takes the
 * owner uid from the hosting AboutMyTopicActivity, builds MyQuestionsAdapter over the shared list,
 * and asks MyQuestionPresenter for the first page. Results come back through the
 * AboutMyTopicDetailView methods. loadData replaces the list, loadMoreData appends to it, and
 * loadFail only stops the spinners. Like and unlike results change a single row's count and flag
 * in place. Deleting goes through a bottom dialog to the activity, which then reports back through
 * deleteQuestionrSuccess.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsazo.R;
import com.ralsazo.adpter.AboutMyTopicDetailAdpter;
import com.ralsazo.adpter.MyQuestionsAdapter;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.presenter.MyQuestionPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.AboutMyTopicDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问
 */
public class MyQuestionsFragment extends BaseFragment implements AboutMyTopicDetailView<AboutMyTopicDetailEntity>, AboutMyTopicDetailAdpter.Jump{

    @BindView(R.id.fragment_question_list)
    RecyclerView fragmentQuestionList;

    @BindView(R.id.fragment_question_none)
    LinearLayout fragmentQuestionNone;

    @BindView(R.id.question_refresh)
    SmartRefreshLayout questionRefresh;

    /**
     * The same list instance is handed to the adapter and changed in place by the callbacks below,
     * each change followed by an adapter refresh, so it must not be replaced with a new list.
     */
    private List<AboutMyTopicDetailEntity.ListBean> list = new ArrayList<>();//提问数据
    private MyQuestionsAdapter myQuestionsAdapter;
    private MyQuestionPresenter myQuestionPresenter;
    /**
     * Uid whose questions are listed, set once in initViews and passed to every presenter request.
     */
    private String fromuid;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initViews() {
        // Requires the host to be AboutMyTopicActivity, or the cast throws; the uid must be
        // non-null because equals is called on it just below.
        fromuid = ((AboutMyTopicActivity) getActivity()).getFromuid();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentQuestionList.setLayoutManager(layoutManager);
        // The last constructor argument is true only when the shown uid equals the logged-in
        // user's uid, that is, on the user's own page.
        if (fromuid.equals(UserUtil.getUser().getUid())){//查看自己主页
            myQuestionsAdapter = new MyQuestionsAdapter(this, list, ((BaseActivtiy) getActivity()).getIcon(), true);
        }else {//查看他人主页
            myQuestionsAdapter = new MyQuestionsAdapter(this, list, ((BaseActivtiy) getActivity()).getIcon(), false);
        }
        fragmentQuestionList.setAdapter(myQuestionsAdapter);
        myQuestionPresenter = new MyQuestionPresenter(getContext(), this);
        // Initial page request; its result arrives in loadData, or in loadFail on error.
        myQuestionPresenter.getData(fromuid);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initListener() {
        questionRefresh.setEnableRefresh(true);
        questionRefresh.setEnableLoadMore(true);
        questionRefresh.setEnableNestedScroll(true);
        questionRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                myQuestionPresenter.getMoreData(fromuid);//加载更多
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                myQuestionPresenter.getRefreshData(fromuid);//刷新
            }
        });
    }

    /**
     * Forwards a like (true) or unlike (false) for the row at position to the presenter; the
     * outcome is applied in dianzanSuccess.
     */
    public void dianzan(String dyid, int position, boolean isDianzan){
        myQuestionPresenter.dianzan(dyid, position, isDianzan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class created; they stay valid until
        // unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadData(AboutMyTopicDetailEntity entity) {
        /**关闭刷新加载*/
        questionRefresh.finishRefresh();
        // Both indicators are closed because the same callback serves a refresh and a first load
        // alike.
        questionRefresh.finishLoadMore();
        // Clearing before adding makes this a full replace: a refresh drops earlier pages, and a
        // null or empty result leaves the list empty.
        list.clear();
        if (entity.getList()!=null&&entity.getList().size()>0)list.addAll(entity.getList());
        /**界面等于空的时候显示数据为空界面*/
        if (entity.getList()==null||entity.getList().size()==0){
            fragmentQuestionNone.setVisibility(View.VISIBLE);
        }else {
            fragmentQuestionNone.setVisibility(View.GONE);
        }
        // With an empty result the placeholder is made visible and the list is redrawn with no
        // rows.
        myQuestionsAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty; the empty state is handled by loadData's placeholder.
     */
    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(AboutMyTopicDetailEntity entity) {
        /**关闭刷新加载*/
        questionRefresh.finishRefresh();
        questionRefresh.finishLoadMore();
        // Appends the next page; a null or empty page leaves the list and the placeholder as they
        // were.
        if (entity.getList()!=null&&entity.getList().size()>0)list.addAll(entity.getList());
        myQuestionsAdapter.notifyDataSetChanged();
    }

    /**
     * Only stops the spinners, so the rows already loaded stay on screen.
     */
    @Override
    public void loadFail() {
        /**关闭刷新加载*/
        questionRefresh.finishRefresh();
        questionRefresh.finishLoadMore();
    }

    /**
     * Works the same as the three-argument overload; dyid and toByuid are not used here.
     */
    @Override
    public void dianzanSuccess(String dyid, String toByuid, int postion, boolean isDianzan) {
        if (isDianzan){
            // The count is stored as text: it is turned into a string, parsed, stepped by one and
            // stored as a string again, so "12" becomes "13"; a non-numeric count throws
            // NumberFormatException.
            list.get(postion).setAgreenum(""+(Integer.parseInt(list.get(postion).getAgreenum()+"") + 1));
            // The flag is set to 1 after a like and to 0 after an unlike.
            list.get(postion).setAgreeid(1);
            myQuestionsAdapter.refresh(false, postion);
        }else {
            // The unlike path steps the parsed count down by one, so "13" becomes "12".
            list.get(postion).setAgreenum(""+(Integer.parseInt(list.get(postion).getAgreenum()+"") - 1));
            list.get(postion).setAgreeid(0);
            myQuestionsAdapter.refresh(false, postion);
        }
    }

    @Override
    public void dianzanSuccess(String dyid, int postion, boolean isDianzan) {
        if (isDianzan){
            list.get(postion).setAgreenum(""+(Integer.parseInt(list.get(postion).getAgreenum()+"") + 1));
            list.get(postion).setAgreeid(1);
            myQuestionsAdapter.refresh(false, postion);
        }else {
            list.get(postion).setAgreenum(""+(Integer.parseInt(list.get(postion).getAgreenum()+"") - 1));
            list.get(postion).setAgreeid(0);
            myQuestionsAdapter.refresh(false, postion);
        }
    }

    /**
     * No action is taken when a detail view is requested from this list.
     */
    @Override
    public void detail(String dyid, String toByuid) {

    }

    /**
     * Shows a one-item bottom menu; choosing it hands dyid and position to the host activity,
     * which carries out the delete.
     */
    public void deleteQuestion(String dyid, int position) {
        DialogUtil.singleMenuBottomDialog(getActivity(), "删除提问", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AboutMyTopicActivity)getActivity()).deleteQuestion(dyid, position);
            }
        });
    }

    /**
     * The toast is shown before removal, and any exception from remove, such as a stale position,
     * is caught and only printed.
     */
    public void deleteQuestionrSuccess(int position) {
        try {
            ToastUtils.showToast("删除成功!");
            list.remove(position);
            myQuestionsAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

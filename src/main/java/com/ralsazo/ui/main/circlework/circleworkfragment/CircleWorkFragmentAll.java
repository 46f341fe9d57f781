/*
 * Shows the circle feed for type 1 in a pull-to-refresh XListView. initViews creates a
 * CircleWorkPresenter and asks it for data, and the ICircleWorkView callbacks (loadData,
 * loadMoreData, loadFail, dianzanSuccess) rewrite the list field that CircleWorkAdpter renders.
 * Becoming visible writes 1 into the static CircleWorkActivity.type, which the sibling tabs also
 * write. An empty feed shows a release holder and hides the host activity's release button.
 * Tapping the release text opens ReleaseTopicActivity.
 */
package com.ralsazo.ui.main.circlework.circleworkfragment;

import android.content.Intent;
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
import com.ralsazo.adpter.CircleWorkAdpter;
import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.CircleWorkPresenter;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;
import com.ralsazo.ui.main.circlework.ReleaseTopicActivity;
import com.ralsazo.view.ICircleWorkView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CircleWorkFragmentAll extends BaseFragment implements ICircleWorkView, View.OnClickListener {

    @BindView(R.id.circle_work_all_list)
    XListView circleWorkAllList;
    @BindView(R.id.circle_wrok_all_release)
    TextView circleWrokAllRelease;
    @BindView(R.id.circle_wrok_all_release_holder)
    LinearLayout circleWrokAllReleaseHolder;
    Unbinder unbinder;
    private CircleWorkPresenter circleWorkPresenter;
    private CircleWorkAdpter adpter;

    @Override
    protected void initViews() {
        // The presenter has to exist before the first getData call. The value 1 is the feed type
        // this tab passes on every request, and the adapter receives the same value.
        circleWorkPresenter = new CircleWorkPresenter(getActivity(), this);
        circleWorkPresenter.getData(1);

        // The adapter is handed the list field that the callbacks below clear and refill, and each
        // callback then calls adpter.refresh.
        adpter = new CircleWorkAdpter(getActivity(), list, 1);
        circleWorkAllList.setAdapter(adpter);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // CircleWorkActivity.type is static and shared by all three tabs: All writes 1, Notice
            // writes 2 and Company writes 3. It therefore holds the type of whichever tab was made
            // visible last.
            CircleWorkActivity.type = 1;
        }
    }
    @Override
    protected void initListener() {
        circleWrokAllRelease.setOnClickListener(this);
        // Pull-down and pull-up both request type 1. The list's refresh and load-more indicators
        // are stopped again in the load callbacks and in loadFail.
        circleWorkAllList.setXListViewListener(new XListView.IXListViewListener() {
            /**
             * @Description 下拉刷新
             */
            @Override
            public void onRefresh() {
                circleWorkPresenter.getRefreshData(1);
            }

            /**
             * @Description 上拉加载
             */
            @Override
            public void onLoadMore() {
                circleWorkPresenter.getMoreData(1);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    private List<CircleWorkEntity.ListBean> list = new ArrayList<>();
    /**
     * status is set to 1 by onPause and reset to 0 by onResume. The refetch in onResume therefore
     * runs only when resuming after a pause, never on the first resume.
     */
    private int status = 0;

    @Override
    public void onPause() {
        super.onPause();
        status = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (status == 1) {
            status = 0;
            // Refetches only when the earlier load left the list empty; a non-empty list is kept
            // as it is.
            if (list.size() == 0) {
                circleWorkPresenter.getData(1);
            }
        }
    }

    /**
     * position is the list index that dianzanSuccess later changes, so it must still point at the
     * same entry when the reply comes back.
     */
    public void dianzan(int id, String key, int position, boolean isLike) {
        circleWorkPresenter.dianzan(id, key, position, isLike);
    }

    @Override
    public void dianzanSuccess(int id, String key, int position, boolean isLike) {
        if (isLike) {
            // agreenum is kept as text: it is parsed, changed by one and written back. For example
            // "7" becomes "8" here and "6" in the else branch. A non-numeric value makes parseInt
            // throw NumberFormatException.
            list.get(position).setAgreenum("" + (Integer.parseInt(list.get(position).getAgreenum() + "") + 1));
            list.get(position).setAgreeid(1);
            // Passes false and the changed position, whereas full loads pass true and -1.
            adpter.refresh(false, position);
        } else {
            list.get(position).setAgreenum("" + (Integer.parseInt(list.get(position).getAgreenum() + "") - 1));
            list.get(position).setAgreeid(0);
            adpter.refresh(false, position);
        }
    }

    @Override
    public void loadData(CircleWorkEntity circleWorkEntity) {
        circleWorkAllList.stopRefresh();
        circleWorkAllList.stopLoadMore();
        // A full load replaces the list instead of appending to it.
        list.clear();

        // getActivity is cast to CircleWorkActivity, so this fragment only works inside that
        // activity. A non-empty page hides the holder and calls showRelease; a null or empty page
        // does the reverse.
        if (circleWorkEntity.getList() != null && circleWorkEntity.getList().size() != 0) {
            ((CircleWorkActivity) getActivity()).showRelease();
            circleWrokAllReleaseHolder.setVisibility(View.GONE);
        } else {
            ((CircleWorkActivity) getActivity()).hideRelease();
            circleWrokAllReleaseHolder.setVisibility(View.VISIBLE);
        }
        if (circleWorkEntity.getList() != null && circleWorkEntity.getList().size() > 0) {
            list.addAll(circleWorkEntity.getList());
            // Load-more stays enabled while fewer items are held than total: 10 of 25 enables it,
            // 25 of 25 disables it. An empty page leaves the previous setting unchanged.
            if (list.size() < circleWorkEntity.getTotal()) {
                circleWorkAllList.setPullLoadEnable(true);
            } else {
                circleWorkAllList.setPullLoadEnable(false);
            }
        }
        // With fewer than 10 items, for example a page of 6, the footer is hidden.
        if (list.size() < 10) {
            circleWorkAllList.hideFoot();
        }
        adpter.refresh(true, -1);

    }

    @Override
    public void loadMoreData(CircleWorkEntity circleWorkEntity, int page) {
        // Page 1 replaces the list; any other page is appended to it.
        if (page == 1) {
            list.clear();
        }
        circleWorkAllList.stopRefresh();
        circleWorkAllList.stopLoadMore();

        if (circleWorkEntity.getList() != null && circleWorkEntity.getList().size() > 0) {
            list.addAll(circleWorkEntity.getList());
            // Example: 10 items held, 10 more arrive, total 25, so 20 != 25 keeps load-more on.
            // The next 5 make 25 == 25 and turn it off.
            if (list.size() != circleWorkEntity.getTotal() && circleWorkEntity.getList().size() != 0) {
                circleWorkAllList.setPullLoadEnable(true);
            } else {
                circleWorkAllList.setPullLoadEnable(false);
            }
        }

        // A null or empty page turns load-more off.
        if (circleWorkEntity.getList() == null || circleWorkEntity.getList().size() == 0) {
            circleWorkAllList.setPullLoadEnable(false);
        }

        if (list.size() < 10) {
            circleWorkAllList.hideFoot();
        }
        adpter.refresh(true, -1);

    }

    @Override
    public void loadMoreData(CircleWorkEntity circleWorkEntity) {

    }

    @Override
    public void loadFail() {
        // Only the indicators are stopped; the list and the adapter keep their current contents.
        circleWorkAllList.stopRefresh();
        circleWorkAllList.stopLoadMore();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the view fills the @BindView fields. The
        // Unbinder is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields stay null from here until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadOtherData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void reportSuccess(String userId, String type, String Reason) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_wrok_all_release:
                // Request code 2; the result is delivered to this fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), ReleaseTopicActivity.class), 2);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout resource handed to BaseFragment. It must contain circle_work_all_list,
        // circle_wrok_all_release and circle_wrok_all_release_holder, or binding fails.
        return R.layout.fragment_circle_work_all;
    }
}

/*
 * Shows the circle feed for type 2 using the same presenter and adapter classes as
 * CircleWorkFragmentAll. It has no release button and makes no calls into the host activity; only
 * the empty-state holder is toggled. CircleWorkPresenter replies through the ICircleWorkView
 * callbacks, which refill list and refresh CircleWorkAdpter. Becoming visible writes 2 into the
 * static CircleWorkActivity.type.
 */
package com.ralsazo.ui.main.circlework.circleworkfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.ralsazo.view.ICircleWorkView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CircleWorkFragmentNotice extends BaseFragment implements ICircleWorkView, View.OnClickListener {
    @BindView(R.id.circle_work_notice_list)
    XListView circleWorkNoticeList;
    @BindView(R.id.circle_wrok_notice_holder)
    LinearLayout circleWrokNoticeHolder;
    Unbinder unbinder;

    private CircleWorkPresenter circleWorkPresenter;
    private CircleWorkAdpter adpter;

    @Override
    protected void initViews() {
        circleWorkPresenter = new CircleWorkPresenter(getActivity(), this);
        // Type 2 is sent with every request from this tab and is also given to the adapter.
        circleWorkPresenter.getData(2);

        adpter = new CircleWorkAdpter(getActivity(), list, 2);
        circleWorkNoticeList.setAdapter(adpter);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Writes this tab's value into the type field shared with the other tabs.
            CircleWorkActivity.type = 2;
        }
    }
    @Override
    protected void initListener() {
        circleWorkNoticeList.setXListViewListener(new XListView.IXListViewListener() {
            /**
             * @Description 下拉刷新
             */
            @Override
            public void onRefresh() {
                circleWorkPresenter.getRefreshData(2);
            }

            /**
             * @Description 上拉加载
             */
            @Override
            public void onLoadMore() {
                circleWorkPresenter.getMoreData(2);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    private List<CircleWorkEntity.ListBean> list = new ArrayList<>();
    /**
     * Set to 1 by onPause, so onResume refetches an empty list only after a pause.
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
            if (list.size() == 0) {
                circleWorkPresenter.getData(2);
            }
        }
    }

    public void dianzan(int id, String key, int position, boolean isLike) {
        circleWorkPresenter.dianzan(id, key, position, isLike);
    }

    @Override
    public void dianzanSuccess(int id, String key, int position, boolean isLike) {
        // Logs the reply's arguments under the tag circleWorkPresenter before the entry at
        // position is changed.
        Log.d("circleWorkPresenter", id + " : " + key + " : " + position + " : " + isLike);
        if (isLike) {
            // The text count is parsed and changed by one, for example "3" becomes "4" when liking
            // and "2" when unliking.
            list.get(position).setAgreenum("" + (Integer.parseInt(list.get(position).getAgreenum() + "") + 1));
            list.get(position).setAgreeid(1);
            adpter.refresh(false, position);
        } else {
            list.get(position).setAgreenum("" + (Integer.parseInt(list.get(position).getAgreenum() + "") - 1));
            list.get(position).setAgreeid(0);
            adpter.refresh(false, position);
        }
    }

    @Override
    public void loadData(CircleWorkEntity circleWorkEntity) {
        circleWorkNoticeList.stopRefresh();
        circleWorkNoticeList.stopLoadMore();
        list.clear();

        // Only the holder reacts to an empty or null page; nothing is hidden or shown in the host
        // activity.
        if (circleWorkEntity.getList() != null && circleWorkEntity.getList().size() != 0) {
            circleWrokNoticeHolder.setVisibility(View.GONE);
        } else {
            circleWrokNoticeHolder.setVisibility(View.VISIBLE);
        }
        if (circleWorkEntity.getList() != null && circleWorkEntity.getList().size() > 0) {
            list.addAll(circleWorkEntity.getList());
            // Load-more stays on while fewer items are held than total, for example 10 of 12.
            if (list.size() < circleWorkEntity.getTotal()) {
                circleWorkNoticeList.setPullLoadEnable(true);
            } else {
                circleWorkNoticeList.setPullLoadEnable(false);
            }
        }
        // Fewer than 10 items hides the footer.
        if (list.size() < 10) {
            circleWorkNoticeList.hideFoot();
        }
        adpter.refresh(true, -1);

    }

    @Override
    public void loadMoreData(CircleWorkEntity circleWorkEntity, int page) {
        // A page-1 result replaces the list instead of extending it.
        if (page == 1) {
            list.clear();
        }
        circleWorkNoticeList.stopRefresh();
        circleWorkNoticeList.stopLoadMore();

        if (circleWorkEntity.getList() != null && circleWorkEntity.getList().size() > 0) {
            list.addAll(circleWorkEntity.getList());
            // Example: 20 held with total 30 keeps load-more on; reaching 30 turns it off.
            if (list.size() != circleWorkEntity.getTotal() && circleWorkEntity.getList().size() != 0) {
                circleWorkNoticeList.setPullLoadEnable(true);
            } else {
                circleWorkNoticeList.setPullLoadEnable(false);
            }
        }

        // A null or empty page always disables load-more.
        if (circleWorkEntity.getList() == null || circleWorkEntity.getList().size() == 0) {
            circleWorkNoticeList.setPullLoadEnable(false);
        }

        if (list.size() < 10) {
            circleWorkNoticeList.hideFoot();
        }
        adpter.refresh(true, -1);

    }

    @Override
    public void loadMoreData(CircleWorkEntity circleWorkEntity) {

    }

    @Override
    public void loadFail() {
        // Failure only stops the indicators and keeps whatever is already listed.
        circleWorkNoticeList.stopRefresh();
        circleWorkNoticeList.stopLoadMore();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the bound fields after inflation; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null from here until the view is created again.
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

    }

    @Override
    protected int attachLayoutRes() {
        // Layout resource handed to BaseFragment; it must contain circle_work_notice_list and
        // circle_wrok_notice_holder.
        return R.layout.fragment_circle_work_notice;
    }
}

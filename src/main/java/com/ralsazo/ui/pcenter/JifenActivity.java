package com.ralsazo.ui.pcenter;

import com.ralsazo.R;
import com.ralsazo.adpter.JifenDetailAdpter;
import com.ralsazo.bean.JifenEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.JifenPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的能量：能量明细，下拉刷新、上拉加载更多
 */
public class JifenActivity extends BaseActivtiy<JifenPresenter> implements ILoadDataView<JifenEntity> {
    @BindView(R.id.lv)
    XListView mLv;
    private List<JifenEntity.ListBean> list = new ArrayList<>();
    private JifenDetailAdpter adpter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jifen;
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.activity_jifen);
        mLv.setPullLoadEnable(false);
        adpter = new JifenDetailAdpter(this, list);
        mLv.setAdapter(adpter);
        mPresenter = new JifenPresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getRefresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMore();
            }
        });
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void loadData(JifenEntity entity) {
        list.clear();
        loadMoreData(entity);
    }

    @Override
    public void loadMoreData(JifenEntity entity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        if (entity != null && entity.getList() != null) {
            list.addAll(entity.getList());
        }
        //还有没加载的记录才允许上拉
        mLv.setPullLoadEnable(entity != null && list.size() < entity.getTotal());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {
        mLv.stopRefresh();
        mLv.stopLoadMore();
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {
    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {
    }
}

/*
 * Shows a list of entries loaded by the presenter in a pull-to-refresh XListView. initViews links
 * an adapter to the shared list field and asks the presenter for the first page. The listener maps
 * pull-down to getData and pull-up to getMoreData. The presenter answers through loadData, which
 * replaces the list, or loadMoreData, which appends to it. Each answer turns pull-up loading on or
 * off by comparing the list size with the reported total.
 */
package com.ralsazo.ui.pcenter.recommend;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.MyRecListAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyRecListEntity;
import com.ralsazo.presenter.MyRecListPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyRecListActivity extends BaseActivtiy<MyRecListPresenter> implements ILoadDataView<MyRecListEntity> {


    @BindView(R.id.lv)
    XListView mLv;

    /**
     * The adapter holds this same list, so changes made here appear once notifyDataSetChanged
     * runs.
     */
    private List<MyRecListEntity.ListBean> list = new ArrayList<>();
    private MyRecListAdpter adpter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_rec_list;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_my_rec);
        // Pull-up loading stays off until a first page reports how many entries exist in total.
        mLv.setPullLoadEnable(false);
        adpter = new MyRecListAdpter(this, list);
        mLv.setAdapter(adpter);
        mPresenter = new MyRecListPresenter(this);
        mPresenter.getData();

    }

    @Override
    protected void initListener() {
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadData(MyRecListEntity entity) {
        mLv.stopLoadMore();
        mLv.stopRefresh();
        // A refresh replaces the whole list. If the new page is null or empty, the list stays
        // empty and pull-up keeps its previous state.
        list.clear();
        if (entity.getList() != null && entity.getList().size() > 0) {
            list.addAll(entity.getList());
            // Example: with a total of 25 and 10 loaded, pull-up stays on; once later pages bring
            // the list to 25, it turns off.
            if (list.size() < entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }


    @Override
    public void loadMoreData(MyRecListEntity entity) {
        mLv.stopLoadMore();
        mLv.stopRefresh();
        // Appends the next page. A null or empty page only stops the indicators and leaves pull-up
        // as it was.
        if (entity.getList() != null && entity.getList().size() > 0) {
            list.addAll(entity.getList());
            if (list.size() < entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {
        // On failure only the loading indicators are cleared, and the list keeps its current rows.
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

}

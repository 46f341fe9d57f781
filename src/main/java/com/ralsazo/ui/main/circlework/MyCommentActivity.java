/*
 * Lists the signed-in user's comments, each row showing the commenter's name, the time and the
 * text. initViews creates a MyCommentPresenter, which loads pages for the current user's uid.
 * loadData replaces the shown list and loadMoreData appends to it; both enable load-more only
 * while fewer comments are shown than the total. loadFail only stops the refresh and load-more
 * indicators.
 */
package com.ralsazo.ui.main.circlework;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.MyCommentPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivtiy<MyCommentPresenter> implements ILoadDataView<MyCommentEntity> {

    @BindView(R.id.lv)
    XListView mLv;
    private CommonAdapter<MyCommentEntity.ListBean> adpter;
    private List<MyCommentEntity.ListBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initViews() {

        mActivity = this;
        setTopTitle(R.string.activity_my_comment);
        // Load-more stays off until a loaded page shows fewer comments than the total.
        mLv.setPullLoadEnable(false);
        mPresenter = new MyCommentPresenter(this);
        // Each row reads the name, time and content from the bean's nested comment object.
        adpter = new CommonAdapter<MyCommentEntity.ListBean>(mActivity, list, R.layout.item_my_comment) {
            @Override
            public void convert(ComViewHolder holder, MyCommentEntity.ListBean bean, int position) {
                holder.setText(R.id.tv_publisher_name, bean.getComment().getUname());
                holder.setText(R.id.tv_publisher_time, bean.getComment().getAddtime_str());
                holder.setText(R.id.tv_publisher_content, bean.getComment().getContent());
            }
        };
        mLv.setAdapter(adpter);
        // UserUtil.getUser() is read here and again on every refresh or load-more, so the uid is
        // fetched each time.
        mPresenter.getData(UserUtil.getUser().getUid());
    }

    @Override
    protected void initListener() {
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh replaces the list rather than appending.
                mPresenter.getRefreshData(UserUtil.getUser().getUid());
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData(UserUtil.getUser().getUid());
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(MyCommentEntity data) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // Clearing first makes the result a full replace; an empty result leaves the list empty
        // and the load-more setting unchanged.
        list.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            // The total arrives as a string and is parsed for each comparison: a total of "12"
            // with 10 comments shown enables load-more, and a non-numeric total throws
            // NumberFormatException.
            if (list.size() < Integer.parseInt(data.getTotal())) {
                mLv.setPullLoadEnable(true);
            } else {

                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(MyCommentEntity data) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // New pages are appended; an empty page adds nothing and keeps the current load-more
        // setting.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            if (list.size() < Integer.parseInt(data.getTotal())) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherData(MyCommentEntity data) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity data) {

    }

    @Override
    public void loadFail() {
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    @Override
    public void loadNoData() {

    }
}

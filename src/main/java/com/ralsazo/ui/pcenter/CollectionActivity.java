package com.ralsazo.ui.pcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.adpter.CollectionAdpter;
import com.ralsazo.bean.CollectionEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.MyCollectionPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MyCollectionView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的收藏：收藏的职位，编辑状态下可多选取消收藏
 */
public class CollectionActivity extends BaseActivtiy<MyCollectionPresenter> implements MyCollectionView {
    @BindView(R.id.lv)
    XListView mLv;
    @BindView(R.id.ly_bottom)
    LinearLayout mLyBottom;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    //适配器的数据，适配器里勾选时直接修改
    public List<CollectionEntity.ListBean> list = new ArrayList<>();
    private CollectionAdpter adpter;
    private boolean isEdit = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.activity_collection);
        mLv.setPullLoadEnable(false);
        adpter = new CollectionAdpter(this, list, iconfont);
        mLv.setAdapter(adpter);
        mPresenter = new MyCollectionPresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        mCbAll.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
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
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (!isEdit && item instanceof CollectionEntity.ListBean) {
                    Intent intent = new Intent(mActivity, JobDetailActivity.class);
                    intent.putExtra("jobid", ((CollectionEntity.ListBean) item).getJobid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cb_all:
                for (CollectionEntity.ListBean bean : list) {
                    bean.setSelect(mCbAll.isChecked());
                }
                adpter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                StringBuilder ids = new StringBuilder();
                for (CollectionEntity.ListBean bean : list) {
                    if (bean.isSelect()) {
                        ids.append(ids.length() > 0 ? "," : "").append(bean.getColid());
                    }
                }
                if (ids.length() == 0) {
                    ToastUtils.showToast("请选择要取消收藏的职位");
                } else {
                    mPresenter.collectdel(ids.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    /**
     * 编辑/完成切换
     */
    @Override
    protected void rightClick() {
        setEdit(!isEdit);
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            adpter.setEdit();
        } else {
            adpter.setFinish();
            for (CollectionEntity.ListBean bean : list) {
                bean.setSelect(false);
            }
            mCbAll.setChecked(false);
        }
        ((TextView) findViewById(R.id.title_right)).setText(edit ? "完成" : "编辑");
        mLyBottom.setVisibility(edit ? View.VISIBLE : View.GONE);
        adpter.notifyDataSetChanged();
    }

    /**
     * 勾选变化后刷新全选框：全部勾选时选中
     */
    public void judgeSelectStatus() {
        boolean all = list.size() > 0;
        for (CollectionEntity.ListBean bean : list) {
            if (!bean.isSelect()) {
                all = false;
                break;
            }
        }
        mCbAll.setChecked(all);
    }

    @Override
    public void delSuccess() {
        ToastUtils.showToast("已取消收藏");
        setEdit(false);
        mPresenter.getData();
    }

    @Override
    public void loadData(CollectionEntity entity) {
        list.clear();
        loadMoreData(entity);
    }

    @Override
    public void loadMoreData(CollectionEntity entity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        if (entity != null && entity.getList() != null) {
            list.addAll(entity.getList());
        }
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

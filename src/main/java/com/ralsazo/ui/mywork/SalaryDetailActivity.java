/*
 * Shows one salary record. The title comes from the "slname" extra, or a default string when that
 * is empty, and SalaryDetailPresenter fetches by the "usid" extra. loadData shows the real salary
 * after a currency sign, puts the first row's value in the company view and lists every row as a
 * name and value pair. The other loader callbacks do nothing.
 */
package com.ralsazo.ui.mywork;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SalaryDetailEntity;
import com.ralsazo.presenter.SalaryDetailPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：薪资列表
 */

public class SalaryDetailActivity extends BaseActivtiy<SalaryDetailPresenter> implements ILoadDataView<SalaryDetailEntity> {
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.lv)
    ListViewForScrollView mLv;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_item)
    LinearLayout lyItem;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Rows shown by the adapter; loadData clears and refills this same list in place, so the
     * adapter never needs a new one.
     */
    private List<SalaryDetailEntity.ListBean> list = new ArrayList<>();
    private CommonAdapter<SalaryDetailEntity.ListBean> adapter;
    /**
     * Record id from the launching intent, handed to the presenter.
     */
    private String usid;
    private String slname;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_detail_salary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mActivity = this;
        usid = getIntent().getStringExtra("usid");
        slname = getIntent().getStringExtra("slname");
        if (StringUtils.isNotEmpty(slname)) {
            setTopTitle(slname);
        } else {
            setTopTitle(R.string.activity_detail_salary);
        }
        // The adapter is set up before the fetch starts, so it exists whenever loadData notifies
        // it.
        init();
        mPresenter = new SalaryDetailPresenter(this, usid);
        mPresenter.getData();

    }

    private void init() {
        adapter = new CommonAdapter<SalaryDetailEntity.ListBean>(mActivity, list, R.layout.item_salary_detail) {
            @Override
            public void convert(ComViewHolder holder, SalaryDetailEntity.ListBean bean, int position) {
                // Each row is a DoubleTextView with the item's name as its hint and the item's
                // value as its value.
                DoubleTextView tv = (DoubleTextView) holder.getView(R.id.tv);
                tv.setTvHint(bean.getName());
                tv.setTvValue(bean.getValue());
            }
        };
        mLv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadData(SalaryDetailEntity data) {
        // Example: a realsalary of "5200" shows as "¥5200".
        mTvSalary.setText("\u00a5" + data.getRealsalary());
        // The first row's value doubles as the company line.
        if (data.getList().size() > 0) {
            tvCompany.setText(data.getList().get(0).getValue());
        }

        list.clear();
        if (data != null && data.getList().size() > 0) {
            list.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(SalaryDetailEntity data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity data) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity data) {

    }


    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }


}

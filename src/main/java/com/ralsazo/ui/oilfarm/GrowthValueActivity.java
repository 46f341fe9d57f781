/*
 * Shows a pull-to-refresh, paged list of growth value entries fetched through a
 * GrowthValuePresenter. The activity and its adapter share one list. initViews hands that list to
 * the adapter and asks for the first page. The list view's refresh and load-more gestures request
 * a first or next page. The presenter answers through loadData, which replaces the rows, or
 * loadMoreData, which appends them. Each answer stops both loading indicators and notifies the
 * adapter so the shared list is redrawn.
 */
package com.ralsazo.ui.oilfarm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.GrowthValueAdapter;
import com.ralsazo.bean.GrowthValueBean;
import com.ralsazo.presenter.GrowthValuePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.GrowthValueView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class GrowthValueActivity extends BaseActivtiy<GrowthValuePresenter> implements GrowthValueView<GrowthValueBean> {
    @BindView(R.id.oil_water_list_back)
    TextView oilWaterListBack;
    @BindView(R.id.oil_water_list_head)
    RelativeLayout oilWaterListHead;
    @BindView(R.id.oil_water_list)
    XListView oilWaterList;
    @BindView(R.id.oil_water_list_none)
    LinearLayout oilWaterListNone;
    /**
     * Passed to the adapter in initViews and afterwards only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<GrowthValueBean.InfoBean.ListBean> list = new ArrayList<>();
    private GrowthValueAdapter assetAdpter;


    @Override
    protected void initViews() {
        oilWaterListBack.setTypeface(iconfont);
        assetAdpter = new GrowthValueAdapter(this, list);
        oilWaterList.setAdapter(assetAdpter);
        // The presenter is created after the adapter is attached, so the first page arrives when
        // an adapter exists to notify.
        mPresenter = new GrowthValuePresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        oilWaterListBack.setOnClickListener(this);
        oilWaterList.setXListViewListener(new XListView.IXListViewListener() {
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.oil_water_list_back:
                finish();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_growth_value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadData(GrowthValueBean data) {
        oilWaterList.stopRefresh();
        oilWaterList.stopLoadMore();
        // A first page replaces earlier pages: with 20 rows loaded and a refresh returning 5, the
        // list ends with 5 rows.
        list.clear();
        if (data.getInfo().getList() != null && data.getInfo().getList().size() > 0) {
            list.addAll(data.getInfo().getList());
            oilWaterList.setPullLoadEnable(true);
            oilWaterListNone.setVisibility(View.GONE);
        } else {
            oilWaterListNone.setVisibility(View.VISIBLE);
        }
        // An empty page hides the footer so no further load-more is offered; a non-empty page
        // re-enables it above.
        if (data.getInfo().getList() == null || data.getInfo().getList().size() == 0) {
            oilWaterList.hideFoot();
        }
        assetAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(GrowthValueBean data) {
        oilWaterList.stopRefresh();
        oilWaterList.stopLoadMore();
        if (data.getInfo().getList() != null && data.getInfo().getList().size() > 0) {
            list.addAll(data.getInfo().getList());
            assetAdpter.notifyDataSetChanged();
            oilWaterList.setPullLoadEnable(true);
        }
        // An empty next page leaves the existing rows untouched and only hides the footer.
        if (data.getInfo().getList() == null || data.getInfo().getList().size() == 0) {
            oilWaterList.hideFoot();
        }
        assetAdpter.notifyDataSetChanged();
    }
}

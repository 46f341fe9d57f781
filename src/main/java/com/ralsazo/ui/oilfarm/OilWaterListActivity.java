/*
 * Shows the asset history list that OilWaterListPresenter loads, with pull-to-refresh and
 * load-more on an XListView. The presenter is created and asked for data in initViews; refresh
 * calls getData again and load-more calls getMoreData. loadData replaces the shared list field
 * that the adapter reads and switches between the list and the empty view. loadMoreData uses
 * machiningData to join the new page onto the existing groups, merging the two month groups where
 * the pages meet when they share a month. Each callback stops both refresh and load-more
 * indicators first; loadFail does only that.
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
import com.ralsazo.adpter.AssetAdpter;
import com.ralsazo.bean.AssetEntity;
import com.ralsazo.presenter.OilWaterListPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.AssetView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class OilWaterListActivity extends BaseActivtiy implements AssetView<AssetEntity> {

    @BindView(R.id.oil_water_list)
    XListView oilWaterList;
    @BindView(R.id.oil_water_list_back)
    TextView oilWaterListBack;
    @BindView(R.id.oil_water_list_head)
    RelativeLayout oilWaterListHead;
    @BindView(R.id.oil_water_list_none)
    LinearLayout oilWaterListNone;
    /**
     * The same list instance is handed to AssetAdpter, so it is changed in place and
     * notifyDataSetChanged is called afterwards, rather than being replaced.
     */
    private List<AssetEntity.DataBean> list = new ArrayList<>();
    private AssetAdpter assetAdpter;

    @Override
    public void loadData(AssetEntity data) {
        oilWaterList.stopRefresh();
        oilWaterList.stopLoadMore();

        list.clear();

        if (data.getData() != null && data.getData().size()>0) {//数据
            list.addAll(data.getData());
            //刷新,需要让外界能够加载更多
            oilWaterList.setPullLoadEnable(true);
            oilWaterList.setVisibility(View.VISIBLE);
            oilWaterListNone.setVisibility(View.GONE);
        } else {
            oilWaterList.setVisibility(View.GONE);
            oilWaterListNone.setVisibility(View.VISIBLE);
        }

        // An empty or null page also hides the footer, so there is no load-more prompt on an empty
        // list.
        if (data.getData() == null || data.getData().size() == 0) {
            oilWaterList.hideFoot();
        }
        assetAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(AssetEntity data) {
        oilWaterList.stopRefresh();
        oilWaterList.stopLoadMore();
        // Pages that are null or empty are not merged, which also keeps machiningData from getting
        // an empty new list.
        if (data.getData() != null && data.getData().size() > 0) {
            List<AssetEntity.DataBean> newData = new ArrayList<>();
            List<AssetEntity.DataBean> dataBeans = machiningData(this.list, data.getData());
            newData.addAll(dataBeans);
            // The merged result is copied into the existing list instead of being assigned to the
            // field, so the adapter still holds the list it reads.
            this.list.clear();
            this.list.addAll(newData);
            assetAdpter.notifyDataSetChanged();
            //刷新,需要让外界能够加载更多
            oilWaterList.setPullLoadEnable(true);
        }
        if (data.getData() == null || data.getData().size() == 0) {
            oilWaterList.hideFoot();
        }
    }

    @Override
    public void loadFail() {
        oilWaterList.stopRefresh();
        oilWaterList.stopLoadMore();
    }

    @Override
    public void getExSuccess() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_oil_water_list;
    }

    @Override
    protected void initViews() {
        oilWaterListBack.setTypeface(iconfont);
        assetAdpter = new AssetAdpter(this, list);
        oilWaterList.setAdapter(assetAdpter);
        //绑定Presenter
        mPresenter = new OilWaterListPresenter(this);
        //加载数据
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.oil_water_list_back:
                this.finish();
                break;
        }
    }

    //处理新的list添加前的list,如果前一个list的最后一组item和新的list第一组item属于同一个月份时将其合并
    private List<AssetEntity.DataBean> machiningData(List<AssetEntity.DataBean> list, final List<AssetEntity.DataBean> newDatas) {
        // Needs both lists to be non-empty. Both are changed: the old list loses its last group
        // and newDatas loses its first. Example: old groups [Jan, Feb] and new groups [Feb, Mar]
        // give [Jan, Feb with both pages' items, Mar]; with new groups [Mar, Apr] the result is
        // [Jan, Feb, Mar, Apr].
        List<AssetEntity.DataBean> dataBeans = new ArrayList<>();
        AssetEntity.DataBean dataBean = list.get(list.size() - 1);
        list.remove(list.size() - 1);
        dataBeans.addAll(list);
        AssetEntity.DataBean newLastData = newDatas.get(0);
        if (dataBean.getMonth().equals(newLastData.getMonth())) {
            // The old group's own item list is extended in place with the new group's items, and
            // the group is then added back.
            List<AssetEntity.DataBean.ListBean> newlList = dataBean.getList();
            newlList.addAll(newLastData.getList());
            dataBean.setList(newlList);
            dataBeans.add(dataBean);
        } else {
            dataBeans.add(dataBean);
            dataBeans.add(newLastData);
        }
        // The first new group has now been merged or appended already, so it is removed before the
        // rest of the page is added.
        newDatas.remove(0);
        dataBeans.addAll(newDatas);
        return dataBeans;
    }
}

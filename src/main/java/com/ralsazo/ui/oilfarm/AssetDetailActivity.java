/*
 * Shows a paged list of records fetched by the presenter, filtered by a type key and a start and
 * end date. Each filter change (type popup or either date picker) updates its field and asks the
 * presenter for a fresh load with all three current filters. Pull-to-refresh and load-more send
 * the same three values through their own presenter calls. Results come back through the
 * ILoadDataView callbacks: loadData replaces the shared list, loadMoreData appends to it, and both
 * keep paging on only while fewer rows are held than the reported total.
 */
package com.ralsazo.ui.oilfarm;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.ralsazo.R;
import com.ralsazo.adpter.AssetDetailAdpter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.AssetDetailEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.AssetDetailPresnter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.dialog.CustomDatePickerDialog;
import com.ralsazo.widget.popwindow.FilterAssetPop;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>Describe:资产明细</p>
 */

public class AssetDetailActivity extends BaseActivtiy<AssetDetailPresnter> implements ILoadDataView<AssetDetailEntity>, OnWheelChangeCaLLBack, FilterAssetPop.FilterAssetCallback {

    @BindView(R.id.tv_type)
    RoundTextView mTvType;
    @BindView(R.id.tv_stime)
    TextView mTvStime;
    @BindView(R.id.tv_etime)
    TextView mTvEtime;
    @BindView(R.id.lv)
    XListView mLv;

    private FilterAssetPop assetPop;
    private CustomDatePickerDialog stimeDialog;
    private CustomDatePickerDialog etimeDialog;
    /**
     * Type key sent with every request; "0" matches the key of the fixed first entry in the filter
     * list, so that entry is the default.
     */
    private String type = "0";
    /**
     * Start and end dates as year-month-day strings; both stay empty until the matching picker
     * reports a change, and are sent empty until then.
     */
    private String saddtime = "";
    private String eaddtime = "";
    private AssetDetailAdpter adpter;
    /**
     * This same list instance is handed to the adapter, so the load callbacks change it in place
     * and then call notifyDataSetChanged.
     */
    private List<AssetDetailEntity.ListBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_asset_detail);
        // The filter popup is built here only when storage permission is already held; otherwise
        // it is built in onRequestPermissionsResult once a request with code 1000 is granted.
        if (PermissionsUtils.getStorgePermission(this)) {
            // A fixed entry with key "0" goes first, followed by the bill types from
            // AppInitLoader.
            List<StringKey> list = new ArrayList<>();
            StringKey key = new StringKey();
            key.setValues("全部");
            key.setKey("0");
            list.add(key);
            list.addAll(AppInitLoader.getInstance(this).getBilltypeList());
            assetPop = new FilterAssetPop(this, list);
        }

        // The third argument is the tag handed back to onChange: 1 for this start picker, 2 for
        // the end picker.
        stimeDialog = new CustomDatePickerDialog(mActivity, this, 1);
        stimeDialog.setMinimumDate(new Date(2018, 1, 1));
        stimeDialog.setDefaultData("2018", "1", "1");
        stimeDialog.setMaximumDate(new Date(2018, 12, 31));
        // Three wheels are requested, which onChange relies on when reading keys[0] to keys[2].
        stimeDialog.setWheelCount(3, "请选择开始时间");

        etimeDialog = new CustomDatePickerDialog(mActivity, this, 2);
        etimeDialog.setMinimumDate(new Date(2018, 1, 1));
        etimeDialog.setDefaultData("2018", "1", "1");
        etimeDialog.setMaximumDate(new Date(2018, 12, 31));
        etimeDialog.setWheelCount(3, "请选择结束时间");

        // Load-more stays off until a response shows that more rows exist than are held.
        mLv.setPullLoadEnable(false);
        adpter = new AssetDetailAdpter(this, list);
        mLv.setAdapter(adpter);
        mPresenter = new AssetDetailPresnter(this);
        // The first request uses type "0" and empty dates.
        mPresenter.fundsdetail(type, saddtime, eaddtime);
    }

    @Override
    protected void initListener() {
        mTvType.setOnClickListener(this);
        mTvEtime.setOnClickListener(this);
        mTvStime.setOnClickListener(this);
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.fundsdetailrefresh(type, saddtime, eaddtime);
            }

            @Override
            public void onLoadMore() {
                mPresenter.fundsdetailmoree(type, saddtime, eaddtime);
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_type:
                // The clicked view is passed along so showPop can read its screen position.
                showPop(assetPop, v);
                break;
            case R.id.tv_stime:
                stimeDialog.show();
                break;
            case R.id.tv_etime:
                etimeDialog.show();
                break;
        }
    }

    @Override
    public void loadData(AssetDetailEntity data) {
        // Both indicators are stopped, whichever gesture led to this page.
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // Clearing first makes this a full replacement, unlike loadMoreData, which appends.
        list.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            // Example: a page of 10 rows with total 25 keeps load-more on; loadMoreData then adds
            // 10 and 5, and 25 is not below 25, so it turns off.
            if (list.size() < data.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        } else {
            mLv.setPullLoadEnable(false);
            // An empty page here also hides the footer, which loadMoreData does not do.
            mLv.hideFoot();
        }
        adpter.notifyDataSetChanged();

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Only stops the indicators; rows already shown are kept.
     */
    @Override
    public void loadFail() {
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    @Override
    public void loadOtherData(MyCommentEntity data) {

    }

    @Override
    public void loadMoreData(AssetDetailEntity data) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // An empty or missing page leaves the held rows as they are and only switches load-more
        // off.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            if (list.size() < data.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        } else {
            mLv.setPullLoadEnable(false);
        }
        adpter.notifyDataSetChanged();

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity data) {

    }

    /**
     * Below API 24 the popup drops down from mTvType; from API 24 it is placed at x 0 and y equal
     * to the clicked view's screen top plus mTvType's height, so a view at y 300 with height 40
     * puts it at 340.
     */
    private void showPop(PopupWindow pop, View v) {
        if (Build.VERSION.SDK_INT < 24) {
            pop.showAsDropDown(mTvType);
        } else {
            int[] a1 = new int[2];
            v.getLocationOnScreen(a1);
            int top = a1[1];
            pop.showAtLocation(mTvType, Gravity.NO_GRAVITY, 0, top + mTvType.getHeight());
        }
    }

    /**
     * keys needs at least three entries or the indexing throws; their keys are joined with "-" as
     * they are, so "2018", "3" and "5" give "2018-3-5".
     */
    @Override
    public void onChange(int tag, StringKey... keys) {
        String year = keys[0].getKey();
        String month = keys[1].getKey();
        String day = keys[2].getKey();
        // Tags other than 1 and 2 change neither date but still trigger a request.
        if (tag == 1) {
            saddtime = year + "-" + month + "-" + day;
            mTvStime.setText(saddtime);
        } else if (tag == 2) {
            eaddtime = year + "-" + month + "-" + day;
            mTvEtime.setText(eaddtime);
        }
        mPresenter.fundsdetail(type, saddtime, eaddtime);
    }

    @Override
    public void filterAsset(StringKey key) {
        // The key drives requests, while the label shows the entry's display text.
        type = key.getKey();
        mTvType.setText(key.getValues());
        mPresenter.fundsdetail(type, saddtime, eaddtime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AppInitLoader's initData runs each time this screen is destroyed.
        AppInitLoader.getInstance(this).initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1000 is handled: a grant runs config() on the loader before its bill types are
        // read and then rebuilds the popup list as initViews does, while a denial closes the
        // screen.
        if (requestCode == 1000) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                AppInitLoader.getInstance(this).config();
                List<StringKey> list = new ArrayList<>();
                StringKey key = new StringKey();
                key.setValues("全部");
                key.setKey("0");
                list.add(key);
                list.addAll(AppInitLoader.getInstance(this).getBilltypeList());
                assetPop = new FilterAssetPop(this, list);
            } else {
                finish();
            }
        }
    }
}

/*
 * Shows a paged list of reward records for one settlement status taken from the launching intent,
 * filtered by a reward type and an optional start and end date. Picking a type in the popup,
 * changing a date wheel and pulling to refresh each ask the presenter for the first page with the
 * current type, saddtime and eaddtime, and pulling up asks rewardlistMore for the next page.
 * Results arrive through the ILoadDataView callbacks: loadData replaces the rows, loadMoreData
 * appends them and loadFail only stops the indicators. The rows live in one list shared with the
 * adapter, and load-more stays enabled only while fewer rows are shown than the reported total.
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
import com.ralsazo.adpter.RewardListAdpter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.RewardListEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.RewardListPresenter;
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

public class RewardListActivity extends BaseActivtiy<RewardListPresenter> implements ILoadDataView<RewardListEntity>, OnWheelChangeCaLLBack,
        FilterAssetPop.FilterAssetCallback {
    @BindView(R.id.tv_type)
    RoundTextView mTvType;
    @BindView(R.id.tv_stime)
    TextView mTvStime;
    @BindView(R.id.tv_etime)
    TextView mTvEtime;
    @BindView(R.id.lv)
    XListView mLv;

    //    预计结算 0
//    其他 已结算
    private int status;
    /**
     * Built with tag 1 for the start date and tag 2 for the end date; onChange uses that tag to
     * decide which field and label to update.
     */
    private CustomDatePickerDialog stimeDialog, etimeDialog;
    /**
     * The same instance is handed to the adapter, so the callbacks change it in place and then
     * notify the adapter; assigning a new list here would leave the adapter showing the old rows.
     */
    private List<RewardListEntity.ListBean> list = new ArrayList<>();
    private RewardListAdpter adpter;
    private FilterAssetPop assetPop;
    /**
     * type starts at "0", the key of the entry put first in the type popup, while saddtime and
     * eaddtime stay null until a date is picked, so the first request carries no dates.
     */
    private String type = "0", saddtime, eaddtime;

    @Override
    protected void initViews() {
        mActivity = this;
        // Defaults to 0 when the extra is absent; the value chooses the title and is also given to
        // the presenter.
        status = getIntent().getIntExtra("status", 0);
        if (status == 0) {
            setTopTitle("预计结算");
        } else {
            setTopTitle("已结算");
        }
        // The type popup is built here only when the permission check returns true; otherwise it
        // is built in onRequestPermissionsResult after storage access is granted.
        if (PermissionsUtils.getStorgePermission(this)) {
            // A local list that shadows the field: a fixed entry with key "0" comes first, ahead
            // of the loader's reward types, so the filter can be reset to the default type.
            List<StringKey> list = new ArrayList<>();
            StringKey key = new StringKey();
            key.setValues("全部");
            key.setKey("0");
            list.add(key);
            list.addAll(AppInitLoader.getInstance(this).getRewardtypeList());
            assetPop = new FilterAssetPop(this, list);

        }
        stimeDialog = new CustomDatePickerDialog(mActivity, this, 1);
        stimeDialog.setMinimumDate(new Date(2018, 1, 1));
        stimeDialog.setDefaultData("2018", "1", "1");
        stimeDialog.setMaximumDate(new Date(2018, 12, 31));
        // Three wheels, which matches onChange reading values[0], values[1] and values[2] as year,
        // month and day.
        stimeDialog.setWheelCount(3, "日期");
        etimeDialog = new CustomDatePickerDialog(mActivity, this, 2);
        etimeDialog.setMinimumDate(new Date(2018, 1, 1));
        etimeDialog.setDefaultData("2018", "1", "1");
        etimeDialog.setMaximumDate(new Date(2018, 12, 31));
        etimeDialog.setWheelCount(3, "日期");
        // Load-more stays off until a response shows that the total exceeds the rows on screen.
        mLv.setPullLoadEnable(false);
        adpter = new RewardListAdpter(this, list);
        mLv.setAdapter(adpter);
        // Created only after the adapter is attached, then the first page is requested with type
        // "0" and null dates.
        mPresenter = new RewardListPresenter(this, status);
        mPresenter.rewardlist(type, saddtime, eaddtime);
    }

    @Override
    protected void initListener() {
        mTvType.setOnClickListener(this);
        mTvEtime.setOnClickListener(this);
        mTvStime.setOnClickListener(this);
        // Refresh reloads from the first page with the current filters; load-more passes the same
        // filters, so a filter change always goes through rewardlist first.
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.rewardlist(type, saddtime, eaddtime);
            }

            @Override
            public void onLoadMore() {
                mPresenter.rewardlistMore(type, saddtime, eaddtime);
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
        // The base class handles its clicks first; ids not listed here fall through to default.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_type:
                showPop(assetPop, v);
                break;
            case R.id.tv_stime:
                stimeDialog.show();
                break;
            case R.id.tv_etime:
                etimeDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reward_list;
    }

    @Override
    public void loadData(RewardListEntity data) {
        // Both indicators are stopped because this result can answer a refresh, a filter change or
        // the first request.
        mLv.stopRefresh();
        mLv.stopLoadMore();
        list.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            // The total arrives as a string and is parsed on every response, so a non-numeric
            // value throws NumberFormatException. Example: 10 rows with total "25" turns load-more
            // on; 25 rows with total "25" turns it off. An empty response leaves the flag as it
            // was.
            if (list.size() < Integer.parseInt(data.getTotal())) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        // With no rows the footer is hidden so the empty list shows no load-more bar.
        if (list.size() == 0) {
            mLv.hideFoot();
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(RewardListEntity data) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // Appends the next page; example: 20 rows shown plus 5 more with total "25" reaches 25, so
        // load-more is switched off.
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
        // The rows on screen are kept; only the refresh and load-more indicators stop.
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    private void showPop(PopupWindow pop, View v) {
        // Below API 24 the popup drops down under mTvType; from 24 on it is placed by screen
        // coordinates. Example: if v's top is at y=300 and mTvType is 40 px high, the popup is
        // shown at x=0, y=340.
        if (Build.VERSION.SDK_INT < 24) {
            pop.showAsDropDown(mTvType);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int yOffset = location[1];
            pop.showAtLocation(mTvType, Gravity.NO_GRAVITY, 0, yOffset + mTvType.getHeight());
        }
    }

    @Override
    public void onChange(int vtag, StringKey... values) {
        // Needs at least three values; the keys are joined unpadded, so year "2018", month "1" and
        // day "5" give "2018-1-5".
        String year = values[0].getKey();
        String month = values[1].getKey();
        String day = values[2].getKey();
        // Any tag other than 1 or 2 changes no date but still triggers the reload below.
        if (vtag == 1) {
            saddtime = year + "-" + month + "-" + day;
            mTvStime.setText(saddtime);
        } else if (vtag == 2) {
            eaddtime = year + "-" + month + "-" + day;
            mTvEtime.setText(eaddtime);
        }
        // Reloads with both dates; the one not yet picked is still null.
        mPresenter.rewardlist(type, saddtime, eaddtime);
    }

    @Override
    public void filterAsset(StringKey key) {
        // The key becomes the request filter and the label is shown on the button; the list
        // reloads from the first page.
        type = key.getKey();
        mTvType.setText(key.getValues());
        mPresenter.rewardlist(type, saddtime, eaddtime);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, as the last step of this activity.
        AppInitLoader.getInstance(this).initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled. On grant the loader is configured before its reward
        // types are read to build the popup as in initViews; on denial the activity closes.
        if (requestCode == 1000) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                AppInitLoader.getInstance(this).config();
                List<StringKey> list = new ArrayList<>();
                StringKey key = new StringKey();
                key.setValues("全部");
                key.setKey("0");
                list.add(key);
                list.addAll(AppInitLoader.getInstance(this).getRewardtypeList());
                assetPop = new FilterAssetPop(this, list);
            } else {
                finish();
            }
        }
    }
}

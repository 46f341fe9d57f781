/*
 * Shows the user's exchange records as month groups in a pull-to-refresh list, optionally filtered
 * by a start and an end date. A date picker writes the picked day into starttime or endtime,
 * chosen by choseMode, and every fetch through ExchangeRecordPresenter sends the current pair. The
 * presenter answers through the ExchangeRecordView callbacks. loadData replaces the list for a
 * first page or a refresh, while loadMoreData appends a page through machiningData, so a month
 * split across two pages stays one group. dataBeanList is the one list instance the adapter reads,
 * so it is only changed in place.
 */
package com.ralsazo.ui.oilfarm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.ExchangeRecordAdapter;
import com.ralsazo.bean.ExchangeRecordBean;
import com.ralsazo.presenter.ExchangeRecordPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.CalendarUtils;
import com.ralsazo.view.ExchangeRecordView;
import com.ralsazo.widget.CustomDatePicker;
import com.ralsazo.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExchangeRecordActivity extends BaseActivtiy implements ExchangeRecordView, View.OnClickListener {

    @BindView(R.id.exchange_record_back)
    ImageView exchangeRecordBack;
    @BindView(R.id.exchange_record_screen)
    ImageView exchangeRecordScreen;
    @BindView(R.id.exchange_record_list)
    XListView exchangeRecordList;
    @BindView(R.id.exchange_record_holder)
    RelativeLayout exchangeRecordHolder;
    @BindView(R.id.exchange_record_cancel)
    TextView exchangeRecordCancel;
    @BindView(R.id.exchange_record_sure)
    TextView exchangeRecordSure;
    @BindView(R.id.exchange_record_screen_holder)
    LinearLayout exchangeRecordScreenHolder;
    @BindView(R.id.exchange_record_start_time)
    TextView exchangeRecordStartTime;
    @BindView(R.id.exchange_record_end_time)
    TextView exchangeRecordEndTime;
    @BindView(R.id.exchange_record_start_line)
    View exchangeRecordStartLine;
    @BindView(R.id.exchange_record_end_line)
    View exchangeRecordEndLine;
    @BindView(R.id.exchange_record_end_delete)
    ImageView exchangeRecordEndDelete;
    @BindView(R.id.exchange_record_none)
    TextView exchangeRecordNone;
    /**
     * Filter dates as yyyy-MM-dd text taken from the picker; empty means that bound is unset, and
     * both are sent as they stand on every fetch.
     */
    private String starttime = "";
    private String endtime = "";
    private List<ExchangeRecordBean.DataBean> dataBeanList;
    private ExchangeRecordPresenter recordPresenter;
    private ExchangeRecordAdapter exchangeRecordAdapter;
    public boolean status = false;
    private CustomDatePicker customDatePicker;
    private int choseMode = 0; // 0:开始时间 ，1:结束时间

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initViews() {
        exchangeRecordList.setPullLoadEnable(false);
        // The presenter gets this activity as its view and reports results through loadData,
        // loadMoreData and loadFail; this first fetch runs with both dates empty.
        recordPresenter = new ExchangeRecordPresenter(this);
        recordPresenter.getExchangeRecord(starttime, endtime);
        dataBeanList = new ArrayList<>();
        // The adapter keeps this exact list, which is why later updates clear and refill it
        // instead of assigning a new one.
        exchangeRecordAdapter = new ExchangeRecordAdapter(this, dataBeanList);
        exchangeRecordList.setAdapter(exchangeRecordAdapter);
        // nowTime uses the same pattern as the fixed lower bound passed below, and together they
        // limit the range the picker offers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowTime = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns yyyy-MM-dd HH:mm text, and only the part before the space is
                // kept, so hours and minutes never reach the filter.
                if (choseMode != 0) {
                    // 结束时间
                    endtime = time.split(" ")[0];
                    exchangeRecordEndTime.setText(time.split(" ")[0]);
                } else {
                    // 开始时间
                    starttime = time.split(" ")[0];
                    exchangeRecordStartTime.setText(time.split(" ")[0]);
                }
            }
        }, "2010-01-01 00:00", nowTime);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    protected void initListener() {
        exchangeRecordBack.setOnClickListener(this);
        exchangeRecordSure.setOnClickListener(this);
        exchangeRecordScreen.setOnClickListener(this);
        exchangeRecordCancel.setOnClickListener(this);
        exchangeRecordStartTime.setOnClickListener(this);
        exchangeRecordEndTime.setOnClickListener(this);
        exchangeRecordEndDelete.setOnClickListener(this);
        // Refresh and load-more both reuse the current filter dates, so a change made in the
        // filter panel also applies to later pages.
        exchangeRecordList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                recordPresenter.getExchangeRecord(starttime, endtime);
            }

            @Override
            public void onLoadMore() {
                recordPresenter.getMoreExchangeRecord(starttime, endtime);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.exchange_record_back:
                finish();
                break;
            case R.id.exchange_record_screen:
                exchangeRecordScreenHolder.setVisibility(View.VISIBLE);
                break;
            // Cancelling only hides the panel; dates already picked stay in starttime and endtime
            // and are used by the next refresh or load-more.
            case R.id.exchange_record_cancel:
                exchangeRecordScreenHolder.setVisibility(View.GONE);
                break;
            case R.id.exchange_record_sure:
                // Confirm hides the panel and fetches again from the start with the picked dates;
                // the reply arrives in loadData.
                exchangeRecordScreenHolder.setVisibility(View.GONE);
                recordPresenter.getExchangeRecord(starttime, endtime);
                break;
            case R.id.exchange_record_end_delete:
                // Clearing empties both dates and makes the start field the highlighted one again,
                // the same styling that tapping the start field applies.
                choseMode = 0;
                starttime = "";
                endtime = "";
                exchangeRecordStartTime.setText("");
                exchangeRecordEndTime.setText("");
                exchangeRecordStartLine.setBackgroundColor(Color.argb(255, 214, 162, 94));
                exchangeRecordEndLine.setBackgroundColor(Color.argb(255, 151, 157, 168));
                exchangeRecordStartTime.setTextColor(Color.argb(255, 214, 162, 94));
                exchangeRecordEndTime.setTextColor(Color.argb(255, 151, 157, 168));
                break;
            case R.id.exchange_record_start_time:
                // The picker opens at the first day of the current year. The handle callback reads
                // the choseMode set here to decide which date the pick fills. One color marks the
                // field being edited and the other marks the idle one.
                customDatePicker.show(CalendarUtils.getCurentYear() + "-01-01");
                choseMode = 0;
                exchangeRecordStartLine.setBackgroundColor(Color.argb(255, 214, 162, 94));
                exchangeRecordEndLine.setBackgroundColor(Color.argb(255, 151, 157, 168));
                exchangeRecordStartTime.setTextColor(Color.argb(255, 214, 162, 94));
                exchangeRecordEndTime.setTextColor(Color.argb(255, 151, 157, 168));
                break;
            case R.id.exchange_record_end_time:
                customDatePicker.show(CalendarUtils.getCurentYear() + "-01-01");
                choseMode = 1;
                exchangeRecordStartLine.setBackgroundColor(Color.argb(255, 151, 157, 168));
                exchangeRecordEndLine.setBackgroundColor(Color.argb(255, 214, 162, 94));
                exchangeRecordEndTime.setTextColor(Color.argb(255, 214, 162, 94));
                exchangeRecordStartTime.setTextColor(Color.argb(255, 151, 157, 168));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ExchangeRecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(ExchangeRecordBean bean) {
        exchangeRecordList.stopRefresh();
        exchangeRecordList.stopLoadMore();
        // A first page or refresh replaces everything, and load-more is enabled only when this
        // page returned at least one month group.
        dataBeanList.clear();
        if (bean.getData() != null && bean.getData().size() > 0) {
            dataBeanList.addAll(bean.getData());
            exchangeRecordList.setPullLoadEnable(true);
        } else {
            exchangeRecordList.setPullLoadEnable(false);
        }
        exchangeRecordAdapter.notifyDataSetChanged();
        // This counts month groups, not records. With 7 groups the footer is hidden, while 10 or
        // more leave it shown.
        if (dataBeanList.size() < 10) {
            exchangeRecordList.hideFoot();
        }
        // The empty-state text shows only when no group is left, for example for a filter range
        // with no exchanges.
        if (dataBeanList.size() == 0) {
            exchangeRecordNone.setVisibility(View.VISIBLE);
        } else {
            exchangeRecordNone.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFail() {
        // On failure only the refresh and load-more indicators stop, and the rows already shown
        // stay.
        exchangeRecordList.stopRefresh();
        exchangeRecordList.stopLoadMore();
    }

    @Override
    public void loadMoreData(ExchangeRecordBean data) {
        exchangeRecordList.stopRefresh();
        exchangeRecordList.stopLoadMore();
        // An empty page turns load-more off and leaves the list as it was.
        if (data.getData() != null && data.getData().size() > 0) {
            List<ExchangeRecordBean.DataBean> mdataBeanList = new ArrayList<ExchangeRecordBean.DataBean>();
            // machiningData takes the current list and the new page and returns the merged order,
            // which is then copied back into the adapter's list instance.
            mdataBeanList.addAll(machiningData(dataBeanList, data.getData()));
            dataBeanList.clear();
            dataBeanList.addAll(mdataBeanList);
            exchangeRecordAdapter.notifyDataSetChanged();
            exchangeRecordList.setPullLoadEnable(true);
        } else {
            exchangeRecordList.setPullLoadEnable(false);
        }
        // The footer and empty-state rules of loadData are applied again, now to the merged list.
        if (dataBeanList.size() < 10) {
            exchangeRecordList.hideFoot();
        }
        if (dataBeanList.size() == 0) {
            exchangeRecordNone.setVisibility(View.VISIBLE);
        } else {
            exchangeRecordNone.setVisibility(View.GONE);
        }
    }

    /**
     * 数据按月分组返回。分页加载时，已有数据的最后一个月份和新数据的第一个月份可能相同，
     * 此时将两者的兑换数据合并到同一个月份下。
     */
    private List<ExchangeRecordBean.DataBean> machiningData(List<ExchangeRecordBean.DataBean> dataSave, List<ExchangeRecordBean.DataBean> dataNew) {
        // Both lists must be non-empty, since the method reads the last saved element and the
        // first new one. Both inputs are changed: dataSave loses its last group and dataNew loses
        // its first. Example: saved [A, B] and new [B, C] give [A, B holding both pages' records,
        // C]. Saved [A, B] and new [C, D] give [A, B, C, D].
        List<ExchangeRecordBean.DataBean> realDataBeans = new ArrayList<ExchangeRecordBean.DataBean>();
        ExchangeRecordBean.DataBean saveLast = dataSave.get(dataSave.size() - 1); // 已有数据的最后一个月份
        dataSave.remove(dataSave.size() - 1);
        realDataBeans.addAll(dataSave); // 先加入除最后一个月份外的已有数据
        ExchangeRecordBean.DataBean onesNew = dataNew.get(0); // 新数据的第一个月份
        if (saveLast.getMonth().equals(onesNew.getMonth())) { // 该月数据合并
            List<ExchangeRecordBean.DataBean.ListBean> stageBean = saveLast.getList();
            // The new month's records are appended to the saved group's own list, so the saved
            // group object itself grows.
            stageBean.addAll(onesNew.getList());
            saveLast.setList(stageBean);
            realDataBeans.add(saveLast);
        } else {
            realDataBeans.add(saveLast);
            realDataBeans.add(onesNew);
        }
        // The first new group was already handled above, so it is dropped before the rest of the
        // page is appended.
        dataNew.remove(0);
        realDataBeans.addAll(dataNew);
        return realDataBeans;
    }
}

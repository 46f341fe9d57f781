/*
 * Shows a paged list of salary records that can be searched by company name and by year and month.
 * initViews gives the adapter salaryList and asks the presenter for the first page, using the cid
 * extra from the intent. The presenter answers through loadData (which replaces), loadMoreData
 * (which appends) and searchData. Search results go into searchList, and the adapter is switched
 * to it; clearing the search text switches the adapter back to salaryList. Pulling down reloads
 * with getData, and pulling up calls getMoreData.
 */
package com.ralsazo.ui.mywork;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.MySalaryAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MySalaryEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.MySalaryPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.MySalarySearchView;
import com.ralsazo.widget.ComSearchEditTxt;
import com.ralsazo.widget.dialog.YearMonthPickerDialog;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MySalaryActivity extends BaseActivtiy<MySalaryPresenter> implements MySalarySearchView, OnWheelChangeCaLLBack {
    @BindView(R.id.tv_search_time)
    TextView mTvSearchTime;
    @BindView(R.id.et_com_search)
    ComSearchEditTxt mEtComSearch;
    @BindView(R.id.lv)
    XListView mLv;
    /**
     * The adapter shows one of the two lists at a time; keeping search results apart lets the full
     * list be restored without a request.
     */
    private List<MySalaryEntity.ListBean> salaryList=new ArrayList<>();
    private List<MySalaryEntity.ListBean> searchList=new ArrayList<>();
    private MySalaryAdpter adpter;
    private YearMonthPickerDialog timePickerDialog;
    /**
     * Built in onChange as the year followed by a two-digit month, and passed with every search.
     */
    private String dateline;   //查询时间
    private String cname;   //公司名

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_my_salary);
        adpter = new MySalaryAdpter(this,salaryList);
        mLv.setAdapter(adpter);
        timePickerDialog = new YearMonthPickerDialog(this,this);
        // cname and dateline are still null here; the later searches pass their current values
        // explicitly.
        mPresenter = new MySalaryPresenter(this, cname, dateline,getIntent().getStringExtra("cid"));
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        mTvSearchTime.setOnClickListener(this);
        mEtComSearch.setSearchListner(new ComSearchEditTxt.SearchListner() {
            @Override
            public void afterTextChanged(String s) {
                cname = s;
                // Non-empty text searches with the current dateline. Empty text puts the full list
                // back on the adapter without a network call.
                if(StringUtils.isNotEmpty(cname)){
                    mPresenter.getSearchData(cname,dateline);
                }else {
                    adpter.setList(salaryList);
                    adpter.notifyDataSetChanged();
                }
            }
        });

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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_search_time://滚轮选择时间
                // The picker dialog is built in initViews, so it is never null here; the check
                // only stops a second show while it is open.
                if (!timePickerDialog.isShowing()){
                    timePickerDialog.show();
                }
                break;
        }

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_salary;
    }

    @Override
    public void loadData(MySalaryEntity salaryEntity) {
        mLv.stopRefresh();
        mLv.stopRefresh();
        // A refresh replaces the list. Loading more is allowed only while fewer rows than the
        // total are held: with a total of 25, a first page of 10 enables it, and reaching 25
        // disables it.
        salaryList.clear();
        if (salaryEntity.getList() != null && salaryEntity.getList().size()>0){
            salaryList.addAll(salaryEntity.getList());
            if(salaryList.size()<salaryEntity.getTotal()){
                mLv.setPullLoadEnable(true);
            }else {
                mLv.setPullLoadEnable(false);
            }
        }else {
            // With no rows, loading more is turned off and the footer is hidden.
            mLv.setPullLoadEnable(false);
            mLv.hideFoot();
        }
        adpter.setList(salaryList);
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity commentEntity) {

    }

    @Override
    public void loadMoreData(MySalaryEntity salaryEntity) {
        mLv.stopLoadMore();
        mLv.stopRefresh();
        if (salaryEntity.getList() != null && salaryEntity.getList().size()>0){
            // New rows are appended to salaryList, and the same total test decides whether more
            // can be loaded.
            salaryList.addAll(salaryEntity.getList());
            if(salaryList.size()<salaryEntity.getTotal()){
                mLv.setPullLoadEnable(true);
            }else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherMoreData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void loadFail() {
        // Both indicators are stopped so the list does not stay in its loading state after a
        // failed request.
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    @Override
    public void searchData(MySalaryEntity salaryEntity) {
        mLv.stopRefresh();
        mLv.stopRefresh();
        // searchList is rebuilt from each response, and salaryList is left untouched for when the
        // search is cleared.
        searchList.clear();
        if (salaryEntity.getList()!=null && salaryEntity.getList().size()>0){
            searchList.addAll(salaryEntity.getList());
        }
        if (searchList.size()<salaryEntity.getTotal()){
            mLv.setPullLoadEnable(true);
        }
        adpter.setList(searchList);
        adpter.notifyDataSetChanged();
    }

    @Override
    public void onChange(int type, StringKey... key) {
        // The picker must report at least two keys: the year, then the month. A one-digit month
        // such as 3 is padded to 03, so dateline is the year followed by 03.
        String y=key[0].getKey();   //选择的年
        String m=key[1].getKey();  //选择的月份
        if (m.length()==1){
            m = "0"+m;
        }
        dateline=y+m;
        mTvSearchTime.setText(y+"年"+m+"月");
        // The search uses the current cname, which is null or empty if no name has been typed.
        mPresenter.getSearchData(cname,dateline);
    }
}

/*
 * Shows a searchable, filterable job list: a presenter fetches results, and the view callbacks
 * loadData and loadMoreData fill a list behind an XListView adapter. Keywords and the area,
 * salary, order and screen filters are kept in fields, and every presenter call passes all of
 * them, so changing one filter keeps the others. Four tab bars open dropdown popups. The area,
 * salary and order popups need storage permission and may be built late in
 * onRequestPermissionsResult, while the screen popup is always built. Tapping a result opens
 * JobDetailActivity with its job id.
 */
package com.ralsazo.ui.job;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.SearchResultAdpter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.JoblistBean;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SearchResultEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.callback.FilterSearchCallBack;
import com.ralsazo.presenter.SearchResultPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.UrgentUtils;
import com.ralsazo.view.ISearchResultView;
import com.ralsazo.widget.popwindow.FilterScreenPop;
import com.ralsazo.widget.popwindow.FilterSearchPop;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class UrgentActivity extends BaseActivtiy<SearchResultPresenter>   implements ISearchResultView,FilterSearchCallBack {


    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ly_search)
    LinearLayout mLySearch;
    @BindView(R.id.ry_search)
    RelativeLayout mRySearch;
    @BindView(R.id.cb_area)
    CheckBox mCbArea;
    @BindView(R.id.ry_area)
    RelativeLayout mRyArea;
    @BindView(R.id.cb_salary)
    CheckBox mCbSalary;
    @BindView(R.id.ry_salary)
    RelativeLayout mRySalary;
    @BindView(R.id.cb_screen)
    CheckBox mCbScreen;
    @BindView(R.id.ry_screen)
    RelativeLayout mRyScreen;
    @BindView(R.id.cb_order)
    CheckBox mCbOrder;
    @BindView(R.id.ry_order)
    RelativeLayout mRyOrder;
    @BindView(R.id.lv)
    XListView mLv;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    /**
     * Rows shown by the list. It is handed to the adapter in initViews, and loadData and
     * loadMoreData change it in place before calling notifyDataSetChanged.
     */
    private List<JoblistBean> list=new ArrayList<>();
    private SearchResultAdpter adpter;
    /**
     * Current search text. It starts empty rather than null and is sent with every search.
     */
    private String keywords="";
    /**
     * These filter values stay null until a popup or the screen filter sets them, and are sent as
     * they are to each presenter call.
     */
    private String areacode;
    private String salary;
    private String sex;
    private String sage;
    private String eage;
    private String ssalary;
    private String esalary;
    private String jobtype;
    private String order;



    /**
     * These three are built only once storage permission is granted, so they may be null; showPop
     * and allDismiss check for that. The numbers 1, 2 and 4 passed to their constructors match the
     * type values filterSearch handles.
     */
    private FilterSearchPop areaPop;
    private FilterSearchPop salaryPop;
    private FilterSearchPop orderPop;
    /**
     * Always built, unlike the three above, so allDismiss calls it without a null check.
     */
    private FilterScreenPop screenPop;



    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews() {
        mActivity=this;


        // Without permission the three popups are left null here, and onRequestPermissionsResult
        // builds them once permission is granted.
        if (PermissionsUtils.getStorgePermission(UrgentActivity.this))
        {
            areaPop=new FilterSearchPop(UrgentActivity.this,null,1);
            salaryPop=new FilterSearchPop(UrgentActivity.this, AppInitLoader.getInstance(mActivity).getSalaryList(),2);
            orderPop=new FilterSearchPop(UrgentActivity.this,AppInitLoader.getInstance(mActivity).getSoujoborderList(),4);
        }

        screenPop=new FilterScreenPop(this,3);
        // Load-more stays off until loadData sees fewer rows than the reported total.
        mLv.setPullLoadEnable(false);
        adpter=new SearchResultAdpter(mActivity,list,iconfont);
        mLv.setAdapter(adpter);

        // The presenter must exist before the first search below and before any listener set in
        // initListener can fire.
        mPresenter=new SearchResultPresenter(this);

        // The first search runs with empty keywords and null filters.
        mPresenter.searchresult(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,1);
    }



    @Override
    protected void initListener() {
        mRyArea.setOnClickListener(this);
        mRySalary.setOnClickListener(this);
        mRyOrder.setOnClickListener(this);
        mRyScreen.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mLySearch.setOnClickListener(this);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a search here, so clearing the text brings back
                // results without keywords. Typed text waits for the keyboard search action.
                keywords=tvSearch.getText().toString().trim();
                if (keywords.toString().length()==0){
                   mPresenter.searchresult(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,1);
                }
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check skips positions that return no bean.
                JoblistBean bean=(JoblistBean)parent.getItemAtPosition(position);
                if (bean!=null) {
                    Intent intent = new Intent(mActivity, JobDetailActivity.class);
                    intent.putExtra("jobid", bean.getJobid());
                    startActivity(intent);
                }
            }
        });

        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more reuse the current keywords and filters, so new rows match
                // what is already shown.
                mPresenter.searchresultrefresh(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,1);
            }

            @Override
            public void onLoadMore() {
                mPresenter.searchresultmore(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,false,1);
            }
        });

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // keywords takes the raw, untrimmed text. An empty field still consumes the
                    // action by returning true, but starts no search.
                    keywords=v.getText().toString();
                    if (StringUtils.isNotEmpty(v.getText().toString())) {
                        hideSystemKeyBoard();
                        mPresenter.searchresultrefresh(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,1);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ry_area:
                // Each tab first unchecks all four checkboxes so that only the tapped tab shows as
                // active, then opens its popup. If that popup is still null, the checkbox is
                // checked but nothing opens.
                allBarFalse();
                mCbArea.setChecked(true);
                showPop(areaPop,v);
                break;
            case R.id.ry_salary:
                allBarFalse();
                mCbSalary.setChecked(true);
                showPop(salaryPop,v);
                break;
            case R.id.ry_screen:
                allBarFalse();
                mCbScreen.setChecked(true);
                showPop(screenPop,v);
                break;
            case R.id.ry_order:
                allBarFalse();
                mCbOrder.setChecked(true);
                showPop(orderPop,v);
                break;
        }
    }

    /**
     * Replaces the list with the rows from this response after passing them through
     * UrgentUtils.getJiZhaoJobList. Load-more is on while fewer rows are held than
     * entity.getTotal(): with 10 rows and a total of 25 it is on, and with 25 of 25 it is off. An
     * empty result leaves that setting as it was and hides the footer.
     */
    @Override
    public void loadData(SearchResultEntity entity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        list.clear();
        List<JoblistBean> jzlist=UrgentUtils.getJiZhaoJobList(entity.getJoblist());
        if (jzlist!=null&&jzlist.size()>0) {
            list.addAll(jzlist);
            if (list.size() < entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        if ((list.size()==0)){
            mLv.hideFoot();
        }
        // Each city becomes an unselected StringKey, with the code turned into a string as key and
        // the name as value. A missing or empty city list leaves the area popup's choices as they
        // were.
        List<StringKey>citylist=new ArrayList<>();
        if (entity.getCity()!=null&&entity.getCity().size()>0) {
            for (SearchResultEntity.CityBean cityBean : entity.getCity()) {
                StringKey key=new StringKey();
                key.setValues(cityBean.getName());
                key.setKey(cityBean.getCode()+"");
                key.setSelect(false);
                citylist.add(key);
            }
            // The area choices come from each search response, not from AppInitLoader. They are
            // skipped while areaPop is still null.
            if (areaPop!=null) {
                areaPop.setList(citylist);
            }
        }
        adpter.notifyDataSetChanged();
    }


    /**
     * Appends rather than replaces, and uses the same total check as loadData. An empty batch
     * changes no rows but still stops both indicators.
     */
    @Override
    public void loadMoreData(SearchResultEntity entity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        List<JoblistBean> jzlist=UrgentUtils.getJiZhaoJobList(entity.getJoblist());
        if (jzlist!=null&&jzlist.size()>0) {
            list.addAll(jzlist);
            if (list.size() < entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    /**
     * Only ends the refresh and load-more indicators; the list keeps its rows.
     */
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

    /**
     * Types 1, 2 and 4 set area, salary and order from the chosen item's key. Any other type
     * leaves every filter as it was and repeats the search.
     */
    @Override
    public void filterSearch(int type, StringKey item) {
        if (type==1){
            areacode=item.getKey();
        }else if (type==2){
            salary=item.getKey();
        }else if (type==4){
            order=item.getKey();
        }
        mPresenter.searchresult(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,1);
    }

    @Override
    public void filterScreen(int type, String sex, String sage, String eage, String ssalary, String esalary, String jobtype) {
        this.sex=sex;
        this.sage=sage;
        this.eage=eage;
        this.ssalary=ssalary;
        this.esalary=esalary;
        this.jobtype=jobtype;
        mPresenter.searchresult(keywords,areacode,salary,sex,sage,eage,ssalary,esalary,jobtype,order,1);
    }

    /**
     * Dismisses every open popup before passing the click on, so tapping another tab while one
     * popup is open switches to the other.
     */
    @Override
    public void onFilterClick(View v) {
        allDismiss();
        onClick(v);
    }

    private void allDismiss(){
        // These popups are null until storage permission has been granted, so they are skipped
        // then.
        if (areaPop!=null) areaPop.dismiss();
        if (salaryPop!=null) salaryPop.dismiss();
        if (orderPop!=null) orderPop.dismiss();
        screenPop.dismiss();
    }

    /**
     * Does nothing for a null popup. Below API 24 it drops down under mRySearch. From 24 on it is
     * placed at an absolute screen position: if the tapped view's top is at y=300 and mRySearch is
     * 120 high, the popup's top is at 420, with x at 0 and no gravity.
     */
    private  void  showPop(PopupWindow pop,View view){
        if (pop==null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 24) {
            pop.showAsDropDown(mRySearch);
        } else {
            // 获取控件在屏幕中的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int y = location[1];
            pop.showAtLocation(mRySearch, 0, 0, y+mRySearch.getHeight());
        }
    }

    private void allBarFalse(){
        mCbArea.setChecked(false);
        mCbSalary.setChecked(false);
        mCbOrder.setChecked(false);
        mCbScreen.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, AppInitLoader.initData runs each time this screen is destroyed.
        AppInitLoader.getInstance(UrgentActivity.this).initData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the base class. On a grant, AppInitLoader.config runs
        // first, then the three popups are built, with the salary and order lists read from
        // AppInitLoader. A refusal closes the screen.
        if (requestCode==1000){
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                AppInitLoader.getInstance(this).config();
                areaPop=new FilterSearchPop(UrgentActivity.this,null,1);
                salaryPop=new FilterSearchPop(UrgentActivity.this, AppInitLoader.getInstance(mActivity).getSalaryList(),2);
                orderPop=new FilterSearchPop(UrgentActivity.this,AppInitLoader.getInstance(mActivity).getSoujoborderList(),4);
            }else {
                finish();
            }
        }
    }
}

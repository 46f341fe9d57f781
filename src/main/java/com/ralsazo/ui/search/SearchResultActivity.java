/*
 * Lists jobs matching the keyword received in the "keywords" extra. Four filter bars open popups
 * for area, salary, more criteria and sort order. Every filter value lives in a field, and each
 * query sends the full set to the presenter, so changing one filter keeps the others. loadData
 * replaces the list and feeds city choices to the area popup. loadMoreData appends a page. The
 * popups report back through filterSearch, filterScreen and onFilterClick. The area, salary and
 * order popups exist only once storage permission is available.
 */
package com.ralsazo.ui.search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.ISearchResultView;
import com.ralsazo.widget.popwindow.FilterScreenPop;
import com.ralsazo.widget.popwindow.FilterSearchPop;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivtiy<SearchResultPresenter> implements ISearchResultView, FilterSearchCallBack {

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
     * Shared with adpter. loadData replaces its contents and loadMoreData appends to them.
     */
    private List<JoblistBean> list = new ArrayList<>();
    private SearchResultAdpter adpter;
    /**
     * All filter fields below start null and are sent as they are until a popup sets them.
     * filterSearch sets areacode, salary and order; filterScreen sets the rest.
     */
    private String salary;//薪酬范围
    private String sex;//性别
    private String sage;//起始年龄
    private String eage;//结束年龄
    private String ssalary;//起始薪酬
    private String esalary;//结束薪酬
    private String jobtype;//职能分类
    private String order;//排序
    private String areacode;//城市code
    /**
     * These three stay null without storage permission, which is why showPop and allDismiss check
     * for null. screenPop is always created.
     */
    private FilterSearchPop areaPop, salaryPop, orderPop;
    private FilterScreenPop screenPop;
    private String keywords;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        // When this returns false the three popups stay null. onRequestPermissionsResult creates
        // them for request code 1000 once permission is granted.
        if (PermissionsUtils.getStorgePermission(this)) {
            // The last argument is the type that comes back in filterSearch: 1 area, 2 salary, 4
            // order. The area popup starts with no list and gets its cities from loadData.
            areaPop = new FilterSearchPop(this, null, 1);// 工作地点
            salaryPop = new FilterSearchPop(this, AppInitLoader.getInstance(this).getSalaryList(), 2);// 期望月薪
            orderPop = new FilterSearchPop(this, AppInitLoader.getInstance(this).getSoujoborderList(), 4);// 排序方式
        }
        screenPop = new FilterScreenPop(this, 3);// 更多筛选
        // Appending "" turns a missing extra into the text "null" rather than a null reference.
        keywords = getIntent().getStringExtra("keywords") + "";
        tvSearch.setText(keywords);
        // Load-more stays off until loadData sees fewer loaded items than the reported total.
        mLv.setPullLoadEnable(false);
        adpter = new SearchResultAdpter(this, list, iconfont);
        mLv.setAdapter(adpter);
        mPresenter = new SearchResultPresenter(this);
        mPresenter.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, 0);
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
                // The text is trimmed. A query runs only when the box becomes empty, for example
                // after deleting the last character, so typing alone does not search.
                keywords = tvSearch.getText().toString().trim();
                if (keywords.toString().length() == 0) {
                    mPresenter.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, 0);
                }
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JoblistBean bean = (JoblistBean) parent.getItemAtPosition(position);
                if (bean != null) {
                    Intent intent = new Intent(mActivity, JobDetailActivity.class);
                    intent.putExtra("jobid", bean.getJobid());
                    startActivity(intent);
                }
            }
        });

        // Refresh and load-more both reuse the current keyword and all filter fields.
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.searchresultrefresh(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, 0);
            }

            @Override
            public void onLoadMore() {
                mPresenter.searchresultmore(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, false, 0);
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the text watcher, this keeps the text untrimmed. It overwrites
                    // keywords even when the box is empty, though only nonempty text triggers a
                    // refresh.
                    keywords = v.getText().toString();
                    if (StringUtils.isNotEmpty(v.getText().toString())) {
                        hideSystemKeyBoard();
                        mPresenter.searchresultrefresh(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, 0);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each filter bar first unchecks all four checkboxes, then checks its own and opens its
        // popup. If the popup is null, only the checkbox state changes.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.ry_area:
                allBarFalse();
                mCbArea.setChecked(true);
                showPop(areaPop, view);
                break;
            case R.id.ry_salary:
                allBarFalse();
                mCbSalary.setChecked(true);
                showPop(salaryPop, view);
                break;
            case R.id.ry_screen:
                allBarFalse();
                mCbScreen.setChecked(true);
                showPop(screenPop, view);
                break;
            case R.id.ry_order:
                allBarFalse();
                mCbOrder.setChecked(true);
                showPop(orderPop, view);
                break;

        }

    }

    @Override
    public void loadData(SearchResultEntity Entity) {
        // Both indicators are stopped first, so the list's loading state clears on every response.
        mLv.stopRefresh();
        mLv.stopLoadMore();
        list.clear();

        // Example: 20 jobs with a total of 45 gives 20 < 45, so load-more is enabled; 45 of 45
        // disables it. An empty page leaves the list cleared and the load-more flag unchanged.
        if (Entity.getJoblist() != null && Entity.getJoblist().size() > 0) {
            list.addAll(Entity.getJoblist());
            if (list.size() < Entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }

        if (list.size() == 0) {
            mLv.hideFoot();
        }

        // This local list shadows the field. It holds one unselected StringKey per city, with the
        // city code as the key, and the field list is not touched.
        List<StringKey> list = new ArrayList<>();
        if (Entity.getCity() != null && Entity.getCity().size() > 0) {
            for (SearchResultEntity.CityBean city : Entity.getCity()) {
                StringKey key = new StringKey();
                key.setValues(city.getName());
                key.setKey(city.getCode() + "");
                key.setSelect(false);
                list.add(key);
            }
            // areaPop exists only after storage permission was granted; until then this is skipped.
            if (areaPop != null) {
                areaPop.setList(list);
            }
        }

        // Notifies for the field list, which was replaced above.
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherData(MyCommentEntity Entity) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {
        // A failure only stops the indicators. Rows already shown stay as they were.
        mLv.stopRefresh();
        mLv.stopLoadMore();
    }

    @Override
    public void loadMoreData(SearchResultEntity Entity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();

        // Example: with 20 loaded, a page of 20 and a total of 45, 40 < 45 keeps load-more on; a
        // later page of 5 reaches 45 and turns it off. An empty page changes nothing.
        if (Entity.getJoblist() != null && Entity.getJoblist().size() > 0) {
            list.addAll(Entity.getJoblist());
            if (list.size() < Entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }

        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherMoreData(MyCommentEntity Entity) {

    }

    @Override
    public void filterSearch(int type, StringKey key) {
        // The type codes match the popup construction. Any other type changes no field but still
        // runs the query.
        if (type == 1) {
            areacode = key.getKey();
        } else if (type == 2) {
            salary = key.getKey();
        } else if (type == 4) {
            order = key.getKey();
        }
        // Every filter change restarts the search through searchresult, not through the refresh or
        // load-more calls.
        mPresenter.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, 0);
    }

    @Override
    public void filterScreen(int type, String sex, String startage, String endage, String startsalary, String endsalary, String jobType) {
        // The type argument is ignored. The query below passes the sex parameter, which equals the
        // field just set.
        this.sex = sex;
        this.sage = startage;
        this.eage = endage;
        this.ssalary = startsalary;
        this.esalary = endsalary;
        this.jobtype = jobType;
        mPresenter.searchresult(keywords, areacode, salary, sex, sage, eage, ssalary, esalary, jobtype, order, 0);
    }

    @Override
    public void onFilterClick(View view) {
        // All popups are closed before onClick opens the chosen one, so switching bars never
        // leaves two open.
        allDismiss();
        onClick(view);
    }


    private void allDismiss() {
        // These popups are null until storage permission has been granted, so they are skipped
        // then.
        if (areaPop != null) areaPop.dismiss();
        if (salaryPop != null) salaryPop.dismiss();
        if (orderPop != null) orderPop.dismiss();
        screenPop.dismiss();
    }

    private void showPop(PopupWindow pop, View view) {
        // A popup missing for lack of permission is skipped.
        if (pop == null) {
            return;
        }
        // Below API 24 the popup drops down under mRySearch. From 24 on it is placed at x 0 and at
        // the clicked bar's screen y plus mRySearch's height. For example, a bar at y 300 with a
        // height of 120 places it at y 420.
        if (Build.VERSION.SDK_INT < 24) {
            pop.showAsDropDown(mRySearch);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int y = location[1];
            pop.showAtLocation(mRySearch, Gravity.NO_GRAVITY, 0, y + mRySearch.getHeight());
        }
    }

    private void allBarFalse() {
        mCbArea.setChecked(false);
        mCbSalary.setChecked(false);
        mCbOrder.setChecked(false);
        mCbScreen.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls initData on the shared AppInitLoader after the activity's own teardown.
        AppInitLoader.getInstance(this).initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled. If permission is denied, the screen closes. If it is
        // granted, config() runs before the popups read the salary and order lists from the
        // loader.
        if (requestCode == 1000) {// 校验 SD 卡读取权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                AppInitLoader.getInstance(this).config();
                areaPop = new FilterSearchPop(this, null, 1);// 工作地点
                salaryPop = new FilterSearchPop(this, AppInitLoader.getInstance(this).getSalaryList(), 2);// 期望月薪
                orderPop = new FilterSearchPop(this, AppInitLoader.getInstance(this).getSoujoborderList(), 4);// 排序方式
            } else {
                finish();
            }
        }
    }
}

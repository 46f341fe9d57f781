/*
 * Shows the signed-in user's work records in a pull-to-refresh XListView. Its inflated header
 * summarizes the first record (name, job, company, entry time, place, bank card) and holds a
 * company search row. MyWorkPresenter does the fetching and calls back loadData for a full load,
 * loadMoreData for the next page and searchData for search results, while loadFail only stops the
 * list's indicators. One adapter is switched between workList (full results) and searchList
 * (search results). The status field makes each return to the screen refetch, and taps open
 * MySalaryActivity or AddMoneyCardActivity with ids taken from the first record.
 */
package com.ralsazo.ui.mywork;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.MyWorkAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyWorkEntity;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.MyWorkPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.MyWorkSearchView;
import com.ralsazo.widget.ComSearchEditText;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyWorkActivity extends BaseActivtiy<MyWorkPresenter> implements MyWorkSearchView {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.lv)
    XListView mLv;

    /**
     * Single adapter for the list; setList swaps its backing list between workList and searchList.
     */
    private MyWorkAdpter adpter;
    private RelativeLayout ry_header;
    private TextView mTvName;
    private TextView mTvSalary;
    private TextView mTvJob;
    private TextView mTvTime;
    private TextView mTvCompany;
    private TextView mTvLocation;
    private RelativeLayout mRySalary;

    /**
     * Rows from the full, unfiltered fetch; loadData replaces them and loadMoreData appends pages.
     * Clearing the search text shows these again without a new request.
     */
    private List<MyWorkEntity.ListBean> workList = new ArrayList<>();
    /**
     * Rows from the latest company search; searchData replaces its contents on each result.
     */
    private List<MyWorkEntity.ListBean> searchList = new ArrayList<>();
    private String cname;
    private TextView tvWorkStaff;
    private TextView tvWorkBankCard;
    private TextView tvWorkPost;
    private TextView tvWorkEnterprise;
    private RelativeLayout rlComSearch;
    ComSearchEditText mEtComSearch;
    private TextView tvAddBankCard;
    /**
     * Bank card details of the first record, set in loadData; ubid is what the edit row forwards
     * to the card screen.
     */
    private String branchname, bankno_m, ubid;
    private RelativeLayout rlEditBank;
    private TextView tvBankName;
    private TextView tvBankNo;
    private LinearLayout mWorkHead;
    /**
     * Starts at 1, so the first onResume does not reload; onPause sets it to 0, and the next
     * onResume reloads and sets it back to 1.
     */
    private int status = 1;
    /**
     * Toggle state of the search row: while true, the next iv_right tap shows the row and sets
     * false; while false, the tap hides it and sets true.
     */
    private boolean flags = true;
    /**
     * Filled by loadData from the first record and the response name, and forwarded to
     * AddMoneyCardActivity by both bank card taps.
     */
    private String rdid, rName;
    /**
     * Cid of the first record; the work_head tap passes it to MySalaryActivity.
     */
    private String cid;
    private MyWorkEntity myWorkEntity;

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_my_my_work);

        // Inflated without a parent because it is attached as a list header further down, so it
        // scrolls with the rows.
        ry_header = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.header_my_work, null);
        mTvName = (TextView) ry_header.findViewById(R.id.tv_name);
        mTvSalary = (TextView) ry_header.findViewById(R.id.tv_salary);
        mTvName = (TextView) ry_header.findViewById(R.id.tv_name);
        mTvJob = (TextView) ry_header.findViewById(R.id.tv_job);
        mTvTime = (TextView) ry_header.findViewById(R.id.tv_time);
        mTvCompany = (TextView) ry_header.findViewById(R.id.tv_company);
        mTvLocation = (TextView) ry_header.findViewById(R.id.tv_location);
        mRySalary = (RelativeLayout) ry_header.findViewById(R.id.ry_salary);
        mWorkHead = (LinearLayout) ry_header.findViewById(R.id.work_head);
        mEtComSearch = ry_header.findViewById(R.id.et_com_search);

        tvWorkStaff = (TextView) ry_header.findViewById(R.id.tv_work_staff);
        tvWorkBankCard = (TextView) ry_header.findViewById(R.id.tv_work_bankcard);
        tvWorkPost = (TextView) ry_header.findViewById(R.id.tv_work_post);
        tvWorkEnterprise = (TextView) ry_header.findViewById(R.id.tv_work_enterprise);
        tvAddBankCard = (TextView) ry_header.findViewById(R.id.tv_add_bank_card);
        rlEditBank = (RelativeLayout) ry_header.findViewById(R.id.rl_edit_bank);
        tvBankName = (TextView) ry_header.findViewById(R.id.tv_bank_name);
        tvBankNo = (TextView) ry_header.findViewById(R.id.tv_bank_no);
        rlComSearch = ry_header.findViewById(R.id.rl_com_search);
        // These four labels use the base class's iconfont typeface.
        tvWorkStaff.setTypeface(iconfont);
        tvWorkBankCard.setTypeface(iconfont);
        tvWorkPost.setTypeface(iconfont);
        tvWorkEnterprise.setTypeface(iconfont);
        // Adding a card sends an empty ubid, while the edit row below sends the current card's
        // ubid. Both carry rdid and rName, which stay null until loadData has run.
        tvAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("rdid", rdid);
                intent.putExtra("rName", rName);
                intent.putExtra("ubid", "");
                intent.setClass(MyWorkActivity.this, AddMoneyCardActivity.class);
                startActivity(intent);
            }
        });
        rlEditBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("rdid", rdid);
                intent.putExtra("rName", rName);
                intent.putExtra("ubid", ubid);
                intent.setClass(MyWorkActivity.this, AddMoneyCardActivity.class);
                startActivity(intent);
            }
        });
        // Load-more stays off until a response shows fewer rows loaded than its total.
        mLv.setPullLoadEnable(false);
        mLv.addHeaderView(ry_header);
        adpter = new MyWorkAdpter(this, workList);
        mLv.setAdapter(adpter);
        //请求数据
        if (!needLogin()) {
            mPresenter = new MyWorkPresenter(this, cname);
            mPresenter.getData();
        }

    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(this);
        mRySalary.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        mEtComSearch.setSearchListner(new ComSearchEditText.SearchListner() {
            @Override
            public void afterTextChanged(String comName) {
                cname = comName;
                if (StringUtils.isNotEmpty(cname)) {
                    mPresenter.getSearchData(cname);
                } else {
                    adpter.setList(workList);
                    adpter.notifyDataSetChanged();
                }
            }
        });
        // Pull-down reruns the full fetch, which replaces workList; pull-up asks for the next
        // page, which loadMoreData appends.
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
                // The item is read through getItemAtPosition rather than workList because list
                // positions count header rows before the data rows. Any exception from the cast or
                // getCid is printed instead of thrown.
                MyWorkEntity.ListBean it = (MyWorkEntity.ListBean) parent.getItemAtPosition(position);
                try {
                    if (it.getCid() != null) {
                        Intent intent = new Intent(MyWorkActivity.this, MySalaryActivity.class);
                        intent.putExtra("cid", it.getCid());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mWorkHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                break;
            // The salary row opens MySalaryActivity with no cid extra, unlike the work_head case,
            // which passes the first record's cid.
            case R.id.ry_salary:
                fromToActivity(mActivity, MySalaryActivity.class);
                break;
            case R.id.iv_right:
                if (flags) {
                    rlComSearch.setVisibility(View.VISIBLE);
                    flags = false;
                } else {
                    rlComSearch.setVisibility(View.GONE);
                    flags = true;
                }

                break;
            case R.id.work_head:
                Intent intent = new Intent(MyWorkActivity.this, MySalaryActivity.class);
                intent.putExtra("cid", cid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    /**
     * Header fields and ids come from element 0 only and change only when the list is non-empty;
     * rName is set either way.
     */
    @Override
    public void loadData(MyWorkEntity data) {
        rName = data.getName();
        if (data.getList() != null && data.getList().size() > 0) {
            cid = data.getList().get(0).getCid();
            rdid = data.getList().get(0).getRdid();
            mTvName.setText(data.getName());
            mTvJob.setText(data.getList().get(0).getJobname());
            mTvCompany.setText(data.getList().get(0).getCname());
            mTvTime.setText(data.getList().get(0).getEntrytime_str() + "入职");
            mTvLocation.setText("" + data.getList().get(0).getWorkplacestr());
            // With a bank card, the edit row shows the branch name and the bankno_m value in
            // parentheses and the add button is hidden; without one, only the add button shows.
            if (data.getList().get(0).getBankcard() != null) {
                branchname = data.getList().get(0).getBankcard().getBranchname();
                bankno_m = data.getList().get(0).getBankcard().getBankno_m();
                ubid = data.getList().get(0).getBankcard().getUbid();
                rlEditBank.setVisibility(View.VISIBLE);
                tvAddBankCard.setVisibility(View.GONE);
                tvBankName.setText(branchname);
                tvBankNo.setText("(" + bankno_m + ")");
            } else {
                rlEditBank.setVisibility(View.GONE);
                tvAddBankCard.setVisibility(View.VISIBLE);
            }
        }
        myWorkEntity = data;
        // Both list indicators are stopped whichever gesture started the request.
        mLv.stopRefresh();
        mLv.stopLoadMore();
        workList.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            workList.addAll(data.getList());
            // Example: 10 rows with total "25" gives 10 < 25, so pull-up loading is enabled; 25
            // rows with total "25" disables it. The total arrives as a string and is parsed here.
            if (workList.size() < Integer.parseInt(data.getTotal())) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        } else {
            // An empty result removes the summary header and hides the footer, leaving the list
            // with neither.
            mLv.removeHeaderView(ry_header);
            mLv.hideFoot();
        }
        // setList points the adapter back at workList, undoing any earlier switch to search
        // results.
        if (adpter != null) {
            adpter.setList(workList);
            adpter.notifyDataSetChanged();
        }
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
    protected void onPause() {
        super.onPause();
        // Marks that the screen was left so onResume reloads on return, for example after adding
        // or editing a bank card.
        status = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
        // On return, a new presenter refetches when a stored user has a uid; otherwise the screen
        // closes.
        if (status == 0) {
            status = 1;
            User user = UserUtil.getUser();
            if (user != null && user.getUid() != null) {
                mPresenter = new MyWorkPresenter(this, cname);
                mPresenter.getData();
            } else {
                finish();
            }
        }

    }

    @Override
    public void loadMoreData(MyWorkEntity data) {
        // Appends the next page to workList and repeats the total check; an empty page leaves the
        // load-more setting as it was.
        mLv.stopRefresh();
        mLv.stopLoadMore();
        if (data.getList() != null && data.getList().size() > 0) {
            workList.addAll(data.getList());
            if (workList.size() < Integer.parseInt(data.getTotal())) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();

    }

    @Override
    public void loadFail() {
        // Stops both indicators so a failed request does not leave the list showing a load in
        // progress.
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    @Override
    public void searchData(MyWorkEntity data) {
        mLv.stopRefresh();
        mLv.stopRefresh();
        // Search results replace searchList and become the adapter's list. Unlike loadData, an
        // empty result keeps the header, so the search row stays on screen.
        searchList.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            searchList.addAll(data.getList());
            if (searchList.size() < Integer.parseInt(data.getTotal())) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        } else {
            mLv.hideFoot();
        }
        adpter.setList(searchList);
        adpter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result reloads the full list, creating the presenter first when none
        // exists.
        if (resultCode == RESULT_OK) {
            if (mPresenter == null) {
                mPresenter = new MyWorkPresenter(this, cname);
            }
            mPresenter.getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_my_work;
    }
}

/*
 * Shows one job posting and its company, picked by the "jobid" intent extra, and lets the user
 * collect it, enroll or contact support, and share it. initViews inflates two header views (job
 * summary and company) onto an XListView whose rows are the company's other jobs, then asks
 * JobDetailPresenter for data. The presenter answers through the IJobDetailView callbacks such as
 * loadData, loadMoreData and collectSuccess, which fill the headers and update shared state such
 * as collection, colid, rcdstatus and hasHead. A scroll listener reads that state to fade the
 * title bar and move the three-tab guide line, and onResume fetches again after the page was left.
 */
package com.ralsazo.ui.job;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.CompanyJobListAdpter;
import com.ralsazo.adpter.FeeDataAdpter;
import com.ralsazo.adpter.JobDetailLoader;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.ShareInfo;
import com.ralsazo.presenter.JobDetailPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.login.PerfectInfoActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.IJobDetailView;
import com.ralsazo.widget.ListViewForScrollView;
import com.ralsazo.widget.dialog.KefuDialog;
import com.ralsazo.widget.dialog.ShareQrCodeDialog;
import com.ralsazo.widget.lineview.MoveLine;
import com.ralsazo.widget.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位详情
 */
public class JobDetailActivity extends BaseActivtiy<JobDetailPresenter> implements IJobDetailView {

    /**
     * Used once in initViews to read the display width for maxCount.
     */
    WindowManager wm;
    @BindView(R.id.job_detail_back)
    TextView jobDetailBack;
    @BindView(R.id.job_detail_collection)
    TextView jobDetailCollection;
    @BindView(R.id.job_detail_xlist_view)
    XListView jobDetailXlistView;
    @BindView(R.id.ry_invite_delivery)
    LinearLayout mRyInviteDelivery;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.ry_bootom)
    RelativeLayout mRyBootom;
    @BindView(R.id.ry_invite_delivery_icon)
    TextView ryInviteDeliveryIcon;


    /**
     * Id from the "jobid" extra; passed to the presenter and to the collect, enroll and share
     * requests.
     */
    private String jobid;
    private String cid;
    /**
     * Collection record id as text; "0" from the server means not collected, and collectDelSuccess
     * sets it to null. It is sent to collectdel when removing the collection.
     */
    private String colid;
    /**
     * True while the job is collected; chooses between add and delete on click and picks the
     * collect icon color in the scroll listener.
     */
    private boolean collection = false;
    /**
     * Enrollment record id, sent to deliverkefu when rcdstatus is 2.
     */
    private String rdid;
    /**
     * After loadData it is always 1 or 2, because any other server value goes through
     * deliverSuccess, which sets 2.
     */
    private int rcdstatus;//1可委托，2可打开(联系客服)
    /**
     * True once the header has scrolled past 140dp; collectDelSuccess reads it to pick the icon
     * color.
     */
    private boolean showHead = false;

    /**
     * Job summary header; its getTop offset drives every scroll-based change to the title bar.
     */
    private View homeHeadView;
    private View companyView;

    private ShareInfo shareInfo = new ShareInfo();

    Banner jobDetailBanner;

    TextView mTvJob;
    TextView mTvReecruitendtime;
    TextView mTvSalary;
    ListViewForScrollView mLvFeeData;
    TextView jobdetailCompanyName, JobDetailCompanySign;
    TextView jobdetailLocation;
    LinearLayout salaryOne, salaryTwo, salaryThree, salaryFour;
    TextView tvSalaryOne, tvSalaryTwo, tvSalaryThree, tvSalaryFour;
    LinearLayout JobDetailFeeHead;
    TextView JobDetailFeeIn, JobDetailFeeCount, JobDetailFeeOpen;
    TextView mTvConditionDesc;
    TextView tvConditionOther;
    /**
     * Whether the company description is expanded to 100 lines rather than held to two.
     */
    private boolean isShow = false;

    TextView JobDetailCompanyName, JobDetailCompanyLocation, JobDetailCompanyLocationName;
    ImageView jobDetailCompanyLogo;
    TextView JobDetailCompanyDescription, JobDetailCompanyDetail;
    TextView JobDetailCompanyDescriptionMore;

    private CompanyJobListAdpter adpter;
    /**
     * Backing list shared with adpter; loadCompany replaces its contents and loadMoreData appends,
     * and each then calls notifyDataSetChanged.
     */
    private List<JobDetailEntity.JoblistBean> joblistBean = new ArrayList<>();

    /**
     * Kept so moveTo is only called while scrolling when the tab actually changes.
     */
    private int position = 1;//点击哪个显示 公司简介、招聘岗位、职位要求
    @BindView(R.id.job_detail_move_line)
    MoveLine jobDetailMoveLine;

    @BindView(R.id.job_detail_guide_one)
    TextView jobDetailGuideOne;
    @BindView(R.id.job_detail_guide_two)
    TextView jobDetailGuideTwo;
    @BindView(R.id.job_detail_guide_three)
    TextView jobDetailGuideThree;
    @BindView(R.id.job_detail_guide_holder)
    LinearLayout jobDetailGuideHolder;
    @BindView(R.id.job_detail_head)
    View jobDetailHead;

    @BindView(R.id.cb_collection)
    CheckBox mCbCollection;
    @BindView(R.id.ry_collection)
    RelativeLayout mRyCollection;

    private int maxCount = 0;//一行可显示的字数

    @BindView(R.id.job_detail_title)
    TextView jobDetailTitle;
    @BindView(R.id.job_detail_title_holder)
    RelativeLayout jobDetailTitleHolder;

    private FeeDataAdpter feeDataAdpter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_job_detail;
    }

    /**
     * The adapter is created before the headers are added and set, and data is requested last, so
     * every view is looked up before any callback uses it.
     */
    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_job_detail);

        adpter = new CompanyJobListAdpter(this, joblistBean);

        // getStringExtra returns null when the extra is absent.
        jobid = getIntent().getStringExtra("jobid");

        jobDetailBack.setTypeface(iconfont);
        jobDetailCollection.setTypeface(iconfont);
        ryInviteDeliveryIcon.setTypeface(iconfont);
        jobdetailFeeCancel.setTypeface(iconfont);

        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Counts 14dp-wide characters across the screen minus 16dp padding per side; e.g. at
        // 1080px wide, if dip2px gives 48 for 16 and 42 for 14, (1080 - 96) / 42 = 23 by integer
        // division. loadCompany compares the description against two lines of this.
        maxCount = (wm.getDefaultDisplay().getWidth() - ScreenUtil.dip2px(this, 16) * 2) / ScreenUtil.dip2px(this, 14);

        // Inflated without a parent so they can be added as list headers.
        homeHeadView = LayoutInflater.from(this).inflate(R.layout.head_home_view, null);
        companyView = LayoutInflater.from(this).inflate(R.layout.include_jobdetail_4, null);

        jobDetailBanner = (Banner) homeHeadView.findViewById(R.id.job_detail_banner);

        mTvJob = (TextView) homeHeadView.findViewById(R.id.tv_job);
        mTvReecruitendtime = (TextView) homeHeadView.findViewById(R.id.tv_reecruitendtime);
        mTvSalary = (TextView) homeHeadView.findViewById(R.id.tv_salary);
        jobdetailCompanyName = (TextView) homeHeadView.findViewById(R.id.jobdetail_company_name);
        jobdetailLocation = (TextView) homeHeadView.findViewById(R.id.jobdetail_location);
        mLvFeeData = (ListViewForScrollView) homeHeadView.findViewById(R.id.lv_fee_data);
        salaryOne = (LinearLayout) homeHeadView.findViewById(R.id.salary_one);
        tvSalaryOne = (TextView) homeHeadView.findViewById(R.id.tv_salary_one);
        salaryTwo = (LinearLayout) homeHeadView.findViewById(R.id.salary_two);
        tvSalaryTwo = (TextView) homeHeadView.findViewById(R.id.tv_salary_two);
        salaryThree = (LinearLayout) homeHeadView.findViewById(R.id.salary_three);
        tvSalaryThree = (TextView) homeHeadView.findViewById(R.id.tv_salary_three);
        salaryFour = (LinearLayout) homeHeadView.findViewById(R.id.salary_four);
        tvSalaryFour = (TextView) homeHeadView.findViewById(R.id.tv_salary_four);
        mTvConditionDesc = (TextView) homeHeadView.findViewById(R.id.tv_condition_desc);
        tvConditionOther = (TextView) homeHeadView.findViewById(R.id.tv_condition_other);
        JobDetailCompanySign = (TextView) homeHeadView.findViewById(R.id.jobdetail_company_sign);
        JobDetailFeeHead = (LinearLayout) homeHeadView.findViewById(R.id.job_detail_fee_head);
        JobDetailFeeIn = (TextView) homeHeadView.findViewById(R.id.job_detail_fee_in);
        JobDetailFeeCount = (TextView) homeHeadView.findViewById(R.id.job_detail_fee_count);
        JobDetailFeeOpen = (TextView) homeHeadView.findViewById(R.id.job_detail_fee_open);
        JobDetailFeeOpen.setTypeface(iconfont);

        jobDetailCompanyLogo = (ImageView) companyView.findViewById(R.id.job_detail_company_logo);
        JobDetailCompanyName = (TextView) companyView.findViewById(R.id.job_detail_company_name);
        JobDetailCompanyLocation = (TextView) companyView.findViewById(R.id.job_detail_company_location);
        JobDetailCompanyDescription = (TextView) companyView.findViewById(R.id.job_detail_company_description);
        JobDetailCompanyDetail = (TextView) companyView.findViewById(R.id.job_detail_company_detail);
        JobDetailCompanyLocationName = (TextView) companyView.findViewById(R.id.job_detail_company_location_name);
        JobDetailCompanyDescriptionMore = (TextView) companyView.findViewById(R.id.job_detail_company_description_more);
        JobDetailCompanyDescriptionMore.setTypeface(iconfont);

        // Pull-to-refresh is off; only load-more paging is used, through onLoadMore.
        jobDetailXlistView.setPullRefreshEnable(false);
        // Headers are added before setAdapter: homeHeadView first, then companyView, then the job
        // rows.
        jobDetailXlistView.addHeaderView(homeHeadView);
        jobDetailXlistView.addHeaderView(companyView);

        jobDetailXlistView.setAdapter(adpter);

        // Views of the fee footer layout; tv_more is given the activity as click listener in
        // initListener.
        footFeeDataView = LayoutInflater.from(this).inflate(R.layout.foot_fee_data, null);
        tv_show_mode = (TextView) footFeeDataView.findViewById(R.id.tv_show_mode);//更多
        iv_arrow_mode = (ImageView) footFeeDataView.findViewById(R.id.iv_arrow_mode);
        tv_more = (RelativeLayout) footFeeDataView.findViewById(R.id.tv_more);

        jobDetailBanner.setImageLoader(new JobDetailLoader());


        // First fetch of the page; onResume fetches again later.
        mPresenter = new JobDetailPresenter(this, jobid);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        // Each of these views routes to onClick, which switches on the view id.
        jobDetailCollection.setOnClickListener(this);
        mRyInviteDelivery.setOnClickListener(this);
        mTvSend.setOnClickListener(this);

        tv_more.setOnClickListener(this);
        jobDetailBack.setOnClickListener(this);
        jobDetailGuideOne.setOnClickListener(this);
        jobDetailGuideTwo.setOnClickListener(this);
        jobDetailGuideThree.setOnClickListener(this);
        JobDetailCompanyDescriptionMore.setOnClickListener(this);

        JobDetailFeeOpen.setOnClickListener(this);

        jobdetailFeeMask.setOnClickListener(this);
        jobdetailFeeCancel.setOnClickListener(this);

        jobDetailXlistView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Every scroll event works out the title bar again from how far homeHeadView has moved
            // up, using the absolute value of getTop.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Past 140dp the bar is in its solid state: the title is opaque, the back icon
                // dark, and the collect icon red if collected, else dark.
                if (Math.abs(homeHeadView.getTop()) > ScreenUtil.dip2px(JobDetailActivity.this, 140)) {
                    jobDetailTitle.setAlpha(1);
                    jobDetailBack.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
                    showHead = true;
                    if (collection) {
                        jobDetailCollection.setTextColor(Color.argb(0xff, 0xff, 0x5b, 0x56));
                    } else {
                        jobDetailCollection.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
                    }

                    // The guide tabs appear only beyond 160dp; between 140 and 160dp they are
                    // hidden again, e.g. at 150dp the second branch hides them.
                    if (jobDetailGuideHolder.getVisibility() == View.GONE && Math.abs(homeHeadView.getTop()) > ScreenUtil.dip2px(JobDetailActivity.this, 160)) {
                        jobDetailGuideHolder.setVisibility(View.VISIBLE);
                        jobDetailMoveLine.setVisibility(View.VISIBLE);
                    } else if (Math.abs(homeHeadView.getTop()) <= ScreenUtil.dip2px(JobDetailActivity.this, 160)) {
                        jobDetailGuideHolder.setVisibility(View.GONE);
                        jobDetailMoveLine.setVisibility(View.GONE);
                    }

                    // The tab follows the offset: under 400dp is tab 1, under 1000dp tab 2,
                    // otherwise tab 3. E.g. at 700dp the line moves to 2 once, and later events at
                    // 2 do nothing.
                    if (Math.abs(homeHeadView.getTop()) < ScreenUtil.dip2px(JobDetailActivity.this, 400)) {
                        if (position != 1) {
                            jobDetailMoveLine.moveTo(1);
                        }
                        position = 1;
                    } else if (Math.abs(homeHeadView.getTop()) < ScreenUtil.dip2px(JobDetailActivity.this, 1000)) {
                        if (position != 2) {
                            jobDetailMoveLine.moveTo(2);
                        }
                        position = 2;
                    } else {
                        if (position != 3) {
                            jobDetailMoveLine.moveTo(3);
                        }
                        position = 3;
                    }
                } else {
                    // Within 140dp of the top the guide is hidden. With a banner, the title fades
                    // in with the offset over 120dp, e.g. 60dp gives alpha 0.5, and the icons stay
                    // white over the image.
                    showHead = false;
                    jobDetailGuideHolder.setVisibility(View.GONE);
                    jobDetailMoveLine.setVisibility(View.GONE);

                    if (hasHead) {
                        jobDetailTitle.setAlpha(Math.abs(homeHeadView.getTop()) / Float.parseFloat("" + ScreenUtil.dip2px(JobDetailActivity.this, 120)));
                        jobDetailBack.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                    }
                    if (collection) {
                        jobDetailCollection.setTextColor(Color.argb(0xff, 0xff, 0x5b, 0x56));
                    } else {
                        // Without a banner, loadData already set the title opaque and the icons
                        // dark, so an uncollected icon stays dark.
                        if (hasHead) {
                            jobDetailCollection.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                        } else {
                            jobDetailCollection.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
                        }
                    }
                }
            }

            @Override
            public void onXScrolling(View view) {

            }
        });

        // onLoadMore asks the presenter for the next page, which comes back through loadMoreData
        // or loadFail.
        jobDetailXlistView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });


        // Opens another JobDetailActivity for the tapped job. ListView gives headers added with
        // addHeaderView(view) null data, so the null check skips taps on them.
        jobDetailXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JobDetailEntity.JoblistBean bean = (JobDetailEntity.JoblistBean) parent.getItemAtPosition(position);
                if (bean != null) {
                    Intent intent = new Intent(JobDetailActivity.this, JobDetailActivity.class);
                    intent.putExtra("jobid", bean.getJobid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send:
                // If needLogin returns true nothing happens. Otherwise the button stays disabled
                // until deliverSuccess, deliverkefuSuccess or loadFail enables it again, so a
                // second tap cannot send while a request is out.
                if (!needLogin()) {
                    mTvSend.setEnabled(false);
                    if (rcdstatus == 2) {//2可查看
                        deliver();
                    } else if (rcdstatus == 1) {//1代表报名
                        mPresenter.deliveradd(jobid);
                    }
                }
                break;
            case R.id.ry_invite_delivery:
                // Requests share data; the reply arrives in getShareQrCode.
                mPresenter.regshare(jobid);
                break;
            case R.id.job_detail_collection://收藏职位
                // Deletes with the stored colid when collected, otherwise adds by job id;
                // collectSuccess and collectDelSuccess then update the state.
                if (collection) {
                    mPresenter.collectdel(colid);
                } else {
                    mPresenter.collectadd(jobid);
                }
                break;
            case R.id.job_detail_back:
                finish();
                break;
            case R.id.job_detail_company_description_more:
                // Toggles between two lines and 100 lines, and rotates the arrow icon to match.
                if (isShow) {
                    JobDetailCompanyDescriptionMore.setRotation(90);
                    isShow = false;
                    JobDetailCompanyDescription.setMaxLines(2);
                } else {
                    JobDetailCompanyDescriptionMore.setRotation(-90);
                    isShow = true;
                    JobDetailCompanyDescription.setMaxLines(100);
                }
                break;
            case R.id.job_detail_guide_one:
                // Moves the line and scrolls the list to position 1, 2 or 3; the next scroll event
                // may move the line again from the offset.
                jobDetailMoveLine.moveTo(1);
                jobDetailXlistView.setSelection(1);
                break;
            case R.id.job_detail_guide_two:
                jobDetailMoveLine.moveTo(2);
                jobDetailXlistView.setSelection(2);
                break;
            case R.id.job_detail_guide_three:
                jobDetailMoveLine.moveTo(3);
                jobDetailXlistView.setSelection(3);
                break;
            case R.id.job_detail_fee_open:
                // The open icon shows the fee popup and its mask; both the cancel icon and the
                // mask hide them.
                jobdetailFeeHolder.setVisibility(View.VISIBLE);
                jobdetailFeeMask.setVisibility(View.VISIBLE);
                break;
            case R.id.jobdetail_fee_cancel:
                jobdetailFeeHolder.setVisibility(View.GONE);
                jobdetailFeeMask.setVisibility(View.GONE);
                break;
            case R.id.jobdetail_fee_mask:
                jobdetailFeeHolder.setVisibility(View.GONE);
                jobdetailFeeMask.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fee popup views, bound by ButterKnife like the fields above; jobdetailFeeList receives
     * feeDataAdpter in loadData.
     */
    @BindView(R.id.jobdetail_fee_mask)
    View jobdetailFeeMask;
    @BindView(R.id.jobdetail_fee_cancel)
    TextView jobdetailFeeCancel;
    @BindView(R.id.jobdetail_fee_list)
    ListView jobdetailFeeList;
    @BindView(R.id.jobdetail_fee_holder)
    LinearLayout jobdetailFeeHolder;

    private View footFeeDataView;
    private ImageView iv_arrow_mode;
    private TextView tv_show_mode;
    private RelativeLayout tv_more;

    /**
     * Created new for each reply; kefuDialog is shown at once.
     */
    private KefuDialog kefuDialog;
    private ShareQrCodeDialog qrCodeDialog;

    /**
     * Asks for support contacts for the enrollment record; the presenter answers through the view
     * callbacks, such as getContact.
     */
    private void deliver() {
        mPresenter.deliverkefu(rdid);
    }

    /**
     * The top bar's left action closes the page after the base handling.
     */
    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    private int status = 0;//0在页面内未离开，1离开过页面，返回时重新获取数据

    /**
     * Fetches again only after onPause ran, so the first resume after initViews does not fetch
     * twice. Clearing the flag means each return fetches once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (status == 1) {
            mPresenter.getData();
            status = 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, including opening another job or the profile page, marks the data for a fresh
        // fetch.
        status = 1;
    }

    @Override
    public void loadNoData() {
    }

    /**
     * True when the job has banner images; selects white icons and the fading title while near the
     * top.
     */
    private boolean hasHead = false;

    /**
     * Fills the job header from a full fetch and updates the collect and enroll state, then hands
     * the company and job-list parts to loadCompany.
     */
    @Override
    public void loadData(JobDetailEntity jobDetailEntity) {
        if (jobDetailEntity.getAlbum() != null && jobDetailEntity.getAlbum().size() > 0) {
            hasHead = true;
            jobDetailBanner.setVisibility(View.VISIBLE);
            // Album items are copied into a new list for the banner, which is started after its
            // images are set.
            List<JobDetailEntity.AlbumBean> list = new ArrayList<>();
            for (int i = 0; i < jobDetailEntity.getAlbum().size(); i++) {
                list.add(jobDetailEntity.getAlbum().get(i));
            }
            jobDetailBanner.setImages(list);
            jobDetailBanner.start();
        } else {
            // With no images, the banner is hidden and the static head shown, with the title
            // opaque and the icons dark from the start.
            jobDetailTitle.setAlpha(1);
            jobDetailCollection.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
            jobDetailBack.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
            hasHead = false;
            jobDetailHead.setVisibility(View.VISIBLE);
            jobDetailBanner.setVisibility(View.GONE);
        }

        SV.show(jobdetailCompanyName, jobDetailEntity.getCname());
        SV.show(JobDetailCompanySign, jobDetailEntity.getSignnums() + "人报名");

        shareInfo.title = jobDetailEntity.getShare_title();
        shareInfo.text = jobDetailEntity.getJobname();
        shareInfo.img_url = jobDetailEntity.getShare_img();
        shareInfo.title_url = jobDetailEntity.getShare_url();

        // The location view is only set and shown when the text is non-empty; otherwise it is left
        // as laid out.
        if (StringUtils.isNotEmpty(jobDetailEntity.getWorkplacestr())) {
            jobdetailLocation.setVisibility(View.VISIBLE);
            jobdetailLocation.setText(jobDetailEntity.getWorkplacestr());
        }

        cid = jobDetailEntity.getCid();
        // Concatenation always gives a string. "0" marks an uncollected job and goes to
        // collectDelSuccess; any other value goes to collectSuccess.
        colid = jobDetailEntity.getColid() + "";
        if (!"0".equals(colid) && colid != null) {
            collectSuccess(colid);
        } else {
            collectDelSuccess(colid);
        }
        rdid = jobDetailEntity.getRdid() + "";
        rcdstatus = jobDetailEntity.getRcdstatus();
        // Statuses 1 and 2 keep the server value; any other goes through deliverSuccess, which
        // sets rcdstatus to 2 and stores rdid.
        if (jobDetailEntity.getRcdstatus() == 1 || jobDetailEntity.getRcdstatus() == 2) {

        } else {
            deliverSuccess(jobDetailEntity.getRdid() + "");
        }
        // Runs after deliverSuccess, so the server label replaces the fixed one set there.
        mTvSend.setText(jobDetailEntity.getRcdstatus_str());


        // onDisplay keeps the layout's text when a value is empty.
        onDisplay(mTvJob, jobDetailEntity.getJobname());
        onDisplay(mTvReecruitendtime, jobDetailEntity.getReecendtime_str() + "");
        onDisplay(mTvSalary, jobDetailEntity.getSalary_str());

        // With fee data, the header shows the count and the first entry's summary, e.g. three
        // entries give "3项政策"; the full list goes to the popup adapter.
        if (jobDetailEntity.getFeedata() != null && jobDetailEntity.getFeedata().size() > 0) {
            JobDetailFeeCount.setText(jobDetailEntity.getFeedata().size() + "项政策");
            JobDetailFeeHead.setVisibility(View.VISIBLE);
            SV.show(JobDetailFeeIn, jobDetailEntity.getFeedata().get(0).getFee_mystr() + " " + jobDetailEntity.getFeedata().get(0).getTime_str());
            feeDataAdpter = new FeeDataAdpter(this, jobDetailEntity.getFeedata());
            jobdetailFeeList.setAdapter(feeDataAdpter);
        } else {
            mLvFeeData.setVisibility(View.GONE);
        }

        loadCompany(jobDetailEntity);
    }

    /**
     * Appends the next page of jobs. A page of exactly 10 keeps loading enabled; a shorter or null
     * list ends paging with endRefresh.
     */
    @Override
    public void loadMoreData(JobDetailEntity jobDetailEntity) {
        if (jobDetailEntity.getJoblist() != null && jobDetailEntity.getJoblist().size() > 0) {
            joblistBean.addAll(jobDetailEntity.getJoblist());
            jobDetailMoveLine.setMoveNumber(3);
        }

        adpter.notifyDataSetChanged();

        if (jobDetailEntity.getJoblist() != null && jobDetailEntity.getJoblist().size() == 10) {
            jobDetailXlistView.setPullLoadEnable(true);
        } else {
            jobDetailXlistView.endRefresh();
        }
    }

    @Override
    public void loadOtherData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity myCommentEntity) {

    }

    /**
     * Enables the send button and load-more again so the user can retry either one.
     */
    @Override
    public void loadFail() {//列表加载失败
        mTvSend.setEnabled(true);
        jobDetailXlistView.setPullLoadEnable(true);
    }

    /**
     * Marks the job collected, keeps the new id for a later delete, and sets the red icon and the
     * collected label.
     */
    @Override
    public void collectSuccess(String colID) {
        collection = true;
        colid = colID;
        jobDetailCollection.setTextColor(Color.argb(0xff, 0xff, 0x5b, 0x56));
        jobDetailCollection.setText(getResources().getString(R.string.collection_already));
    }

    /**
     * Clears the collection. The icon color follows the scroll listener's rule: dark when the bar
     * is solid or there is no banner, white over the banner.
     */
    @Override
    public void collectDelSuccess(String colID) {
        collection = false;
        colid = null;
        if (showHead) {
            jobDetailCollection.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
        } else {
            if (hasHead) {
                jobDetailCollection.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            } else {
                jobDetailCollection.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
            }
        }
        jobDetailCollection.setText(getResources().getString(R.string.collection));
    }

    /**
     * Switches to status 2 so the next tap calls deliver, with the returned id as rdid.
     */
    @Override
    public void deliverSuccess(String msg) {
        rcdstatus = 2;
        rdid = msg;
        mTvSend.setText("已报名(联系客服)");
        mTvSend.setEnabled(true);
    }

    /**
     * Opens the profile completion page with the "jobdetail" flag; coming back triggers a new
     * fetch through onResume.
     */
    @Override
    public void perfectInfo() {
        Intent intent = new Intent(this, PerfectInfoActivity.class);
        intent.putExtra("jobdetail", true);
        startActivity(intent);
    }

    /**
     * Replaces the share fields set in loadData with those from the reply, and builds the share
     * dialog from them.
     */
    @Override
    public void getShareQrCode(MyQREntity myQREntity) {
        shareInfo.title = myQREntity.getShare_title();
        shareInfo.text = myQREntity.getShare_content();
        shareInfo.img_url = myQREntity.getShare_img();
        shareInfo.title_url = myQREntity.getShorturl();

        qrCodeDialog = new ShareQrCodeDialog(this, myQREntity, shareInfo);
    }

    @Override
    public void getContact(String qq, String phone, String userid) {//获取联系人
        kefuDialog = new KefuDialog(this, qq, phone, userid);
        kefuDialog.show();
    }

    @Override
    public void deliverkefuSuccess() {
        mTvSend.setEnabled(true);
    }

    /**
     * Sets text only for non-empty values, so a missing value leaves the view's current text.
     */
    private void onDisplay(TextView tv, String stringForDisplay) {
        if (StringUtils.isNotEmpty(stringForDisplay)) {
            tv.setText(stringForDisplay);
        }
    }

    /**
     * ButterKnife binds the annotated fields to this activity's views after the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fills the company header, resets the job rows and the guide's tab count, shows the non-empty
     * salary rows and builds the requirement text.
     */
    private void loadCompany(JobDetailEntity jobDetailEntity) {
        ImageLoader.getInstance().displayImage(jobDetailEntity.getCplogourl(), jobDetailCompanyLogo, ImageLoaderUtil.mImgCompanyDefault);
        SV.show(JobDetailCompanyName, jobDetailEntity.getCname());

        // Joins the info items with "|" and drops the trailing separator, e.g. ["A","B"] gives
        // "A|B|" and then "A|B".
        if (jobDetailEntity.getCinfodata() != null && jobDetailEntity.getCinfodata().size() > 0) {
            StringBuffer result = new StringBuffer();
            for (String s : jobDetailEntity.getCinfodata()) {
                result.append(s);
                result.append("|");
            }

            String resultString = result.toString();
            resultString = resultString.substring(0, resultString.length() - 1);
            onDisplay(JobDetailCompanyDetail, resultString);
        }
        if (jobDetailEntity.getCpaddress().equals("")) {
            JobDetailCompanyLocationName.setVisibility(View.GONE);
        } else {
            SV.show(JobDetailCompanyLocation, jobDetailEntity.getCpaddress());
        }

        // The expand arrow appears only when the description can exceed two lines of maxCount
        // characters; with maxCount 23 that is more than 46 characters, matching the two-line
        // collapsed state.
        if (StringUtil.toString(jobDetailEntity.getCpdesc()).length() > maxCount * 2) {
            JobDetailCompanyDescriptionMore.setVisibility(View.VISIBLE);
        } else {
            JobDetailCompanyDescriptionMore.setVisibility(View.GONE);
        }
        SV.show(JobDetailCompanyDescription, jobDetailEntity.getCpdesc());

        // Clearing first makes a fetch from onResume replace the rows instead of appending them
        // again. With no rows, the third tab is hidden and the move line is limited to two
        // positions.
        joblistBean.clear();
        if (jobDetailEntity.getJoblist() != null && jobDetailEntity.getJoblist().size() > 0) {
            joblistBean.addAll(jobDetailEntity.getJoblist());
            jobDetailMoveLine.setMoveNumber(3);
        } else {
            jobDetailGuideThree.setVisibility(View.GONE);
            jobDetailMoveLine.setMoveNumber(2);
        }

        adpter.notifyDataSetChanged();
        // Same paging rule as loadMoreData: exactly 10 rows enables load-more.
        if (jobDetailEntity.getJoblist() != null && jobDetailEntity.getJoblist().size() == 10) {
            jobDetailXlistView.setPullLoadEnable(true);
        } else {
            jobDetailXlistView.endRefresh();
        }

        // Each salary row is hidden when its value is empty.
        if (StringUtils.isNotEmpty(jobDetailEntity.getBasesalary())) {
            tvSalaryOne.setText(jobDetailEntity.getBasesalary());
        } else {
            salaryOne.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(jobDetailEntity.getSalarymore_str())) {
            tvSalaryTwo.setText(jobDetailEntity.getSalarymore_str());
        } else {
            salaryTwo.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(jobDetailEntity.getSalarydetail())) {
            tvSalaryThree.setText(jobDetailEntity.getSalarydetail());
        } else {
            salaryThree.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(jobDetailEntity.getSalarydate())) {
            tvSalaryFour.setText(jobDetailEntity.getSalarydate());
        } else {
            salaryFour.setVisibility(View.GONE);
        }

        // j counts entries so that only the last line gets no trailing newline; each line is the
        // checked name, a colon and the value. The HTML description is only set inside this
        // branch.
        int j = 0;
        if (jobDetailEntity.getJobdata() != null && jobDetailEntity.getJobdata().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (JobDetailEntity.JobdataBean jobDataBean : jobDetailEntity.getJobdata()) {
                j++;
                if (j != jobDetailEntity.getJobdata().size()) {
                    buffer.append(StringCheck(jobDataBean.getName()) + ":    " + jobDataBean.getValue());
                    buffer.append("\n");
                } else {
                    buffer.append(StringCheck(jobDataBean.getName()) + ":    " + jobDataBean.getValue());
                }
            }
            onDisplay(mTvConditionDesc, buffer.toString());
            String str = jobDetailEntity.getDescription();
            tvConditionOther.setText(Html.fromHtml(str));
        }

    }

    /**
     * Names of exactly four characters pass through unchanged. Any other length keeps only its
     * first and last characters with eight spaces between them, e.g. "AB" becomes "A        B",
     * giving the labels a similar width.
     */
    public String StringCheck(String Value) {
        String valueString = "";
        if (Value.length() != 4) {
            valueString = Value.substring(0, 1) + "        " + Value.substring(Value.length() - 1);
        } else {
            valueString = Value;
        }
        return valueString;
    }
}

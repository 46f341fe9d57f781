/*
 * Shows one company circle: a header with the company's logo, name, collapsible description,
 * follower count, follow button and topic count, above a pull-to-refresh list of topic posts.
 * initViews builds the header, reads dycid from the intent and asks a CompanyCirclePresenter for
 * the first page. The presenter answers through the ICompanyCircleView callbacks: loadData
 * replaces the posts, loadMoreData appends them and loadFail only stops the spinners. The list
 * field is shared with the adapter, so each change to it is followed by notifyDataSetChanged. The
 * ids field holds the follow state, and setAttention redraws the follow button from it after a
 * load or a follow change.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.adpter.CompanyCircleAdpter;
import com.ralsazo.bean.CompanyCircleEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.CompanyCirclePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.ICompanyCircleView;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CompanyCircleActivity extends BaseActivtiy<CompanyCirclePresenter> implements ICompanyCircleView, ReportDialog.ReportCallBack {

    @BindView(R.id.lv)
    XListView mLv;
    @BindView(R.id.comany_status)
    TextView comanyStatus;

    private CompanyCircleAdpter adpter;
    private View comPanyCircleHeadView;

    /**
     * These header views live in head_company_circle, which initViews inflates by hand, so
     * ButterKnife does not bind them and they are found with findViewById instead.
     */
    LinearLayout companyCircleIntroduce;
    ImageView companyCircleIntroduceLogo;
    TextView companyCircleIntroduceTitle, companyCircleIntroduceContent;
    TextView companyCircleIntroduceNotice, companyCircleIntroduceAmount, company_circle_more;
    TextView companyCircleIntroduceNoticeBtn;
    WindowManager wm;

    /**
     * Backing list handed to the adapter: loadData clears and refills it, loadMoreData appends to
     * it and dianzanSuccess edits entries in place, each followed by notifyDataSetChanged.
     */
    private List<CompanyCircleEntity.ListBean> list = new ArrayList<>();
    /**
     * Circle id read from the launching intent and given to the presenter; getStringExtra leaves
     * it null if the extra is absent.
     */
    private String dycid;
    private String dyid;

    /**
     * Width-based count set in initViews; a description longer than twice this value shows the
     * expand arrow.
     */
    private int maxCount = 0;
    /**
     * Whether the description is expanded; it starts collapsed, so the first tap on the arrow
     * expands it.
     */
    private boolean isShow = false;

    // 是否关注：0--未关注；>0--已关注
    private int ids;

    @BindView(R.id.ly_right)
    LinearLayout lyRight;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_company_circle;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        wm = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        // Screen width, less two 16dp side margins, divided by 14dp: on a 1080px screen where
        // dip2px gives 48 and 42, this is (1080 - 96) / 42 = 23.
        maxCount = (wm.getDefaultDisplay().getWidth() - ScreenUtil.dip2px(this, 16) * 2) / ScreenUtil.dip2px(this, 14);
        comPanyCircleHeadView = LayoutInflater.from(this).inflate(R.layout.head_company_circle, null);
        companyCircleIntroduceLogo = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce_logo);
        companyCircleIntroduceTitle = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce_title);
        companyCircleIntroduceNotice = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce_notice);
        companyCircleIntroduceNoticeBtn = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce_notice_btn);
        companyCircleIntroduceContent = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce_content);
        company_circle_more = comPanyCircleHeadView.findViewById(R.id.company_circle_more);
        companyCircleIntroduce = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce);
        companyCircleIntroduceAmount = comPanyCircleHeadView.findViewById(R.id.company_circle_introduce_amount);

        // The header is added before setAdapter, which older Android versions require; added with
        // no data object, its list item is null.
        mLv.addHeaderView(comPanyCircleHeadView);
        company_circle_more.setTypeface(iconfont);

        dycid = getIntent().getStringExtra("dycid");
        setTopTitle(R.string.activity_company_circle);
        // Load-more stays off until loadData finds fewer posts shown than the server total.
        mLv.setPullLoadEnable(false);
        adpter = new CompanyCircleAdpter(this, list, iconfont, mPresenter);
        mLv.setAdapter(adpter);
        mPresenter = new CompanyCirclePresenter(this, dycid);
        mPresenter.getData();

    }

    @Override
    protected void initListener() {
        company_circle_more.setOnClickListener(this);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyCircleEntity.ListBean listBean = (CompanyCircleEntity.ListBean) parent.getItemAtPosition(position);
                // Tapping the header yields a null item, so it opens nothing.
                if (listBean != null) {
                    Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                    intent.putExtra("dyid", listBean.getDyid());
                    // agreeid is 1 after a like and 0 after an unlike (see dianzanSuccess), and it
                    // is sent as a string.
                    intent.putExtra("agreeid", listBean.getAgreeid() + "");
                    startActivityForResult(intent, 1);
                }
            }
        });


        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getRefreshData();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });
        companyCircleIntroduceNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state is read from the button text, which setAttention sets to
                // exactly this string when ids is positive; unfollowing sends the stored ids back
                // to the presenter.
                if (companyCircleIntroduceNoticeBtn.getText().equals("取消关注")) {
                    mPresenter.delqiye(ids + "");
                } else {
                    mPresenter.addqiye();
                }

            }
        });

    }

    @Override
    public void loadData(CompanyCircleEntity data) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // A null or empty logo URL falls back to the bundled grey logo.
        if (data.getCplogourl() != null && data.getCplogourl().length() > 0) {
            Glide.with(this)
                    .load(data.getCplogourl())
                    .into(companyCircleIntroduceLogo);
        } else {
            Glide.with(this)
                    .load(R.mipmap.iwowke_grey_logo)
                    .into(companyCircleIntroduceLogo);
        }

        SV.show(companyCircleIntroduceTitle, data.getCname());
        SV.show(companyCircleIntroduceContent, data.getDescription());
        // With maxCount 23, only a description longer than 46 characters shows the expand arrow.
        if (StringUtil.toString(data.getDescription()).length() > maxCount * 2) {
            company_circle_more.setVisibility(View.VISIBLE);
        } else {
            company_circle_more.setVisibility(View.GONE);
        }
        SV.show(companyCircleIntroduceNotice, data.getDycnt() + "人关注");
        // Stored before setAttention so that the follow button can later pass it to delqiye.
        ids = data.getIds();
        setAttention(data.getIds());
        SV.show(companyCircleIntroduceAmount, "话题动态 " + data.getTotal());
        // Clearing first makes each loadData a full replace of the posts rather than an append.
        list.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            // Example: a total of 25 with 10 posts enables load-more; once list holds 25 it is
            // turned off.
            if (list.size() < data.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
            comanyStatus.setVisibility(View.GONE);
        } else {
            comanyStatus.setVisibility(View.VISIBLE);
        }
        adpter.notifyDataSetChanged();

    }

    @Override
    public void loadMoreData(CompanyCircleEntity data) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // Pages are appended; an empty page changes neither the list nor the load-more setting.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            if (list.size() < data.getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.company_circle_more:
                // Collapsed shows 5 lines with the arrow at 90 degrees, while expanded allows 100
                // lines with the arrow at -90.
                if (isShow) {
                    company_circle_more.setRotation(90);
                    isShow = false;
                    companyCircleIntroduceContent.setMaxLines(5);
                } else {
                    company_circle_more.setRotation(-90);
                    isShow = true;
                    companyCircleIntroduceContent.setMaxLines(100);
                }

                break;
        }
    }

    @Override
    public void loadFail() {
        mLv.stopRefresh();
        mLv.stopLoadMore();
    }

    @Override
    public void addQiyeSuceess(String ids) {
        // ids arrives as a string and is converted so that setAttention can compare it with zero.
        this.ids = StringUtils.strToInt(ids);
        setAttention(this.ids);
    }

    @Override
    public void cancelAddQiyeSuceess() {
        // Zero means not followed, so the button goes back to the yellow follow style.
        ids = 0;
        setAttention(ids);
    }

    @Override
    public void dianzanSuccess(String dycid, int position, boolean add) {
        // position indexes list directly, and agreenum is a numeric string: adding a like turns
        // "7" into "8" and sets agreeid to 1, while removing one turns "7" into "6" and sets
        // agreeid to 0. A non-numeric count makes Integer.parseInt throw NumberFormatException.
        if (add) {
            String agree = list.get(position).getAgreenum();
            list.get(position).setAgreenum("" + (Integer.parseInt(agree + "") + 1));
            list.get(position).setAgreeid(1);
            adpter.notifyDataSetChanged();
        } else {
            String agree = list.get(position).getAgreenum();
            list.get(position).setAgreenum("" + (Integer.parseInt(agree + "") - 1));
            list.get(position).setAgreeid(0);
            adpter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadOtherData(MyCommentEntity data) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity data) {

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    private void setAttention(int i) {
        // Any positive ids counts as followed and gives the grey background with the cancel text;
        // zero or a negative value shows the yellow follow button.
        if (i > 0) {
            companyCircleIntroduceNoticeBtn.setText("取消关注");
            companyCircleIntroduceNoticeBtn.setTextColor(Color.argb(255, 196, 199, 204));
            companyCircleIntroduceNoticeBtn.setBackgroundResource(R.drawable.bac_grey_role);

        } else {
            companyCircleIntroduceNoticeBtn.setText("+ 关注");
            companyCircleIntroduceNoticeBtn.setTextColor(Color.argb(255, 73, 74, 77));
            companyCircleIntroduceNoticeBtn.setBackgroundResource(R.drawable.bac_yellow_role);
        }
    }

    /**
     * 点赞
     *
     * @param dyid
     * @param position
     * @param agree    是否添加点赞
     */
    public void dianzan(String dyid, int position, boolean agree) {
        // Only forwards to the presenter; the count change is applied in dianzanSuccess, which
        // indexes list by the position it receives.
        mPresenter.dianzan(dyid, position, agree);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields mLv, comanyStatus and lyRight from the activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void getReportInfo(String reportKey1, String reportKey2, StringKey key) {
        // ReportDialog callback: the two keys and the values of the chosen StringKey are passed to
        // the presenter.
        mPresenter.report(reportKey1, reportKey2, key.getValues());
    }
}

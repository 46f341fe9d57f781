/*
 * Shows one application record, identified by the "rdid" intent extra: the job name, the company,
 * a hint naming the service provider, and a list of progress steps. DeliverDetailPresenter is
 * created with rdid and its results come back through loadData. Cancelling asks for confirmation
 * and then calls delivercancel, and cancelSuccess returns RESULT_OK so the previous screen can
 * reload. The contact button asks the presenter for details, which arrive in getContact and are
 * shown in a KefuDialog. Tapping the header opens JobDetailActivity with the jobid from the latest
 * loadData, and any RESULT_OK coming back triggers a reload.
 */
package com.ralsazo.ui.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.DeliverDetailAdpter;
import com.ralsazo.bean.DeliverDetailEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.DeliverDetailPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.IDeliverDetailView;
import com.ralsazo.widget.dialog.KefuDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc [投递详情]
 */
public class DeliverDetailActivity extends BaseActivtiy<DeliverDetailPresenter> implements IDeliverDetailView {

    /**
     * These fields are filled by DeliverDetailActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.tv_job)
    TextView mTvJob;        //职位名称
    @BindView(R.id.tv_company)
    TextView mTvCompany;    //公司名字
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;     //取消投递
    @BindView(R.id.tv_contact)
    TextView mTvContact;    //联系客服
    @BindView(R.id.tv_company_hint)
    TextView tv_company_hint; //提示文字
    @BindView(R.id.deliver_detail_head)
    LinearLayout deliverDetailHead;
    @BindView(R.id.deliver_detail_back)
    TextView deliverDetailBack;
    @BindView(R.id.deliver_detail_head_holder)
    RelativeLayout deliverDetailHeadHolder;

    @BindView(R.id.ly_bootom)
    LinearLayout lyBootom;

    /**
     * The same list instance is held by the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<DeliverDetailEntity.ProgressArrBean> list = new ArrayList<>();
    private DeliverDetailAdpter adpter;
    private KefuDialog kefuDialog;
    private String rdid;
    /**
     * Set only by loadData; the header tap sends whatever value it holds at that moment.
     */
    private String jobid;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_deliver_detail;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        deliverDetailBack.setTypeface(iconfont);
        rdid = getIntent().getStringExtra("rdid");
        adpter = new DeliverDetailAdpter(this, list, iconfont);
        mLv.setAdapter(adpter);
        // The adapter is attached before the first request, so results delivered to loadData have
        // a list to fill.
        mPresenter = new DeliverDetailPresenter(this, rdid);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        deliverDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deliverkefu(rdid);
            }
        });

        //取消投递
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button gets a null listener, so only the confirm button reaches
                // delivercancel.
                DialogUtil.createDoubleoperateDialog(mActivity, R.string.prompt_confirm, "是否确认取消面试？", R.string.cancle, R.string.confirm, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.delivercancel();
                    }
                });
            }
        });

        //跳转到职位详情
        deliverDetailHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliverDetailActivity.this, JobDetailActivity.class);
                intent.putExtra("jobid",jobid);
                startActivity(intent);
            }
        });

    }

    @Override
    public void loadData(DeliverDetailEntity entity) {
        jobid = entity.getJobid(); //职位ID
        mTvJob.setText(entity.getJobname());
        mTvCompany.setText(entity.getCname());
        String tip = "该职位由 "+entity.getKfscname() +" 提供服务";
        // The prefix "该职位由 " and the suffix " 提供服务" are each five characters, so the range from 5
        // to length minus 5 covers exactly the provider name. With a three-character name the tip
        // is 13 characters long and the range runs from 5 to 8.
        SpannableStringBuilder builder = StringUtils.ChangeTextColor(5,tip.length()-5,R.color.color_red,tip,this);
        tv_company_hint.setText(builder);
        // Only an iscancel value of 1 leaves the cancel button usable; any other value hides and
        // disables it.
        if (entity.getIscancel() == 1) {
            mTvCancel.setText("取消报名");
            mTvCancel.setEnabled(true);
        }else {
            mTvCancel.setVisibility(View.GONE);
            mTvCancel.setEnabled(false);
            mTvCancel.setText("已取消");
        }
        // Old steps are dropped first, so repeated loads after returning from other screens do not
        // duplicate rows.
        list.clear();
        if (entity.getProgress() != null) {
            list.addAll(entity.getProgressArr());
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(DeliverDetailEntity entity) {

    }

    @Override
    public void loadFail() {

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

    @Override
    public void cancelSuccess() {
        //通知上一页刷新
        setResult(RESULT_OK);
        // Closes only after the result is set, so the caller sees RESULT_OK in its
        // onActivityResult.
        finish();
    }

    @Override
    public void getContact(String title, String name, String tel) {
        // A new dialog is built on every request, using the returned title, name and tel.
        kefuDialog = new KefuDialog(this, title, name, tel);
        kefuDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            // The presenter is recreated if it is missing, so the reload below always has one to
            // call.
            if (mPresenter == null) {
                mPresenter = new DeliverDetailPresenter(this, rdid);
            }
            mPresenter.getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up DeliverDetailActivity_ViewBinding and fills the @BindView
        // fields from the content view.
        ButterKnife.bind(this);
    }
}

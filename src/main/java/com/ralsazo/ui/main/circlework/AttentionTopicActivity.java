/*
 * Lists the topics collected by the user in the "fromuid" extra, paged through
 * AttentionTopicPresnter, which the adapter also receives directly. Tapping a row opens
 * TopicDetailActivity for a result, unless the row's status is "9", which shows a toast instead.
 * Collect and uncollect results arrive in addcollectSuccess and delcollectSuccess, which find the
 * row by dyid and set its colid. showForData opens a ReportDialog, whose getReportInfo callback
 * sends the report through the presenter.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.AttentionTopicAdpter;
import com.ralsazo.bean.AttentionTopicEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.AttentionTopicPresnter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IAttentionTopicView;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AttentionTopicActivity extends BaseActivtiy<AttentionTopicPresnter> implements IAttentionTopicView, ReportDialog.ReportCallBack {

    @BindView(R.id.lv)
    XListView mLv;
    @BindView(R.id.attention_none)
    LinearLayout attentionNone;
    @BindView(R.id.attention_status)
    TextView attentionStatus;

    private AttentionTopicAdpter adpter;
    private String fromuid;
    /**
     * Updated in place only, so the adapter and this class keep working on the same list instance.
     */
    private List<AttentionTopicEntity.ListBean> list = new ArrayList<>();
    private ReportDialog reportDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_attention_topic;
    }

    @Override
    protected void initViews() {
        fromuid = getIntent().getStringExtra("fromuid");
        mActivity = this;
        setTopTitle(R.string.activity_owner_title);
        // This activity is also the dialog's ReportCallBack, so the dialog's result comes back
        // through getReportInfo.
        reportDialog = new ReportDialog(this,this);
        // Created before the adapter because the adapter takes it as an argument; reversing the
        // order would hand the adapter a null presenter.
        mPresenter = new AttentionTopicPresnter(this);
        mLv.setPullLoadEnable(false);
        adpter = new AttentionTopicAdpter(this,list,mPresenter,iconfont);
        mLv.setAdapter(adpter);
        mPresenter.getData(fromuid);
    }

    @Override
    protected void initListener() {
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(fromuid);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData(fromuid);
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttentionTopicEntity.ListBean itemAtPosition = (AttentionTopicEntity.ListBean) parent.getItemAtPosition(position);
                if (itemAtPosition != null){
                    // Rows with status "9" only show a toast and never navigate.
                    if (itemAtPosition.getStatus().equals("9")){
                        ToastUtils.showToast("该收藏的话题已被删除!");
                    }else {
                        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                        intent.putExtra("dyid", itemAtPosition.getDyid());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(AttentionTopicEntity response) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        list.clear();
        if (response.getList() != null && response.getList().size() > 0) {
            list.addAll(response.getList());
            // Total arrives as a string and is parsed: "30" with 10 rows held turns load-more on,
            // and "10" with 10 held turns it off.
            if (list.size() < Integer.parseInt(response.getTotal())){
                mLv.setPullLoadEnable(true);
            }else{
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
        // The placeholder appears only when replacement leaves no rows.
        if (list.size() == 0){
            attentionNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(AttentionTopicEntity response) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        if (response.getList() != null && response.getList().size() > 0){
            list.addAll(response.getList());
            if (list.size() < Integer.parseInt(response.getTotal())){
                mLv.setPullLoadEnable(true);
            }else {
                mLv.setPullLoadEnable(false);
            }
            // attention_status appears only after a load-more that brings no rows, and hides once
            // a later page has rows; loadData never changes it.
            attentionStatus.setVisibility(View.GONE);
        }else{
            attentionStatus.setVisibility(View.VISIBLE);
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherData(MyCommentEntity response) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity response) {

    }

    @Override
    public void loadFail() {
        // Only the indicators are reset; list contents and the load-more flag stay as they were.
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    public void showForData(String dyid, String collectUid) {
        reportDialog.showForData(dyid,collectUid);
    }

    @Override
    public void addcollectSuccess(String dyid, String collectUid) {
        AttentionTopicEntity.ListBean temp = new AttentionTopicEntity.ListBean();
        temp.setDyid(dyid);
        if (list.contains(temp)){
            int tempPos = list.indexOf(temp);
            list.get(tempPos).setColid(collectUid);
            adpter.notifyDataSetChanged();
        }
    }

    @Override
    public void delcollectSuccess(String dyid) {
        AttentionTopicEntity.ListBean temp = new AttentionTopicEntity.ListBean();
        temp.setDyid(dyid);
        if (list.contains(temp)){
            int tempPos = list.indexOf(temp);
            list.get(tempPos).setColid("0");
            adpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getReportInfo(String dyid, String remark, StringKey key) {
        mPresenter.report(dyid,remark,key.getValues());
    }
}

/*
 * Lists the companies followed by the user whose id arrives as the "fromuid" extra, with refresh
 * and paging through the presenter, and opens CompanyCircleActivity with a tapped row's dycid.
 * loadData replaces the shared list and shows the attention_none layout when the list ends up
 * empty; loadMoreData appends. Follow and unfollow requests go from addQiye or cancelQiye to the
 * presenter. Their results land in addQiyeSuceess or cancelAddQiyeSuceess, which adjust the
 * subscriber count at the given position and the id of the matching row.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.AttentionCompanyAdpter;
import com.ralsazo.bean.AttentionCompanyEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.AttentionCompanyPresnter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.IAttentionCompanyView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AttentionCompanyActivity extends BaseActivtiy<AttentionCompanyPresnter> implements IAttentionCompanyView {

    @BindView(R.id.lv)
    XListView mLv;
    @BindView(R.id.attention_none)
    LinearLayout attentionNone;

    private AttentionCompanyAdpter adpter;
    /**
     * Passed unchanged to every fetch, including when the extra was absent.
     */
    private String fromuid;
    /**
     * Filled and cleared in place, so the instance given to the adapter is never replaced.
     */
    private List<AttentionCompanyEntity.ListBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_attention_company;
    }

    @Override
    protected void initViews() {
        fromuid = getIntent().getStringExtra("fromuid");
        mActivity = this;
        setTopTitle(R.string.activity_owner_work);
        // Load-more stays off until a response shows more rows than are held.
        mLv.setPullLoadEnable(false);
        adpter = new AttentionCompanyAdpter(this,list,iconfont);
        mLv.setAdapter(adpter);
        mPresenter = new AttentionCompanyPresnter(this);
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
                AttentionCompanyEntity.ListBean itemAtPosition = (AttentionCompanyEntity.ListBean) parent.getItemAtPosition(position);
                if (itemAtPosition != null){
                    Intent intent = new Intent(mActivity, CompanyCircleActivity.class);
                    intent.putExtra("dycid",itemAtPosition.getDycid());
                    startActivity(intent);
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
    public void loadData(AttentionCompanyEntity response) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // Refresh replaces the rows, so earlier pages are dropped before the new ones are added.
        list.clear();
        if (response.getList() != null && response.getList().size() > 0) {
            list.addAll(response.getList());
            // Total is compared as a number: 10 rows held of 12 enables load-more, and 12 of 12
            // disables it.
            if (list.size() < response.getTotal()){
                mLv.setPullLoadEnable(true);
            }else{
                mLv.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
        // The placeholder is shown whenever the list is empty after replacement, whether the
        // response list was null or empty.
        if (list.size() == 0){
            attentionNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(AttentionCompanyEntity response) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // An empty page leaves the list and the load-more flag unchanged, and the adapter is still
        // notified.
        if (response.getList() != null && response.getList().size() > 0){
            list.addAll(response.getList());
            if (list.size() < response.getTotal()){
                mLv.setPullLoadEnable(true);
            }else {
                mLv.setPullLoadEnable(false);
            }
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
        mLv.stopLoadMore();
        mLv.stopRefresh();
    }

    @Override
    public void addQiyeSuceess(String dycid, String subuid,int pos) {
        AttentionCompanyEntity.ListBean temp = new AttentionCompanyEntity.ListBean();
        temp.setDycid(dycid);
        list.get(pos).setSubcnt((Integer.parseInt(list.get(pos).getSubcnt())+1)+"");
        if (list.contains(temp)){
            int tempPos = list.indexOf(temp);
            list.get(tempPos).setId(subuid);
            adpter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelAddQiyeSuceess(String dycid,int pos) {
        AttentionCompanyEntity.ListBean temp = new AttentionCompanyEntity.ListBean();
        temp.setDycid(dycid);
        list.get(pos).setSubcnt((Integer.parseInt(list.get(pos).getSubcnt())-1)+"");
        if (list.contains(temp)){
            int tempPos = list.indexOf(temp);
            list.get(tempPos).setId("0");
            adpter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a follow request for dycid, keeping pos for the success callback.
     */
    public void addQiye(String dycid, int pos) {
        mPresenter.addqiye(dycid,pos);
    }

    /**
     * Sends an unfollow request with the row's current subscription id.
     */
    public void cancelQiye(String dycid, String subuid,int pos) {
        mPresenter.delqiye(dycid,subuid,pos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

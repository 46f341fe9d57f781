/*
 * Shows one of three lists of the user's own topic activity in a pull-to-refresh XListView, chosen
 * by the "type" extra (1, 2 or 3). initViews builds the adapter over the shared list and asks the
 * presenter for the first page. Refresh and load-more gestures call back into the presenter, whose
 * results arrive in loadData (replace the list) or loadMoreData (append). Like toggles go from
 * dianzan to the presenter, and the dianzanSuccess overloads adjust the count and flag in place.
 * Item taps and the adapter's detail callback both open TopicDetailActivity for a result with the
 * same two extras.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.AboutMyTopicDetailAdpter;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.bean.CircleDataEvent;
import com.ralsazo.presenter.AboutMyTopicDetailPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.AboutMyTopicDetailView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AboutMyTopicDetailActivity extends BaseActivtiy<AboutMyTopicDetailPresenter> implements AboutMyTopicDetailView<AboutMyTopicDetailEntity>, AboutMyTopicDetailAdpter.Jump {

    @BindView(R.id.lv)
    XListView mLv;

    private AboutMyTopicDetailAdpter adpter;
    /**
     * Filled and cleared in place and never reassigned, so the instance handed to the adapter
     * stays the one this class updates.
     */
    private List<AboutMyTopicDetailEntity.ListBean> list = new ArrayList<>();
    private int type;
    /**
     * Starts at 1 and drops to 0 after the first successful like or unlike, so each activity
     * instance posts at most one CircleDataEvent.
     */
    private int change = 1;//只传递一次回去

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_my_topic_detail;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        // Defaults to 1 when the extra is absent; a value outside 1 to 3 leaves the title unset
        // but is still passed to the adapter and presenter.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTopTitle("我的回答");
        } else if (type == 2) {
            setTopTitle("我的提问");
        } else if (type == 3) {
            setTopTitle("我的点赞");
        }
        // Load-more stays off until a response reports more rows than are held.
        mLv.setPullLoadEnable(false);
        adpter = new AboutMyTopicDetailAdpter(this,list,type,this);
        mLv.setAdapter(adpter);
        // The presenter is assigned before getData runs, and before any refresh or load-more
        // listener can fire.
        mPresenter = new AboutMyTopicDetailPresenter(this, type);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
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
                // The null check skips positions that map to no data row.
                AboutMyTopicDetailEntity.ListBean itemAtPosition = (AboutMyTopicDetailEntity.ListBean) parent.getItemAtPosition(position);
                if (itemAtPosition != null){
                    Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                    intent.putExtra("dyid",itemAtPosition.getDyid());
                    // agreeid is sent as a string, so a value of 0 arrives as "0".
                    intent.putExtra("agreeid",itemAtPosition.getAgreeid()+"");
                    startActivityForResult(intent,1);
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
    public void loadData(AboutMyTopicDetailEntity response) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // A first page or refresh replaces the whole list, so clearing first keeps rows from being
        // duplicated.
        list.clear();
        if (response.getList() != null && response.getList().size() > 0) {
            list.addAll(response.getList());
            // Load-more stays on only while fewer rows are held than the server total: 10 held of
            // 25 keeps it on, and 25 of 25 turns it off. An empty response leaves the flag as it
            // was.
            if (list.size() < response.getTotal()){
                mLv.setPullLoadEnable(true);
            }else{
                mLv.setPullLoadEnable(false);
            }
        }
        // With nothing to show, the list footer is hidden.
        if (list.size() == 0){
            mLv.hideFoot();
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(AboutMyTopicDetailEntity response) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // An empty page leaves both the list and the load-more flag unchanged.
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
    public void loadFail() {
        // Only the refresh and load indicators are reset; the list keeps what it already held.
        mLv.stopRefresh();
        mLv.stopLoadMore();
    }

    @Override
    public void dianzanSuccess(String dyid, String pinlunid, int pos, boolean isDzan) {
        if (isDzan){
            list.get(pos).getComment().setAgreenum((Integer.parseInt(list.get(pos).getComment().getAgreenum())+1)+"");
            list.get(pos).getComment().setAgreeid(1);
            adpter.notifyDataSetChanged();
        }else{
            list.get(pos).getComment().setAgreenum((Integer.parseInt(list.get(pos).getComment().getAgreenum())-1)+"");
            list.get(pos).getComment().setAgreeid(0);
            adpter.notifyDataSetChanged();
        }

        // Other screens are told once that circle data changed, however many toggles follow.
        if (change == 1){
            EventBus.getDefault().post(new CircleDataEvent(true));
            change = 0;
        }
    }

    @Override
    public void dianzanSuccess(String dyid, int pos, boolean isDzan) {
        if (isDzan){
            list.get(pos).setAgreenum((Integer.parseInt(list.get(pos).getAgreenum())+1)+"");
            list.get(pos).setAgreeid(1);
            adpter.notifyDataSetChanged();
        }else{
            list.get(pos).setAgreenum((Integer.parseInt(list.get(pos).getAgreenum())-1)+"");
            list.get(pos).setAgreeid(0);
            adpter.notifyDataSetChanged();
        }
        if (change == 1){
            EventBus.getDefault().post(new CircleDataEvent(true));
            change = 0;
        }
    }

    /**
     * Forwards a comment-level like toggle with its list position to the presenter.
     */
    public void dianzan(String dyid, String pinluid, int pos, boolean isDzan) {
        mPresenter.dianzan(dyid,pinluid,pos,isDzan);
    }

    /**
     * Forwards a like toggle on the row itself to the presenter.
     */
    public void dianzan(String dyid, int pos, boolean isDzan) {
        mPresenter.dianzan(dyid,pos,isDzan);
    }

    @Override
    public void detail(String dyid,String agreeid) {
        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
        intent.putExtra("dyid",dyid);
        intent.putExtra("agreeid",agreeid+"");
        startActivityForResult(intent,1);
    }
}

/*
 * Shows a list of message categories from a MessagePresenter and opens MessageListActivity for the
 * row the user taps. initViews attaches the adapter to the shared list and, when needLogin()
 * returns false, creates the presenter and calls getData. The presenter's result comes back
 * through loadData, which refills the list and refreshes the adapter. onPause sets status to 0, so
 * the next onResume either calls getMoreData on a new presenter or finishes when the user token is
 * null. The other ILoadDataView callbacks do nothing.
 */
package com.ralsazo.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.MessageAdpter;
import com.ralsazo.bean.MessageEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.MessagePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.ILoadDataView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivtiy<MessagePresenter> implements ILoadDataView<MessageEntity> {


    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.message_head_back)
    TextView messageHeadBack;
    @BindView(R.id.message_head)
    RelativeLayout messageHead;
    private MessageAdpter adpter;
    /**
     * The adapter holds this same list instance, so loadData changes it in place rather than
     * replacing it; notifyDataSetChanged alone then redraws the rows.
     */
    private List<MessageEntity.InfoBean> list=new ArrayList<>();
    /**
     * Starts at 1, so the first onResume after creation does not load again. Only a later pause
     * sets it to 0.
     */
    private int status=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_message);
        messageHeadBack.setTypeface(iconfont);
        adpter=new MessageAdpter(this,list);
        mLv.setAdapter(adpter);
        // When needLogin() returns true, no presenter is created here and no request is made.
        if(!needLogin()) {
            mPresenter = new MessagePresenter(this);
            mPresenter.getData();
        }
    }

    @Override
    protected void initListener() {
        messageHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.this.finish();
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object comes from the adapter. A null row is skipped rather than opening
                // an empty detail screen.
                MessageEntity.InfoBean dataBean = (MessageEntity.InfoBean) parent.getItemAtPosition(position);
                if (dataBean != null) {
                    Intent intent = new Intent(mActivity, MessageListActivity.class);
                    // The keys "mid" and "title" must match the extras that
                    // MessageListActivity.initViews reads.
                    intent.putExtra("mid", dataBean.getMid());
                    intent.putExtra("title", dataBean.getTitle());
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
    public void loadData(MessageEntity entity) {
        // Clearing first means a response whose info is null or empty leaves no rows; for example,
        // 3 old rows become 0.
        list.clear();
        if(entity.getInfo()!=null&&entity.getInfo().size()>0){
            list.addAll(entity.getInfo());
        }
        adpter.notifyDataSetChanged();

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
    protected void onResume() {
        super.onResume();
        hideLoading();
        // status is 0 only after onPause, so this branch runs when the screen comes back into
        // view, not on first display.
        if(status==0){
            status=1;
            // Each return to the screen builds a new presenter and calls getMoreData. A null token
            // closes the screen instead.
            if(UserUtil.getUser().getToken()!=null){
                mPresenter = new MessagePresenter(this);
                mPresenter.getMoreData();
            }else{
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        status=0;
    }

    @Override
    public void loadMoreData(MessageEntity entity) {

    }
}

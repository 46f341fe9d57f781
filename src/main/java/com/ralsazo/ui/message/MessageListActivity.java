/*
 * Shows the messages of one category, identified by the "mid" extra, under the title from the
 * "title" extra. initViews builds the adapter, sets the row click handling, then creates a
 * MessageListPresenter with mid and calls getData; the result arrives in loadData. loadData
 * refills the shared list and changes the background colour depending on whether any rows came
 * back. A tapped row opens a web page when its args carry a non-empty url; otherwise its args flag
 * chooses the next screen. The remaining callbacks are empty.
 */
package com.ralsazo.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.MessageListAdpter;
import com.ralsazo.bean.MessageListEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.MessageListPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.job.DeliverDetailActivity;
import com.ralsazo.ui.pcenter.recommend.MyRecListActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.base.ILoadDataView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivtiy<MessageListPresenter> implements ILoadDataView<MessageListEntity> {


    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    private MessageListAdpter adpter;
    private List<MessageListEntity.DataBean> list=new ArrayList<>();
    /**
     * Read from the intent in initViews and passed to both the adapter and the presenter. It is
     * null if the extra was not supplied.
     */
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViews() {
        mActivity=this;
        String title = getIntent().getStringExtra("title");
        mid = getIntent().getStringExtra("mid");
        setTopTitle(title);
        // The adapter shares this list instance, so later changes to it show after
        // notifyDataSetChanged.
        adpter=new MessageListAdpter(this,list,mid);
        mLv.setAdapter(adpter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while the list is empty.
                if (list.size()>0){
                    MessageListEntity.DataBean dataBean = (MessageListEntity.DataBean) parent.getItemAtPosition(position);
                    //如果url不等于空就用webView打开，否则根据flag跳转
                    if (dataBean.getArgs() != null && StringUtils.isNotEmpty(dataBean.getArgs().getUrl())){
                        Intent intent = new Intent(MessageListActivity.this, MyWebViewActivity.class);
                        // The page opened uses getArgs().getUrl(), with "?platform=android"
                        // appended, so "a/b" becomes "a/b?platform=android".
                        intent.putExtra("url",dataBean.getArgs().getUrl()+"?platform=android");
                        startActivity(intent);
                    }else{
                        // If getArgs() is null, or its flag is null, the switch throws
                        // NullPointerException; the catch prints it and the tap does nothing.
                        try{
                            // A flag that matches none of the three cases falls through and opens
                            // nothing.
                            switch (dataBean.getArgs().getFlag()){
                                case "recRegister":
                                    Intent intent1 = new Intent(MessageListActivity.this, MyRecListActivity.class);
                                    startActivity(intent1);
                                    break;
                                case "checkin":
                                    Intent intent2 = new Intent(MessageListActivity.this, SignInActivity.class);
                                    startActivity(intent2);
                                    break;
                                case "interviewDetail":
                                    // interviewDetail opens the detail screen only when args
                                    // carries a non-empty id, which is sent as the "rdid" extra.
                                    if (StringUtils.isNotEmpty(dataBean.getArgs().getId())){
                                        Intent intent3 = new Intent(MessageListActivity.this, DeliverDetailActivity.class);
                                        intent3.putExtra("rdid",dataBean.getArgs().getId());
                                        startActivity(intent3);
                                    }
                                    break;
                            }
                            // flag：recRegister:推荐注册 interviewDetail：面试详情 checkin:签到
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // The presenter is created only after the click listener is set, and data arrives later
        // through loadData.
        mPresenter = new MessageListPresenter(this,mid);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(MessageListEntity entity) {
        // Clearing first means a null or empty data response shows no rows.
        list.clear();
        if(entity.getData()!=null&&entity.getData().size()>0){
            list.addAll(entity.getData());
            // Rows present give background "#f6f9fa"; no rows switch it to the white colour
            // resource.
            rlBackground.setBackgroundColor(Color.parseColor("#f6f9fa"));
        }else{
            rlBackground.setBackgroundColor(getResources().getColor(R.color.white));
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadMoreData(MessageListEntity entity) {

    }

    @Override
    public void loadNoData() {

    }



}

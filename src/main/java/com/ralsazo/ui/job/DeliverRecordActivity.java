/*
 * Lists the user's application records in a pull-to-refresh XListView, loaded page by page through
 * DeliverRecordPresenter. Without a logged-in user it opens LoginActivity with request code
 * DELIVER. The status flag, set in onPause, makes onResume check the login again: with no user the
 * screen finishes, otherwise a new presenter loads the first page. loadData replaces the rows and
 * loadMoreData appends them, and load-more stays enabled while fewer rows than the reported total
 * are shown. Tapping a row opens DeliverDetailActivity with its rdid, and RESULT_OK from any
 * launched screen reloads the list.
 */
package com.ralsazo.ui.job;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.DeliverRecordAdpter;
import com.ralsazo.bean.DeliverRecordEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.DeliverRecordPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc [投递记录 界面]
 */
public class DeliverRecordActivity extends BaseActivtiy<DeliverRecordPresenter>
                                   implements ILoadDataView<DeliverRecordEntity>{

    @BindView(R.id.lv)
    XListView mLv;

    private List<DeliverRecordEntity.ListBean> recordList = new ArrayList<>();
    private DeliverRecordAdpter recordAdpter;
    /**
     * Set to 1 when the activity pauses or the login screen returns 102; onResume resets it to 0
     * after checking the login.
     */
    private int status = 0;
    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    public static final int DELIVER = 10;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_deliver_record;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_deliver_record);
        // Load-more is disabled until a loaded page shows that more rows exist.
        mLv.setPullLoadEnable(false);
        recordAdpter = new DeliverRecordAdpter(this, recordList);
        mLv.setAdapter(recordAdpter);

        //加载前隐藏界面
        mLv.setVisibility(View.GONE);

        // If no user is logged in, no presenter is created here; one is created in onResume once a
        // user exists.
        if(UserUtil.getUser() == null) {
            //跳转登录
            startActivityForResult(new Intent(this, LoginActivity.class), DELIVER);
        }else {
            mPresenter = new DeliverRecordPresenter(this);
            mPresenter.getData();
        }
    }

    @Override
    protected void initListener() {
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and redrawn before the first page is requested again.
                recordList.clear();
                recordAdpter.notifyDataSetChanged();
                mPresenter.getData();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });

        //list item单击
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter view rather than recordList, and a null result is
                // ignored.
                DeliverRecordEntity.ListBean bean = (DeliverRecordEntity.ListBean) parent.getItemAtPosition(position);
                if(bean != null) {
                    Intent intent = new Intent(mActivity, DeliverDetailActivity.class);
                    intent.putExtra("rdid",bean.getRdid());
                    // Request code 1 is not checked on return; onActivityResult reloads on any
                    // RESULT_OK.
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
    public void loadData(DeliverRecordEntity entity) {
        mLv.setVisibility(View.VISIBLE);
        mLv.stopRefresh();
        mLv.stopLoadMore();
        recordList.clear();
        // An empty or missing list leaves the rows cleared and the load-more setting unchanged.
        if(entity.getList() != null && entity.getList().size() > 0){
            recordList.addAll(entity.getList());
            // With a total of 25 and 10 rows shown, load-more is enabled; once 25 are shown it is
            // turned off.
            if(recordList.size() < entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            }else{
                mLv.setPullLoadEnable(false);
            }
        }
        // Fewer than five rows hides the list footer.
        if(recordList.size() < 5){
            mLv.hideFoot();
        }
        recordAdpter.notifyDataSetChanged();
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
    public void loadMoreData(DeliverRecordEntity entity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        if(entity.getList() != null && entity.getList().size() > 0){
            // New rows are appended after the existing ones, and the same comparison with the
            // total decides whether more pages remain.
            recordList.addAll(entity.getList());
            if(recordList.size() < entity.getTotal()) {
                mLv.setPullLoadEnable(true);
            }else{
                mLv.setPullLoadEnable(false);
            }
        }
        if(recordList.size() < 5){
            mLv.hideFoot();
        }
        recordAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        hideLoading();
        //重新显示界面
        mLv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause sets the flag, including opening a detail screen, so every return triggers the
        // login check and a reload in onResume.
        status = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
        //登录页面返回。不再投递后在返回，获取的用户信息为空。
        if(status == 1){
            status = 0;
            User user = UserUtil.getUser();
            // A user with no uid counts as logged out, and the screen closes.
            if(user == null || user.getUid() == null){
                finish();
            }else{
                mPresenter = new DeliverRecordPresenter(this);
                mPresenter.getData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
           // The first page is reloaded whenever a launched screen reports success.
           mPresenter.getData();
        }

        // A result code of 102 from the login request sets the flag, so onResume checks the login
        // again.
        if (requestCode == DELIVER && resultCode == 102){
            status = 1;
        }

    }
}

/*
 * Hosts the circle-work screen: a three-page ViewPager (all, notice, enterprise) whose fragments
 * receive the data and dianzan results that a CircleWorkPresenter reports back through the
 * ICircleWorkView callbacks. The static type field (1 to 3) ties the parts together: tab clicks
 * and page swipes set it, and it picks which list is loaded, which search screen opens and which
 * fragment gets loaded data. Loading starts only once storage permission is held and a user token
 * exists, from initViews, from onRequestPermissionsResult, or later from onResume. A floating
 * report button over a mask is placed by show(), and its click or a finished report hides it and
 * tells the parent MainActivity to remove its own mask.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.MyApplication;
import com.ralsazo.R;
import com.ralsazo.adpter.PagetAdapter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.CircleDataEvent;
import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.callback.ShowMoreControl;
import com.ralsazo.presenter.CircleWorkPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.ui.main.circlework.circleworkfragment.CircleWorkFragmentAll;
import com.ralsazo.ui.main.circlework.circleworkfragment.CircleWorkFragmentCompany;
import com.ralsazo.ui.main.circlework.circleworkfragment.CircleWorkFragmentNotice;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.statusbar.StatuUitul;
import com.ralsazo.view.ICircleWorkView;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.lineview.MoveLine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ describe 圈工作页面
 */

public class CircleWorkActivity extends BaseActivtiy<CircleWorkPresenter> implements ICircleWorkView,
        ShowMoreControl, ReportDialog.ReportCallBack {

    /**
     * Static, so every instance shares it; 1 is the all tab, 2 notice and 3 enterprise, always the
     * ViewPager position plus one.
     */
    public static int type = 1;
    @BindView(R.id.iv_my_info)
    TextView ivMyInfo;
    @BindView(R.id.circle_work_all)
    TextView circleWorkAll;
    @BindView(R.id.circle_work_notice)
    TextView circleWorkNotice;
    @BindView(R.id.circle_work_enterprise)
    TextView circleWorkEnterprise;
    @BindView(R.id.move_line)
    MoveLine moveLine;
    @BindView(R.id.ry_search)
    TextView rySearch;
    @BindView(R.id.circle_work_page)
    ViewPager circleWorkPage;
    @BindView(R.id.circle_work_holder)
    RelativeLayout circleWorkHolder;
    @BindView(R.id.ry_send_topic)
    TextView rySendTopic;
    @BindView(R.id.circle_work_mask)
    View circleWorkMask;
    @BindView(R.id.circle_work_report)
    TextView circleWorkReport;


    private List<Fragment> fragments;
    private CircleWorkFragmentAll circleWorkFragmentAll;
    private CircleWorkFragmentNotice circleWorkFragmentNotice;
    private CircleWorkFragmentCompany circleWorkFragmentCompany;
    private List<CircleWorkEntity.ListBean> list = new ArrayList<>();
    private PagetAdapter pagetAdapter;
    private ReportDialog reportDialog;
    /**
     * Id of the item whose report button was last opened by show(); the report click hands it to
     * the dialog.
     */
    private String dyid = "";
    /**
     * 0 until a load has been requested; this class only ever sets it to 1, and onResume refreshes
     * only while it is still 0.
     */
    private static int status;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_circle_work;
    }

    @Override
    protected void initViews() {
        // Paired with the isRegistered-guarded unregister in onDestroy; without it Event never
        // receives CircleDataEvent posts.
        EventBus.getDefault().register(this);
        mActivity = this;
        isMain = true;
        rySearch.setTypeface(iconfont);
        ivMyInfo.setTypeface(iconfont);
        mRyTop.setPadding(0, StatuUitul.getStatusHeight(getResources()), 0, 0);
        fragments = new ArrayList<>();
        circleWorkFragmentAll = new CircleWorkFragmentAll();
        circleWorkFragmentNotice = new CircleWorkFragmentNotice();
        circleWorkFragmentCompany = new CircleWorkFragmentCompany();
        fragments.add(circleWorkFragmentAll);
        fragments.add(circleWorkFragmentNotice);
        fragments.add(circleWorkFragmentCompany);
        pagetAdapter = new PagetAdapter(fragments, getSupportFragmentManager());
        circleWorkPage.setAdapter(pagetAdapter);
        // With only three pages a limit of 3 keeps every fragment page, so the pager does not
        // destroy the ones that loadData and dianzanSuccess call directly.
        circleWorkPage.setOffscreenPageLimit(3);
        reportDialog = new ReportDialog(this, this);
        // Nothing loads here if permission is missing or no user token exists;
        // onRequestPermissionsResult or a later onResume then starts the load.
        if (PermissionsUtils.getStorgePermission(this)) {
            if (!Loginstatus()) {
                mPresenter = new CircleWorkPresenter(this);
                mPresenter.getData(type);
                status = 1;
            }
        }

    }

    /**
     * Returns true when a login is still needed: with a null token it opens LoginActivity with the
     * extra formsoure=main, and every caller then skips loading. False means a token exists.
     */
    protected boolean Loginstatus() {

        if (UserUtil.getUser().getToken() == null) {
            Intent intent = new Intent();
            intent.putExtra("formsoure", "main");
            intent.setClass(mActivity, LoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isOnCreate skips the resume that directly follows creation, since initViews already
        // handled loading; clearing it at the end lets later resumes run this block.
        if (!isOnCreate) {
            if (!Loginstatus()) {
                // A new presenter is built on each later logged-in resume, but data is fetched
                // only while no load has been requested (status 0).
                mPresenter = new CircleWorkPresenter(this);
                if (status == 0) {
                    mPresenter.getRefreshData(type);
                    status = 1;
                }
            }

        }
        isOnCreate = false;
    }

    @Override
    protected void initListener() {
        ivMyInfo.setOnClickListener(this);
        circleWorkMask.setOnClickListener(this);
        circleWorkReport.setOnClickListener(this);
        rySearch.setOnClickListener(this);
        rySendTopic.setOnClickListener(this);
        circleWorkAll.setOnClickListener(this);
        circleWorkNotice.setOnClickListener(this);
        circleWorkEnterprise.setOnClickListener(this);
        circleWorkPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 become types 1 to 3; swiping to page 1, for example, sets type
                // 2, moves the line to the second tab and darkens the notice label.
                type = position + 1;
                moveLine.moveTo(position + 1);
                resetView(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadData(CircleWorkEntity entity) {
        // Hands a reload to the fragment of the loaded type, as dianzanSuccess does.
        switch (type) {
            case 1:
                circleWorkFragmentAll.loadData(entity);
                break;
            case 2:
                circleWorkFragmentNotice.loadData(entity);
                break;
        }
    }

    @Override
    public void loadMoreData(CircleWorkEntity entity) {

    }

    @Override
    public void loadMoreData(CircleWorkEntity entity, int index) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    public void hideRelease() {
        rySendTopic.setVisibility(View.GONE);
    }

    public void showRelease() {
        rySendTopic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_my_info:
                Intent intent = new Intent(mActivity, AboutMyTopicActivity.class);
                intent.putExtra("fromuid", UserUtil.getUser().getUid());
                startActivity(intent);
                break;
            case R.id.circle_work_all:
                // The tab clicks set type before changing the page. Swiping pages sets type in
                // onPageSelected.
                type = 1;
                circleWorkPage.setCurrentItem(0);
                break;
            case R.id.circle_work_notice:
                type = 2;
                circleWorkPage.setCurrentItem(1);
                break;
            case R.id.circle_work_enterprise:
                type = 3;
                circleWorkPage.setCurrentItem(2);
                break;
            case R.id.ry_company_circle:
                fromToActivity(mActivity, SearchCompanyCircleActivity.class);
                break;
            case R.id.ry_search:
                // Types 1 and 2 open the topic search and pass the current tab as the type extra;
                // type 3 opens a separate search screen.
                if (type == 1 || type == 2) {
                    Intent intent1 = new Intent(mActivity, SearchTopicActivity.class);
                    intent1.putExtra("type", type);
                    startActivity(intent1);
                } else if (type == 3) {
                    startActivity(new Intent(mActivity, SearchTopBusActivity.class));
                }
                break;
            case R.id.ry_send_topic:
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, ReleaseTopicActivity.class), 2);
                break;
            case R.id.circle_work_mask:
                ((MainActivity) getParent()).moveMask();
                circleWorkMask.setVisibility(View.GONE);
                circleWorkReport.setVisibility(View.GONE);
                break;
            case R.id.circle_work_report:
                // Uses the dyid saved by the last show() call.
                reportDialog.showForData(dyid, null);
                ((MainActivity) getParent()).moveMask();
                circleWorkMask.setVisibility(View.GONE);
                circleWorkReport.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 更改字体颜色
     */
    private void resetView(int index) {
        // c1 is the grey for unselected tabs and c2 the dark colour for the selected one;
        // resetting all three first leaves exactly one dark for index 1 to 3 and none for any
        // other value.
        int c1 = Color.argb(255, 147, 149, 153);
        int c2 = Color.argb(255, 31, 35, 41);
        circleWorkAll.setTextColor(c1);
        circleWorkNotice.setTextColor(c1);
        circleWorkEnterprise.setTextColor(c1);
        switch (index) {
            case 1:
                circleWorkAll.setTextColor(c2);
                break;
            case 2:
                circleWorkNotice.setTextColor(c2);
                break;
            case 3:
                circleWorkEnterprise.setTextColor(c2);
                break;
        }
    }


    /**
     * 收到点赞事件更新圈工作列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CircleDataEvent event) {
        // Resets type to 1 and reloads that list whichever tab was showing; the pager page itself
        // is not moved here.
        if (event.isChange()) {
            Log.d("threadMode", "点赞发生变化");
            type = 1;
            list.clear();
            mPresenter.getData(type);
        }
    }

    @Override
    public void reportSuccess(String dyid, String uid, String content) {
        ((MainActivity) getParent()).moveMask();
        circleWorkMask.setVisibility(View.GONE);
        circleWorkReport.setVisibility(View.GONE);
    }

    public void dianzan(int type, String dyid2, int position, boolean isLike) {
        // The type argument, not the static field, is what goes to the presenter.
        mPresenter.dianzan(type, dyid2, position, isLike);
    }

    @Override
    public void dianzanSuccess(int type, String dyid, int position, boolean isLike) {
        // Routes by the type argument rather than the static field, so a tab switch in between
        // does not change which fragment is updated; type 3 has no handler.
        switch (type) {
            case 1:
                circleWorkFragmentAll.dianzanSuccess(type, dyid, position, isLike);
                break;
            case 2:
                circleWorkFragmentNotice.dianzanSuccess(type, dyid, position, isLike);
                break;
            case 3:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the release-topic request (code 2) coming back with result code 3.
        if (requestCode == 2 && resultCode == 3) {
            if (!needLogin()) {
                // A single 1000 ms interval: onTick does nothing and onFinish resets type to 1 and
                // reloads, so the reload runs about one second after returning.
                CountDownTimer timer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        type = 1;
                        list.clear();
                        mPresenter.getData(type);
                    }
                };
                timer.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 is the only request handled; granted read storage runs the app init config and
        // then the same login-gated first load as initViews, while a refusal closes the activity.
        if (requestCode == 1000) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                AppInitLoader.getInstance(this).config();
                if (!Loginstatus()) {
                    mPresenter = new CircleWorkPresenter(this);
                    mPresenter.getData(type);
                    status = 1;
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void show(int x, int y, int statusbarHeight, String clickId) {
        // The saved id is what a later report click sends.
        dyid = clickId;
        int height = (int) getStatusBarHeight(this);
        ((MainActivity) getParent()).showMask();
        // The cast needs circleWorkReport to sit directly in a RelativeLayout; the button then
        // goes at x and above y by the status bar estimate plus 15 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                circleWorkReport.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y - height - ScreenUtil.dip2px(MyApplication.getContext(),
                15f);
        circleWorkReport.setLayoutParams(layoutParams);
        circleWorkReport.setVisibility(View.VISIBLE);
        circleWorkMask.setVisibility(View.VISIBLE);
    }

    private double getStatusBarHeight(Context context) {
        double density = context.getResources().getDisplayMetrics().density;

        // Estimates the status bar as 25 dp rounded up: density 3.0 gives 75 px, density 2.75
        // gives 68.75, rounded up to 69.
        return Math.ceil(density * 25);
    }

    @Override
    public void getReportInfo(String clickId, String str, StringKey stringKey) {
        // ReportDialog callback: str is sent on as the uid and the StringKey's values as the
        // content; reportSuccess then hides the button and both masks.
        String uid = str;
        String content = stringKey.getValues();
        mPresenter.report(clickId, uid, content);
    }
}

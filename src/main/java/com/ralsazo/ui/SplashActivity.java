/*
 * Runs the first-launch guide: four swipeable pages with a row of indicators, then entry to
 * MainActivity. A stored "isfirst" preference decides whether the guide shows; returning users are
 * sent straight to MainActivity. initViews builds the page list and the adapter, and sets the
 * indicators to the page-0 state. The page listener then hides the indicators on the last page, or
 * restyles them through switchStatus. The skip text and the fourth page both route clicks into
 * onClick, which closes this page and opens MainActivity.
 */
package com.ralsazo.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.MyApplication;
import com.ralsazo.R;
import com.ralsazo.adpter.ViewPagerAdapter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivtiy {
    // variable
    private List<View> viewList;// 视图列表

    /**
     * The fourth page, kept so initListener can attach the click that leaves the guide.
     */
    private View view;
    // view
    private LayoutInflater inflater;
    @BindView(R.id.splash_viewpager)
    ViewPager splashViewpager;
    @BindView(R.id.guide_jump)
    TextView guideJump;
    @BindView(R.id.role_one)
    TextView roleOne;
    @BindView(R.id.role_two)
    TextView roleTwo;
    @BindView(R.id.role_three)
    TextView roleThree;
    @BindView(R.id.role_four)
    TextView roleFour;
    @BindView(R.id.guide_holder)
    LinearLayout guideHolder;
    private ViewPagerAdapter vpAdapter;
    /**
     * Layout params of the four indicators, read once in initViews and then changed in place by
     * switchStatus on every page change.
     */
    LinearLayout.LayoutParams layoutParams1;
    LinearLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams3;
    LinearLayout.LayoutParams layoutParams4;

    /**
     * 初始化参数
     */
    @Override
    protected void initViews() {
        mActivity=this;
        // Asks for storage permission before any preference or view work.
        PermissionsUtils.getStorgePermission(SplashActivity.this);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        final SharedPreferences.Editor editor = preference.edit();
        // A missing key reads as "yes", so a fresh install shows the guide.
        String isfirst=preference.getString("isfirst", "yes");
        // On later launches this opens MainActivity, but the rest of initViews still runs, so the
        // guide views and listener are still set up on the finishing activity.
        if (!isfirst.equals("yes")) {
            finish();
            //关闭启动页,并且直接跳转到主页
            startActivity(new Intent(this, MainActivity.class));

        }
        // Written on every launch, so every run after the first takes the branch above; commit
        // writes synchronously.
        editor.putString("isfirst", "no");
        editor.commit();
        viewList = new ArrayList<>();
        inflater = LayoutInflater.from(this);

        viewList.add(inflater.inflate(R.layout.boot_page_one, null));
        viewList.add(inflater.inflate(R.layout.boot_page_two, null));
        viewList.add(inflater.inflate(R.layout.boot_page_three, null));
        view=inflater.inflate(R.layout.boot_page_four, null);
        // The id lets onClick tell a tap on the last page apart from the skip button.
        view.setId(R.id.welcome);
        viewList.add(view);
        vpAdapter = new ViewPagerAdapter(viewList, this);

        // The casts hold only while the indicators sit inside a LinearLayout; any other parent
        // type throws ClassCastException here.
        layoutParams1 = (LinearLayout.LayoutParams) roleOne.getLayoutParams();
        layoutParams2 = (LinearLayout.LayoutParams) roleTwo.getLayoutParams();
        layoutParams3 = (LinearLayout.LayoutParams) roleThree.getLayoutParams();
        layoutParams4 = (LinearLayout.LayoutParams) roleFour.getLayoutParams();
        // Page-0 state: the active indicator is 80 wide with the line drawable, and each inactive
        // one is 20 by 20 with the round drawable. Values are in pixels.
        layoutParams1.height=20;
        layoutParams1.width=80;
        roleOne.setLayoutParams(layoutParams1);
        roleOne.setBackgroundResource(R.drawable.guide_line);
        layoutParams2.height=20;
        layoutParams2.width=20;
        roleTwo.setLayoutParams(layoutParams2);
        roleTwo.setBackgroundResource(R.drawable.guide_role);
        layoutParams3.height=20;
        layoutParams3.width=20;
        roleThree.setLayoutParams(layoutParams3);
        roleThree.setBackgroundResource(R.drawable.guide_role);
        layoutParams4.height=20;
        layoutParams4.width=20;
        roleFour.setLayoutParams(layoutParams4);
        roleFour.setBackgroundResource(R.drawable.guide_role);
        splashViewpager.setAdapter(vpAdapter);

        /***
         *滑动监听 viewpager 滑动到最后一页时隐藏指示器
         */
        splashViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages, so the indicators are hidden there
                // instead of restyled.
                if (position == 3) {
                    guideHolder.setVisibility(View.GONE);

                } else {
                    guideHolder.setVisibility(View.VISIBLE);
                    // Only positions 0 to 2 reach switchStatus, which covers exactly those three.
                    switchStatus(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 滑动page切换时更换状态
     * @param position
     */
    private void switchStatus(int position) {
        // Each case widens the indicator at the given position to 80 with guide_line and shrinks
        // the other three to 20 with guide_role. For example, position 2 gives widths 20, 20, 80,
        // 20. There is no case for 3, so any other value leaves the indicators unchanged.
        switch (position){
            case 0:
                layoutParams1.height=20;
                layoutParams1.width=80;
                roleOne.setLayoutParams(layoutParams1);
                roleOne.setBackgroundResource(R.drawable.guide_line);
                layoutParams2.height=20;
                layoutParams2.width=20;
                roleTwo.setLayoutParams(layoutParams2);
                roleTwo.setBackgroundResource(R.drawable.guide_role);
                layoutParams3.height=20;
                layoutParams3.width=20;
                roleThree.setLayoutParams(layoutParams3);
                roleThree.setBackgroundResource(R.drawable.guide_role);
                layoutParams4.height=20;
                layoutParams4.width=20;
                roleFour.setLayoutParams(layoutParams4);
                roleFour.setBackgroundResource(R.drawable.guide_role);
                break;
            case 1:
                layoutParams1.height=20;
                layoutParams1.width=20;
                roleOne.setLayoutParams(layoutParams1);
                roleOne.setBackgroundResource(R.drawable.guide_role);
                layoutParams2.height=20;
                layoutParams2.width=80;
                roleTwo.setLayoutParams(layoutParams2);
                roleTwo.setBackgroundResource(R.drawable.guide_line);
                layoutParams3.height=20;
                layoutParams3.width=20;
                roleThree.setLayoutParams(layoutParams3);
                roleThree.setBackgroundResource(R.drawable.guide_role);
                layoutParams4.height=20;
                layoutParams4.width=20;
                roleFour.setLayoutParams(layoutParams4);
                roleFour.setBackgroundResource(R.drawable.guide_role);
                break;
            case 2:
                layoutParams1.height=20;
                layoutParams1.width=20;
                roleOne.setLayoutParams(layoutParams1);
                roleOne.setBackgroundResource(R.drawable.guide_role);
                layoutParams2.height=20;
                layoutParams2.width=20;
                roleTwo.setLayoutParams(layoutParams2);
                roleTwo.setBackgroundResource(R.drawable.guide_role);
                layoutParams3.height=20;
                layoutParams3.width=80;
                roleThree.setLayoutParams(layoutParams3);
                roleThree.setBackgroundResource(R.drawable.guide_line);
                layoutParams4.height=20;
                layoutParams4.width=20;
                roleFour.setLayoutParams(layoutParams4);
                roleFour.setBackgroundResource(R.drawable.guide_role);
                break;
        }
    }

    /**
     * 初始化组件事件
     */
    @Override
    protected void initListener() {
        // Both listeners point to this activity, so taps arrive in onClick below.
        guideJump.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    /**
     * 布局文件
     *
     * @return
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View view) {
        // Lets the base class handle the click first, before the id switch.
        super.onClick(view);
        // Both ids end the guide the same way: close this page, then open MainActivity through the
        // base helper.
        switch (view.getId()){
            case R.id.guide_jump:
                finish();
                fromToActivity(this,MainActivity.class);
                break;
            case R.id.welcome:
                finish();
                fromToActivity(this,MainActivity.class);
                break;
        }
    }
}

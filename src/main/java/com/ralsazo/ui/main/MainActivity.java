package com.ralsazo.ui.main;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.ralsazo.R;
import com.ralsazo.callback.tabhost.TabSwitchListener;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;

/**
 * 主页面：底部三个标签（首页、工作圈、我的），每个标签是一个子Activity（getParent()即本页面）。
 * 其他页面以extra "tag"打开本页面，或通过TabSwitchListener切换标签。
 */
public class MainActivity extends ActivityGroup implements View.OnClickListener, TabSwitchListener.OnTagSwitchListener {
    private static final String[] TAGS = {"tab_home", "tab_circle", "tab_pcenter"};
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_pcenter};
    private static final Class<?>[] TAB_CLASSES = {HomeActivity.class, CircleWorkActivity.class, PcenterActivity.class};
    private FrameLayout mContainer;
    private View mMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContainer = (FrameLayout) findViewById(R.id.main_container);
        mMask = findViewById(R.id.main_mask);
        mMask.setOnClickListener(this);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        TabSwitchListener.getTabSwitchLisManager().setOnTagSwitchListener(this);
        onTagSwitch(getIntent().getStringExtra("tag"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onTagSwitch(intent.getStringExtra("tag"));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                onTagSwitch(TAGS[i]);
            }
        }
    }

    /**
     * 切换到tag对应的标签，未知或为空时显示首页
     */
    @Override
    public void onTagSwitch(String tag) {
        int index = 0;
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                index = i;
            }
        }
        Window window = getLocalActivityManager().startActivity(TAGS[index], new Intent(this, TAB_CLASSES[index]));
        View decor = window.getDecorView();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setVisibility(View.GONE);
        }
        if (decor.getParent() == null) {
            mContainer.addView(decor, new FrameLayout.LayoutParams(-1, -1));
        }
        decor.setVisibility(View.VISIBLE);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    //遮住底部标签栏（工作圈举报弹出时）
    public void showMask() {
        mMask.setVisibility(View.VISIBLE);
    }

    public void moveMask() {
        mMask.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        TabSwitchListener.getTabSwitchLisManager().setOnTagSwitchListener(null);
        super.onDestroy();
    }
}

/*
 * A full-screen image pager that opens with a list of image URLs and a start index. start packs
 * both values into the intent, and initUI reads them back. initUI then hands the URLs to
 * MyImageAdapter and jumps the ViewPager to the index without animation. Later page changes are
 * tracked in currentPosition.
 */
package com.ralsazo.ui.pcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralsazo.R;
import com.ralsazo.adpter.MyImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends Activity {
    private int currentPosition;

    private List<String> Urls;

    /**
     * 页面管理器
     */
    private ViewPager viewPager;

    private MyImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo);
        initUI();
    }

    /**
     * Launching through this method guarantees that the extras use the keys initUI reads back,
     * "index" and "list".
     */
    public static void start(Context context, ArrayList<String> findList, int i){
        //点击缩略图的时候获取它的位置索引并传过来
        Intent intent=new Intent(context, PhotoViewActivity.class);
        intent.putExtra("index", i);//点击的缩略图索引位置
        intent.putExtra("list", findList);
        context.startActivity(intent);
    }

    /**
     * 初始化View
     */
    protected void initUI() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        Intent intent = this.getIntent();
        // With no index extra the pager starts at 0. With no list extra, Urls is null and is
        // passed to the adapter as it is.
        currentPosition = intent.getIntExtra("index",0);
        Urls = intent.getStringArrayListExtra("list");

        adapter = new MyImageAdapter(Urls, this);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);// 直接显示点击的图片，不带滑动动画
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentPosition in step with swipes; before any swipe it holds the start
                // index.
                currentPosition = position;
            }
        });

    }

    protected void initPresenter() {

    }
}

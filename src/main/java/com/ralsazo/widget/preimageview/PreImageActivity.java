/*
 * Shows a swipeable list of images with a "page/total" label. onCreate reads the image list and
 * the starting page from the intent, and finishes at once if the list is absent or empty.
 * Otherwise it feeds the list to a pager adapter that uses the globally configured loader, and
 * keeps the label in step with page changes.
 */
package com.ralsazo.widget.preimageview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralsazo.R;

import java.util.List;

/**
 * 图片预览：extra "pre_image_show" 为图片列表，"pre_default_show" 为开始显示的第几张（从1起）
 */
public class PreImageActivity extends Activity {
    private TextView indexView;
    private List<PreImageHolder> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_image);
        imageList = (List<PreImageHolder>) getIntent().getSerializableExtra("pre_image_show");
        if (imageList == null || imageList.isEmpty()) {
            finish();
            return;
        }
        // Clamps the 1-based start page into range: 0 becomes 1, and 9 with 5 images becomes 5.
        int current = Math.max(1, Math.min(getIntent().getIntExtra("pre_default_show", 1), imageList.size()));
        indexView = (TextView) findViewById(R.id.pre_image_index);
        PreViewPager pager = (PreViewPager) findViewById(R.id.pre_image_pager);
        PreImageAdapter adapter = new PreImageAdapter(imageList);
        adapter.setImageLoader(PreImageConfige.getInstance().getPreImageLoader());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(current - 1);
        // Set directly because the pager fires no selection event when the start page is already
        // current, as with the first page.
        showIndex(current - 1);
    }

    private void showIndex(int position) {
        indexView.setText((position + 1) + "/" + imageList.size());
    }
}

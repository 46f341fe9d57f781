/*
 * Shows a swipeable, zoomable pager of the image paths or URLs passed in the "image" intent extra,
 * starting at the "index" extra, with a one-based "current/total" counter. Tapping a photo slides
 * the top bar out of view or back in. The delete icon asks for confirmation, removes the current
 * entry from the shared list, records it in delList and gives the adapter a fresh copy. The back
 * icon, the system back key, and deleting the final image all return delList as "dellist" with
 * RESULT_OK and close the screen.
 */
package com.ralsazo.ui.imgpreview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc [图片预览]
 */
public class ImgPreviewActivity extends BaseActivtiy {
    /**
     * Result code passed to setResult after every confirmed deletion.
     */
    public static int DELETE_OK = 300;
    private List<String> list = new ArrayList<>();
    private PhotoViewPager vp_photo;
    private TextView tv_index;
    private ImageView iv_back;
    private ImageView iv_del;
    private RelativeLayout ry_bar;

    private int index = 0;
    /**
     * True while the top bar is slid out of view; it starts false, so the first tap hides the bar.
     */
    private boolean visable = false;

    private ImgPreviewAdapter mAdapter;
    /**
     * Entries removed during this visit, in deletion order, returned to the caller under
     * "dellist".
     */
    private List<String> delList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        // The launcher must supply an "image" string ArrayList, because list.size() is called on
        // it directly below.
        list = getIntent().getStringArrayListExtra("image");
        index = getIntent().getIntExtra("index", 0);
        vp_photo = (PhotoViewPager) findViewById(R.id.vp_photo);
        tv_index = (TextView) findViewById(R.id.tv_index);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        ry_bar = (RelativeLayout) findViewById(R.id.ry_bar);

        // Index is zero-based and the label is one-based, so an index of 2 with 5 images shows
        // "3/5".
        tv_index.setText((index+1) + "/" + list.size());

        mAdapter = new ImgPreviewAdapter(this, list);
        vp_photo.setAdapter(mAdapter);
        vp_photo.setCurrentItem(index);

        //单击图片隐藏/显示作用条
        mAdapter.setTapListener(new ImgPreviewAdapter.OnTapListener() {
            @Override
            public void onPhotoClick() {
                if(visable) {
                    visable = false;
                    //显示
                    ObjectAnimator
                            .ofFloat(ry_bar, "translationY", -ry_bar.getHeight(), 0)
                            .setDuration(300)
                            .start();
                }else {
                    visable = true;
                    //隐藏
                    ObjectAnimator
                            .ofFloat(ry_bar, "translationY", 0, -ry_bar.getHeight())
                            .setDuration(300)
                            .start();
                }

            }
        });

        vp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes and with the page changes made after a
                // deletion.
                tv_index.setText(position + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.oneMenuBottomDialog2(mActivity, "确认删除这张图片吗？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int indexs = vp_photo.getCurrentItem();
                        // The path is recorded before removal, because the index stops pointing at
                        // it once it is removed.
                        delList.add(list.get(indexs));
                        list.remove(indexs);
                        // The adapter gets a separate copy, so later removals from list do not
                        // alter the adapter's data until the next setmImgList. Because the adapter
                        // returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
                        List<String> iList = new ArrayList<>();
                        iList.addAll(list);
                        mAdapter.setmImgList(iList);
                        mAdapter.notifyDataSetChanged();

                        if (iList.size() > 0){
                            // After deleting the first image the pager stays on index 0, so the
                            // counter is written here directly. For example, deleting index 0 of 3
                            // shows "1/2".
                            if(indexs == 0){
                                vp_photo.setCurrentItem(0);
                                tv_index.setText("1" + "/" + iList.size());
                            }else {
                                // Steps back one page: deleting index 2 of 4 lands on index 1 of
                                // the remaining 3.
                                vp_photo.setCurrentItem(indexs - 1);
                            }

                        }else {
                            // Nothing is left to show, so the deletions are returned and the
                            // screen closes.
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("dellist", (ArrayList<String>) delList);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        setResult(ImgPreviewActivity.DELETE_OK);
                    }
                });

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the deletions even when the list is empty, so the caller can always read
                // "dellist".
                Intent intent = new Intent();
                intent.putStringArrayListExtra("dellist",(ArrayList<String>) delList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The system back key returns the same result as the back icon.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("dellist", (ArrayList<String>) delList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

/*
 * Pages through a list of image URLs in a ViewPager. Each page is a zoomable PhotoView that Glide
 * loads from its URL, and tapping a page closes the hosting activity. The pager creates and
 * removes pages on demand; the adapter only supplies and discards the views.
 */
package com.ralsazo.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralsazo.ui.pcenter.PhotoViewActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyImageAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private PhotoViewActivity activity;


    public MyImageAdapter(List<String> imageUrls, PhotoViewActivity activity) {
        this.imageUrls = imageUrls;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the PhotoView itself, so identity comparison
        // pairs each page with its view.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a changed
        // URL list is redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final String imageUrl = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity).load(imageUrl).into(photoView);

        container.addView(photoView);

//        tapping the photo closes the viewer
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

                activity.finish();

            }
        });

        return photoView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the PhotoView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);

    }
}

/*
 * Pager adapter that creates a full-size zoomable PhotoView for each page and asks the loader to
 * fill it with that page's image. It removes the view when the pager destroys the page.
 */
package com.ralsazo.widget.preimageview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 预览页：每页一张可缩放的图片，由 PreImageLoader 加载
 */
public class PreImageAdapter extends PagerAdapter {
    private List<PreImageHolder> imageList;
    private PreImageLoader imageLoader;

    public PreImageAdapter(List<PreImageHolder> imageList) {
        this.imageList = imageList;
    }

    public void setImageLoader(PreImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // A null list shows zero pages.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is the
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // Without a loader, the page stays blank.
        if (imageLoader != null) {
            imageLoader.showView(container.getContext(), photoView, imageList.get(position));
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

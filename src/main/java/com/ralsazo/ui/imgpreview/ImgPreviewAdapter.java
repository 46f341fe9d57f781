/*
 * A PagerAdapter that builds one zoomable PhotoView page for each string in mImgList. Strings that
 * begin with "http" load through the universal image loader with the default display options, and
 * all others load from local storage. A tap on any page is forwarded to the single OnTapListener.
 * getItemPosition always returns POSITION_NONE, so after setmImgList a call to
 * notifyDataSetChanged discards and recreates every page.
 */
package com.ralsazo.ui.imgpreview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsazo.R;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.LoadLocalImageUtil;
import com.ralsazo.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @desc [图片预览适配器]
 */
public class ImgPreviewAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImgList;

    public ImgPreviewAdapter(Context context, List<String> imgList) {
        this.mContext = context;
        mImgList = imgList;
    }

    public List<String> getmImgList() {
        return mImgList;
    }

    /**
     * Only swaps the reference; the caller must then call notifyDataSetChanged for the pager to
     * redraw.
     */
    public void setmImgList(List<String> mImgList) {
        this.mImgList = mImgList;
    }

    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and attached manually to the container further down.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_img_preview, null, false);
        PhotoView imageView = (PhotoView) itemView.findViewById(R.id.iv_photo);

        // Positions stay below getCount, so the modulo leaves them unchanged, for example 3 % 5 =
        // 3.
        String content = mImgList.get(position % mImgList.size());
        // Only strings that start with "http" go to the network loader; everything else is treated
        // as a path on local storage.
        if (StringUtils.isNotEmpty(content) && content.startsWith("http")) {
            ImageLoader.getInstance().displayImage(content, imageView, ImageLoaderUtil.mImgDefault);
        } else {
            LoadLocalImageUtil.getInstance().displayFromSDCard(content, imageView); //设置图片
        }

        //单击事件
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Taps are ignored until setTapListener has been called.
                if(mTapListener != null) {
                    mTapListener.onPhotoClick();
                }
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the same View returned by instantiateItem, which isViewFromObject matches by
        // identity.
        container.removeView((View)object);
    }

    public void setTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    private OnTapListener mTapListener;

    public interface OnTapListener {
        void onPhotoClick();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}

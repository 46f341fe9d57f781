package com.ralsazo.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 加载本地图片（SD卡文件、drawable 资源）
 */
public class LoadLocalImageUtil {
    private static LoadLocalImageUtil instance;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized LoadLocalImageUtil getInstance() {
        if (instance == null) {
            instance = new LoadLocalImageUtil();
        }
        return instance;
    }

    /** 本地文件，加载中/失败显示默认图 */
    public void displayFromSDCard(String path, ImageView imageView) {
        // mImgDefault comes from ImageLoaderUtil and supplies the placeholder and failure images.
        ImageLoader.getInstance().displayImage("file://" + path, imageView, ImageLoaderUtil.mImgDefault);
    }

    /** 本地文件，使用 ImageLoader 的默认配置 */
    public void displayFromSDCardWithoutOptions(String path, ImageView imageView) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView);
    }

    public void displayFromDrawable(int resId, ImageView imageView) {
        // The id is appended as decimal text, which the loader parses back into a resource id.
        ImageLoader.getInstance().displayImage("drawable://" + resId, imageView);
    }
}

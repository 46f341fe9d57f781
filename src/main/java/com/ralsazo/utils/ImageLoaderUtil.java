/*
 * Holds preset Universal Image Loader display options, one static field per kind of image, which
 * callers pass when displaying an image. Every preset shows one placeholder, a color or a
 * drawable, while loading, for an empty URI and after a failed load. Each decodes bitmaps as
 * RGB_565, caches them in memory and on disk, and draws the result with SimpleBitmapDisplayer,
 * without an animation.
 */
package com.ralsazo.utils;

import android.graphics.Bitmap.Config;

import com.ralsazo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * The fields are built once during class initialisation and shared by every caller. RGB_565 uses
 * two bytes per pixel against four for ARGB_8888 and has no alpha channel, so transparent source
 * pixels lose their transparency. The three presets using iwowke_grey_logo carry identical
 * settings and differ only in name.
 */
public class ImageLoaderUtil {

    /** 二维码初始化 */
    static public DisplayImageOptions mImgCodeDefault = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.color.color_gray_999)
            .showImageOnLoading(R.color.color_gray_999).bitmapConfig(Config.RGB_565)
            .showImageOnFail(R.color.color_gray_999)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /**头像*/
    static public DisplayImageOptions mImgHeaderDefault = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.anonymous)
            .showImageOnLoading(R.drawable.anonymous).bitmapConfig(Config.RGB_565)
            .showImageOnFail(R.drawable.anonymous)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /** 图片初始化 */
    static public DisplayImageOptions mImgCompanyDefault = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.iwowke_grey_logo)
            .showImageOnLoading(R.mipmap.iwowke_grey_logo).bitmapConfig(Config.RGB_565)
            .showImageOnFail(R.mipmap.iwowke_grey_logo)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /** 图片初始化  */
    static public DisplayImageOptions mImgDefault = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.iwowke_grey_logo)
            .showImageOnLoading(R.mipmap.iwowke_grey_logo).bitmapConfig(Config.RGB_565)
            .showImageOnFail(R.mipmap.iwowke_grey_logo)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /** 公司初始化  */
    static public DisplayImageOptions mCompanyDefault = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.iwowke_grey_logo)
            .showImageOnLoading(R.mipmap.iwowke_grey_logo).bitmapConfig(Config.RGB_565)
            .showImageOnFail(R.mipmap.iwowke_grey_logo)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /** 申诉初始化  */
    static public DisplayImageOptions mAppealDefault = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.upload_prove)
            .showImageOnLoading(R.mipmap.upload_prove).bitmapConfig(Config.RGB_565)
            .showImageOnFail(R.mipmap.upload_prove)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /** 
     * item图标初始化
     * */            
    static public DisplayImageOptions mIconDefault = new DisplayImageOptions.Builder() 
        .showImageForEmptyUri(R.color.white)
        .showImageOnLoading(R.color.white).bitmapConfig(Config.RGB_565)
        .showImageOnFail(R.color.white)
        .cacheInMemory(true).cacheOnDisk(true)
        .displayer(new SimpleBitmapDisplayer()).build();
}

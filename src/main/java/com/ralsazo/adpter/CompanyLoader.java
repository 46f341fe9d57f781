package com.ralsazo.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsazo.bean.CompanyDetailEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that expects each banner item to be a CompanyDetailEntity.AlbumBean; any
 * other type throws ClassCastException.
 */
public class CompanyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        CompanyDetailEntity.AlbumBean bean = (CompanyDetailEntity.AlbumBean) path;
        Glide.with(context).load(bean.getImgurl()).into(imageView);
    }
}

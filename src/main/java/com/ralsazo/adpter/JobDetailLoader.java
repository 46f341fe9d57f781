/*
 * Loads a job-detail album image into a banner slot by casting the path object to
 * JobDetailEntity.AlbumBean and handing its image URL to Glide.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsazo.bean.JobDetailEntity;
import com.youth.banner.loader.ImageLoader;

public class JobDetailLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        JobDetailEntity.AlbumBean bean = (JobDetailEntity.AlbumBean) path;
        //Glide 加载图片简单用法
        Glide.with(context).load(bean.getImgurl()).into(imageView);
    }
}

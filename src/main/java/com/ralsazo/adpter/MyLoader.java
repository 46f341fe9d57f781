/*
 * Loads a preview holder's path into an ImageView with Glide, showing a default image until it
 * arrives and caching both source and resized results on disk.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralsazo.R;
import com.ralsazo.widget.preimageview.PreImageHolder;
import com.ralsazo.widget.preimageview.PreImageLoader;

public class MyLoader implements PreImageLoader {

    @Override
    public void showView(Context context, ImageView imageView, PreImageHolder holder) {
        //实现你的Image加载方式-比如Glide,Picasso
        Glide.with(context).load(holder.getPath()).placeholder(R.drawable.icon_default_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}

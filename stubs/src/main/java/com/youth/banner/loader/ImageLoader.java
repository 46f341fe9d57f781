// Stand-in for Banner 1.x (com.youth.banner), not served by any registry: only what this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** 由调用方把一条轮播数据显示到 ImageView 上 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

/*
 * Contract for drawing a PreImageHolder's image into an ImageView for a given Context.
 */
package com.ralsazo.widget.preimageview;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface PreImageLoader  extends Serializable {

          void showView(Context context, ImageView imageView,PreImageHolder imageHolder);


}

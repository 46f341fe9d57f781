/*
 * Mutable holder with public fields: four strings and a Bitmap.
 */
package com.ralsazo.bean;

import android.graphics.Bitmap;

public class ShareInfo {
    public String title;
    public String text;
    public String img_url;
    public String title_url;
    public Bitmap img;
}

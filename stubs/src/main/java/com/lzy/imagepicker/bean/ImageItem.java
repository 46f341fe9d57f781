// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: only what this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** 选中的一张图片 */
public class ImageItem implements Serializable {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: only what this app calls.
package com.lzy.imagepicker;

/** 选图配置（单例），结果列表放在返回 Intent 的 EXTRA_RESULT_ITEMS 里 */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}

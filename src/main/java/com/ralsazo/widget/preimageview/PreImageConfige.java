/*
 * Lazily created, shared holder of the image loader used by the preview pages.
 */
package com.ralsazo.widget.preimageview;

import com.ralsazo.adpter.MyLoader;

/**
 * 图片预览的全局配置：加载图片用的 PreImageLoader（应用的 MyLoader）
 */
public class PreImageConfige {
    private static PreImageConfige instance;
    private PreImageLoader preImageLoader = new MyLoader();

    /**
     * Synchronized so that concurrent first calls create only one instance; the loader is created
     * along with it.
     */
    public static synchronized PreImageConfige getInstance() {
        if (instance == null) {
            instance = new PreImageConfige();
        }
        return instance;
    }

    public PreImageLoader getPreImageLoader() {
        return preImageLoader;
    }
}

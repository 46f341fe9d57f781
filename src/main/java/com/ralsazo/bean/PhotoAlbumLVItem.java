/*
 * Value object whose three fields are set once by the constructor; no method changes them
 * afterwards.
 */
package com.ralsazo.bean;

public class PhotoAlbumLVItem {
    private String pathName;
    /**
     * fileCount is stored as given; the constructor does not check it against the path or image.
     */
    private int fileCount;
    private String firstImagePath;

    public PhotoAlbumLVItem(String pathName, int fileCount, String firstImagePath) {
        this.pathName = pathName;
        this.fileCount = fileCount;
        this.firstImagePath = firstImagePath;
    }

    public String getPathName() {
        return pathName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }
}

// Stand-in for the AMap location SDK (com.amap.api.location), a location service not rebuilt here: only what this app calls.
package com.amap.api.location;

/** 一次定位结果：errorCode 为 0 表示成功 */
public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;

    /**
     * Only an error code and coordinates exist here, whereas the AMap SDK's result also carries
     * address details.
     */
    AMapLocation(int errorCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

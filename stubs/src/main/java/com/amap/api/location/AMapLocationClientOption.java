// Stand-in for the AMap location SDK (com.amap.api.location), a location service not rebuilt here: only what this app calls.
package com.amap.api.location;

/** 定位参数 */
public class AMapLocationClientOption {
    boolean needAddress;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * Only Hight_Accuracy exists here; the SDK also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        /** 高精度：GPS 与网络定位都用 */
        Hight_Accuracy
    }
}

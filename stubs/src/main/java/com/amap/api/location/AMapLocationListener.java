// Stand-in for the AMap location SDK (com.amap.api.location), a location service not rebuilt here: only what this app calls.
package com.amap.api.location;

/** 定位结果监听 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}

// Stand-in for the AMap location SDK (com.amap.api.location), a location service not rebuilt here: only what this app calls.
package com.amap.api.location;

/** 定位结果监听：本应用只声明了这个类型的字段，从未注册，所以这里没有回调方法 */
public interface AMapLocationListener {
}

// Stand-in for the AMap location SDK (com.amap.api.location), a location service not rebuilt here: only what this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * 没有高德服务：startLocation() 取系统 LocationManager 里 GPS 或网络的最近一次位置，有则交给监听，无则什么也不做。
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here because startLocation reports at most once and leaves nothing running, whereas
     * the AMap SDK stops its ongoing location updates.
     */
    public void stopLocation() {
    }

    /**
     * Unlike the AMap SDK, which calls the listener with a nonzero error code on failure, this
     * stub reports the newest last-known GPS or network fix once, and skips the listener when
     * there is no fix or no permission.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = manager == null ? null : manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            Log.w("AMapLocationClient", "no location permission");
            return;
        }
        if (best != null) {
            // The option is only logged here: its mode and needAddress flag change nothing.
            Log.i("AMapLocationClient", option.locationMode + " needAddress=" + option.needAddress + " " + best.getLatitude() + "," + best.getLongitude());
            if (listener != null) listener.onLocationChanged(new AMapLocation(0, best.getLatitude(), best.getLongitude()));
        }
    }
}

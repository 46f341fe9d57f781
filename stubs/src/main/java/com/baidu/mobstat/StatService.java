// Stand-in for Baidu Mobile Stat (com.baidu.mobstat), an analytics service not rebuilt here: only what this app calls.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/** 没有统计服务：页面开始、结束只记日志 */
public class StatService {

    public static void onPageStart(Context context, String pageName) {
        Log.i("StatService", "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i("StatService", "onPageEnd " + pageName);
    }
}

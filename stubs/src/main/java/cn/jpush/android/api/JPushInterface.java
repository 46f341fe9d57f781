// Stand-in for the JPush SDK (cn.jpush.android.api), a push service not rebuilt here: only what this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

/** 没有推送服务：别名和标签只记日志，随后在主线程以 0（成功）回调 */
public class JPushInterface {

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        Log.i("JPushInterface", "setAliasAndTags alias=" + alias + " tags=" + tags);
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never nonzero here, unlike the SDK on failure.
                callback.gotResult(0, alias, tags);
            }
        });
    }
}

// Stand-in for ShareSDK (cn.sharesdk), a share service not rebuilt here: only what this app calls. share() answers onError (no share client here).
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * 一个分享平台。这里没有任何分享客户端或 SDK，share() 记日志后在主线程回调 onError（调用方提示"分享失败"），
 * 因为内容确实没有发出去。
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** 清除授权：这里本就没有保存授权 */
    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " share " + params.values);
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_SHARE, new IllegalStateException("no share client for " + name));
            }
        });
    }

    /** 分享内容 */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}

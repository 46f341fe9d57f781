// Stand-in for CompressTools of bither's libjpeg compressor (net.bither.util), not served by any registry: only what this app calls.
package net.bither.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** 把图片解码（长边采样到不超过 1280）后用 Bitmap.compress 写成缓存目录里的 JPEG，在调用线程上同步回调 */
public class CompressTools {
    private static CompressTools instance;
    private final Context context;

    private CompressTools(Context context) {
        this.context = context;
    }

    public static synchronized CompressTools getInstance(Context context) {
        if (instance == null) instance = new CompressTools(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public void compressToFile(File file, OnCompressListener listener) {
        listener.onStart();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        int side = Math.max(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (side / o.inSampleSize > 1280) o.inSampleSize *= 2;
        Bitmap bitmap = side > 0 ? BitmapFactory.decodeFile(file.getPath(), o) : null;
        if (bitmap == null) {
            listener.onFail("无法读取图片：" + file);
            return;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
            return;
        } finally {
            bitmap.recycle();
        }
        listener.onSuccess(out);
    }

    public interface OnCompressListener {
        void onStart();

        void onSuccess(File file);

        void onFail(String message);
    }
}

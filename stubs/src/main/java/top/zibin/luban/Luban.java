// Stand-in for Luban (top.zibin.luban), not served by any registry: only what this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 图片压缩：在后台线程按 2 的幂采样使长边不超过 1280，再以 JPEG 写入缓存目录；回调都在主线程。
 * 文件不存在回调 onError，不是可解码的图片则原文件交给 onSuccess。
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;
    private File file;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) listener.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = compress();
                } catch (Throwable e) {
                    result = e;
                }
                final Object r = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (r instanceof File) listener.onSuccess((File) r);
                        else listener.onError((Throwable) r);
                    }
                });
            }
        });
    }

    /**
     * Luban works out its own sample size from the picture's proportions and uses its own quality
     * setting. This stub does less: it only doubles the sample size until the long side is at most
     * 1280, and it always writes JPEG at quality 80.
     */
    private File compress() throws Exception {
        if (file == null || !file.isFile()) throw new FileNotFoundException(String.valueOf(file));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        int side = Math.max(o.outWidth, o.outHeight);
        if (side <= 0) return file;
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (side / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), o);
        if (bitmap == null) return file;
        File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}

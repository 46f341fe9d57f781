/*
 * Starts the camera, gallery picker or crop activity from an Activity and turns the result that
 * the Activity forwards through onActivityResult into a local file path for an OnResultListener.
 * One shared instance keeps the pending camera and crop output URIs from the start call until the
 * result, so each start call replaces any earlier target. Results are copied into a .jpg-named
 * file under the app cache, except file: gallery picks, which are used in place. Each copy's path
 * is mapped back to its source URI, so a later cropPicture on that path hands the crop activity
 * the original content. Results with any other request code are ignored.
 */
package com.ralsazo.utils.cropphoto;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 拍照（系统相机）、相册选图、系统裁剪。结果在调用页的onActivityResult里交给本类，
 * 以本地文件路径回调OnResultListener。
 */
public class CropImageUtils {
    /**
     * These request codes tell this class's three results apart in onActivityResult; any other
     * code falls through to default.
     */
    private static final int REQUEST_TAKE_PHOTO = 6001;
    private static final int REQUEST_OPEN_ALBUM = 6002;
    private static final int REQUEST_CROP = 6003;
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static CropImageUtils instance;
    //相机/裁剪的输出位置
    private Uri photoUri;
    /**
     * Like photoUri, this is null when newImageUri failed, and then the result is taken from the
     * extras through saveBitmap.
     */
    private Uri cropUri;
    //本地路径对应的来源uri，裁剪时交给裁剪页
    private Map<String, Uri> sources = new HashMap<>();

    public static synchronized CropImageUtils getInstance() {
        if (instance == null) {
            instance = new CropImageUtils();
        }
        return instance;
    }

    /**
     * At most one method fires per result, the one matching the request that started it, and only
     * when a path was produced.
     */
    public interface OnResultListener {
        void takePhotoFinish(String path);

        void selectPictureFinish(String path);

        void cropPictureFinish(String path);
    }

    /**
     * 打开系统相机，照片写进媒体库的新条目（写不了时相机只返回缩略图）
     */
    public void takePhoto(Activity activity) {
        // Reassigned on every call, so the field holds the target of the latest camera request
        // only.
        photoUri = newImageUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an output URI the camera returns a small Bitmap in the result extras, which
        // saveBitmap handles.
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write into the MediaStore row that this app created.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 打开系统相册
     */
    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    /**
     * 系统裁剪：1:1，输出300x300
     */
    public void cropPicture(Activity activity, String path) {
        // Paths made by toFile map to their content URI, and other paths fall back to a file URI.
        // For example, a gallery pick copied to cache/cropphoto/123.jpg is cropped from the
        // gallery's content URI.
        Uri source = sources.get(path);
        if (source == null) {
            source = Uri.fromFile(new File(path));
        }
        cropUri = newImageUri(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Set to true only when there is no output URI, so that the crop result comes back as
        // extras data.
        intent.putExtra("return-data", cropUri == null);
        if (cropUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Read access covers the source and write access covers the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 只处理本类发起的请求，且结果为RESULT_OK时才回调
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled or failed results and a missing listener end here, and no state is changed.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        String path;
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // Copies from the MediaStore entry when one was created, otherwise saves the
                // thumbnail from the extras.
                path = photoUri != null ? toFile(activity, photoUri) : saveBitmap(activity, data);
                if (path != null) {
                    listener.takePhotoFinish(path);
                }
                break;
            case REQUEST_OPEN_ALBUM:
                // A pick without a URI produces no callback.
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri uri = data.getData();
                // file: URIs are used in place; other schemes are copied into the cache so the
                // listener gets a plain file path.
                path = "file".equals(uri.getScheme()) ? uri.getPath() : toFile(activity, uri);
                if (path != null) {
                    listener.selectPictureFinish(path);
                }
                break;
            case REQUEST_CROP:
                // Makes the same choice as the camera branch, using the crop output URI.
                path = cropUri != null ? toFile(activity, cropUri) : saveBitmap(activity, data);
                if (path != null) {
                    listener.cropPictureFinish(path);
                }
                break;
            default:
                break;
        }
    }

    private Uri newImageUri(Activity activity) {
        try {
            ContentValues values = new ContentValues();
            // The display name is IMG_ followed by the current time in milliseconds, then .jpg.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Both an exception and a null return from insert leave callers without an output URI,
            // and they fall back to extras data.
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
    }

    private File newFile(Activity activity) {
        // Files go under the app cache dir in cropphoto; mkdirs returns false when the directory
        // already exists, and that result is ignored.
        File dir = new File(activity.getCacheDir(), "cropphoto");
        dir.mkdirs();
        // The file is named by the current time in milliseconds.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    //把uri的内容拷到缓存文件，返回路径
    private String toFile(Activity activity, Uri uri) {
        File file = newFile(activity);
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            // Any open or copy failure yields null, and then no listener callback is made.
            return null;
        }
        // The mapping is recorded only after a full copy, so cropPicture can crop from the
        // original URI.
        sources.put(file.getAbsolutePath(), uri);
        return file.getAbsolutePath();
    }

    //相机/裁剪只返回缩略图时（extras里的data）
    private String saveBitmap(Activity activity, Intent data) {
        // A null intent and a missing or non-Bitmap data extra both give null.
        if (data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return null;
        }
        Bitmap bitmap = data.getParcelableExtra("data");
        File file = newFile(activity);
        try {
            OutputStream out = new FileOutputStream(file);
            // Written as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}

/*
 * Shows the bitmap held in the static frame field and tries to read a QR code from it each time
 * the screen resumes. decode copies the bitmap into ARGB pixels, wraps them as a luminance source
 * with a hybrid binarizer and passes them to zxing's QRCodeReader. An http or https result opens
 * MyWebViewActivity and closes this screen, other text is displayed, and a failed decode shows the
 * capture_none message.
 */
package com.ralsazo.ui.zbar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.webview.MyWebViewActivity;

/**
 * 扫一扫。相机是设备，这里不重建：静态字段 frame 代替相机预览送来的一帧画面（Bitmap），
 * 页面显示这一帧并用 zxing 识别其中的二维码；链接打开网页，其他内容直接显示。
 */
public class CaptureActivity extends BaseActivtiy {
    // 相机的替身：相机当前拍到的画面
    public static Bitmap frame;
    private ImageView preview;
    private TextView result;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.capture_title);
        preview = (ImageView) findViewById(R.id.capture_preview);
        result = (TextView) findViewById(R.id.capture_result);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no bitmap set the screen stays empty and nothing is decoded.
        if (frame == null) {
            return;
        }
        preview.setImageBitmap(frame);
        String text = decode(frame);
        if (text == null) {
            result.setText(R.string.capture_none);
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(this, MyWebViewActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            finish();
        } else {
            result.setText(text);
        }
    }

    private String decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // For a 640 by 480 bitmap this allocates 307200 ints, one packed ARGB colour per pixel,
        // read row by row with stride w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // Any failure, including zxing's NotFoundException when no QR code is present, becomes
            // null so onResume can show the no-result text.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Robolectric tests of the update prompt and of QR scanning. updateDialog() edits the seeded
 * config so the server announces version 9.9, then launches MainActivity and waits for the
 * AlertDialog. An optional update (upgrade "1") can be put off, and only then does home request
 * its jobs. For a forced update (upgrade "2"), the test wires a real DownloadService into
 * bindService by hand, drives its download through the DownloadManager shadow and checks the
 * installer intent. The scan test feeds CaptureActivity a bitmap through its static frame, so the
 * decode runs without a camera.
 */
package com.ralsazo.home;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.service.DownloadService;
import com.ralsazo.ui.main.HomeActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.ui.zbar.CaptureActivity;
import com.ralsazo.utils.SPUtil;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateScanTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The server announces a newer version; Home shows the update dialog once the config is loaded. */
    private AlertDialog updateDialog(String upgrade) throws Exception {
        // The seed must change before launch, because the config answer is read during startup.
        JsonObject config = server.seed.getAsJsonObject("config");
        config.addProperty("version", "9.9");
        config.addProperty("upgrade", upgrade);
        config.addProperty("remark", "修复若干问题");
        config.addProperty("download_url", server.baseUrl() + "download/rencai.apk");
        launch(MainActivity.class);
        // The dialog only appears after the config answer, so the test waits for it.
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.number_txt)).getText().toString());
        return dialog;
    }

    @Test
    public void anOptionalUpdateCanBePutOffAndHomeLoads() throws Exception {
        AlertDialog dialog = updateDialog("1");
        // Letting answers settle first means the missing home request is truly held back by the
        // dialog, not just late.
        waitForAnswers();
        assertFalse(server.requests.contains("/rencai/index/home"));
        dialog.findViewById(R.id.number_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Putting the update off lets home go on and request its jobs.
        waitUntil("the home jobs", () -> server.requests.contains("/rencai/index/home"));
        // Putting it off binds no download service.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aForcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        // as on a device, the public Download folder lies in external storage (which the FileProvider shares)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        AlertDialog dialog = updateDialog("2");
        // A forced update hides the cancel button, so the dialog cannot be put off.
        assertEquals(View.GONE, dialog.findViewById(R.id.number_cancel).getVisibility());

        // Robolectric does not create bound services, so the test builds one and registers its
        // private binder for the service's component name.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        IBinder binder = ReflectionHelpers.getField(service, "binder");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), binder);
        TextView sure = dialog.findViewById(R.id.number_sure);
        sure.performClick();
        // The button turns into a disabled progress label so the download cannot be started twice.
        assertEquals("正在下载...", sure.getText().toString());
        assertFalse(sure.isEnabled());
        // The bind is recorded as a started service; its intent carries the apk address for the
        // service.
        Intent bind = shadowOf(app).getNextStartedService();
        assertEquals(server.baseUrl() + "download/rencai.apk", bind.getStringExtra(DownloadService.BUNDLE_KEY_DOWNLOAD_URL));

        // the system binds the service: it hands the address to the DownloadManager
        service.onBind(bind);
        // Running the main looper lets the service enqueue the request before downloadId is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long id = ReflectionHelpers.<Long>getField(service, "downloadId");
        DownloadManager dm = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        // Extracting the shadow gives access to the request's URI and destination.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(dm).getRequest(id));
        assertEquals(bind.getStringExtra("download_url"), request.getUri().toString());
        String apk = request.getDestination().getPath();
        // The apk is saved under a fixed name in the public Download folder.
        assertTrue(apk.endsWith("Download/IwowzhiRencai.apk"));

        // the download finishes: the installer opens on the apk, Home unbinds and says so
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the looper delivers the completion broadcast for that id to the app's receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a FileProvider content URI with read permission granted, and not the
        // raw file path.
        assertEquals("content://com.ralsazo.fileprovider/download/Download/IwowzhiRencai.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The downloaded path is also saved in preferences under SP_DOWNLOAD_PATH.
        assertEquals(apk, SPUtil.getString(HomeActivity.SP_DOWNLOAD_PATH, ""));
        assertEquals("下载完成！", lastToast());
        // Exactly one service connection was unbound after the download finished.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    /**
     * The camera frame of a QR code. The plain zxing reader CaptureActivity uses misreads some codes even in a perfect
     * image (the link below for about 1 server port in 300), so the frame takes the first error correction level
     * (the default L first) that the reader reads back.
     */
    private static Bitmap qr(String text) throws Exception {
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, level);
            // zxing scales the code into 240 by 240 pixels, quiet zone included.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
            int[] px = new int[240 * 240];
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    // Set modules become opaque black and the rest opaque white, stored row by row
                    // at index y * 240 + x.
                    px[y * 240 + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            try {
                // The check uses no decode hints, like the reader it stands for; a wrong text or a
                // ReaderException moves on to the next level.
                if (!text.equals(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(240, 240, px)))).getText())) {
                    continue;
                }
            } catch (ReaderException misread) {
                continue;
            }
            return Bitmap.createBitmap(px, 240, 240, Bitmap.Config.ARGB_8888);
        }
        // Reached only when no level produced a code the reader reads back.
        throw new AssertionError("no readable QR code for " + text);
    }

    @Test
    public void scanningAQrCodeOpensItsLinkOrShowsItsText() throws Exception {
        MainActivity main = launch(MainActivity.class);
        HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("tab_home");
        home.findViewById(R.id.iv_bar_code).performClick();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        String link = server.baseUrl() + "share/job?jobid=101&reguid=1000";
        // frame is static, so it is set before each launch and cleared at the end so later tests
        // do not scan it.
        CaptureActivity.frame = qr(link);
        CaptureActivity capture = launch(CaptureActivity.class, scan);
        // A link result opens the web page with that address and finishes the capture screen.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("url"));
        assertTrue(capture.isFinishing());

        CaptureActivity.frame = qr("工号 A1024");
        capture = launch(CaptureActivity.class, scan);
        // Plain text is shown on the capture screen, and nothing is started.
        assertTrue(screenText(capture.getWindow().getDecorView()).contains("工号 A1024"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A fresh bitmap holds no code, so the screen reports that none was recognised.
        CaptureActivity.frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        capture = launch(CaptureActivity.class, scan);
        assertTrue(screenText(capture.getWindow().getDecorView()).contains("未识别到二维码"));
        CaptureActivity.frame = null;
    }
}

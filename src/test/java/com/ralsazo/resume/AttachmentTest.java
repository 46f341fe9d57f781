/*
 * Tests of the resume-attachment screen: adding pictures from the gallery or the camera, saving
 * them as uploads, previewing and deleting one, and refusing to save with nothing chosen. The
 * grid's adapter items are read back as `InfoBean`s; after pictures are added the list ends in an
 * item whose image url is "-1", which is why counts are one higher than the number of pictures.
 * Saved uploads are checked on the server's resume record for the user.
 */
package com.ralsazo.resume;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.ui.imgpreview.ImgPreviewActivity;
import com.ralsazo.ui.pcenter.resume.ResumeFileActivity;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Account;
import server.ResumeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttachmentTest extends AppTestBase {

    /** A picture file on the phone, as the gallery lists it. */
    private static String photo(String name) throws Exception {
        // Writes a small file into the app's files directory and returns its absolute path, the
        // form the picture wall passes back.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("JPEG " + name).getBytes());
        }
        return file.getAbsolutePath();
    }

    /** The attachment screen of a user without attachments, once loaded (the grid turns to the one-column prompt). */
    private static ResumeFileActivity empty() throws Exception {
        ResumeFileActivity files = launch(ResumeFileActivity.class);
        waitUntil("loaded", () -> ((GridView) files.findViewById(R.id.gv)).getNumColumns() == 1);
        assertTrue(screenText(files.getWindow().getDecorView()).contains("暂无简历附件，点击上传吧"));
        return files;
    }

    private static List<ResumeFileEntity.InfoBean> shown(ResumeFileActivity activity) {
        List<ResumeFileEntity.InfoBean> list = new ArrayList<>();
        GridView gv = activity.findViewById(R.id.gv);
        // Collects every adapter item, including the trailing "-1" item.
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            list.add((ResumeFileEntity.InfoBean) gv.getAdapter().getItem(i));
        }
        return list;
    }

    @Test
    public void addPicturesThenPreviewAndDeleteOne() throws Exception {
        Account user = signIn("13800000111");
        ResumeFileActivity files = empty();

        // pick two pictures from the gallery
        files.findViewById(R.id.resume_file_upload).performClick();
        // The second item of the chooser dialog opens the picture wall.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        ShadowActivity.IntentForResult wall = shadowOf(files).getNextStartedActivityForResult();
        assertEquals(PhotoWallActivity.class.getName(), wall.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.jpg"));
        paths.add(photo("b.jpg"));
        // Returns the two paths under "paths" with request result code 10001.
        shadowOf(files).receiveResult(wall.intent, 10001, new Intent().putStringArrayListExtra("paths", paths));
        // Two pictures plus the trailing item give 3.
        assertEquals(3, shown(files).size());
        assertEquals("-1", shown(files).get(2).getImgurl());

        files.findViewById(R.id.resume_file_save).performClick();
        waitUntil("saved", files::isFinishing);
        assertEquals("保存成功", lastToast());
        List<String> saved = ResumeRoutes.of(server).resume(user.uid).attachments;
        assertEquals(2, saved.size());
        // Uploaded pictures are stored as URLs under the server's "img/" path.
        assertTrue(saved.get(0).startsWith(server.baseUrl() + "img/"));

        // opened again: the two pictures and the add tile; preview the first and delete it
        ResumeFileActivity again = launch(ResumeFileActivity.class);
        waitUntil("shown", () -> shown(again).size() == 3);
        GridView gv = again.findViewById(R.id.gv);
        // Builds the first tile fresh and taps its image, which opens the preview for a result.
        gv.getAdapter().getView(0, null, gv).findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult look = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(ImgPreviewActivity.class.getName(), look.intent.getComponent().getClassName());
        ImgPreviewActivity preview = launch(ImgPreviewActivity.class, look.intent);
        // The index reads position/total, so 1 of 2 pictures.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
        preview.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item).performClick();
        // After the confirmed delete, one picture is left.
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
        preview.findViewById(R.id.iv_back).performClick();
        Intent result = shadowOf(preview).getResultIntent();
        // Going back returns the deleted URLs under "dellist".
        assertEquals(saved.get(0), result.getStringArrayListExtra("dellist").get(0));

        // Passes the preview's own result code and intent back, as the system would on return.
        shadowOf(again).receiveResult(look.intent, shadowOf(preview).getResultCode(), result);
        // One picture plus the trailing item.
        assertEquals(2, shown(again).size());
        again.findViewById(R.id.resume_file_save).performClick();
        waitUntil("saved again", again::isFinishing);
        assertEquals(1, ResumeRoutes.of(server).resume(user.uid).attachments.size());

        // saved unchanged: the picture already on the server is kept as it is
        ResumeFileActivity unchanged = launch(ResumeFileActivity.class);
        waitUntil("shown", () -> shown(unchanged).size() == 2);
        unchanged.findViewById(R.id.resume_file_save).performClick();
        waitUntil("saved unchanged", unchanged::isFinishing);
        // Saving without changes keeps the one server picture and does not add it again.
        assertEquals(1, ResumeRoutes.of(server).resume(user.uid).attachments.size());
    }

    @Test
    public void takeAPhotoWithTheCamera() throws Exception {
        Account user = signIn("13800000113");
        ResumeFileActivity files = empty();
        files.findViewById(R.id.resume_file_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(files).getNextStartedActivityForResult();
        // The second chooser item's counterpart, tv_item1, opens the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes the photo where it was asked to
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Registers content for that URI, so the screen reads the photo as if the camera had
        // written it.
        shadowOf(files.getContentResolver()).registerInputStream(out, ResumeTest.picture());
        shadowOf(files).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // One photo plus the trailing item.
        assertEquals(2, shown(files).size());
        files.findViewById(R.id.resume_file_save).performClick();
        waitUntil("saved", files::isFinishing);
        assertEquals(1, ResumeRoutes.of(server).resume(user.uid).attachments.size());
    }

    @Test
    public void savingNothingIsRefused() throws Exception {
        signIn("13800000112");
        ResumeFileActivity files = empty();
        files.findViewById(R.id.resume_file_save).performClick();
        // The refusal toast appears at once, before any request.
        assertEquals("请选择简历附件上传", lastToast());
        waitForAnswers();
        // Waiting for pending answers first makes this check mean no upload was ever sent.
        assertTrue(!server.requests.contains("/rencai/user/attaadd"));
    }
}

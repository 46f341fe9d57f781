/*
 * Robolectric tests of the topic center screen, which is reached from the user's topic profile
 * through a start-for-result request. `open` launches the profile, taps its detail entry, keeps
 * that pending request and launches the center from it. One test changes the avatar through the
 * album pick and crop activity results and checks that the upload reached the server. The other
 * edits the bio, saves it, and delivers the center's result back to the profile so it shows the
 * new text.
 */
package com.ralsazo.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.TopicCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import server.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicCenterTest extends CircleTestBase {

    /**
     * The profile and its pending request are kept in fields so that a test can hand the center's
     * result back to the same profile later through `deliver`.
     */
    private AboutMyTopicActivity profile;
    private ShadowActivity.IntentForResult asked;

    /**
     * Both fields must be set here before any test calls `deliver`, because `deliver` needs the
     * exact request the profile started.
     */
    private TopicCenterActivity open(Account me) {
        profile = launch(AboutMyTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutMyTopicActivity.class).putExtra("fromuid", me.uid));
        profile.findViewById(R.id.about_my_topic_detail).performClick();
        asked = shadowOf(profile).getNextStartedActivityForResult();
        return launch(TopicCenterActivity.class, asked.intent);
    }

    @Test
    public void changeTopicAvatarFromAlbum() throws Exception {
        Account me = signIn("13800000022");
        TopicCenterActivity center = open(me);
        center.findViewById(R.id.topic_center_head_holder).performClick();
        // The second item of the chooser dialog is the album choice, which the ACTION_PICK check
        // below confirms.
        dialog().findViewById(R.id.tv_item2).performClick();
        ShadowActivity.IntentForResult album = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File photo = new File(center.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 60×60 JPEG is written so that any code decoding the picked image gets valid
            // image data.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file URI as the album result makes the center go on to start a crop
        // request.
        shadowOf(center).callOnActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // the crop app writes its output where it was asked to
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The stream is registered for the crop's output URI so that reading the cropped image
        // yields the photo's bytes.
        shadowOf(center.getContentResolver()).registerInputStream(output, new FileInputStream(photo));
        shadowOf(center).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        // The avatar is empty until the server records the upload, so this waits for the
        // asynchronous upload to finish.
        waitUntil("avatar saved", () -> !me.avatar.isEmpty());
        assertTrue(me.avatar.startsWith(server.baseUrl() + "img/"));
        // The part of the avatar URL after the last slash must be a key of the server's stored
        // files, which shows the bytes themselves were stored.
        assertTrue(server.files.containsKey(me.avatar.substring(me.avatar.lastIndexOf('/') + 1)));
        waitUntil("toast", () -> "上传成功".equals(lastToast()));
    }

    @Test
    public void editBioInTopicCenter() throws Exception {
        Account me = signIn("13800000023");
        // The bio is seeded before the center opens so that it has an existing value to load.
        circle().bios.put(me.uid, "老员工");
        TopicCenterActivity center = open(me);
        EditText input = center.findViewById(R.id.topic_center_input);
        waitUntil("bio", () -> "老员工".equals(input.getText().toString()));
        // 27 is 30 less the three characters of the seeded bio "老员工".
        waitForText(center, "27/30");
        input.setText("十五年老员工");
        center.findViewById(R.id.topic_center_save).performClick();
        waitUntil("saved", () -> "十五年老员工".equals(circle().bios.get(me.uid)));
        waitUntil("closed", center::isFinishing);
        // The center finishes with result code 6, which is the result `deliver` later hands back
        // to the profile.
        assertEquals(6, shadowOf(center).getResultCode());
        // the profile's first answer (the old bio) is in before it reloads
        waitForText(profile, "老员工");
        deliver(profile, asked, center);
        waitForText(profile, "十五年老员工");
    }
}

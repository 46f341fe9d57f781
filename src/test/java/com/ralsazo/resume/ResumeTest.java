/*
 * Robolectric tests of the resume screens for a user whose resume is filled on the server. filled
 * writes base info, one education and one job into the account and ResumeRoutes data, with codes
 * chosen so the online resume must render known labels. The tests check that rendering, refresh,
 * the web preview (fetched over HTTP by get), the service contact dialog, the editor and
 * attachment entries, the refusal to refresh without base info, and the avatar flow. In that flow
 * the picked and cropped images are fed through the content-resolver shadow with picture.
 */
package com.ralsazo.resume;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.pcenter.resume.EditBaseInfoActivity;
import com.ralsazo.ui.pcenter.resume.EditEducationActivity;
import com.ralsazo.ui.pcenter.resume.EditExperienceActivity;
import com.ralsazo.ui.pcenter.resume.ResumeActivity;
import com.ralsazo.ui.pcenter.resume.ResumeFileActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.widget.dialog.KefuDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.Account;
import server.AppServer;
import server.ResumeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumeTest extends AppTestBase {

    /** A user whose resume is filled in: base info, one education, one job. */
    static Account filled(AppServer server, Account user) {
        // The name and idcard live on the account, and the rest on the server's resume record.
        // Both are set before any screen is launched.
        user.name = "王五";
        user.idcard = "320102199001011234";
        ResumeRoutes.Resume r = ResumeRoutes.of(server).resume(user.uid);
        // The codes are matched by the labels viewRefreshPreviewAndContact expects: sex 1 shows 男,
        // degree 5 shows 本科, jobstatus 2 shows 离职, and wannacode 320100 shows 江苏省|南京市.
        r.sex = "1";
        r.height = "172";
        r.birthyear = "1990";
        r.birthmonth = "1";
        r.birthdate = "1";
        r.degree = "5";
        r.jobstatus = "2";
        r.wannacode = "320100";
        r.education = new ResumeRoutes.Education();
        r.education.school = "南京大学";
        r.education.major = "计算机";
        r.education.degree = "5";
        // Dates are yyyyMM: 200809 and 201206 are rendered as 2008.09-2012.06.
        r.education.start = "200809";
        r.education.end = "201206";
        r.education.description = "";
        ResumeRoutes.Experience e = new ResumeRoutes.Experience();
        e.expid = "801";
        e.cname = "金陵电子";
        e.jobname = "质检员";
        e.start = "201207";
        // An end of 0 marks a current job, rendered as 2012.07-至今.
        e.end = "0";
        e.description = "负责来料检验";
        e.addtime = "1700000000";
        r.experience.add(e);
        return user;
    }

    @Test
    public void viewRefreshPreviewAndContact() throws Exception {
        Account user = filled(server, signIn("13800000091"));
        ResumeOnlineActivity online = launch(ResumeOnlineActivity.class);
        waitForText(online, "姓名：王五");
        String text = screenText(online.getWindow().getDecorView());
        for (String s : new String[]{"性别：男", "身高：172CM", "出生日期：1990-1-1", "学历：本科", "求职状态：离职",
                "期望工作地：江苏省|南京市", "南京大学", "本科·计算机", "2008.09-2012.06", "金陵电子", "质检员", "2012.07-至今", "负责来料检验"}) {
            // Passing s as the message makes a failure name the missing fragment.
            assertTrue(s, text.contains(s));
        }

        online.findViewById(R.id.resume_online_head_refresh).performClick();
        waitUntil("refreshed", () -> "已刷新".equals(lastToast()));
        // A refresh time set on the server shows that the refresh request reached it, not just
        // that the toast appeared.
        assertNotNull(ResumeRoutes.of(server).resume(user.uid).refreshtime);

        online.findViewById(R.id.resume_online_head_preview).performClick();
        // The preview starts only after an answer arrives. peek waits without consuming the intent
        // that the next line reads.
        waitUntil("preview", () -> shadowOf(online).peekNextStartedActivity() != null);
        Intent web = shadowOf(online).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("resume", web.getStringExtra("type"));
        // The preview URL points at the test server, so fetching it shows the resume page is built
        // from the same stored data.
        String page = get(web.getStringExtra("url"));
        assertTrue(page.contains("王五") && page.contains("南京大学") && page.contains("金陵电子 质检员"));

        online.findViewById(R.id.resume_online_head_service).performClick();
        // The contact dialog also waits for an answer. Its type marks that it has opened.
        waitUntil("contact", () -> ShadowDialog.getLatestDialog() instanceof KefuDialog);
        String contact = screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(contact.contains("简历顾问小林") && contact.contains("025-84005678"));

        // the entries open the editors and the attachments
        Object[][] entries = {{R.id.tv_edit_base_info, EditBaseInfoActivity.class}, {R.id.tv_edit_work, EditExperienceActivity.class},
                {R.id.resume_online_file_holder, ResumeFileActivity.class}};
        for (Object[] entry : entries) {
            online.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());
        }
        // The education row opens the editor with the existing entry as a serializable extra, so
        // the form starts filled.
        online.findViewById(R.id.resume_education_edit_icon).performClick();
        Intent edu = shadowOf(online).getNextStartedActivity();
        assertEquals(EditEducationActivity.class.getName(), edu.getComponent().getClassName());
        assertNotNull(edu.getSerializableExtra("bean"));
    }

    @Test
    public void refreshNeedsABaseInfo() throws Exception {
        Account user = signIn("13800000092");
        // A fresh account has no base info, so a refresh is refused with the toast and no refresh
        // time is stored.
        ResumeActivity resume = launch(ResumeActivity.class);
        resume.findViewById(R.id.tv_refresh).performClick();
        waitUntil("refused", () -> "请先完善基本信息".equals(lastToast()));
        assertEquals(null, ResumeRoutes.of(server).resume(user.uid).refreshtime);

        // the other resume screen offers the same service contact and both resumes
        resume.findViewById(R.id.tv_contact).performClick();
        waitUntil("contact", () -> ShadowDialog.getLatestDialog() instanceof KefuDialog);
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("025-84005678"));
        resume.findViewById(R.id.tv_online_resume).performClick();
        assertEquals(ResumeOnlineActivity.class.getName(), shadowOf(resume).getNextStartedActivity().getComponent().getClassName());
        resume.findViewById(R.id.tv_annex_resume).performClick();
        assertEquals(ResumeFileActivity.class.getName(), shadowOf(resume).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheAvatarFromTheAlbum() throws Exception {
        Account user = filled(server, signIn("13800000093"));
        ResumeOnlineActivity online = launch(ResumeOnlineActivity.class);
        waitForText(online, "姓名：王五");
        online.findViewById(R.id.iv_header).performClick();
        // Tapping the avatar asks for a picture with ACTION_PICK and waits for a result.
        ShadowActivity.IntentForResult album = shadowOf(online).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());

        // the album answers with a picture of the media store
        Uri picked = Uri.parse("content://media/external/images/media/77");
        // The content resolver shadow serves these bytes for the picked URI, so the app can read
        // the chosen picture.
        shadowOf(online.getContentResolver()).registerInputStream(picked, picture());
        shadowOf(online).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // After a picture is picked, the app asks for a crop of that same URI before uploading.
        ShadowActivity.IntentForResult crop = shadowOf(online).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());

        // the crop screen writes its square where it was asked to
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(online.getContentResolver()).registerInputStream(out, picture());
        shadowOf(online).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitUntil("avatar saved", () -> !user.avatar.isEmpty());
        // The avatar is a URL under the server's img/ path. Removing that prefix gives the key the
        // uploaded file is stored under.
        assertTrue(server.files.containsKey(user.avatar.substring((server.baseUrl() + "img/").length())));
        waitUntil("uploaded", () -> "上传成功".equals(lastToast()));
    }

    static InputStream picture() {
        // A fixed, short byte stream. A new stream is returned for each call because each
        // registered URI reads its own.
        return new ByteArrayInputStream("JPEGDATA".getBytes(StandardCharsets.ISO_8859_1));
    }

    static String get(String url) throws Exception {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // would make it throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}

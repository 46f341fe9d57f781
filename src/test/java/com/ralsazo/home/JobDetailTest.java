/*
 * Robolectric tests of JobDetailActivity that read back server state through HomeRoutes. open()
 * launches the screen with only a jobid extra and waits until the job name shows. The tests cover
 * collecting and uncollecting a job, and applying, which is gated first on sign-in and then on a
 * complete profile. They also cover sharing a QR code, whose stored image is decoded with zxing.
 * Several tests change the Account that signIn returned between clicks, so the next request the
 * app makes sees a different profile.
 */
package com.ralsazo.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.login.PerfectInfoActivity;
import com.ralsazo.widget.dialog.KefuDialog;
import com.ralsazo.widget.dialog.ShareDialog;
import com.ralsazo.widget.dialog.ShareQrCodeDialog;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import server.Account;
import server.HomeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobDetailTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private JobDetailActivity open(String jobid, String jobname) throws Exception {
        JobDetailActivity detail = launch(JobDetailActivity.class,
                new Intent(app, JobDetailActivity.class).putExtra("jobid", jobid));
        // Waiting for the job name ensures the detail answer has arrived before any assertion
        // reads the screen.
        waitForText(detail, jobname);
        return detail;
    }

    private static String text(JobDetailActivity a) {
        return screenText(a.getWindow().getDecorView());
    }

    private static String send(JobDetailActivity a) {
        // The apply button's label shows the user's sign-up state for this job.
        return ((TextView) a.findViewById(R.id.tv_send)).getText().toString();
    }

    @Test
    public void aJobShowsItsDetailsAndCanBeCollectedAndUncollected() throws Exception {
        Account user = signIn("13800000601");
        JobDetailActivity detail = open("101", "电子厂普工");
        String shown = text(detail);
        assertTrue(shown.contains("3500-5000元/月"));
        assertTrue(shown.contains("南京金陵电子有限公司"));
        assertTrue(shown.contains("12人报名"));
        assertTrue(shown.contains("入职补贴300元 满30天发放"));
        assertEquals("立即报名", send(detail));
        XListView related = detail.findViewById(R.id.job_detail_xlist_view);
        // Only the related job rows are counted; header and footer views are left out, leaving 10.
        assertEquals(10, related.getAdapter().getCount() - related.getHeaderViewsCount() - related.getFooterViewsCount());

        TextView collect = detail.findViewById(R.id.job_detail_collection);
        collect.performClick();
        // The label flips only after the server answers, so the test waits instead of asserting at
        // once.
        waitUntil("collected", () -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", lastToast());
        // The server keeps each user's collections as a map whose values are job ids.
        assertTrue(HomeRoutes.of(server).collections.get(user.uid).containsValue("101"));

        collect.performClick();
        waitUntil("uncollected", () -> "收藏".contentEquals(collect.getText()));
        // After the second click the user's map is still present but empty.
        assertTrue(HomeRoutes.of(server).collections.get(user.uid).isEmpty());
    }

    @Test
    public void applyingNeedsASignInAndACompleteProfileThenContactsTheRecruiter() throws Exception {
        JobDetailActivity detail = open("201", "数控车床操作工");
        detail.findViewById(R.id.tv_send).performClick();
        // Signed out, the click starts LoginActivity at once, so the activity shadow already holds
        // the intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Letting pending answers finish keeps the check below from passing only because a request
        // has not arrived yet.
        waitForAnswers();
        assertFalse(server.requests.contains("/rencai/deliver/add"));

        Account user = signIn("13800000602");
        // An empty name leaves the profile incomplete, so the next click must go to the profile
        // screen instead of applying.
        user.name = "";
        detail.findViewById(R.id.tv_send).performClick();
        waitUntil("the profile screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent perfect = shadowOf(detail).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), perfect.getComponent().getClassName());
        // The jobdetail flag tells the profile screen that job detail opened it.
        assertTrue(perfect.getBooleanExtra("jobdetail", false));
        assertEquals("请先完善个人资料", lastToast());
        assertTrue(HomeRoutes.of(server).deliveries.isEmpty());

        user.name = "张三";
        // With a name and an ID card number the profile is complete, and the next click records a
        // delivery.
        user.idcard = "320102199001011234";
        detail.findViewById(R.id.tv_send).performClick();
        waitUntil("signed up", () -> "已报名(联系客服)".equals(send(detail)));
        assertEquals("报名成功", lastToast());
        // Only one delivery exists at this point, so the first value is the one this click made.
        HomeRoutes.Delivery d = HomeRoutes.of(server).deliveries.values().iterator().next();
        assertEquals(user.uid, d.uid);
        assertEquals("201", d.jobid);

        // signed up, the same button asks for the recruiter's contact
        detail.findViewById(R.id.tv_send).performClick();
        // Once signed up, the same button opens a KefuDialog with the recruiter's contact.
        waitUntil("the contact dialog", () -> ShadowDialog.getLatestDialog() instanceof KefuDialog);
        Dialog kefu = ShadowDialog.getLatestDialog();
        assertEquals("李主管", ((TextView) kefu.findViewById(R.id.item_1)).getText().toString());
        assertEquals("苏州吴中精密机械厂", ((TextView) kefu.findViewById(R.id.item_2)).getText().toString());
        assertEquals("0512-65102233", ((TextView) kefu.findViewById(R.id.tv_contact)).getText().toString());

        // the job reopened later still shows the sign-up
        assertEquals("已报名(联系客服)", send(open("201", "数控车床操作工")));
    }

    @Test
    public void recommendingAJobSharesAQrCodeThatSignsFriendsUpUnderTheUser() throws Exception {
        Account user = signIn("13800000603");
        JobDetailActivity detail = open("301", "快递分拣员");
        detail.findViewById(R.id.ry_invite_delivery).performClick();
        waitUntil("the QR dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareQrCodeDialog);
        Dialog qr = ShadowDialog.getLatestDialog();
        // The dialog shows the signed-in phone number as the user's name.
        assertEquals("13800000603", ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("推荐好工作：快递分拣员", ((TextView) qr.findViewById(R.id.tv_share_title)).getText().toString());

        // The server stores each generated QR image under "qr" + uid + "_" + jobid + ".png".
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(server.files.get("qr" + user.uid + "_301.png")));
        // Passing the width as scan size yields row-major ARGB pixels, the layout
        // RGBLuminanceSource expects.
        int[] px = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        // read as the pure code it is: without the hint zxing misreads some (about 1 server port in 75)
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code links to the shared job, and reguid carries the sharer's uid so friends sign up
        // under this user.
        assertEquals(server.baseUrl() + "share/job?jobid=301&reguid=" + user.uid, link);

        qr.findViewById(R.id.tv_share).performClick();
        // Tapping share swaps in a ShareDialog right away, so no wait is needed.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        assertTrue(share.isShowing());
        share.findViewById(R.id.ry_qq).performClick();
        // The ry_qq entry ends in the not-installed toast instead of sharing.
        assertEquals("未安装QQ", lastToast());
    }

    @Test
    public void recommendingWhileSignedOutAsksToSignIn() throws Exception {
        JobDetailActivity detail = open("301", "快递分拣员");
        detail.findViewById(R.id.ry_invite_delivery).performClick();
        // Signed out, the login start is queued on the application shadow, so the test waits
        // there.
        waitUntil("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Sign-in comes first, so no QR dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareQrCodeDialog);
    }
}

/*
 * Robolectric tests of job application records and their detail screen, run against the test
 * server's home data, whose deliveries are keyed by rdid. `applicant` signs in, completes the
 * profile on the server account and applies to each given job, failing unless each reply carries
 * msgcode 201. The tests then check the list order and the detail contents, cancelling with its
 * result and toast, the recruiter contact dialog, and refusal for another user. A signed-out user
 * opening the records is sent to the login screen.
 */
package com.ralsazo.home;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.ui.job.DeliverDetailActivity;
import com.ralsazo.ui.job.DeliverRecordActivity;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.widget.dialog.KefuDialog;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
import server.HomeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class DeliverTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A signed-in user with a complete profile who has applied to the jobs, as JobDetail's 立即报名 does. */
    private Account applicant(String mobile, String... jobids) throws Exception {
        Account user = signIn(mobile);
        // Name and ID card are set on the server account before applying, which makes the profile
        // complete.
        user.name = "张三";
        user.idcard = "320102199001011234";
        for (String jobid : jobids) {
            // One slot per job; a failed request fails the test through the error handler instead
            // of leaving the wait to time out.
            String[] reply = new String[1];
            RetrofitService.deliveradd(jobid).subscribe(r -> reply[0] = r, e -> fail(e.toString()));
            waitUntil("applied to " + jobid, () -> reply[0] != null);
            assertTrue(reply[0], reply[0].contains("\"msgcode\":201"));
        }
        return user;
    }

    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /**
     * Waiting for the given text ensures the detail has loaded before the caller inspects it.
     */
    private DeliverDetailActivity detail(String rdid, String shows) throws Exception {
        DeliverDetailActivity detail = launch(DeliverDetailActivity.class,
                new Intent(app, DeliverDetailActivity.class).putExtra("rdid", rdid));
        waitForText(detail, shows);
        return detail;
    }

    @Test
    public void recordsListTheApplicationsNewestFirstAndOpenTheirDetail() throws Exception {
        applicant("13800000701", "101", "301");
        DeliverRecordActivity records = launch(DeliverRecordActivity.class);
        waitForText(records, "快递分拣员");
        XListView lv = records.findViewById(R.id.lv);
        // The XListView adapter also counts header and footer views, so they are subtracted to
        // leave the two applications.
        assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        assertTrue(text(records).contains("杭州西湖物流有限公司"));
        assertTrue(text(records).contains("报名成功"));

        // The first data row sits just after the headers; with newest first, that is job 301,
        // which was applied to last.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(DeliverDetailActivity.class.getName(), open.getComponent().getClassName());
        String rdid = open.getStringExtra("rdid");
        assertEquals("301", HomeRoutes.of(server).deliveries.get(rdid).jobid);

        DeliverDetailActivity detail = launch(DeliverDetailActivity.class, open);
        waitForText(detail, "该职位由 小象人才杭州服务站 提供服务");
        assertTrue(text(detail).contains("快递分拣员"));
        assertTrue(text(detail).contains("报名时间"));
        detail.findViewById(R.id.deliver_detail_head).performClick();
        Intent job = shadowOf(detail).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("301", job.getStringExtra("jobid"));
    }

    @Test
    public void anApplicationCanBeCancelledOnceAndItsRecruiterContacted() throws Exception {
        applicant("13800000702", "102");
        // Only one application was made here, so the first key is its rdid.
        String rdid = HomeRoutes.of(server).deliveries.keySet().iterator().next();
        DeliverDetailActivity detail = detail(rdid, "质检员");

        detail.findViewById(R.id.tv_contact).performClick();
        waitUntil("the contact dialog", () -> ShadowDialog.getLatestDialog() instanceof KefuDialog);
        // The contact dialog shows the recruiter's phone number.
        assertEquals("025-84001234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact)).getText().toString());

        detail.findViewById(R.id.tv_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("是否确认取消面试？"));
        confirm.findViewById(R.id.dialog_confirm).performClick();
        waitUntil("cancelled", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("取消成功", lastToast());
        // The server marks the cancelled application with status "-1".
        assertEquals("-1", HomeRoutes.of(server).deliveries.get(rdid).status);

        // once cancelled it can't be cancelled again, and the record says so
        DeliverDetailActivity again = detail(rdid, "已取消报名");
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancel).getVisibility());
        DeliverRecordActivity records = launch(DeliverRecordActivity.class);
        waitForText(records, "已取消报名");
    }

    @Test
    public void anotherUsersApplicationIsNotShownAndSignedOutRecordsAskToSignIn() throws Exception {
        applicant("13800000703", "103");
        String rdid = HomeRoutes.of(server).deliveries.keySet().iterator().next();
        // Signing in as a second user makes the server refuse the first user's application, and
        // the screen shows the retry text instead of its details.
        signIn("13800000704");
        DeliverDetailActivity detail = launch(DeliverDetailActivity.class,
                new Intent(app, DeliverDetailActivity.class).putExtra("rdid", rdid));
        waitUntil("the answer", () -> server.requests.contains("/rencai/deliver/detail"));
        waitForText(detail, "网络异常，点击重试");     // the refusal
        assertTrue(!text(detail).contains("仓库管理员"));

        // Clearing the saved user signs out, so the records screen sends the user to login.
        com.ralsazo.utils.UserUtil.clearUser();
        DeliverRecordActivity records = launch(DeliverRecordActivity.class);
        // peek leaves the intent queued, so the get below still returns the login screen's intent.
        waitUntil("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!text(records).contains("报名成功"));
    }
}

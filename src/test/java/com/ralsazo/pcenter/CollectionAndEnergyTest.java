/*
 * Tests the collected-jobs and energy record screens against data placed straight into the
 * server's route objects. Collections are seeded as colid-to-jobid entries in HomeRoutes. The
 * collection tests then check list order, the detail intent, and uncollecting one, all or none
 * through the edit bar. Energy records come from sign-in days seeded in MessageRoutes and are
 * paged ten at a time, with further tests for an empty record and a token the server rejects.
 */
package com.ralsazo.pcenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.pcenter.CollectionActivity;
import com.ralsazo.ui.pcenter.JifenActivity;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import server.Account;
import server.HomeRoutes;
import server.MessageRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionAndEnergyTest extends AppTestBase {

    /** The user's collections as job/collectadd keeps them (colid -> jobid), oldest first. */
    private Map<String, String> collections(Account user) {
        // computeIfAbsent creates the user's map on first use, and LinkedHashMap keeps insertion
        // order, which the newest-first check depends on.
        return HomeRoutes.of(server).collections.computeIfAbsent(user.uid, k -> new LinkedHashMap<>());
    }

    private static void clickRow(XListView lv, int index) {
        // ListView positions count header views, so the row index is offset by them.
        lv.performItemClick(null, lv.getHeaderViewsCount() + index, 0);
    }

    @Test
    public void collectedJobsOpenAndUncollect() throws Exception {
        Account user = signIn("13800000081");
        // Existing server jobs supply real jobids, so the collected rows resolve to named jobs.
        String[] jobids = HomeRoutes.of(server).jobs.keySet().toArray(new String[0]);
        collections(user).put("7001", jobids[0]);
        collections(user).put("7002", jobids[1]);
        String first = HomeRoutes.of(server).jobs.get(jobids[0]).get("jobname").getAsString();
        String second = HomeRoutes.of(server).jobs.get(jobids[1]).get("jobname").getAsString();

        CollectionActivity list = launch(CollectionActivity.class);
        waitForText(list, first);
        // newest collection first
        assertEquals(jobids[1], list.list.get(0).getJobid());
        XListView lv = list.findViewById(R.id.lv);
        clickRow(lv, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(jobids[1], detail.getStringExtra("jobid"));

        // edit: pick the newest and uncollect it
        list.findViewById(R.id.title_right).performClick();
        assertTrue(list.findViewById(R.id.ly_bottom).isShown());
        // ry_left on a fresh view of the first row selects that row's item in list.list.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.ry_left).performClick();
        assertTrue(list.list.get(0).isSelect());
        list.findViewById(R.id.tv_delete).performClick();
        // Delete sends the picked row; the server drops colid "7002", the list falls to one entry
        // and the edit bar closes.
        waitUntil("uncollected", () -> list.list.size() == 1);
        assertEquals("已取消收藏", lastToast());
        assertFalse(collections(user).containsKey("7002"));
        assertEquals(first, list.list.get(0).getJobname());
        assertFalse(list.findViewById(R.id.ly_bottom).isShown());
        assertFalse(screenText(list.getWindow().getDecorView()).contains(second));
    }

    @Test
    public void selectAllAndNothingSelected() throws Exception {
        Account user = signIn("13800000082");
        for (String jobid : new ArrayList<>(HomeRoutes.of(server).jobs.keySet()).subList(0, 3)) {
            // nextId supplies a distinct colid for each of the first three jobs.
            collections(user).put(server.nextId(), jobid);
        }
        CollectionActivity list = launch(CollectionActivity.class);
        waitUntil("collections", () -> list.list.size() > 1);
        list.findViewById(R.id.title_right).performClick();
        // nothing picked: a prompt, nothing sent
        list.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要取消收藏的职位", lastToast());
        // Lets any request already in flight reach the server before checking that no collectdel
        // was sent.
        waitForAnswers();
        assertFalse(server.requests.contains("/rencai/job/collectdel"));

        // cb_all picks every row, so delete empties the collection and the empty note appears.
        list.findViewById(R.id.cb_all).performClick();
        list.findViewById(R.id.tv_delete).performClick();
        waitUntil("all uncollected", () -> collections(user).isEmpty());
        waitForText(list, "您还没有收藏的职位");
    }

    @Test
    public void energyRecordsFromSigningIn() throws Exception {
        Account user = signIn("13800000083");
        Set<LocalDate> days = new HashSet<>();
        // Twelve signed days ending today: ten fill the first page and two the next.
        for (int i = 0; i < 12; i++) {
            days.add(LocalDate.now().minusDays(i));
        }
        MessageRoutes.of(server).signed.put(user.uid, days);
        JifenActivity jifen = launch(JifenActivity.class);
        waitForText(jifen, LocalDate.now().toString());
        String text = screenText(jifen.getWindow().getDecorView());
        assertTrue(text.contains("每日签到") && text.contains("+5"));
        XListView lv = jifen.findViewById(R.id.lv);
        // Only data rows are counted; the list's header and footer views are subtracted.
        int rows = lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
        assertEquals(10, rows);

        // "查看更多" loads the next page, the two oldest days; then there is no more
        TextView more = (TextView) ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0);
        assertEquals("查看更多", more.getText().toString());
        more.performClick();
        waitUntil("second page", () -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 12);
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void anExpiredSignInOpensLogin() throws Exception {
        Account user = signIn("13800000085");
        // The server no longer matches this token, and the screen answers by starting
        // LoginActivity.
        user.token = "signed-in-elsewhere";
        JifenActivity jifen = launch(JifenActivity.class);
        waitUntil("login", () -> shadowOf(jifen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(jifen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noEnergyYet() throws Exception {
        signIn("13800000084");
        JifenActivity jifen = launch(JifenActivity.class);
        // With no signed days the screen shows its empty note.
        waitForText(jifen, "没有能量记录");
    }
}

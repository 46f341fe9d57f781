/*
 * Exercises the circle tab hosted in the main screen: listing topics the server already holds,
 * liking, reporting through the name tap, and the sign-in gate. Steps wait with waitForAnswers
 * where the screens send the same request twice, so a late answer cannot redraw a list after a
 * click. Liking and reporting are checked in the server's circle state.
 */
package com.ralsazo.circle;

import android.view.View;

import android.content.Intent;

import com.ralsazo.R;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleWorkTest extends CircleTestBase {
    private static final String JINLING = "金陵石化的倒班一个月几天休息？";
    private static final String YANGZI = "扬子石化食堂怎么样？";

    /**
     * Finds the stored topic by its text; a missing one fails with that text as the message.
     */
    private CircleRoutes.Topic topic(String content) {
        for (CircleRoutes.Topic t : circle().topics.values()) {
            if (t.content.equals(content)) {
                return t;
            }
        }
        throw new AssertionError(content);
    }

    @Test
    public void browseLikeAndReportTopics() throws Exception {
        Account me = signIn("13800000001");
        CircleWorkActivity tab = openTab();
        loadReasons(tab);
        waitForText(tab, YANGZI);
        waitForText(tab, JINLING);
        // 全部 is asked for twice (by the tab and by its page): the second answer is in before the like
        waitForAnswers();

        View row = row(tab.findViewById(R.id.circle_work_all_list), YANGZI);
        row.findViewById(R.id.cb_favour).performClick();
        waitUntil("liked", () -> topic(YANGZI).agrees.contains(me.uid));
        waitForText(tab, "已赞");

        // Tapping the author name shows the main screen's mask together with the report button,
        // and pressing report hides the mask before the reasons dialog appears.
        row(tab.findViewById(R.id.circle_work_all_list), JINLING).findViewById(R.id.tv_scname).performClick();
        View mask = ((MainActivity) tab.getParent()).findViewById(R.id.main_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        tab.findViewById(R.id.circle_work_report).performClick();
        assertEquals(View.GONE, mask.getVisibility());
        reportWith("广告");
        waitUntil("reported", () -> circle().reports.size() == 1);
        // Exactly one report, tied to the tapped topic's dyid and the chosen reason.
        assertEquals(topic(JINLING).dyid, circle().reports.get(0).dyid);
        assertEquals("广告", circle().reports.get(0).reason);
        waitUntil("toast", () -> "已举报".equals(lastToast()));
    }

    @Test
    public void signInGatesTheTab() throws Exception {
        openTab();
        // the pages' own requests come back refused and open the login screen too: all in before signing in
        waitForAnswers();
        boolean fromTab = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            fromTab |= LoginActivity.class.getName().equals(i.getComponent().getClassName()) && "main".equals(i.getStringExtra("formsoure"));
        }
        assertTrue(fromTab);

        Account me = signIn("13800000024");
        // A token the server no longer accepts makes the index request refused: the request is
        // still sent, login opens, and no topic is shown.
        me.token = "expired";
        CircleWorkActivity again = openTab();
        waitUntil("login asked", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(server.requests.contains("/rencai/dynamic/index"));
        assertTrue(screenText(again.getWindow().getDecorView()).indexOf(YANGZI) < 0);
    }
}

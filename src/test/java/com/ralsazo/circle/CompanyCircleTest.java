/*
 * Drives one company's circle page opened by its "dycid" extra: the header with intro and follower
 * count, follow and unfollow, liking, reporting from the long-press dialog, and opening a topic.
 * Each action is checked in the server's circle state. A second test shows that an unknown id
 * leaves only the retry message.
 */
package com.ralsazo.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CompanyCircleTest extends CircleTestBase {
    private static final String TOPIC = "金陵石化的倒班一个月几天休息？";

    @Test
    public void companyCirclePage() throws Exception {
        Account me = signIn("13800000010");
        // "c1" is a circle the server knows; the page shows its intro, a follower count of 0 and
        // its topic.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCircleActivity.class).putExtra("dycid", "c1");
        CompanyCircleActivity page = launch(CompanyCircleActivity.class, intent);
        loadReasons(page);
        waitForText(page, "炼油与化工，南京栖霞");
        waitForText(page, "0人关注");
        waitForText(page, TOPIC);

        // The follow button toggles its own text, so the same click helper is used with the label
        // expected in each state.
        click(page.getWindow().getDecorView(), "+ 关注");
        waitUntil("followed", () -> circle().follows.get(me.uid).containsKey("c1"));
        waitForText(page, "取消关注");
        click(page.getWindow().getDecorView(), "取消关注");
        waitUntil("unfollowed", () -> !circle().follows.get(me.uid).containsKey("c1"));
        waitForText(page, "+ 关注");

        ListView list = page.findViewById(R.id.lv);
        // The first stored topic is taken as the listed one; the like, report and detail checks
        // all compare against its data.
        CircleRoutes.Topic t = circle().topics.values().iterator().next();
        row(list, TOPIC).findViewById(R.id.cb_favour).performClick();
        waitUntil("liked", () -> t.agrees.contains(me.uid));

        row(list, TOPIC).findViewById(R.id.tv_scname).performClick();
        // For topics the long-press dialog hides the copy option and leaves report.
        assertEquals(View.GONE, dialog().findViewById(R.id.dialog_long_press_copy).getVisibility());
        dialog().findViewById(R.id.dialog_long_press_report).performClick();
        reportWith("其他");
        waitUntil("reported", () -> circle().reports.size() == 1);
        assertEquals(t.dyid, circle().reports.get(0).dyid);

        // clickItem goes through the list's item click, which starts the detail screen with the
        // topic's dyid as extra.
        clickItem(findText(list, TOPIC));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(t.dyid, open.getStringExtra("dyid"));
    }

    @Test
    public void unknownCircleShowsNothing() throws Exception {
        signIn("13800000012");
        // For an id the server does not know, the page shows the retry message and lists no topic.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCircleActivity.class).putExtra("dycid", "nope");
        CompanyCircleActivity page = launch(CompanyCircleActivity.class, intent);
        waitForText(page, "网络异常，点击重试");
        assertFalse(screenText(page.getWindow().getDecorView()).contains(TOPIC));
    }
}

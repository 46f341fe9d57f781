/*
 * Checks the collected-topics and followed-companies pages that open from the user's own profile,
 * with collections and follows placed straight into the circle server's per-user maps. Each row
 * has a status button whose label follows the server state: clicking it removes the entry from the
 * map, and clicking again puts it back. The tests wait first on the map and then on the refreshed
 * label. Clicking a row either shows a toast for a deleted topic or opens the company or circle
 * page, and the collected list also pages through a more bar.
 */
package com.ralsazo.circle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.company.CompanyDetailActivity;
import com.ralsazo.ui.main.circlework.AttentionCompanyActivity;
import com.ralsazo.ui.main.circlework.AttentionTopicActivity;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttentionTest extends CircleTestBase {

    /**
     * Reads the row's toggle-button label, which the tests use to follow the collected and
     * followed state.
     */
    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void collectedTopicsFromProfile() throws Exception {
        Account me = signIn("13800000016");
        CircleRoutes.Topic kept = topic("s9", "化验室招人吗？");
        kept.dycid = "c1";
        CircleRoutes.Topic gone = topic("s9", "已经删了的提问");
        // A deleted topic stays in the collection but is listed with the deleted placeholder
        // instead of its title.
        gone.deleted = true;
        // The per-user map has to exist first, because the `get(me.uid).put` calls below would
        // otherwise fail on a missing map; a `LinkedHashMap` keeps insertion order.
        circle().collects.put(me.uid, new LinkedHashMap<>());
        circle().collects.get(me.uid).put(kept.dyid, "501");
        circle().collects.get(me.uid).put(gone.dyid, "502");
        // Passing the signed-in uid as `fromuid` opens the profile as the user's own, where the
        // collection and company links are clicked.
        AboutMyTopicActivity profile = launch(AboutMyTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutMyTopicActivity.class).putExtra("fromuid", me.uid));
        profile.findViewById(R.id.tv_collection).performClick();
        AttentionTopicActivity page = launch(AttentionTopicActivity.class, shadowOf(profile).getNextStartedActivity());
        View list = page.findViewById(R.id.lv);
        waitUntil("collections", () -> findText(list, "化验室招人吗？") != null);
        waitForText(page, "该话题已被删除");
        assertEquals("已收藏", status(row(list, "化验室招人吗？")));

        row(list, "化验室招人吗？").findViewById(R.id.tv_status).performClick();
        // The server map is checked before the label because the label only changes after the
        // server has answered.
        waitUntil("uncollected", () -> !circle().collects.get(me.uid).containsKey(kept.dyid));
        waitUntil("button", () -> "收藏".equals(status(row(list, "化验室招人吗？"))));
        row(list, "化验室招人吗？").findViewById(R.id.tv_status).performClick();
        waitUntil("collected again", () -> circle().collects.get(me.uid).containsKey(kept.dyid));

        // A deleted topic's row only shows a toast; it does not open the topic.
        clickItem(findText(list, "该话题已被删除"));
        assertEquals("该收藏的话题已被删除!", lastToast());

        // the topic's company circle opens its company's page
        row(list, "化验室招人吗？").findViewById(R.id.attention_topic_company_holder).performClick();
        CompanyDetailActivity company = launch(CompanyDetailActivity.class, shadowOf(page).getNextStartedActivity());
        waitForText(company, "炼油与化工，南京栖霞");
        waitForText(company, "金陵石化");
    }

    @Test
    public void moreCollectedTopicsLoadBelowTheFirstPage() throws Exception {
        Account me = signIn("13800000018");
        circle().collects.put(me.uid, new LinkedHashMap<>());
        for (int i = 0; i < 12; i++) {
            // Twelve collected topics, each with its own dyid from `topic`.
            circle().collects.get(me.uid).put(topic("s9", "收藏的提问" + i).dyid, "7" + i);
        }
        AttentionTopicActivity page = launch(AttentionTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttentionTopicActivity.class).putExtra("fromuid", me.uid));
        XListView list = page.findViewById(R.id.lv);
        waitUntil("first page", () -> findText(list, "收藏的提问11") != null);
        list.onClick(null);   // the "查看更多" bar
        // Twelve rows only after the more bar shows that the first page held fewer than the whole
        // collection.
        waitUntil("second page", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12);
    }

    @Test
    public void followedCompaniesFromProfile() throws Exception {
        Account me = signIn("13800000017");
        circle().follows.put(me.uid, new LinkedHashMap<>());
        // Following company c3 makes it show on the followed list under its seeded name.
        circle().follows.get(me.uid).put("c3", "601");
        AboutMyTopicActivity profile = launch(AboutMyTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutMyTopicActivity.class).putExtra("fromuid", me.uid));
        profile.findViewById(R.id.tv_company).performClick();
        AttentionCompanyActivity page = launch(AttentionCompanyActivity.class, shadowOf(profile).getNextStartedActivity());
        View list = page.findViewById(R.id.lv);
        waitUntil("companies", () -> findText(list, "南京港") != null);
        assertEquals("取消关注", status(row(list, "南京港")));

        row(list, "南京港").findViewById(R.id.tv_status).performClick();
        waitUntil("unfollowed", () -> !circle().follows.get(me.uid).containsKey("c3"));
        // After unfollowing, the row stays on the list with its button switched to the follow
        // label.
        waitUntil("button", () -> "+ 关注".equals(status(row(list, "南京港"))));
        row(list, "南京港").findViewById(R.id.tv_status).performClick();
        waitUntil("followed again", () -> circle().follows.get(me.uid).containsKey("c3"));
        waitUntil("button back", () -> "取消关注".equals(status(row(list, "南京港"))));

        clickItem(findText(list, "南京港"));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(CompanyCircleActivity.class.getName(), open.getComponent().getClassName());
        // Opening a followed company leads to its company circle, with the id passed as `dycid`.
        assertEquals("c3", open.getStringExtra("dycid"));
    }
}

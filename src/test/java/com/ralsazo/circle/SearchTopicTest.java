/*
 * Robolectric tests of the topic search screen, driven against the test server's circle data that
 * `circle()` exposes. The first test opens search from the circle tab's search button and filters
 * by a keyword. It then likes a result and opens its detail, checking both the server's records
 * and the intents the screens start. The second test launches search directly in type 2 and checks
 * that results are limited to the user's followed circles.
 */
package com.ralsazo.circle;

import android.content.Intent;
import android.view.View;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;
import com.ralsazo.ui.main.circlework.SearchTopicActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.widget.ComSearchEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTopicTest extends CircleTestBase {

    @Test
    public void searchLikeAndOpenTopics() throws Exception {
        Account me = signIn("13800000018");
        CircleWorkActivity tab = openTab();
        tab.findViewById(R.id.ry_search).performClick();
        Intent asked = shadowOf(tab).getNextStartedActivity();
        // The tab's search button asks for type 1; the second test uses type 2 instead, which
        // narrows results to followed circles.
        assertEquals(1, asked.getIntExtra("type", 0));
        SearchTopicActivity search = launch(SearchTopicActivity.class, asked);
        View list = search.findViewById(R.id.lv);
        // Waiting for a topic the keyword will later exclude shows the full list loaded first, so
        // its disappearance after the search proves filtering happened.
        waitUntil("all topics", () -> findText(list, "金陵石化的倒班一个月几天休息？") != null);

        CompanyTest.search(search, ((ComSearchEditText) search.findViewById(R.id.et_search)).getEditText(), "食堂");
        waitUntil("filtered", () -> findText(list, "金陵石化的倒班一个月几天休息？") == null);
        // Takes index 1 in the map's iteration order; the like check below only holds if that
        // topic is the one behind the row clicked next.
        CircleRoutes.Topic t = circle().topics.values().toArray(new CircleRoutes.Topic[0])[1];
        row(list, "扬子石化食堂怎么样？").findViewById(R.id.cb_favour).performClick();
        // The like goes through a request that completes asynchronously, so the test polls the
        // server's agree set rather than asserting at once.
        waitUntil("liked", () -> t.agrees.contains(me.uid));
        waitForText(search, "已赞");

        clickItem(findText(list, "扬子石化食堂怎么样？"));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is addressed by the topic's dyid extra, the same key TopicDetailTest
        // uses to open it.
        assertEquals(t.dyid, open.getStringExtra("dyid"));
    }

    @Test
    public void followedSearchKeepsToFollowedCircles() throws Exception {
        Account me = signIn("13800000019");
        // The follows map must exist for this uid before the put below, since it is read with get.
        circle().follows.put(me.uid, new LinkedHashMap<>());
        // Only circle c1 is followed, so a topic from another circle, such as the c2 one, must
        // stay out of the results.
        circle().follows.get(me.uid).put("c1", "701");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTopicActivity.class).putExtra("type", 2);
        SearchTopicActivity search = launch(SearchTopicActivity.class, intent);
        // Waiting for the followed topic first means the absence check below runs on a loaded list
        // rather than an empty one.
        waitForText(search, "金陵石化的倒班一个月几天休息？");
        assertNull(findText(search.findViewById(R.id.lv), "扬子石化食堂怎么样？"));
    }
}

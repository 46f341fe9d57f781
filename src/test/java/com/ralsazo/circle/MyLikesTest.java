/*
 * Checks the screens that list a user's likes and answers, seeding server topics and answers
 * directly. The likes list mixes liked topics and liked answers, leaves out content without a like
 * from the user, and removes a like on the server when its button is pressed.
 */
package com.ralsazo.circle;

import android.content.Intent;
import android.view.View;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.AboutMyTopicDetailActivity;
import com.ralsazo.ui.main.circlework.MyCommentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertTrue;

public class MyLikesTest extends CircleTestBase {

    @Test
    public void myLikesListAndUnlike() throws Exception {
        Account me = signIn("13800000020");
        // The topics come from other uids, so only the like links them to the signed-in user.
        CircleRoutes.Topic liked = topic("s9", "宿舍几人间？");
        liked.agrees.add(me.uid);
        CircleRoutes.Topic other = topic("s9", "食堂几点开门？");
        CircleRoutes.Comment answer = answer(other, "s8", "六点半", null);
        answer.agrees.add(me.uid);
        topic("s9", "没点过赞的话题");
        // Type 3 selects the likes list, shown under its title before rows are searched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutMyTopicDetailActivity.class).putExtra("type", 3);
        AboutMyTopicDetailActivity page = launch(AboutMyTopicDetailActivity.class, intent);
        waitForText(page, "我的点赞");
        View list = page.findViewById(R.id.lv);
        waitUntil("likes", () -> findText(list, "宿舍几人间？") != null && findText(list, "六点半") != null);
        assertTrue(findText(list, "没点过赞的话题") == null);

        // In a likes row the favour button removes the like, which the wait confirms by the uid
        // leaving the agrees list.
        row(list, "宿舍几人间？").findViewById(R.id.ry_favour).performClick();
        waitUntil("topic unliked", () -> !liked.agrees.contains(me.uid));
        row(list, "六点半").findViewById(R.id.ry_favour).performClick();
        waitUntil("answer unliked", () -> !answer.agrees.contains(me.uid));
    }

    @Test
    public void oldCommentsScreenListsMyAnswers() throws Exception {
        Account me = signIn("13800000021");
        answer(topic("s9", "加班费怎么算？"), me.uid, "一点五倍", null);
        // Any answer stored with my uid must appear on this screen's list.
        MyCommentActivity page = launch(MyCommentActivity.class);
        waitUntil("my answer", () -> findText(page.findViewById(R.id.lv), "一点五倍") != null);
    }
}

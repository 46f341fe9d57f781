/*
 * Robolectric tests of the topic detail screen, run against the test server's circle topics,
 * comments, collections and reports. Each test picks the seeded c2 topic, often adds answers to it
 * through the server, opens the screen by the topic's dyid, and drives views and dialogs.
 * Server-side effects are then checked by polling, since requests complete off the test thread.
 * `answerWith` scans the server's comments under its lock to find an answer by its text.
 */
package com.ralsazo.circle;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.widget.preimageview.PreImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicDetailTest extends CircleTestBase {

    /** A topic of the seed ("扬子石化食堂怎么样？", by 小李). */
    private CircleRoutes.Topic yangzi() {
        for (CircleRoutes.Topic t : circle().topics.values()) {
            // Matches on the circle id c2 rather than the title; if no seeded topic has it, the
            // AssertionError below fails the test at once.
            if (t.dycid.equals("c2")) {
                return t;
            }
        }
        throw new AssertionError();
    }

    /** Read under the server's lock: an answer being added meanwhile would break the walk through the answers. */
    private CircleRoutes.Comment answerWith(String content) {
        // Returns the first comment whose content is equal, or null; callers poll it inside
        // waitUntil until the answer appears.
        synchronized (server) {
            for (CircleRoutes.Comment m : circle().comments.values()) {
                if (m.content.equals(content)) {
                    return m;
                }
            }
            return null;
        }
    }

    private TopicDetailActivity open(CircleRoutes.Topic t) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("dyid", t.dyid);
        return launch(TopicDetailActivity.class, intent);
    }

    @Test
    public void readLikeCollectAndAnswerTopic() throws Exception {
        Account me = signIn("13800000007");
        Account other = server.addAccount("13900000001", "x");
        CircleRoutes.Topic t = yangzi();
        // Two image URLs let the screen fill a second image slot, which the preview click below
        // relies on.
        t.imgs.addAll(Arrays.asList(server.baseUrl() + "img/p1.jpg", server.baseUrl() + "img/p2.jpg"));
        answer(t, other.uid, "菜挺多，十块钱吃饱", null);
        TopicDetailActivity detail = open(t);
        waitForText(detail, "扬子石化食堂怎么样？");
        waitForText(detail, "菜挺多，十块钱吃饱");
        // A single opening of the detail counts one read on the server.
        assertEquals(1, t.readnum);

        detail.findViewById(R.id.imgtwo).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        // Tapping the second image passes 2 as the default position, and the preview then shows
        // "2/2" for two images.
        assertEquals(2, preview.getIntExtra("pre_default_show", 0));
        PreImageActivity pre = launch(PreImageActivity.class, preview);
        waitForText(pre, "2/2");

        detail.findViewById(R.id.topic_detail_agree_statu).performClick();
        waitUntil("liked", () -> t.agrees.contains(me.uid));

        detail.findViewById(R.id.topic_detail_collection).performClick();
        // The collects map for this uid is read with get, so it must exist once the first collect
        // completes; the second tap removes the entry again.
        waitUntil("collected", () -> circle().collects.get(me.uid).containsKey(t.dyid));
        waitForText(detail, "已收藏");
        detail.findViewById(R.id.topic_detail_collection).performClick();
        waitUntil("uncollected", () -> !circle().collects.get(me.uid).containsKey(t.dyid));

        gallery("baozi.jpg");
        detail.findViewById(R.id.topic_detail_to_say).performClick();
        detail.findViewById(R.id.iv_add_img).performClick();
        android.widget.GridView imgs = detail.findViewById(R.id.gv);
        // Before any photo is picked the grid holds one tile, the add tile, which is tapped to
        // open the picker.
        waitUntil("add tile", () -> imgs.getChildCount() == 1);
        imgs.getChildAt(0).findViewById(R.id.img).performClick();
        pickPhotos(detail, 1);
        // This tap makes the answer anonymous, which the check on `mine.anonymous` and the "匿名用户"
        // label confirm.
        detail.findViewById(R.id.topic_detail_status_holder).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("早上的包子好吃");
        detail.findViewById(R.id.tv_send).performClick();
        waitUntil("answered", () -> answerWith("早上的包子好吃") != null);
        CircleRoutes.Comment mine = answerWith("早上的包子好吃");
        assertEquals(me.uid, mine.uid);
        assertTrue(mine.anonymous);
        // A null parent id marks a top-level answer, as opposed to the reply in the next test,
        // which carries its parent's comid.
        assertNull(mine.pcomid);
        assertEquals(1, mine.imgs.size());
        // The image URL's last path segment must be a stored file name, so the picked photo was
        // uploaded rather than only referenced.
        assertTrue(server.files.containsKey(mine.imgs.get(0).substring(mine.imgs.get(0).lastIndexOf('/') + 1)));
        waitForText(detail, "早上的包子好吃");
        waitForText(detail, "匿名用户");
    }

    @Test
    public void replyLikeReportCopyAndDeleteAnswers() throws Exception {
        Account me = signIn("13800000008");
        Account other = server.addAccount("13900000002", "x");
        CircleRoutes.Topic t = yangzi();
        CircleRoutes.Comment theirs = answer(t, other.uid, "菜挺多", null);
        CircleRoutes.Comment own = answer(t, me.uid, "我觉得一般", null);
        TopicDetailActivity detail = open(t);
        loadReasons(detail);
        RecyclerView all = detail.findViewById(R.id.topic_detail_all_list);
        // Both rows must be bound before any row is looked up by its text.
        waitUntil("answers", () -> findText(all, "菜挺多") != null && findText(all, "我觉得一般") != null);

        row(all, "菜挺多").findViewById(R.id.item_topic_detail_thumbs_holder).performClick();
        waitUntil("answer liked", () -> theirs.agrees.contains(me.uid));

        row(all, "菜挺多").findViewById(R.id.item_topic_detail_reply_holder).performClick();
        EditText reply = dialog().findViewById(R.id.et_comment);
        // The reply box starts with "回复 " plus the answered text and a colon, and append keeps
        // that prefix in front of the typed reply.
        assertEquals("回复 菜挺多:", reply.getText().toString());
        reply.append("哪个窗口？");
        gallery("window.jpg");
        dialog().findViewById(R.id.iv_add_img).performClick();
        android.widget.GridView replyImgs = dialog().findViewById(R.id.gv);
        waitUntil("add tile", () -> replyImgs.getChildCount() == 1);
        replyImgs.getChildAt(0).findViewById(R.id.img).performClick();
        pickPhotos(detail, 1);
        dialog().findViewById(R.id.tv_send).performClick();
        waitUntil("replied", () -> answerWith("哪个窗口？") != null);
        // The reply is linked to the answered comment through its pcomid.
        assertEquals(theirs.comid, answerWith("哪个窗口？").pcomid);
        assertEquals(1, answerWith("哪个窗口？").imgs.size());
        waitForText(detail, "哪个窗口？");

        row(all, "菜挺多").findViewById(R.id.ry_report).performClick();
        reportWith("诈骗");
        // Reports start empty, so exactly one entry means this single report was filed, against
        // the first answer.
        waitUntil("reported", () -> circle().reports.size() == 1);
        assertEquals(theirs.comid, circle().reports.get(0).comid);

        row(all, "菜挺多").findViewById(R.id.item_topic_detail_holder).performLongClick();
        // The delete action is hidden on another user's answer; it is used below on the user's own
        // answer.
        assertEquals(View.GONE, dialog().findViewById(R.id.dialog_long_press_delete).getVisibility());
        dialog().findViewById(R.id.dialog_long_press_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("菜挺多", clip.getText().toString());

        row(all, "我觉得一般").findViewById(R.id.item_topic_detail_holder).performLongClick();
        dialog().findViewById(R.id.dialog_long_press_delete).performClick();
        // Only the user's own answer is flagged deleted; the other user's answer stays, as the
        // final check shows.
        waitUntil("deleted", () -> own.deleted);
        waitUntil("row gone", () -> findText(all, "我觉得一般") == null);
        assertFalse(theirs.deleted);
    }

    @Test
    public void emptyAnswerIsNotSentAndDeletedTopicCloses() throws Exception {
        signIn("13800000009");
        CircleRoutes.Topic t = yangzi();
        TopicDetailActivity detail = open(t);
        waitForText(detail, "扬子石化食堂怎么样？");
        detail.findViewById(R.id.topic_detail_to_say).performClick();
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入想说的内容", lastToast());
        // The empty text is refused on the device with a toast, so no comment ever reaches the
        // server.
        assertTrue(circle().comments.isEmpty());

        // The flag is set directly on the server's topic, so a freshly opened detail gets the
        // deleted state, shows the toast and finishes.
        t.deleted = true;
        TopicDetailActivity gone = open(t);
        waitUntil("closed", gone::isFinishing);
        assertEquals("话题已被删除!", lastToast());
    }
}

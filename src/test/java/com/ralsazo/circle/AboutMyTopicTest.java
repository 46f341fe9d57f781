/*
 * Drives the profile screen, opened with a user id, against the server's circle state that the
 * base-class helpers seed directly. Each test signs in, seeds topics and answers, opens the screen
 * and waits for rows to appear before acting on them. Results are checked in server state (deleted
 * flags, reports, bios) as well as on screen. The first test depends on tab order: the answers
 * list shows first, then the answers-to-me, questions and likes tabs are each revealed by a click.
 */
package com.ralsazo.circle;

import android.content.Intent;
import android.view.View;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.widget.CountEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AboutMyTopicTest extends CircleTestBase {

    /**
     * The screen reads the "fromuid" extra: the signed-in user's uid gives their own profile with
     * edit and delete controls, and any other uid gives that user's public view.
     */
    private AboutMyTopicActivity open(String fromuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutMyTopicActivity.class).putExtra("fromuid", fromuid);
        return launch(AboutMyTopicActivity.class, intent);
    }

    /** Confirms the one-item bottom menu (DialogUtil.singleMenuBottomDialog). */
    private static void confirmMenu() {
        dialog().findViewById(R.id.single_menu_bottom_sure).performClick();
    }

    @Test
    public void profileListsAnswersQuestionsAndLikesAndDeletesOrReports() throws Exception {
        Account me = signIn("13800000013");
        Account other = server.addAccount("13900000003", "x");
        CircleRoutes.Topic theirs = topic(other.uid, "夜班补贴多少？");
        CircleRoutes.Comment mine = answer(theirs, me.uid, "一晚五十", null);
        // Setting pcomid to mine.comid makes this a reply to my answer, which is what puts it on
        // the answers-to-me tab opened later.
        CircleRoutes.Comment reply = answer(theirs, other.uid, "谢谢你", mine.comid);
        CircleRoutes.Topic question = topic(me.uid, "哪里租房便宜？");
        // Adding my uid to the topic's agrees list is the only thing that puts this topic on the
        // likes tab checked at the end.
        theirs.agrees.add(me.uid);
        AboutMyTopicActivity page = open(me.uid);
        // Report reasons must be loaded before any report dialog opens, or reportWith finds no
        // reason row to click.
        loadReasons(page);
        // The masked phone number in the header marks the profile as loaded before the list is
        // searched.
        waitForText(page, "138****0013");
        View answers = page.findViewById(R.id.fragment_comment_list);
        waitUntil("my answer", () -> findText(answers, "一晚五十") != null);

        // On my own answer the row's report button leads to a delete menu, so confirming sets the
        // stored comment's deleted flag rather than filing a report.
        row(answers, "一晚五十").findViewById(R.id.comment_report).performClick();
        confirmMenu();
        waitUntil("answer deleted", () -> mine.deleted);
        waitUntil("row gone", () -> findText(answers, "一晚五十") == null);

        page.findViewById(R.id.comment_notice_me).performClick();
        View toMe = page.findViewById(R.id.fragment_comment_other_list);
        waitUntil("answers to me", () -> findText(toMe, "谢谢你") != null);
        // The same button id on someone else's reply leads to reporting: after the menu, the
        // reasons dialog opens and reportWith picks one.
        row(toMe, "谢谢你").findViewById(R.id.comment_report).performClick();
        confirmMenu();
        reportWith("广告");
        waitUntil("reported", () -> circle().reports.size() == 1);
        assertEquals(reply.comid, circle().reports.get(0).comid);
        assertEquals("广告", circle().reports.get(0).reason);

        page.findViewById(R.id.ry_question).performClick();
        View questions = page.findViewById(R.id.fragment_question_list);
        waitUntil("my question", () -> findText(questions, "哪里租房便宜？") != null);
        // On my own question the button deletes it, mirroring the answer case above.
        row(questions, "哪里租房便宜？").findViewById(R.id.my_topic_detail_report).performClick();
        confirmMenu();
        waitUntil("question deleted", () -> question.deleted);

        page.findViewById(R.id.ry_agree).performClick();
        waitUntil("my likes", () -> findText(page.findViewById(R.id.fragment_my_praise_list), "夜班补贴多少？") != null);
    }

    @Test
    public void editBioAndEmptyBio() throws Exception {
        Account me = signIn("13800000014");
        AboutMyTopicActivity page = open(me.uid);
        waitForText(page, "138****0014");
        // An empty bio is refused with a toast and nothing is stored; only after typing is the bio
        // saved on the server and shown.
        page.findViewById(R.id.iv_edit_short_desc).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil("refused", () -> "请输入简介".equals(lastToast()));
        assertNull(circle().bios.get(me.uid));

        page.findViewById(R.id.iv_edit_short_desc).performClick();
        ((CountEditText) dialog().findViewById(R.id.et_short)).getEt().setText("十年操作工");
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil("saved", () -> "十年操作工".equals(circle().bios.get(me.uid)));
        waitForText(page, "十年操作工");
    }

    @Test
    public void othersProfileShowsTheirAnswersOnly() throws Exception {
        Account me = signIn("13800000015");
        Account other = server.addAccount("13900000004", "x");
        other.name = "张师傅";
        CircleRoutes.Topic t = topic(me.uid, "班车几点？");
        answer(t, other.uid, "七点半", null);
        CircleRoutes.Comment hidden = answer(t, other.uid, "悄悄说", null);
        // answer() stores and returns the same object, so setting the flag before the page opens
        // makes this answer anonymous in what the page loads; it must then not be listed.
        hidden.anonymous = true;
        AboutMyTopicActivity page = open(other.uid);
        waitForText(page, "张师傅");
        waitForText(page, "TA回答的");
        waitForText(page, "七点半");
        assertFalse(screenText(page.getWindow().getDecorView()).contains("悄悄说"));
        // The answers-to-me tab exists only on one's own profile.
        assertTrue(page.findViewById(R.id.comment_notice_me).getVisibility() != View.VISIBLE);
    }
}

/*
 * Tests of the message boxes and the list inside each box. They cover which screen a tapped
 * message opens, depending on the box, and the link inside an interview invitation. They also
 * cover placement notices placed or cancelled, an empty box, the notice that signing in leaves
 * behind, and the move to login when the user is signed out or the token is stale. Server state is
 * changed directly through `MessageRoutes` and the `Account` returned by `signIn`, then the
 * screens are launched against it.
 */
package com.ralsazo.message;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.job.DeliverDetailActivity;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.message.MessageActivity;
import com.ralsazo.ui.message.MessageListActivity;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.pcenter.recommend.MyRecListActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Account;
import server.AppServer;
import server.Json;
import server.MessageRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTestBase {

    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /**
     * Builds the box intent from its id and title, launches the list, and returns only once the
     * given text is shown, so callers can click at once.
     */
    private MessageListActivity openBox(String mid, String title, String shows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("mid", mid).putExtra("title", title);
        MessageListActivity box = launch(MessageListActivity.class, intent);
        waitForText(box, shows);
        return box;
    }

    private static Intent clickFirst(MessageListActivity box) {
        ListView lv = box.findViewById(R.id.lv);
        lv.performItemClick(null, 0, 0);
        // Returns null when the click started nothing.
        return shadowOf(box).getNextStartedActivity();
    }

    @Test
    public void boxesOpenTheirMessages() throws Exception {
        // The returned account is the server-side record, whose uid keys the server's read state.
        Account user = signIn("13800000041");
        MessageActivity boxes = launch(MessageActivity.class);
        waitForText(boxes, "面试通知");
        assertTrue(text(boxes).contains("欢迎使用，完善简历更容易找到好工作"));
        ListView lv = boxes.findViewById(R.id.lv);
        lv.performItemClick(null, 0, 0);
        Intent open = shadowOf(boxes).getNextStartedActivity();
        // The first box row is the system box, with id "1".
        assertEquals("1", open.getStringExtra("mid"));
        assertEquals("系统消息", open.getStringExtra("title"));

        MessageListActivity system = launch(MessageListActivity.class, open);
        waitForText(system, "欢迎使用，完善简历更容易找到好工作");
        assertTrue(text(system).contains("系统消息"));
        // Opening a box marks it read on the server for this user.
        assertTrue(MessageRoutes.of(server).read.get(user.uid).contains("1"));
        Intent web = clickFirst(system);
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The notice's link opens in the in-app web view with a platform query appended.
        assertEquals("http://m.example/notice/1?platform=android", web.getStringExtra("url"));

        // A message in box 3 leads to the list of recommended users.
        assertEquals(MyRecListActivity.class.getName(), clickFirst(openBox("3", "推荐注册", "您推荐的好友已注册")).getComponent().getClassName());

        MessageListActivity interview = openBox("7", "面试通知", "联系人:  陈经理 13911112222");
        Intent deliver = clickFirst(interview);
        assertEquals(DeliverDetailActivity.class.getName(), deliver.getComponent().getClassName());
        // An interview message opens the delivery detail with its record id.
        assertEquals("501", deliver.getStringExtra("rdid"));
        // the company name in the invitation links to the job
        ListView list = interview.findViewById(R.id.lv);
        // getChildAt(0) is the first laid-out row of the list, which holds the invitation text.
        TextView invitation = list.getChildAt(0).findViewById(R.id.message_interview_jobdetail);
        Spanned spanned = (Spanned) invitation.getText();
        // Calls the first clickable span's onClick directly, as a tap on that part of the text
        // would.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(invitation);
        Intent job = shadowOf(interview).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("1", job.getStringExtra("jobid"));
    }

    /** A placement notice of the system box: status 1 placed, -1 cancelled. */
    private static JsonObject placement(String cname, String status) {
        // Builds the message as a map and converts it to a Gson tree, so it can be appended to the
        // server's list of JsonObjects.
        return AppServer.GSON.toJsonTree(Json.obj("mid", "1", "content", "入职通知", "sendtime_str", "2024-03-04 10:00",
                "rdid", "502", "jobid", "1", "jobname", "普工", "cname", cname, "interviewtime_str", "2024-03-06 09:00",
                "status", status, "args", Json.obj("flag", "interviewDetail", "id", "502"))).getAsJsonObject();
    }

    @Test
    public void placementNoticesSayPlacedOrCancelled() throws Exception {
        Account user = signIn("13800000044");
        // The user's server-side message list is mutable; entries added here are returned with the
        // next box request.
        List<JsonObject> mine = MessageRoutes.of(server).messagesOf(server, user);
        mine.add(placement("江苏南京金陵电子科技有限公司", "1"));
        mine.add(placement("南京华东电子厂", "-1"));
        MessageListActivity box = openBox("1", "系统消息", "您已被安排入职普工岗位");
        // The cancelled notice names the planned time and company taken from the entry with status
        // "-1".
        assertTrue(text(box).contains("您原定于2024-03-06 09:00至南京华东电子厂的入职安排已被取消"));
    }

    @Test
    public void emptyBoxAndSignInNotice() throws Exception {
        signIn("13800000042");
        MessageActivity boxes = launch(MessageActivity.class);
        waitForText(boxes, "暂无消息");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("mid", "4").putExtra("title", "签到");
        MessageListActivity empty = launch(MessageListActivity.class, intent);
        // the prompt shows before the answer too: wait until the answer ends the loading
        waitUntil("the empty box", () -> text(empty).contains("您还没有消息") && !text(empty).contains("加载中..."));

        // signing in today leaves a notice in that box, which opens the sign-in screen
        launch(SignInActivity.class);
        // Waits for the check-in request, because the notice exists only after the server has
        // handled it.
        waitUntil("signed", () -> server.requests.contains("/rencai/index/checkin"));
        MessageListActivity notice = openBox("4", "签到", "今日签到成功，获得5个能量");
        // A sign-in notice opens the sign-in screen.
        assertEquals(SignInActivity.class.getName(), clickFirst(notice).getComponent().getClassName());
    }

    @Test
    public void signedOutOrExpiredOpensLogin() throws Exception {
        MessageActivity boxes = launch(MessageActivity.class);
        // With nobody signed in, login opens at once.
        assertEquals(LoginActivity.class.getName(), shadowOf(boxes).getNextStartedActivity().getComponent().getClassName());
        waitForAnswers();
        // Waiting for pending answers first makes this absence meaningful: no box request was ever
        // sent.
        assertFalse(server.requests.contains("/rencai/message/box"));

        // signed in elsewhere since: the server answers -402 and the app asks for the login again
        signIn("13800000043").token = "other";
        MessageActivity expired = launch(MessageActivity.class);
        waitUntil("login again", () -> "登录过期，请重新登录!".equals(lastToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Sends user feedback through FeedBackActivity and checks what SettingRoutes on the test server
 * recorded. One test adds two album photos through the grid's trailing add cell. It then tries a
 * short phone number that is refused before anything is stored, and after that sends the feedback
 * and checks uid, content and the comma-joined image URLs against server.files. The other test
 * sends text only and expects no imgs entry. The photo, pickFromAlbum and type helpers come from
 * AppealTest.
 */
package com.ralsazo.setting;

import android.widget.GridView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.pcenter.setting.FeedBackActivity;
import com.ralsazo.widget.CountEditText;

import org.junit.Test;

import java.util.Map;

import server.Account;
import server.SettingRoutes;

import static com.ralsazo.setting.AppealTest.photo;
import static com.ralsazo.setting.AppealTest.pickFromAlbum;
import static com.ralsazo.setting.AppealTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends AppTestBase {

    /** Clicks the "add" cell, the last one of the picture grid. */
    static void addPicture(FeedBackActivity feedback) {
        GridView grid = feedback.findViewById(R.id.gv_feedback);
        // The grid's count includes the add cell, which stays last, so its position is count - 1.
        int last = grid.getAdapter().getCount() - 1;
        // Builds a fresh cell view from the adapter instead of the one on screen; the click works
        // only because getView attaches the listener.
        grid.getAdapter().getView(last, null, grid).findViewById(R.id.img).performClick();
    }

    @Test
    public void sendFeedbackWithPictures() throws Exception {
        Account account = signIn("13800000701");
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        addPicture(feedback);
        pickFromAlbum(feedback, photo("shot1"));
        addPicture(feedback);
        pickFromAlbum(feedback, photo("shot2"));
        // Two photos plus the add cell gives 3.
        assertEquals(3, ((GridView) feedback.findViewById(R.id.gv_feedback)).getAdapter().getCount());

        ((CountEditText) feedback.findViewById(R.id.et_feedback)).getEt().setText("职位详情页打不开");
        // Seven digits only; the toast is checked at once without waiting, and no feedback is
        // stored.
        type(feedback, R.id.et_mobile, "1380000");
        feedback.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        assertTrue(SettingRoutes.of(server).feedbacks.isEmpty());

        type(feedback, R.id.et_mobile, "13800000701");
        feedback.findViewById(R.id.tv_confirm).performClick();
        waitUntil("sent", feedback::isFinishing);
        assertEquals("提交成功", lastToast());
        Map<String, Object> sent = SettingRoutes.of(server).feedbacks.get(0);
        assertEquals(account.uid, sent.get("uid"));
        assertEquals("职位详情页打不开", sent.get("content"));
        // The image URLs arrive as one comma-separated string, one entry per photo.
        String[] imgs = ((String) sent.get("imgs")).split(",");
        assertEquals(2, imgs.length);
        for (String img : imgs) {
            assertTrue(server.files.containsKey(img.substring(img.lastIndexOf('/') + 1)));
        }
    }

    @Test
    public void feedbackWithoutPicturesNeedsOnlyText() throws Exception {
        signIn("13800000702");
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // Confirm starts disabled and needs only the text and phone, not pictures.
        assertFalse(feedback.findViewById(R.id.tv_confirm).isEnabled());
        ((CountEditText) feedback.findViewById(R.id.et_feedback)).getEt().setText("希望增加夜班岗位");
        type(feedback, R.id.et_mobile, "13800000702");
        feedback.findViewById(R.id.tv_confirm).performClick();
        waitUntil("sent", feedback::isFinishing);
        Map<String, Object> sent = SettingRoutes.of(server).feedbacks.get(0);
        assertEquals("希望增加夜班岗位", sent.get("content"));
        // With no photos the imgs field is absent, not an empty string.
        assertNull(sent.get("imgs"));
    }
}

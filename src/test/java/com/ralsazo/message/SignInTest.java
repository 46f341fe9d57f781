/*
 * Robolectric tests of the daily check-in screen, with results read from MessageRoutes. Opening
 * the screen checks in. The first time that day it marks today on the calendar, shows a success
 * dialog and awards 5 energy. A second open sends the check-in request again but adds no reward
 * and shows no dialog. The task list jumps to the screen where an unfinished task is done. The
 * reminder switch is saved both on the server and in preferences.
 */
package com.ralsazo.message;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.pcenter.JifenActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import server.Account;
import server.MessageRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    /**
     * CalendarView keeps its marked dates in the private "schemes" map, read here by reflection.
     */
    private static Map<?, ?> marks(SignInActivity activity) throws Exception {
        Field schemes = CalendarView.class.getDeclaredField("schemes");
        schemes.setAccessible(true);
        return (Map<?, ?>) schemes.get(activity.findViewById(R.id.calendarView));
    }

    private int checkins() {
        int n = 0;
        // Copying the list first keeps requests appended meanwhile from disturbing the loop.
        for (String path : new ArrayList<>(server.requests)) {
            n += path.equals("/rencai/index/checkin") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void openingSignsInOncePerDay() throws Exception {
        Account user = signIn("13800000051");
        SignInActivity sign = launch(SignInActivity.class);
        waitForText(sign, "+5");
        LocalDate today = LocalDate.now();
        waitUntil("today marked", () -> marks(sign).size() == 1);
        // The one marked key's text includes the current year, tying the mark to today.
        assertTrue(marks(sign).keySet().iterator().next().toString().contains(String.valueOf(today.getYear())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今日签到成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(MessageRoutes.of(server).signed.get(user.uid).contains(today));
        assertEquals(5, (int) MessageRoutes.of(server).energy.get(user.uid));

        // already signed today: no second reward, notice or dialog
        dialog.dismiss();
        // Counting before the second open shows that a new check-in request really went out.
        int before = checkins();
        SignInActivity again = launch(SignInActivity.class);
        waitUntil("checked in again", () -> checkins() > before);
        waitForText(again, "+5");
        assertEquals(5, (int) MessageRoutes.of(server).energy.get(user.uid));
        // The latest dialog is still the dismissed one, so no new dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        again.findViewById(R.id.tv_all_jifen).performClick();
        assertEquals(JifenActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // an unfinished task jumps to where it is done
        ListView tasks = again.findViewById(R.id.lv);
        // The four tasks arrive asynchronously.
        waitUntil("tasks", () -> tasks.getAdapter().getCount() == 4);
        // getView builds a fresh row; the status of task 1 starts the résumé screen, while task 0
        // starts nothing.
        tasks.getAdapter().getView(1, null, tasks).findViewById(R.id.tv_status).performClick();
        assertEquals(ResumeOnlineActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        tasks.getAdapter().getView(0, null, tasks).findViewById(R.id.tv_status).performClick();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void reminderOnAndOff() throws Exception {
        Account user = signIn("13800000052");
        SignInActivity sign = launch(SignInActivity.class);
        sign.findViewById(R.id.cb_notice).performClick();
        waitUntil("reminder on", () -> Boolean.TRUE.equals(MessageRoutes.of(server).remind.get(user.uid)));
        // The switch is also kept in preferences under "isSelected".
        waitUntil("saved on", () -> SPUtil.getBoolean("isSelected", false));
        sign.findViewById(R.id.cb_notice).performClick();
        waitUntil("reminder off", () -> Boolean.FALSE.equals(MessageRoutes.of(server).remind.get(user.uid)));
        // The default here is true, so this passes only once false has been stored.
        waitUntil("saved off", () -> !SPUtil.getBoolean("isSelected", true));
    }
}

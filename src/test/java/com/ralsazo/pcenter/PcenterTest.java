/*
 * Robolectric tests of the personal-centre tab as MainActivity hosts it. openTab launches
 * MainActivity on the tab_pcenter tag and takes the hosted PcenterActivity from its
 * LocalActivityManager. Because tab activities start screens through the application, started
 * intents are read from the application shadow by next. The tests check the user summary, the
 * target of every entry, the resume entry's fallback when no name is set, and the redirect to
 * login with no server call when signed out.
 */
package com.ralsazo.pcenter;

import android.content.Intent;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.job.DeliverRecordActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.main.PcenterActivity;
import com.ralsazo.ui.message.MessageActivity;
import com.ralsazo.ui.pcenter.AboutUsActivity;
import com.ralsazo.ui.pcenter.CollectionActivity;
import com.ralsazo.ui.pcenter.JifenActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.pcenter.OilSearchActivity;
import com.ralsazo.ui.pcenter.bankcard.MyBankCardActivity;
import com.ralsazo.ui.pcenter.recommend.MyRecActivity;
import com.ralsazo.ui.pcenter.resume.EditBaseInfoActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.pcenter.setting.SettingActivity;
import com.ralsazo.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PcenterTest extends AppTestBase {

    /** MainActivity opened on the personal centre tab, as the tab bar does; answers the tab's activity. */
    static PcenterActivity openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tab_pcenter");
        MainActivity main = launch(MainActivity.class, intent);
        // The tab activity is looked up by the same tag passed in the Intent. If MainActivity
        // opened a different tab, the cast would get the wrong or no activity.
        return (PcenterActivity) main.getLocalActivityManager().getActivity("tab_pcenter");
    }

    private static String next(PcenterActivity tab) {
        // This reads the application-wide queue of started activities and consumes one entry. It
        // returns null when nothing was started, which then fails the caller's assertEquals.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void centreShowsTheUserAndOpensEachEntry() throws Exception {
        Account user = signIn("13800000071");
        user.name = "张三";
        user.idcard = "320102199001011234";
        PcenterActivity tab = openTab();
        waitForText(tab, "张三");
        // A stored idcard makes the header show the verified label; the next test's account,
        // without one, shows 未实名.
        assertTrue(screenText(tab.findViewById(R.id.ly_top)).contains("已实名"));
        // the seed's welcome messages are unread
        assertTrue(tab.findViewById(R.id.pcenter_news_sign).isShown());

        // Each pair is a clickable view id and the activity class it must start. Both ry_my_resume
        // and ry_info lead to the online resume, because this user has a name.
        Object[][] entries = {{R.id.tv_setting, SettingActivity.class}, {R.id.tv_qr_code, MyQRActivity.class},
                {R.id.ry_collection, CollectionActivity.class}, {R.id.ry_deliver_record, DeliverRecordActivity.class},
                {R.id.ry_my_rec, MyRecActivity.class}, {R.id.tv_about_us, AboutUsActivity.class},
                {R.id.tv_bank_card, MyBankCardActivity.class}, {R.id.tv_jifen, JifenActivity.class},
                {R.id.ry_my_resume, ResumeOnlineActivity.class}, {R.id.ry_info, ResumeOnlineActivity.class},
                {R.id.pcenter_news, MessageActivity.class}, {R.id.pecenter_banner_holder, OilSearchActivity.class}};
        // Starts from launching MainActivity and the tab are cleared first, so each next call sees
        // only the start caused by the click just before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Each click must start exactly one activity: next takes one intent per entry, so an extra
        // start would be read by the following entry and fail there.
        for (Object[] entry : entries) {
            tab.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), next(tab));
        }
    }

    @Test
    public void withoutANameTheResumeEntryAsksForBaseInfo() throws Exception {
        signIn("13800000072");
        PcenterActivity tab = openTab();
        // A fresh account has no name or idcard. Waiting for the unverified label shows the user
        // data has loaded before the click.
        waitForText(tab, "未实名");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Without a name, the resume entry goes to the base-info form instead of the online
        // resume.
        tab.findViewById(R.id.ry_my_resume).performClick();
        assertEquals(EditBaseInfoActivity.class.getName(), next(tab));
    }

    @Test
    public void signedOutTheTabOpensLogin() throws Exception {
        // Clearing the stored user makes the tab treat the session as signed out as soon as it
        // opens.
        UserUtil.clearUser();
        openTab();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The formsoure extra tells the login screen it was reached from the main screen.
        assertEquals("main", login.getStringExtra("formsoure"));
        // All pending answers are drained first, so the missing home request shows it was never
        // sent, not merely still in flight.
        waitForAnswers();
        assertTrue(!server.requests.contains("/rencai/user/home"));
    }
}

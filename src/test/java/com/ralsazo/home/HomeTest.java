/*
 * Robolectric tests of the home tab against the test server that AppTestBase provides. Each test
 * launches MainActivity and takes the HomeActivity it hosts as "tab_home". It waits for the jobs
 * and the config, then checks the listed jobs, paging, and the screens that clicks open. Clicks
 * only queue intents on the application shadow, so each click is followed by one next() that takes
 * its intent. The last test signs in, switches the sub-site through DividingChoseActivity and
 * hands the result back to home by hand.
 */
package com.ralsazo.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.main.DividingChoseActivity;
import com.ralsazo.ui.main.HomeActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.waterlistview.WaterDropListView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
    /**
     * Robolectric's application; its shadow records every activity the tests' clicks start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The home tab as the app shows it: MainActivity's first tab, with its jobs loaded and its config parsed (the config
     * answer starts AsyncTasks, run one after another, that clear and refill the site list DividingChoseActivity shows).
     */
    private HomeActivity home(String firstJob) throws Exception {
        MainActivity main = launch(MainActivity.class);
        HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("tab_home");
        // The jobs load asynchronously, so waiting for the first job's name is what shows the list
        // has arrived.
        waitForText(home, firstJob);
        // Returning before the config workers are idle would let a test read the site list while
        // it is being cleared and refilled.
        waitUntil("the config parsed", AppTestBase::workersIdle);
        return home;
    }

    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /**
     * Takes the intent off the queue, so two calls in a row return two different starts, or null
     * once the queue is empty.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheSitesJobsPagesAndOpensThemAndTheBanner() throws Exception {
        HomeActivity home = home("电子厂普工");
        assertTrue(server.requests.contains("/api/system/configget"));
        assertTrue(text(home).contains("南京"));
        assertTrue(text(home).contains("3500-5000元/月"));
        assertTrue(!text(home).contains("数控车床操作工"));     // a Suzhou job
        WaterDropListView lv = home.findViewById(R.id.lv);
        // The adapter count includes header and footer views; subtracting them leaves only job
        // rows, and the first page holds 10.
        assertEquals(10, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        lv.onClick(null);   // the "查看更多" bar
        // The next page arrives asynchronously; one more job brings the count from 10 to 11.
        waitUntil("the 11th job", () -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 11);

        // Position header count + 1 is the second job row, which leads to job 102; the banner's
        // first page leads to 101.
        lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
        Intent job = next();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("102", job.getStringExtra("jobid"));

        Banner banner = home.findViewById(R.id.view_banner);
        banner.getChildAt(0).performClick();
        assertEquals("101", next().getStringExtra("jobid"));
    }

    @Test
    public void jobFairOpensItsPage() throws Exception {
        HomeActivity home = home("电子厂普工");
        home.findViewById(R.id.ry_my_recruit).performClick();
        // The start follows an asynchronous step, so peek without taking until an intent is
        // queued, then let next() consume it.
        waitUntil("the job fair page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = next();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The job fair address is the server base plus the page path and the current siteid, 1.
        assertEquals(server.baseUrl() + "h5/zhaopinhui?siteid=1", web.getStringExtra("url"));
    }

    @Test
    public void switchingTheSubSiteReloadsHomeWithItsJobs() throws Exception {
        // signed out, the screen opens and lists the sites
        home("电子厂普工").findViewById(R.id.home_bar_loacation).performClick();
        // Even signed out, the chooser launched from the queued intent lists all 3 sites.
        assertEquals(3, ((GridView) launch(DividingChoseActivity.class, next()).findViewById(R.id.dividing_chose_list)).getCount());
        // Signing in and calling home again builds a fresh MainActivity for the signed-in user.
        signIn("13800000501");
        HomeActivity home = home("电子厂普工");
        home.findViewById(R.id.home_bar_loacation).performClick();
        Intent chose = next();
        assertEquals(DividingChoseActivity.class.getName(), chose.getComponent().getClassName());
        assertEquals("南京", chose.getStringExtra("site"));

        DividingChoseActivity dividing = launch(DividingChoseActivity.class, chose);
        assertTrue(text(dividing).contains("Hello,南京"));
        GridView grid = dividing.findViewById(R.id.dividing_chose_list);
        assertEquals(3, grid.getCount());
        // Grid position 1 is the second site, whose siteid is "2".
        grid.performItemClick(null, 1, 1);
        assertEquals(HomeActivity.SWITCH_DIVIDING_SCUCCESS, shadowOf(dividing).getResultCode());
        assertTrue(dividing.isFinishing());
        assertEquals("2", UserUtil.getUser().getSiteid());

        // Robolectric does not route results back by itself; receiveResult delivers the chooser's
        // result to home with the original request intent.
        shadowOf(home).receiveResult(chose, HomeActivity.SWITCH_DIVIDING_SCUCCESS, null);
        waitForText(home, "数控车床操作工");
        assertTrue(text(home).contains("苏州"));
        assertTrue(!text(home).contains("电子厂普工"));
    }
}

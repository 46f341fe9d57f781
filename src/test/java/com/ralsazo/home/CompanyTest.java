/*
 * Robolectric tests of the company detail screen, opened by company id against the test server's
 * seeded companies. The first test checks the overview text, the photo banner and the two tabs. It
 * then switches to the jobs tab and checks that tapping a job starts the job detail with its id.
 * The second test covers a company with no photos, which hides the banner, and an unknown id, for
 * which no tabs are built.
 */
package com.ralsazo.home;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.company.CompanyDetailActivity;
import com.ralsazo.ui.company.CompanyJobListFragment;
import com.ralsazo.ui.job.JobDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private CompanyDetailActivity open(String cid) {
        return launch(CompanyDetailActivity.class, new Intent(app, CompanyDetailActivity.class).putExtra("cid", cid));
    }

    @Test
    public void aCompanyShowsItsOverviewAlbumAndJobs() throws Exception {
        CompanyDetailActivity company = open("11");
        waitForText(company, "南京金陵电子有限公司");
        String shown = screenText(company.getWindow().getDecorView());
        assertTrue(shown.contains("电子制造 | 1000人以上 | 民营"));
        assertTrue(shown.contains("金陵电子成立于2003年"));
        assertTrue(shown.contains("南京市玄武区中山路18号"));
        Banner album = company.findViewById(R.id.sl_banner);
        assertEquals(View.VISIBLE, album.getVisibility());
        // The banner holds one child per photo plus the dots view, so subtracting one leaves two
        // photos.
        assertEquals(2, album.getChildCount() - 1);   // two photos and the dots
        TabLayout tabs = company.findViewById(R.id.tab_switch);
        assertEquals("公司概况", tabs.getTabAt(0).getText().toString());
        assertEquals("热招职位", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        ViewPager pager = company.findViewById(R.id.vpager);
        assertEquals(1, pager.getCurrentItem());
        // Fragment index 1 matches the second tab, the job list.
        CompanyJobListFragment jobs = (CompanyJobListFragment) company.getSupportFragmentManager().getFragments().get(1);
        ListView lv = jobs.getView().findViewById(R.id.lv);
        assertEquals(11, lv.getCount());
        assertTrue(screenText(lv).contains("电子厂普工"));
        // Position 1 in the job list is the job with id 102.
        lv.performItemClick(null, 1, 1);
        Intent job = shadowOf(company).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("102", job.getStringExtra("jobid"));
    }

    @Test
    public void aCompanyWithoutPhotosHasNoAlbumAndAnUnknownOneShowsNothing() throws Exception {
        CompanyDetailActivity company = open("12");
        waitForText(company, "苏州吴中精密机械厂");
        assertEquals(View.GONE, company.findViewById(R.id.sl_banner).getVisibility());

        CompanyDetailActivity unknown = open("99");
        // Each open makes one request, so the second request means the unknown company's answer
        // has arrived.
        waitUntil("the answer", () -> server.requests.size() == 2);
        // Once the loading text is gone the refusal has been handled, and the screen has built no
        // tabs.
        waitUntil("the refusal", () -> !screenText(unknown.getWindow().getDecorView()).contains("加载中..."));
        assertEquals(0, ((TabLayout) unknown.findViewById(R.id.tab_switch)).getTabCount());
    }
}

/*
 * Robolectric tests of job search: the search box with its saved history, the result screen
 * narrowed through its filter popups, the result screen without storage permission, and the
 * urgent-jobs list. Each test launches a screen, acts on its views, then waits for the
 * asynchronous answer before asserting on the visible text or on row counts. The filter popups are
 * private fields of the result screen, so `pick` reads them by name through reflection and taps a
 * row chosen by its label. The expected titles and counts (4, 2, 1, 3) are those of the jobs the
 * test server answers with.
 */
package com.ralsazo.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsazo.AppTestBase;
import com.ralsazo.MyApplication;
import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.job.UrgentActivity;
import com.ralsazo.ui.search.SearchActivity;
import com.ralsazo.ui.search.SearchResultActivity;
import com.ralsazo.widget.ComSearchEditText;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {
    /**
     * The Robolectric application, used to build intents, to reach the config loader and to deny
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    private static int rows(XListView lv) {
        // Subtracts the list's header and footer views so only result rows count; for example, an
        // adapter count of 6 with one header and one footer gives 4.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(EditText box, String words) {
        box.setText(words);
        // Setting the text alone starts nothing; the editor action is what runs the box's search
        // listener.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The filter lists come with the config, which Home loads before the user can search. The answer only caches them:
     * AsyncTasks, run one after another, clear and refill the lists after it.
     */
    private void configLoaded() throws Exception {
        // A one-element array lets the callback lambda set a flag, because captured locals must be
        // effectively final.
        boolean[] done = new boolean[1];
        AppInitLoader.getInstance(app).config(() -> done[0] = true);
        waitUntil("the config", () -> done[0]);
        // Without this second wait, a filter popup could open on lists that are still empty or
        // being refilled.
        waitUntil("the config parsed", AppTestBase::workersIdle);
    }

    /** Requests other than picture loads (Glide fetches the result rows' logos in its own time). */
    private int calls() {
        int n = 0;
        // Iterates over a copy, so a request recorded while the loop runs does not disturb it.
        for (String path : new ArrayList<>(server.requests)) {
            // Picture paths under "/img/" add 0 and everything else adds 1, so ["/a",
            // "/img/b.png"] counts 1.
            n += path.startsWith("/img/") ? 0 : 1;
        }
        return n;
    }

    /** Opens the result screen's filter popup (a field of the screen) and taps the row with the label. */
    private static void pick(Activity screen, int bar, String popField, String label) {
        screen.findViewById(bar).performClick();
        // The field name must match the screen's private PopupWindow field exactly, or the
        // reflection lookup fails.
        PopupWindow pop = ReflectionHelpers.getField(screen, popField);
        assertTrue(pop.isShowing());
        ListView lv = pop.getContentView().findViewById(R.id.lv);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Passing a null convertView builds a fresh row, so its text can be read even when the
            // popup's list was never laid out.
            if (screenText(lv.getAdapter().getView(i, null, lv)).contains(label)) {
                lv.performItemClick(null, i, i);
                // A choice must also close the popup; if it stays open, the test fails here.
                assertFalse(pop.isShowing());
                return;
            }
        }
        // Reached only when no row's text contains the label.
        throw new AssertionError("no " + label + " in " + popField);
    }

    @Test
    public void searchingKeepsAHistoryAndOpensTheResults() throws Exception {
        SearchActivity search = launch(SearchActivity.class);
        EditText box = ((ComSearchEditText) search.findViewById(R.id.et_search)).getEditText();
        // With no saved searches the history block starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ly_history).getVisibility());
        search(box, "");
        // An empty search starts no screen.
        assertNull(shadowOf(search).getNextStartedActivity());

        search(box, "普工");
        Intent results = shadowOf(search).getNextStartedActivity();
        // The history row is written asynchronously, so the test waits on the database count
        // rather than checking it at once.
        waitUntil("the history saved", () -> MyApplication.getInstance().getDaoSession().getSearchHistoryDao().count() == 1);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("普工", results.getStringExtra("keywords"));

        // A fresh search screen has to read the saved word back from the database.
        SearchActivity again = launch(SearchActivity.class);
        waitForText(again, "普工");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_history).getVisibility());
        ((ListView) again.findViewById(R.id.lv_history)).performItemClick(null, 0, 0);
        // Tapping the first history row searches that word again.
        assertEquals("普工", shadowOf(again).getNextStartedActivity().getStringExtra("keywords"));

        again.findViewById(R.id.iv_del).performClick();
        // Deleting asks for confirmation first, and only the confirm button clears the history.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitUntil("the history cleared", () -> again.findViewById(R.id.ly_history).getVisibility() == View.GONE);
        // A newly launched screen is hidden too, which shows the deletion persisted beyond the
        // open screen.
        assertEquals(View.GONE, launch(SearchActivity.class).findViewById(R.id.ly_history).getVisibility());
    }

    @Test
    public void resultsNarrowByAreaSalaryOrderAndScreening() throws Exception {
        // The area, salary and order popups list entries from the config, so it must be loaded
        // before the popups open.
        configLoaded();
        SearchResultActivity result = launch(SearchResultActivity.class,
                new Intent(app, SearchResultActivity.class).putExtra("keywords", "工"));
        XListView lv = result.findViewById(R.id.lv);
        // The keyword matches four jobs of this site.
        waitUntil("the results", () -> rows(lv) == 4);
        assertFalse(text(result).contains("数控车床操作工"));   // another sub-site's job

        pick(result, R.id.ry_area, "areaPop", "秦淮区");
        waitUntil("秦淮区 jobs, newest first", () -> rows(lv) == 2);
        // After the area filter, the newer job comes first in the text, so its index is lower.
        assertTrue(text(result).indexOf("暑期兼职装配工") < text(result).indexOf("包装工"));
        pick(result, R.id.ry_order, "orderPop", "工资最高");
        // Switching the order to highest pay reverses the two remaining jobs.
        waitUntil("best paid first", () -> text(result).indexOf("包装工") < text(result).indexOf("暑期兼职装配工"));
        pick(result, R.id.ry_salary, "salaryPop", "3000以下");
        // The salary band then leaves only the lower-paid job.
        waitUntil("the low-paid one", () -> rows(lv) == 1);
        assertTrue(text(result).contains("暑期兼职装配工"));

        // 筛选: full-time only leaves none
        result.findViewById(R.id.ry_screen).performClick();
        // The same popup object is reused when the screening panel opens again, so `content` stays
        // valid for the later steps.
        PopupWindow screen = ReflectionHelpers.getField(result, "screenPop");
        View content = screen.getContentView();
        ((TextView) content.findViewById(R.id.rb_category_part_time)).performClick();
        // Tapping the button flips its label from part-time to full-time, which is the value the
        // confirm applies.
        assertEquals("全职", ((TextView) content.findViewById(R.id.rb_category_part_time)).getText().toString());
        content.findViewById(R.id.tv_confirm).performClick();
        waitForText(result, "没有搜索到您找的职位");
        assertFalse(text(result).contains("暑期兼职装配工"));

        // an age range the wrong way round is refused and sends nothing
        result.findViewById(R.id.ry_screen).performClick();
        ((TextView) content.findViewById(R.id.rb_age_unlimited)).performClick();
        ((EditText) content.findViewById(R.id.et_age_start)).setText("40");
        ((EditText) content.findViewById(R.id.et_age_end)).setText("20");
        // Records the request count before the confirm, so the later equality proves no request
        // was sent.
        int asked = calls();
        content.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入合理的年龄范围", lastToast());
        // A refused range keeps the panel open for correction.
        assertTrue(screen.isShowing());
        assertEquals(asked, calls());
    }

    @Test
    public void withoutStoragePermissionTheResultsShowAndTheAreaBarWaits() throws Exception {
        // Only storage reading is denied, and the search itself still runs.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SearchResultActivity result = launch(SearchResultActivity.class,
                new Intent(app, SearchResultActivity.class).putExtra("keywords", "工"));
        XListView lv = result.findViewById(R.id.lv);
        waitUntil("the results", () -> rows(lv) == 4);
        result.findViewById(R.id.ry_area).performClick();
        // Tapping the area bar without the permission changes nothing: the four rows stay.
        assertEquals(4, rows(lv));
    }

    @Test
    public void urgentJobsAreTheSitesUrgentOnesAndOpenTheirDetail() throws Exception {
        // The urgent screen also needs the config loaded before it is filled.
        configLoaded();
        UrgentActivity urgent = launch(UrgentActivity.class);
        XListView lv = urgent.findViewById(R.id.lv);
        waitUntil("the urgent jobs", () -> rows(lv) == 3);
        String shown = text(urgent);
        assertTrue(shown.contains("电子厂普工") && shown.contains("暑期兼职装配工") && shown.contains("包装工"));
        // A job that is not urgent is left out of the list.
        assertFalse(shown.contains("质检员"));

        // The urgent screen's search field is an EditText under the id tv_search, so the shared
        // search helper works on it.
        search((EditText) urgent.findViewById(R.id.tv_search), "包装");
        waitUntil("the urgent 包装 jobs", () -> rows(lv) == 1);
        // Header views take the first positions, so the header count is the position of the first
        // result row.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent job = shadowOf(urgent).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("108", job.getStringExtra("jobid"));
    }
}

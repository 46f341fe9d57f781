package com.ralsazo.circle;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralsazo.R;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;
import com.ralsazo.ui.main.circlework.SearchCompanyCircleActivity;
import com.ralsazo.ui.main.circlework.SearchTopBusActivity;
import com.ralsazo.widget.ComSearchEditText;

import org.junit.Test;

import java.util.LinkedHashMap;

import server.Account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyTest extends CircleTestBase {

    /** Types and presses the search key; the screens close the keyboard of the focused view (Robolectric keeps that apart). */
    static void search(android.app.Activity activity, EditText et, String text) {
        // Focus is both requested on the view and reported by the shadow, so the screen's
        // keyboard-closing code finds a focused view.
        et.requestFocus();
        shadowOf(activity).setCurrentFocus(et);
        et.setText(text);
        // The text is set before the action is fired, because the screen's search handler reads
        // the field when the action arrives.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void followCompanyInTabAndSeeItsTopics() throws Exception {
        Account me = signIn("13800000002");
        CircleWorkActivity tab = openTab();
        tab.findViewById(R.id.circle_work_enterprise).performClick();
        View list = tab.findViewById(R.id.circle_wrk_company_list);
        // The company list comes back asynchronously, so the test polls for the row instead of
        // reading it at once.
        waitUntil("companies", () -> findText(list, "金陵石化") != null);
        row(list, "金陵石化").findViewById(R.id.item_company_mylist_notice).performClick();
        // The server keeps followed companies per uid; clicking 金陵石化 must record c1 under this
        // account.
        waitUntil("followed", () -> circle().follows.get(me.uid).containsKey("c1"));
        waitUntil("toast", () -> "关注成功!".equals(lastToast()));

        // the tab loads its company list twice on start (initViews and onResume), so the row's button is checked on a new tab
        CircleWorkActivity again = openTab();
        View companies = again.findViewById(R.id.circle_wrk_company_list);
        waitUntil("mine", () -> findText(companies, "我的企业") != null && findText(companies, "取消关注") != null);
        // the new tab asks for the topics of the page last chosen (企业: all of them) and hands them to the page chosen
        // when they land: they are in before 关注 is chosen
        waitForAnswers();
        again.findViewById(R.id.circle_work_notice).performClick();
        View notice = again.findViewById(R.id.circle_work_notice_list);
        waitUntil("followed topics", () -> findText(notice, "金陵石化的倒班一个月几天休息？") != null);
        // A topic from a company that was not followed must stay out of the 关注 page.
        assertNull(findText(notice, "扬子石化食堂怎么样？"));
    }

    @Test
    public void searchFollowAndUnfollowCompanies() throws Exception {
        Account me = signIn("13800000003");
        SearchTopBusActivity activity = launch(SearchTopBusActivity.class);
        waitForText(activity, "南京港");
        // the whole list is asked for twice (initViews and onResume): the second answer is in before the search
        waitForAnswers();
        search(activity, ((ComSearchEditText) activity.findViewById(R.id.et_search)).getEditText(), "扬子");
        // Searching 扬子 must drop 金陵石化; the list is polled until the filtered answer has replaced
        // the full one.
        waitUntil("filtered", () -> findText(activity.findViewById(R.id.lv), "金陵石化") == null);
        View follow = row(activity.findViewById(R.id.lv), "扬子石化").findViewById(R.id.item_company_mylist_notice);
        follow.performClick();
        waitUntil("followed", () -> circle().follows.get(me.uid).containsKey("c2"));
        // This waits for the button to read 取消关注 before clicking again, so the second click
        // unfollows instead of following twice.
        waitForText(activity, "取消关注");
        follow.performClick();
        waitUntil("unfollowed", () -> !circle().follows.get(me.uid).containsKey("c2"));
    }

    @Test
    public void searchCompanyCircles() throws Exception {
        Account me = signIn("13800000004");
        // The account is new, so its follow map is created here before a company is added to it.
        circle().follows.put(me.uid, new LinkedHashMap<>());
        circle().follows.get(me.uid).put("c3", "77");
        SearchCompanyCircleActivity activity = launch(SearchCompanyCircleActivity.class);
        View holder = activity.findViewById(R.id.company_circle_holder);
        // The search box stays hidden until the title icon is clicked.
        assertFalse(holder.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.title_right_icon).performClick();
        assertTrue(holder.getVisibility() == View.VISIBLE);
        search(activity, (EditText) activity.findViewById(R.id.company_search), "南京");
        waitForText(activity, "我的企业");
        waitForText(activity, "港口装卸与物流");
        // Only matches for 南京 are listed, so 金陵石化 must be absent.
        assertNull(findText(activity.findViewById(R.id.lv), "金陵石化"));
    }
}

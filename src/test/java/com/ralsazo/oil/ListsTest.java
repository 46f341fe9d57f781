/*
 * Checks the oil-water, asset-detail and reward list screens against per-user server data.
 * collector gathers the welcome rewards through a real collect-all request, then appends a
 * spending entry to the Farm's funds. Tests launch a list screen and wait for rows rendered from
 * its adapter. They then page through the footer or filter through the type popup and check which
 * rows remain. The asset and reward tests first have AppInitLoader fetch config, so the type popup
 * has entries to pick.
 */
package com.ralsazo.oil;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.adpter.AssetAdpter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.bean.AssetEntity;
import com.ralsazo.ui.oilfarm.AssetDetailActivity;
import com.ralsazo.ui.oilfarm.ElephantLoadingActivity;
import com.ralsazo.ui.oilfarm.OilWaterListActivity;
import com.ralsazo.ui.oilfarm.RewardListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import server.Account;
import server.Json;
import server.OilRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends OilTestBase {

    /** A user who collected the three welcome rewards (+10 +5 +5) and exchanged 200 oil-water in May 2020. */
    private OilRoutes.Farm collector(String mobile) throws Exception {
        Account user = signIn(mobile);
        OilRoutes.Farm farm = OilRoutes.of(server).farm(user.uid);
        boolean[] done = {false};
        // subscribe fires the request, and the one-element array lets the lambda flag completion
        // for waitUntil. The entry added next therefore lands after the collected rewards.
        RetrofitService.extractAllOil().subscribe(r -> done[0] = true);
        waitUntil("collected", () -> done[0]);
        // Negative money with type "2" marks spending, and its earlier date puts it in a month
        // group of its own.
        farm.funds.add(Json.obj("description", "兑换4.0000SCE", "money", new BigDecimal(-200), "type", "2", "addtime", "2020-05-01 10:00:00"));
        return farm;
    }

    private static String text(android.app.Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** Loads the next page by tapping the list's footer. */
    private static void loadMore(ListView lv) {
        // The footer is the adapter's last position, and its first child is the tappable load-more
        // view.
        ViewGroup footer = (ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
        footer.getChildAt(0).performClick();
    }

    @Test
    public void oilWaterByMonthAcrossPages() throws Exception {
        OilRoutes.Farm farm = collector("13800000631");
        for (int i = 0; i < 9; i++) {
            // Nine entries of 1 each for today, with seconds 0 to 8, so each has its own time.
            farm.funds.add(Json.obj("description", "签到奖励", "money", BigDecimal.ONE, "type", "1", "addtime", java.time.LocalDate.now() + " 00:00:0" + i));
        }
        OilWaterListActivity list = launch(OilWaterListActivity.class);
        ListView lv = list.findViewById(R.id.oil_water_list);
        waitUntil("first page", () -> lv.getAdapter().getCount() > 2);
        // The ListView wraps the month adapter with header and footer views, so the wrapped
        // AssetAdpter is taken out to count months rather than rows.
        AssetAdpter months = (AssetAdpter) ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        assertEquals(1, months.getCount());
        // Page one holds 10 of this month's 12 entries (3 rewards plus 9 check-ins), all in one
        // month group.
        assertEquals(10, months.getItem(0).getList().size());

        // the second page continues this month, then starts May 2020
        loadMore(lv);
        waitUntil("second page", () -> months.getCount() == 2);
        AssetEntity.DataBean now = months.getItem(0);
        // After page two this month has all 12, and its income is 10+5+5 from the rewards plus 9×1
        // = 29. The spending entry forms the second group with pay 200.
        assertEquals(12, now.getList().size());
        assertEquals("29", now.getIncome());
        assertEquals("2020年05月", months.getItem(1).getMonth());
        assertEquals("200", months.getItem(1).getPay());
        assertTrue(listText(list, R.id.oil_water_list).contains("使用:  200"));
        // The regex drops the line that begins with a four-digit year, so only description and
        // amount are compared, whatever the entry's time.
        assertEquals("签到奖励\n+5\n", entry(months.getView(0, null, lv), 0).replaceAll("\\d{4}-.*\n", ""));
        assertTrue(entry(months.getView(1, null, lv), 0).contains("-200"));
    }

    /** The text of one entry in a month's row. */
    private static String entry(android.view.View monthRow, int i) {
        // Each month row holds its own nested list, whose adapter renders entry i off screen.
        ListView entries = monthRow.findViewById(R.id.asset_list_detail);
        return screenText(entries.getAdapter().getView(i, null, entries));
    }

    @Test
    public void newUserHasAnEmptyOilWaterList() throws Exception {
        signIn("13800000632");
        OilWaterListActivity list = launch(OilWaterListActivity.class);
        // With no funds at all, the empty note takes the list's place.
        waitUntil("empty note", () -> shown(list, R.id.oil_water_list_none));
        assertFalse(shown(list, R.id.oil_water_list));
    }

    @Test
    public void assetDetailFilteredByTypeAndDate() throws Exception {
        collector("13800000633");
        AppInitLoader loader = AppInitLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.config();
        // Waiting for both bill types makes sure the popup has data before tv_type is tapped.
        waitUntil("config", () -> loader.getBilltypeList().size() == 2);
        AssetDetailActivity detail = launch(AssetDetailActivity.class);
        waitUntil("rows", () -> listText(detail, R.id.lv).contains("兑换4.0000SCE"));
        assertTrue(listText(detail, R.id.lv).contains("注册奖励"));
        assertTrue(listText(detail, R.id.lv).contains("+10"));

        detail.findViewById(R.id.tv_type).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = pop.getContentView().findViewById(R.id.lv);
        // Position 2 picks the spending type, after which only negative entries remain.
        types.performItemClick(null, 2, 0);
        assertEquals("支出", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        waitUntil("spending only", () -> !listText(detail, R.id.lv).contains("注册奖励"));
        assertTrue(listText(detail, R.id.lv).contains("-200"));

    }

    @Test
    public void rewardsExpectedAndSettled() throws Exception {
        Account user = signIn("13800000634");
        OilRoutes oil = OilRoutes.of(server);
        // The second argument separates expected (0) from settled (1) rewards, and cash sums only
        // the settled ones: 50 + 2 = 52.
        oil.reward(user.uid, 0, "1", "好友张三入职", "300", "2026-01-05 10:00:00");
        oil.reward(user.uid, 1, "2", "推荐李四", "50", "2025-11-02 09:00:00");
        oil.reward(user.uid, 1, "3", "连续签到", "2", "2025-11-03 09:00:00");
        assertEquals(new BigDecimal("52"), oil.farm(user.uid).cash);
        AppInitLoader loader = AppInitLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.config();
        waitUntil("config", () -> loader.getRewardtypeList().size() == 3);

        // Launched with no status extra, the screen lists only expected rewards.
        RewardListActivity expected = launch(RewardListActivity.class);
        waitUntil("expected rewards", () -> listText(expected, R.id.lv).contains("好友张三入职"));
        assertTrue(text(expected).contains("预计结算"));
        assertTrue(listText(expected, R.id.lv).contains("+300"));
        assertFalse(listText(expected, R.id.lv).contains("推荐李四"));

        Intent settledIntent = new Intent(RuntimeEnvironment.getApplication(), RewardListActivity.class).putExtra("status", 1);
        RewardListActivity settled = launch(RewardListActivity.class, settledIntent);
        waitUntil("settled rewards", () -> listText(settled, R.id.lv).contains("推荐李四"));
        assertTrue(text(settled).contains("已结算"));
        assertTrue(listText(settled, R.id.lv).contains("连续签到"));
        settled.findViewById(R.id.tv_type).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // Position 3 filters the settled list to a single reward type, so the other settled reward
        // drops out.
        types.performItemClick(null, 3, 0);
        waitUntil("sign-in rewards only", () -> !listText(settled, R.id.lv).contains("推荐李四"));
        assertTrue(listText(settled, R.id.lv).contains("签到奖励"));
    }

    @Test
    public void loadingScreenClosesItself() throws Exception {
        // No sign-in is needed; the screen starts open and finishes on its own, which waitUntil
        // waits out.
        ElephantLoadingActivity loading = launch(ElephantLoadingActivity.class);
        assertFalse(loading.isFinishing());
        waitUntil("closed", loading::isFinishing);
    }
}

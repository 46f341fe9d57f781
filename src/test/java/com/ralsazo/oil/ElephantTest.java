/*
 * Drives the estate, manor and strategy screens against the test server held in server. Each test
 * seeds the Farm record that OilRoutes keeps for the signed-in uid, launches a screen and taps its
 * views. Because answers arrive asynchronously, the test then waits on visibility, toasts or Farm
 * fields. Several tests end by sending a RetrofitService request straight through refusal, to show
 * that the server itself rejects what the screen would not offer.
 */
package com.ralsazo.oil;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.oilfarm.ElephantManorActivity;
import com.ralsazo.ui.oilfarm.ElephantStrategyActivity;
import com.ralsazo.ui.oilfarm.GrowthValueActivity;
import com.ralsazo.ui.oilfarm.SmallElephantEstateActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.widget.ManorWaterView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;
import server.OilRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ElephantTest extends OilTestBase {

    /** The estate as the home page's oil shortcut opens it. */
    private static SmallElephantEstateActivity estate() {
        // Built by hand rather than left to launch, so that the extra below travels with the
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallElephantEstateActivity.class);
        intent.putExtra("a", "1");
        return launch(SmallElephantEstateActivity.class, intent);
    }

    /** The first water drop, once all the drops are there. */
    private static ManorWaterView firstDrop(ViewGroup container, int drops) throws Exception {
        // Polls until exactly drops children exist, so getChildAt(0) is not read while drops are
        // still being added; every caller here passes 3.
        waitUntil("drops", () -> container.getChildCount() == drops);
        return (ManorWaterView) container.getChildAt(0);
    }

    @Test
    public void hatchThenCollectOil() throws Exception {
        Account user = signIn("13800000601");
        // Farm is the server-side record for this uid; the test sets its flags directly instead of
        // completing the tasks through screens.
        OilRoutes.Farm farm = OilRoutes.of(server).farm(user.uid);
        // With both tasks marked done, the estate offers hatching instead of the task list that
        // newUserGetsTasksFirst sees.
        farm.resumeDone = true;
        farm.wxDone = true;
        SmallElephantEstateActivity estate = estate();
        waitUntil("hatch prompt", () -> shown(estate, R.id.elephant_presenter_holder));
        assertFalse(shown(estate, R.id.my_view_elephant_holder));

        // The wait that follows needs both the server's born flag and the view swap from the
        // prompt to the elephant and its third menu.
        estate.findViewById(R.id.elephant_get).performClick();
        waitUntil("hatched", () -> farm.born && shown(estate, R.id.my_view_elephant_holder)
                && shown(estate, R.id.elephant_menu_three) && !shown(estate, R.id.elephant_presenter_holder));
        // the hatching bar runs on its own thread for about 1.5 s and ends by showing the eyes and nose: wait for it,
        // so that thread does not outlive the test
        waitUntil("hatching bar done", () -> shown(estate, R.id.my_view_elephant_eyes) && shown(estate, R.id.my_view_elephant_nose));

        ViewGroup water = estate.findViewById(R.id.elephant_water_container);
        // Of the three drops, the first is labelled +10, and tapping it sends the collect request
        // for that reward.
        ManorWaterView first = firstDrop(water, 3);
        assertEquals("+10", first.getText().toString());
        first.performClick();
        waitUntil("collected", () -> "成功收取奖励".equals(lastToast()));
        // One of three rewards is taken, leaving 2. Its 10 goes to both growth value and oil, and
        // the drop is disabled so it cannot be tapped twice.
        assertEquals(2, farm.rewards.size());
        assertEquals(10, farm.growvalue);
        assertEquals(10, farm.oil);
        assertFalse(first.isEnabled());

        // the growth log lists what was collected
        estate.findViewById(R.id.elephant_menu_one).performClick();
        // Under Robolectric a tap only records the started intent, so the log screen is launched
        // separately to read its rows.
        assertEquals(GrowthValueActivity.class.getName(), started(estate));
        GrowthValueActivity log = launch(GrowthValueActivity.class);
        waitForText(log, "注册奖励");
        waitForText(log, "+10");
    }

    @Test
    public void newUserGetsTasksFirst() throws Exception {
        Account user = signIn("13800000602");
        // No Farm flags are set, so the server still counts both tasks as undone.
        SmallElephantEstateActivity estate = estate();
        waitUntil("tasks", () -> shown(estate, R.id.elephant_task_holder));
        assertFalse(shown(estate, R.id.elephant_presenter_holder));
        estate.findViewById(R.id.elephant_task_one).performClick();
        assertEquals(ResumeOnlineActivity.class.getName(), started(estate));
        estate.findViewById(R.id.elephant_task_two).performClick();
        // getNextStartedActivity takes intents in order, so this one follows the resume intent
        // that started already took.
        Intent wechat = shadowOf(estate).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), wechat.getComponent().getClassName());
        assertEquals("https://mp.weixin.example/ralsazo?platform=android", wechat.getStringExtra("url"));

        // the server hatches nothing before both tasks are done
        assertEquals("请先完成任务", refusal(RetrofitService.toBornElephant()).getMsgstr());
        // The refused request leaves born false on the Farm record.
        assertFalse(OilRoutes.of(server).farm(user.uid).born);
    }

    @Test
    public void dressTheElephant() throws Exception {
        Account user = signIn("13800000603");
        OilRoutes.Farm farm = OilRoutes.of(server).farm(user.uid);
        // Setting born skips hatching, and a growvalue of 20 unlocks only the first of the two
        // packs.
        farm.born = true;
        farm.growvalue = 20;
        SmallElephantEstateActivity estate = estate();
        waitUntil("elephant", () -> shown(estate, R.id.elephant_menu_three));
        estate.findViewById(R.id.elephant_menu_three).performClick();
        GridView packs = estate.findViewById(R.id.small_elephant_clothes_list);
        // The adapter is null until the packs arrive, so it is checked before its count is read.
        waitUntil("packs", () -> packs.getAdapter() != null && packs.getAdapter().getCount() == 2);

        // the sunglasses need 100: tapping them explains how to unlock and keeps save off
        View glasses = packs.getAdapter().getView(1, null, packs);
        // getView builds a fresh row outside the grid, and that is enough to tap its lock mask and
        // raise the notice.
        assertTrue(glasses.findViewById(R.id.elephant_clothes_lock_mask).getVisibility() == View.VISIBLE);
        glasses.findViewById(R.id.elephant_clothes_lock_mask).performClick();
        assertTrue(shown(estate, R.id.elephant_notice_holder));
        assertFalse(estate.findViewById(R.id.small_elephant_clothes_save).isEnabled());
        // The notice's confirm button leads to SignInActivity; cancel then closes the notice
        // before the unlocked pack is tried.
        estate.findViewById(R.id.bac_elephant_notice_sure).performClick();
        assertEquals(SignInActivity.class.getName(), started(estate));
        estate.findViewById(R.id.bac_elephant_notice_cancel).performClick();

        // Picking the unlocked pack enables save, and saving sets elepackid to "1" on the server.
        packs.getAdapter().getView(0, null, packs).findViewById(R.id.elephant_clothes_show).performClick();
        assertTrue(estate.findViewById(R.id.small_elephant_clothes_save).isEnabled());
        estate.findViewById(R.id.small_elephant_clothes_save).performClick();
        waitUntil("dressed", () -> "更换小象成功!".equals(lastToast()));
        assertEquals("1", farm.elepackid);

        // nor does the server put on a locked outfit
        assertEquals("成长值不足，该装扮尚未解锁", refusal(RetrofitService.changeClothes("2")).getMsgstr());
        assertEquals("1", farm.elepackid);
    }

    @Test
    public void manorCollectOneThenAll() throws Exception {
        Account user = signIn("13800000604");
        OilRoutes.Farm farm = OilRoutes.of(server).farm(user.uid);
        ElephantManorActivity manor = launch(ElephantManorActivity.class);
        // Nothing is seeded, so the manor shows the three drops firstDrop waits for, plus the
        // collect-all button.
        waitUntil("collect-all button", () -> shown(manor, R.id.manor_get_all));
        firstDrop(manor.findViewById(R.id.manor_water_container), 3).performClick();
        // Waiting on both the reward count and the toast makes sure the single collect has
        // finished before collect-all is tapped.
        waitUntil("one collected", () -> farm.rewards.size() == 2 && "成功收取奖励".equals(lastToast()));

        manor.findViewById(R.id.manor_get_all).performClick();
        waitUntil("all collected", () -> "成功收取所有奖励".equals(lastToast()));
        assertTrue(farm.rewards.isEmpty());
        // 10 from the first drop plus 10 from the remaining two gives 20, and the emptied reward
        // list hides the collect-all button.
        assertEquals(20, farm.oil);
        waitUntil("nothing left", () -> !shown(manor, R.id.manor_get_all));
        waitForText(manor, "20");

        // with nothing left the server collects nothing
        assertEquals("奖励已领取", refusal(RetrofitService.extractOil("1")).getMsgstr());
        assertEquals(20, farm.oil);
    }

    @Test
    public void strategyLinks() throws Exception {
        signIn("13800000605");
        SmallElephantEstateActivity estate = estate();
        waitUntil("loaded", () -> shown(estate, R.id.elephant_task_holder));
        estate.findViewById(R.id.elephant_menu_two).performClick();
        Intent open = shadowOf(estate).getNextStartedActivity();
        assertEquals(ElephantStrategyActivity.class.getName(), open.getComponent().getClassName());
        // The estate's own intent is passed to launch, so the strategy screen starts with whatever
        // the estate sent.
        ElephantStrategyActivity strategy = launch(ElephantStrategyActivity.class, open);
        strategy.findViewById(R.id.strategy_wechat).performClick();
        assertEquals("https://mp.weixin.example/ralsazo?platform=android", shadowOf(strategy).getNextStartedActivity().getStringExtra("url"));
        strategy.findViewById(R.id.strategy_resumeonline).performClick();
        assertEquals(ResumeOnlineActivity.class.getName(), started(strategy));
        strategy.findViewById(R.id.strategy_register).performClick();
        assertEquals(MyQRActivity.class.getName(), started(strategy));
        // The three remaining links all lead to SignInActivity. started takes one intent per tap,
        // so each pass checks that tap's own intent.
        for (int id : new int[]{R.id.strategy_sign, R.id.strategy_enter_job, R.id.strategy_enter_friends}) {
            strategy.findViewById(id).performClick();
            assertEquals(SignInActivity.class.getName(), started(strategy));
        }
    }
}

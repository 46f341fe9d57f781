/*
 * Drives the worker's "my work" screens end to end against the shared test `server` and its seeded
 * placements, asserting on screen text, started intents and server-side records. The tests cover
 * the work list leading to the salary list and then a slip, paging the work list, adding and then
 * editing a placement's salary card, the card form's checks and back result, and the signed-out
 * and no-work cases. Each screen is opened by hand from the intent the previous screen started,
 * which `getNextStartedActivity` removes from the queue, so each intent is read once and kept in a
 * local. Server state is read back through `server.requests`, `server.seed` and
 * `BankRoutes.of(server).salaryCards`.
 */
package com.ralsazo.bank;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.mywork.AddMoneyCardActivity;
import com.ralsazo.ui.mywork.MySalaryActivity;
import com.ralsazo.ui.mywork.MyWorkActivity;
import com.ralsazo.ui.mywork.SalaryDetailActivity;
import com.ralsazo.widget.ComSearchEditTxt;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import server.BankRoutes;

import static com.ralsazo.bank.BankCardTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "work" seed places 13700000001 (李明) at 南京华东电子厂 (rdid 501, cid 31) and 苏州精密机械厂 (502, cid 32). */
public class MyWorkTest extends AppTestBase {

    /**
     * Returns all text under the window's decor view, so assertions can look for any visible
     * string without knowing which view holds it.
     */
    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    @Test
    public void workSalaryListAndSlip() throws Exception {
        signIn("13700000001");
        // `signIn` runs before the launch, so the work request carries a signed-in user;
        // `signedOutOpensLoginAndNewUserHasNoWork` shows that without it the screen redirects to
        // login.
        MyWorkActivity work = launch(MyWorkActivity.class);
        waitForText(work, "李明");
        assertTrue(text(work).contains("2024-03-01入职"));
        ListView works = work.findViewById(R.id.lv);
        // Counts data rows only, because headers and footers are counted by `getCount`; with one
        // header, one footer and the two seeded placements, 4 - 1 - 1 = 2.
        assertEquals(2, works.getCount() - works.getHeaderViewsCount() - works.getFooterViewsCount());
        work.findViewById(R.id.work_head).performClick();
        Intent salaryIntent = shadowOf(work).getNextStartedActivity();
        assertEquals(MySalaryActivity.class.getName(), salaryIntent.getComponent().getClassName());
        // The header opens salaries for the first placement, whose cid per the seed note is 31.
        assertEquals("31", salaryIntent.getStringExtra("cid"));

        MySalaryActivity salary = launch(MySalaryActivity.class, salaryIntent);
        waitForText(salary, "2024年4月工资");
        assertTrue(text(salary).contains("¥4500.00"));
        // The salary list starts filtered to that one placement, so a slip from the other
        // placement must not show yet.
        assertFalse(text(salary).contains("2024年1月工资"));
        ListView lv = salary.findViewById(R.id.lv);
        // With headers present the adapter's position `getHeaderViewsCount()` is the first data
        // row, so this builds that row's view and clicks its salary area.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.rl_salary).performClick();
        Intent slipIntent = shadowOf(salary).getNextStartedActivity();
        assertEquals("701", slipIntent.getStringExtra("usid"));

        // searching by company looks through every placement's slips
        EditText search = ((ComSearchEditTxt) salary.findViewById(R.id.et_com_search)).getEditText();
        search.setText("苏州");
        // Search is submitted through the IME search action rather than a button, so firing
        // `onEditorAction` is what starts it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(salary, "2024年1月工资");
        // The search result replaces the earlier list instead of adding to it, so the first
        // placement's April slip is gone.
        assertFalse(text(salary).contains("2024年4月工资"));

        SalaryDetailActivity slip = launch(SalaryDetailActivity.class, slipIntent);
        waitForText(slip, "¥4860.00");
        assertTrue(text(slip).contains("2024年4月工资"));
        // A detail line is rendered as label, newline, amount, which is why the match spans a line
        // break.
        assertTrue(text(slip).contains("加班费\n1060.00"));
    }

    @Test
    public void moreWorkLoadsBelowTheFirstPage() throws Exception {
        signIn("13700000001");
        // Grows the seed before the screen loads: ten deep copies of the second job with rdids
        // "60" to "69", for 12 jobs in all.
        JsonArray jobs = server.seed.getAsJsonArray("work").get(0).getAsJsonObject().getAsJsonArray("jobs");
        for (int i = 0; i < 10; i++) {
            // `deepCopy` keeps each added job separate from the original, so changing its rdid
            // does not alter the seeded job.
            JsonObject job = jobs.get(1).getAsJsonObject().deepCopy();
            job.addProperty("rdid", "6" + i);
            jobs.add(job);
        }
        MyWorkActivity work = launch(MyWorkActivity.class);
        waitForText(work, "李明");
        XListView works = work.findViewById(R.id.lv);
        works.onClick(null);   // the "查看更多" bar
        // Reaching 12 data rows only after the more bar proves the first page held fewer and the
        // second page was appended below it.
        waitUntil("second page", () -> works.getCount() - works.getHeaderViewsCount() - works.getFooterViewsCount() == 12);
    }

    @Test
    public void addThenEditTheSalaryCard() throws Exception {
        signIn("13700000001");
        BankCardTest.loadConfig();
        MyWorkActivity work = launch(MyWorkActivity.class);
        waitForText(work, "李明");
        work.findViewById(R.id.tv_add_bank_card).performClick();
        Intent addIntent = shadowOf(work).getNextStartedActivity();
        // The add-card link belongs to the first placement, rdid 501, and the saved card is later
        // looked up under that same key.
        assertEquals("501", addIntent.getStringExtra("rdid"));

        AddMoneyCardActivity add = launch(AddMoneyCardActivity.class, addIntent);
        waitForText(add, "李明");
        // a new card loads a blank form (bankid ""), which would clear anything typed before it arrives
        waitUntil("blank form", () -> ReflectionHelpers.getField(add, "bankid") != null);
        ((EditText) add.findViewById(R.id.et_num)).setText("6222020011223344");
        pick(add, R.id.tv_bank);
        pick(add, R.id.tv_bank_address);
        pick(add, R.id.tv_bank_branch);
        add.findViewById(R.id.tv_add_sure).performClick();
        // Saving finishes the form with `RESULT_OK` once the server has stored the card under the
        // placement's rdid.
        waitUntil("saved", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Map<String, Object> card = BankRoutes.of(server).salaryCards.get("501");
        assertEquals("6222020011223344", card.get("bankno"));
        assertEquals("工商银行南京新街口支行", card.get("branchname"));
        assertEquals("320100", card.get("areacode"));

        MyWorkActivity again = launch(MyWorkActivity.class);
        // The work screen now shows the saved card masked to its last four digits, so
        // 6222020011223344 becomes "(**** 3344)".
        waitForText(again, "(**** 3344)");
        again.findViewById(R.id.rl_edit_bank).performClick();
        Intent editIntent = shadowOf(again).getNextStartedActivity();
        // The edit link passes the saved card's ubid, which makes the form load that card instead
        // of a blank one.
        assertEquals(card.get("ubid"), editIntent.getStringExtra("ubid"));

        // the form opens filled in; the branch is now typed by hand
        AddMoneyCardActivity edit = launch(AddMoneyCardActivity.class, editIntent);
        waitForText(edit, "江苏省-南京市");
        assertEquals("6222020011223344", ((EditText) edit.findViewById(R.id.et_num)).getText().toString());
        ((CheckBox) edit.findViewById(R.id.cb_select)).setChecked(true);
        ((EditText) edit.findViewById(R.id.et_money_branch)).setText("工商银行南京鼓楼支行");
        edit.findViewById(R.id.tv_add_sure).performClick();
        waitUntil("saved", edit::isFinishing);
        Map<String, Object> edited = BankRoutes.of(server).salaryCards.get("501");
        // The ubid is unchanged after saving, so editing updates the same card record rather than
        // adding a second one.
        assertEquals(card.get("ubid"), edited.get("ubid"));
        assertEquals("工商银行南京鼓楼支行", edited.get("branchname"));
    }

    @Test
    public void salaryCardFormChecksAndLeaving() throws Exception {
        signIn("13700000001");
        // Built by hand with an empty ubid, this intent opens the form for a new card without
        // going through the work screen.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddMoneyCardActivity.class)
                .putExtra("rdid", "501").putExtra("rName", "李明").putExtra("ubid", "");
        AddMoneyCardActivity add = launch(AddMoneyCardActivity.class, intent);
        waitUntil("blank form", () -> ReflectionHelpers.getField(add, "bankid") != null);
        // The checks run in a fixed order, card number first and card type second, and each click
        // stops at the first failure.
        add.findViewById(R.id.tv_add_sure).performClick();
        assertEquals("请输入银行卡号", lastToast());
        ((EditText) add.findViewById(R.id.et_num)).setText("6222020011223344");
        add.findViewById(R.id.tv_add_sure).performClick();
        assertEquals("请选择银行卡类型", lastToast());
        // After pending answers have arrived no editcard request exists, so a failed check never
        // reaches the server.
        waitForAnswers();
        assertFalse(server.requests.contains("/rencai/deliver/editcard"));
        add.onBackPressed();
        // Backing out of the form reports `ADDBANKENOE` rather than `RESULT_OK`.
        assertEquals(AddMoneyCardActivity.ADDBANKENOE, shadowOf(add).getResultCode());
    }

    @Test
    public void signedOutOpensLoginAndNewUserHasNoWork() throws Exception {
        MyWorkActivity out = launch(MyWorkActivity.class);
        // With nobody signed in, opening the work screen immediately starts `LoginActivity`.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000021");
        MyWorkActivity work = launch(MyWorkActivity.class);
        waitUntil("loaded", () -> server.requests.contains("/rencai/deliver/mywork"));
        // This account has no placements, so the list is left with exactly one header view and no
        // add-card text.
        waitUntil("no header", () -> ((ListView) work.findViewById(R.id.lv)).getHeaderViewsCount() == 1);
        assertNotNull(work.findViewById(R.id.lv));
        assertFalse(text(work).contains("添加工资卡"));
    }
}

/*
 * Drives the bank card screens against the server replacement: listing and picking a card,
 * unbinding one, the empty state, and adding a card with an SMS code. Helpers click list rows past
 * headers, open picker dialogs and confirm the shown item, load the config that holds the place
 * lists, and type into the form's ComEditText fields. Each test signs in its own mobile, so the
 * card lists that BankRoutes keeps per account don't mix, and cards are seeded or checked directly
 * on the server.
 */
package com.ralsazo.bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.BankCardEntity;
import com.ralsazo.ui.pcenter.bankcard.AddBankCardActivity;
import com.ralsazo.ui.pcenter.bankcard.MangerBankCardActivity;
import com.ralsazo.ui.pcenter.bankcard.MyBankCardActivity;
import com.ralsazo.widget.ComEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.Account;
import server.BankRoutes;
import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankCardTest extends AppTestBase {

    static void clickRow(ListView lv, int index) {
        // Positions count header rows, so with one header, data row 1 is position 2.
        lv.performItemClick(null, lv.getHeaderViewsCount() + index, 0);
    }

    /** Opens a picker by clicking its row until the dialog with the list is up, then confirms its current item. */
    static void pick(Activity activity, int rowId) throws Exception {
        // The click is repeated on each poll until a showing dialog holds a confirm button, so a
        // click that opened nothing yet is simply tried again.
        waitUntil("picker of " + rowId, () -> {
            activity.findViewById(rowId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.confirm) != null;
        });
        // No wheel is moved, so the item the picker shows first is the one chosen, which the
        // callers then check by its text.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** The place lists come with the config, which the home page loads. */
    static void loadConfig() throws Exception {
        AppInitLoader loader = AppInitLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.config();
        // The loader's place map fills when the config answer arrives, so polling its size waits
        // for that answer.
        waitUntil("places", () -> loader.getProvinceCityMap().size() > 0);
    }

    static void type(Activity activity, int id, String text) {
        ((ComEditText) activity.findViewById(id)).getEtInput().setText(text);
    }

    private List<Map<String, Object>> cards(Account user) {
        return BankRoutes.of(server).cardsOf(user);
    }

    @Test
    public void listPickAndUnbindCards() throws Exception {
        Account user = signIn("13800000011");
        // Cards go straight into the server's list for this account, so the app sees them on its
        // first request.
        cards(user).add(Json.obj("ubid", "9001", "bankid", "1", "bankname", "工商银行", "bankno", "6222000011112222"));
        cards(user).add(Json.obj("ubid", "9002", "bankid", "2", "bankname", "建设银行", "bankno", "6227000033334444"));

        // picking a card for a withdrawal (GetCash opens the list with type 1)
        Intent pickIntent = new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class).putExtra("type", 1);
        MyBankCardActivity pick = launch(MyBankCardActivity.class, pickIntent);
        waitForText(pick, "建设银行");
        assertTrue(screenText(pick.getWindow().getDecorView()).contains("4444"));
        // Row 1 is the second seeded card; in pick mode the tap returns it as the result instead
        // of opening its details.
        clickRow(pick.findViewById(R.id.lv), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("9002", ((BankCardEntity.ListBean) shadowOf(pick).getResultIntent().getSerializableExtra("entity")).getUbid());

        // opening a card and unbinding it
        MyBankCardActivity list = launch(MyBankCardActivity.class);
        waitForText(list, "工商银行");
        clickRow(list.findViewById(R.id.lv), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MangerBankCardActivity.class.getName(), detail.getComponent().getClassName());
        MangerBankCardActivity manage = launch(MangerBankCardActivity.class, detail);
        assertTrue(screenText(manage.getWindow().getDecorView()).contains("2222"));
        manage.findViewById(R.id.title_right).performClick();
        // Title-right opens a menu dialog whose tv_item row sends the unbind request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item).performClick();
        // The manage screen finishes once the server's answer arrives, and by then only the other
        // card remains on the server.
        waitUntil("unbound", manage::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertEquals(1, cards(user).size());
        assertEquals("9002", cards(user).get(0).get("ubid"));
    }

    @Test
    public void noCardsShowsTheAddButton() throws Exception {
        signIn("13800000012");
        MyBankCardActivity list = launch(MyBankCardActivity.class);
        // isShown also needs every parent to be visible, so this waits until the empty holder is
        // really on screen.
        waitUntil("empty list", () -> list.findViewById(R.id.empty_holder).isShown());
        list.findViewById(R.id.back_add_card).performClick();
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fills the add-card form up to the SMS code: bank, place and branch from their pickers. */
    private AddBankCardActivity fillForm(String mobile) throws Exception {
        loadConfig();
        AddBankCardActivity add = launch(AddBankCardActivity.class);
        type(add, R.id.et_name, "李明");
        type(add, R.id.et_num, "6222020011223344");
        pick(add, R.id.tv_bank);
        assertTrue(screenText(add.findViewById(R.id.tv_bank)).contains("工商银行"));
        pick(add, R.id.tv_address);
        pick(add, R.id.tv_bank_branch);
        assertTrue(screenText(add.findViewById(R.id.tv_bank_branch)).contains("工商银行南京新街口支行"));
        type(add, R.id.et_mobile, mobile);
        add.findViewById(R.id.tv_get_fund_code).performClick();
        // Waits for both the server's stored code for the mobile and the app's toast, so the code
        // exists before a test reads it.
        waitUntil("code sent", () -> server.code(mobile, 5) != null && "验证码已发送".equals(lastToast()));
        return add;
    }

    @Test
    public void addCardWithSmsCode() throws Exception {
        Account user = signIn("13800000013");
        AddBankCardActivity add = fillForm("13800000013");
        ((EditText) add.findViewById(R.id.et_code)).setText(server.code("13800000013", 5));
        // Submits the form with the code the server issued for this mobile.
        add.findViewById(R.id.title_right).performClick();
        waitUntil("card added", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The account started with no cards, so index 0 is the one just added.
        Map<String, Object> card = cards(user).get(0);
        assertEquals("工商银行", card.get("bankname"));
        assertEquals("6222020011223344", card.get("bankno"));
        assertEquals("工商银行南京新街口支行", card.get("branchname"));
        assertEquals("李明", card.get("realname"));

        MyBankCardActivity list = launch(MyBankCardActivity.class);
        waitForText(list, "3344");
    }

    @Test
    public void wrongCodeOrMissingFieldsAddNoCard() throws Exception {
        Account user = signIn("13800000014");
        // The typed code is not one the server sent, so the submit below must be refused.
        AddBankCardActivity add = fillForm("13900000014");
        ((EditText) add.findViewById(R.id.et_code)).setText("000000");
        add.findViewById(R.id.title_right).performClick();
        waitUntil("refused", () -> "验证码错误".equals(lastToast()));
        assertFalse(add.isFinishing());
        assertTrue(cards(user).isEmpty());

        // the form checks an empty card number, and a manual branch needs its name, before asking the server
        int asked = server.requests.size();
        // Counting server requests before and after shows that both checks below stop in the form
        // without any request.
        type(add, R.id.et_num, "");
        add.findViewById(R.id.title_right).performClick();
        assertEquals("请输入银行卡号", lastToast());
        type(add, R.id.et_num, "6222020011223344");
        ((android.widget.CheckBox) add.findViewById(R.id.cb_select)).setChecked(true);
        add.findViewById(R.id.title_right).performClick();
        assertEquals("请输入开户支行", lastToast());
        // Waits, so that a request, had one been sent, is counted before the comparison.
        waitForAnswers();
        assertEquals(asked, server.requests.size());

        // leaving without a card tells GetCash to close (300)
        add.findViewById(R.id.title_back).performClick();
        assertEquals(AddBankCardActivity.ADDBANKENOE, shadowOf(add).getResultCode());
    }
}

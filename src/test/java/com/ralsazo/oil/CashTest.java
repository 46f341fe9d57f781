/*
 * Tests of cash withdrawal: choosing a card, amount checks on the form, the fee prompt, the
 * pay-password dialog and the server's own checks. They also cover the redirects to set a pay
 * password or add a card. `earner` prepares the server-side account, its cards and a balance of
 * 100.00, then the screen is driven while the balance and recorded withdrawals are checked on the
 * server objects.
 */
package com.ralsazo.oil;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.ui.oilfarm.GetCashActivity;
import com.ralsazo.ui.pcenter.bankcard.AddBankCardActivity;
import com.ralsazo.ui.pcenter.bankcard.MyBankCardActivity;
import com.ralsazo.ui.pcenter.setting.ForgetPayPwdActivity;
import com.ralsazo.ui.pcenter.setting.SetPayPwdActivity;
import com.ralsazo.widget.dialog.PwdDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import server.Account;
import server.BankRoutes;
import server.Json;
import server.OilRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CashTest extends OilTestBase {

    /**
     * Set by `earner`; the second test changes its pay password between screens.
     */
    private Account user;

    /** A user with 100 yuan to withdraw, a pay password and the given cards. */
    private OilRoutes.Farm earner(String mobile, String paypwd, String... cards) throws Exception {
        user = signIn(mobile);
        user.paypwd = paypwd;
        List<Map<String, Object>> mine = BankRoutes.of(server).cardsOf(user);
        for (int i = 0; i < cards.length; i++) {
            // Card i gets ubid "90"+i and an account number ending in 1234 + 4444·i: card 0 gives
            // "900" and ending 1234, card 1 gives "901" and ending 5678, which the tests look for.
            mine.add(Json.obj("ubid", "90" + i, "bankid", "1", "bankname", cards[i], "bankno", "62220000" + (1234 + 4444 * i)));
        }
        OilRoutes.Farm farm = OilRoutes.of(server).farm(user.uid);
        // The scale of two decimals matters, because BigDecimal.equals compares scale, so later
        // checks use "100.00" and "40.00".
        farm.cash = new BigDecimal("100.00");
        return farm;
    }

    /** Confirms the fee prompt, then types the pay password digit by digit into the password dialog. */
    private static void payWith(String pwd) throws Exception {
        // Waits until the latest dialog is showing and has a content text, which tells the fee
        // prompt apart from an earlier dialog.
        waitUntil("fee prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) fee.findViewById(R.id.tv_content)).getText().toString().contains("手续费:1.00"));
        fee.findViewById(R.id.tv_confirm).performClick();
        // Confirming the fee must open the password dialog as the newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PwdDialog);
        EditText box = dialog.findViewById(R.id.pwd_1);
        for (char digit : pwd.toCharArray()) {
            // Each digit is set on its own in the first box, as typing would; an empty password
            // sets nothing.
            box.setText(String.valueOf(digit));
        }
    }

    @Test
    public void withdrawToTheSecondCard() throws Exception {
        OilRoutes.Farm farm = earner("13800000621", "123456", "工商银行", "建设银行");
        // Keeps the controller so the screen can be paused and resumed around the card picker,
        // like a real screen left and returned to.
        ActivityController<GetCashActivity> screen = Robolectric.buildActivity(GetCashActivity.class).setup();
        GetCashActivity cash = screen.get();
        waitForText(cash, "可提现金额:100.00");
        // The first card is preselected.
        waitForText(cash, "尾号1234银行卡");

        // another card, picked from the card list
        cash.findViewById(R.id.tv_bank_card).performClick();
        screen.pause();
        ShadowActivity.IntentForResult pick = shadowOf(cash).getNextStartedActivityForResult();
        MyBankCardActivity cards = launch(MyBankCardActivity.class, pick.intent);
        waitForText(cards, "建设银行");
        ListView lv = cards.findViewById(R.id.lv);
        // Position header count + 1 is the second card, the one with ubid "901".
        lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
        // Hands the card list's result back to the withdrawal screen, as the system would on
        // return.
        shadowOf(cash).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        screen.resume();
        waitForText(cash, "建设银行");
        waitForText(cash, "尾号5678银行卡");

        // more than there is is stopped on the form
        ((EditText) cash.findViewById(R.id.et_money)).setText("500");
        cash.findViewById(R.id.tv_confirm).performClick();
        // 500 exceeds the balance of 100 and is refused on the form.
        assertEquals("提现金额超出", lastToast());
        // so is a decimal amount just above it: no fee is asked for
        ((EditText) cash.findViewById(R.id.et_money)).setText("100.5");
        cash.findViewById(R.id.tv_confirm).performClick();
        waitForAnswers();
        // 100.5 is also refused before the fee is asked for, so no fee request reaches the server.
        assertFalse(server.requests.contains("/rencai/funds/withdrawfee"));

        ((EditText) cash.findViewById(R.id.et_money)).setText("60");
        cash.findViewById(R.id.tv_confirm).performClick();
        payWith("654321");
        waitUntil("wrong password", () -> "支付密码错误".equals(lastToast()));
        // A wrong password leaves the balance untouched.
        assertEquals(new BigDecimal("100.00"), farm.cash);

        cash.findViewById(R.id.tv_confirm).performClick();
        payWith("123456");
        waitUntil("withdrawn", () -> "提现成功".equals(lastToast()));
        assertTrue(cash.isFinishing());
        // 100.00 − 60 leaves 40.00, and the withdrawal is recorded against the second card.
        assertEquals(new BigDecimal("40.00"), farm.cash);
        assertEquals("901", farm.withdrawals.get(0).get("ubid"));
        assertEquals("60", farm.withdrawals.get(0).get("money"));

        // the server checks the balance and the card as well
        assertEquals("提现金额超出可提现金额", refusal(RetrofitService.addwithdraw("901", "60", "123456")).getMsgstr());
        // "999" is not one of the user's cards.
        assertEquals("请选择银行卡", refusal(RetrofitService.addwithdraw("999", "10", "123456")).getMsgstr());
        assertEquals(new BigDecimal("40.00"), farm.cash);
    }

    @Test
    public void withoutPayPasswordOrCardTheScreenSendsYouToSetThemUp() throws Exception {
        // No pay password and no cards, because the varargs are empty.
        earner("13800000622", null);
        GetCashActivity noPassword = launch(GetCashActivity.class);
        // Waits until a screen has been started, since the check runs after an answer arrives.
        waitUntil("sent to set a pay password", () -> shadowOf(noPassword).peekNextStartedActivity() != null);
        assertEquals(SetPayPwdActivity.class.getName(), started(noPassword));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().contains("您还没有设置提现密码"));
        prompt.findViewById(R.id.tv_confirm).performClick();
        // Confirming the prompt starts the pay-password screen for a result.
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(noPassword).getNextStartedActivityForResult().intent.getComponent().getClassName());

        user.paypwd = "123456";
        GetCashActivity noCard = launch(GetCashActivity.class);
        // A new prompt is detected by being a different dialog object from the first one.
        waitUntil("card prompt", () -> ShadowDialog.getLatestDialog() != prompt);
        Dialog cardPrompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) cardPrompt.findViewById(R.id.tv_content)).getText().toString().contains("请添加银行卡"));
        cardPrompt.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult add = shadowOf(noCard).getNextStartedActivityForResult();
        assertEquals(AddBankCardActivity.class.getName(), add.intent.getComponent().getClassName());

        // a card added meanwhile: back with RESULT_OK the screen reloads and shows it
        BankRoutes.of(server).cardsOf(user).add(Json.obj("ubid", "777", "bankid", "1", "bankname", "农业银行", "bankno", "6228000055556666"));
        shadowOf(noCard).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitForText(noCard, "尾号6666银行卡");

        // forgotten password: the dialog links to the reset
        ((EditText) noCard.findViewById(R.id.et_money)).setText("10");
        noCard.findViewById(R.id.tv_confirm).performClick();
        // Opens the password dialog without typing, only to reach its forgotten-password link.
        payWith("");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_pwd).performClick();
        assertEquals(ForgetPayPwdActivity.class.getName(), started(noCard));
    }
}

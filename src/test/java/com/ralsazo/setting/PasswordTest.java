/*
 * Covers setting and changing the login and pay passwords, the redirect from GetCashActivity to
 * SetPayPwdActivity for an account without a pay password, and the reset of a forgotten pay
 * password by image code and SMS code. Forms are filled by submit, which writes values into
 * ComEditText inputs in the order of the id array and clicks confirm. Wrong attempts are made
 * first, and their toasts are checked along with the server account field, which must stay
 * unchanged. Right attempts are then checked against the account field and the flags on UserUtil's
 * current user.
 */
package com.ralsazo.setting;

import android.app.Activity;
import android.content.Intent;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.oilfarm.GetCashActivity;
import com.ralsazo.ui.pcenter.setting.ForgetPayPwdActivity;
import com.ralsazo.ui.pcenter.setting.MakeSureCodeKeyActivity;
import com.ralsazo.ui.pcenter.setting.ModifyLoginPwdActivity;
import com.ralsazo.ui.pcenter.setting.ModifyPayPwdActivity;
import com.ralsazo.ui.pcenter.setting.SetLoginPwdActivity;
import com.ralsazo.ui.pcenter.setting.SetPayPwdActivity;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.ComEditText;

import org.junit.Test;

import server.Account;

import static com.ralsazo.login.HelpTest.captcha;
import static com.ralsazo.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTestBase {

    static String screen(Activity activity) {
        // Collects the text of the whole window, used to check that the forget screen shows the
        // account's number.
        return screenText(activity.getWindow().getDecorView());
    }

    static void typeIn(Activity activity, int id, String text) {
        ((ComEditText) activity.findViewById(id)).getEtInput().setText(text);
    }

    /** Fills the form's fields in order and confirms. */
    static void submit(Activity activity, int confirm, int[] ids, String... values) {
        // values must hold at least ids.length entries, else ArrayIndexOutOfBoundsException; extra
        // values are ignored.
        for (int i = 0; i < ids.length; i++) {
            typeIn(activity, ids[i], values[i]);
        }
        activity.findViewById(confirm).performClick();
    }

    /**
     * Field orders for the forms: new password twice, or current password then new twice.
     */
    private static final int[] NEW_TWICE = {R.id.et_pwd1, R.id.et_pwd2};
    private static final int[] OLD_NEW_TWICE = {R.id.et_old_pwd, R.id.et_pwd1, R.id.et_pwd2};

    @Test
    public void setAndChangeTheLoginPassword() throws Exception {
        Account account = signIn("13800000501");
        // Clears the server-side login password so the set screen starts from none and the refused
        // attempt can be checked to leave it null.
        account.passwd = null;
        SetLoginPwdActivity set = launch(SetLoginPwdActivity.class);
        // Empty input is refused with a toast checked at once, without waiting.
        submit(set, R.id.tv_confirm, NEW_TWICE, "", "");
        assertEquals("请设置登录密码", lastToast());
        submit(set, R.id.tv_confirm, NEW_TWICE, "first1", "first2");
        waitUntil("refused", () -> "两次输入的密码不一致".equals(lastToast()));
        assertNull(account.passwd);
        submit(set, R.id.tv_confirm, NEW_TWICE, "first1", "first1");
        waitUntil("set", set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("first1", account.passwd);
        // The cached user now reports a login password as set.
        assertEquals(1, UserUtil.getUser().getPwdset());

        ModifyLoginPwdActivity modify = launch(ModifyLoginPwdActivity.class);
        submit(modify, R.id.tv_confirm, OLD_NEW_TWICE, "wrong1", "second", "second");
        waitUntil("refused", () -> "当前登录密码错误".equals(lastToast()));
        // Confirm is enabled again after a refusal, so the retry can go through.
        assertTrue(modify.findViewById(R.id.tv_confirm).isEnabled());
        submit(modify, R.id.tv_confirm, OLD_NEW_TWICE, "first1", "second", "second");
        waitUntil("changed", modify::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("second", account.passwd);
    }

    @Test
    public void setAndChangeThePayPassword() throws Exception {
        Account account = signIn("13800000502");
        SetPayPwdActivity set = launch(SetPayPwdActivity.class);
        // First a mismatch, then matching but five digits; the pay password must be six digits.
        submit(set, R.id.tv_confirm, NEW_TWICE, "123456", "654321");
        waitUntil("refused", () -> "两次输入的密码不一致".equals(lastToast()));
        submit(set, R.id.tv_confirm, NEW_TWICE, "12345", "12345");
        waitUntil("refused", () -> "支付密码为6位数字".equals(lastToast()));
        // Neither refused attempt stored a pay password.
        assertNull(account.paypwd);
        submit(set, R.id.tv_confirm, NEW_TWICE, "123456", "123456");
        waitUntil("set", set::isFinishing);
        assertEquals("123456", account.paypwd);
        assertEquals(1, UserUtil.getUser().getPaypwdset());

        ModifyPayPwdActivity modify = launch(ModifyPayPwdActivity.class);
        submit(modify, R.id.tv_confirm, OLD_NEW_TWICE, "111111", "222222", "222222");
        waitUntil("refused", () -> "当前支付密码错误".equals(lastToast()));
        submit(modify, R.id.tv_confirm, OLD_NEW_TWICE, "123456", "222222", "222222");
        waitUntil("changed", modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("222222", account.paypwd);
        // The forget link on the modify screen leads to ForgetPayPwdActivity.
        modify.findViewById(R.id.tv_forget_pwd).performClick();
        started(modify, ForgetPayPwdActivity.class);
    }

    @Test
    public void noPayPasswordOpensSetPayPwd() throws Exception {
        Account account = signIn("13800000503");
        // The new account has no pay password, so opening the cash screen starts
        // SetPayPwdActivity.
        GetCashActivity cash = launch(GetCashActivity.class);
        Intent set = started(cash, SetPayPwdActivity.class);
        SetPayPwdActivity setPay = launch(SetPayPwdActivity.class, set);
        submit(setPay, R.id.tv_confirm, NEW_TWICE, "135790", "135790");
        waitUntil("set", setPay::isFinishing);
        assertEquals("135790", account.paypwd);
    }

    @Test
    public void resetAForgottenPayPassword() throws Exception {
        Account account = signIn("13800000504");
        account.paypwd = "123456";
        ForgetPayPwdActivity forget = launch(ForgetPayPwdActivity.class);
        assertTrue(screen(forget).contains("13800000504"));
        ((android.widget.EditText) forget.findViewById(R.id.fgt_img_code)).setText(captcha(server, forget.findViewById(R.id.fgt_imgs_code)));
        forget.findViewById(R.id.fgt_get_code).performClick();
        // SMS codes for this flow are looked up under key 7, the same key used for the retry and
        // the final check.
        waitUntil("code sent", () -> server.code("13800000504", 7) != null && "验证码获取成功".equals(lastToast()));
        ((android.widget.EditText) forget.findViewById(R.id.fgt_code)).setText("000000");
        forget.findViewById(R.id.fgt_confirm).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        // A wrong code keeps the screen open for another try.
        assertFalse(forget.isFinishing());

        ((android.widget.EditText) forget.findViewById(R.id.fgt_code)).setText(server.code("13800000504", 7));
        forget.findViewById(R.id.fgt_confirm).performClick();
        Intent next = started(forget, MakeSureCodeKeyActivity.class);
        // Moving on to the new-password step closes the forget screen.
        assertTrue(forget.isFinishing());

        MakeSureCodeKeyActivity sure = launch(MakeSureCodeKeyActivity.class, next);
        int[] ids = {R.id.pay_pwd1, R.id.pay_pwd2};
        submit(sure, R.id.pay_confirm, ids, "246801", "246802");
        // The mismatch toast is checked at once, without waiting.
        assertEquals("两次输入密码不一致，请重新确认", lastToast());
        submit(sure, R.id.pay_confirm, ids, "246801", "246801");
        waitUntil("reset", sure::isFinishing);
        assertEquals("密码设置成功", lastToast());
        assertEquals("246801", account.paypwd);
        // The code is removed once used, so it cannot reset the password a second time.
        assertNull("the code is used up", server.code("13800000504", 7));
    }
}

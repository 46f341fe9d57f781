/*
 * Tests of the settings screen and its change-mobile flow: the shown number, clearing the cache,
 * logging out, which screen each row opens depending on password state, and changing the phone
 * number by SMS code. Each test signs in a server account, launches the screen, and checks toasts,
 * started screens and the server account's fields. `type` and `confirmDialog` are package-level
 * helpers.
 */
package com.ralsazo.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.callback.tabhost.TabSwitchListener;
import com.ralsazo.ui.pcenter.setting.FeedBackActivity;
import com.ralsazo.ui.pcenter.setting.ModifyLoginPwdActivity;
import com.ralsazo.ui.pcenter.setting.ModifyMobileActivity;
import com.ralsazo.ui.pcenter.setting.SetLoginPwdActivity;
import com.ralsazo.ui.pcenter.setting.SetPayPwdActivity;
import com.ralsazo.ui.pcenter.setting.SettingActivity;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.DoubleTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Account;

import static com.ralsazo.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestBase {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the confirm button of the newest dialog; it fails with an exception if no dialog has
     * been shown.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void settingsPageClearsCacheAndLogsOut() throws Exception {
        Account account = signIn("13800000401");
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals("13800000401", ((DoubleTextView) setting.findViewById(R.id.tv_mobile)).getTvValue());

        setting.findViewById(R.id.tv_clear_cache).performClick();
        confirmDialog();
        assertEquals("清除成功!", lastToast());
        // After clearing, the cache size reads zero.
        assertEquals("0.00M", ((DoubleTextView) setting.findViewById(R.id.tv_clear_cache)).getTvValue());

        // A one-element array lets the listener lambda record the tab it was told to switch to.
        String[] tab = new String[1];
        TabSwitchListener.getTabSwitchLisManager().setOnTagSwitchListener(tag -> tab[0] = tag);
        setting.findViewById(R.id.tv_exit_app).performClick();
        confirmDialog();
        waitUntil("logged out", setting::isFinishing);
        assertEquals("退出成功！", lastToast());
        // Logging out switches the app to the home tab.
        assertEquals("tab_home", tab[0]);
        assertNull(UserUtil.getUser().getToken());
        // The token is cleared both in the app's stored user and on the server account.
        assertNull(account.token);
    }

    @Test
    public void rowsOpenTheScreenTheUserNeeds() throws Exception {
        Account account = signIn("13800000402");
        SettingActivity setting = launch(SettingActivity.class);
        // a login password exists, no pay password yet
        setting.findViewById(R.id.tv_login_pwd).performClick();
        // With a login password set, the row leads to changing it.
        started(setting, ModifyLoginPwdActivity.class);
        setting.findViewById(R.id.tv_pay_pwd).performClick();
        // The returned intent is kept so a result can be delivered for it later.
        Intent setPay = started(setting, SetPayPwdActivity.class);
        setting.findViewById(R.id.tv_mobile).performClick();
        started(setting, ModifyMobileActivity.class);
        setting.findViewById(R.id.tv_feedback).performClick();
        started(setting, FeedBackActivity.class);

        // after the pay password is set, the row reads and leads to "modify"
        account.paypwd = "123456";
        com.ralsazo.bean.User user = UserUtil.getUser();
        user.setPaypwdset(1);
        // Marks the pay password as set in the locally stored user, which the screen reads when it
        // refreshes.
        UserUtil.saveUser(user);
        // Delivering RESULT_OK makes the screen refresh the row label.
        shadowOf(setting).receiveResult(setPay, Activity.RESULT_OK, null);
        assertTrue(PasswordTest.screen(setting).contains("修改支付密码"));

        UserUtil.clearUser();
        SettingActivity noUser = launch(SettingActivity.class);
        noUser.findViewById(R.id.tv_login_pwd).performClick();
        // With no user stored, the login-password row leads to setting one instead.
        started(noUser, SetLoginPwdActivity.class);
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        Account account = signIn("13800000403");
        server.addAccount("13800000499", "abc123");
        ModifyMobileActivity modify = launch(ModifyMobileActivity.class);
        type(modify, R.id.et_mobile, "13800000499");
        modify.findViewById(R.id.tv_get_code).performClick();
        waitUntil("refused", () -> "该手机号已注册".equals(lastToast()));
        // A number already registered gets no code, and the button is enabled again.
        assertNull(server.code("13800000499", 6));
        assertTrue(modify.findViewById(R.id.tv_get_code).isEnabled());

        // A fresh screen, so the earlier refusal leaves no state behind.
        modify = launch(ModifyMobileActivity.class);
        type(modify, R.id.et_mobile, "13900000403");
        modify.findViewById(R.id.tv_get_code).performClick();
        waitUntil("code sent", () -> server.code("13900000403", 6) != null && "验证码已发送".equals(lastToast()));
        type(modify, R.id.et_code, "000000");
        modify.findViewById(R.id.tv_confirm).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        // A wrong code re-enables confirm and leaves the server's number unchanged.
        assertTrue(modify.findViewById(R.id.tv_confirm).isEnabled());
        assertEquals("13800000403", account.mobile);

        type(modify, R.id.et_code, server.code("13900000403", 6));
        modify.findViewById(R.id.tv_confirm).performClick();
        // `modify` was reassigned, so the lambda below needs this effectively final copy.
        ModifyMobileActivity second = modify;
        waitUntil("changed", second::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertEquals("13900000403", account.mobile);
        // The new number is saved both on the server account and in the locally stored user.
        assertEquals("13900000403", UserUtil.getUser().getMobile());
    }
}

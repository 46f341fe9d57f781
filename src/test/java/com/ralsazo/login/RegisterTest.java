/*
 * Covers registration by SMS code, its refusals, and the two screens that collect name, ID card
 * and, when missing, a password afterwards. `fillRegister` enters the mobile, requests a code,
 * waits until the server holds a code for that mobile and the toast has appeared, and then types
 * the password, leaving the code for the caller. The `LoginTest` helpers `type`, `started` and
 * `pushAlias` are reused here. Results are read back from the server's `Account` fields and the
 * `User` saved by `UserUtil`.
 */
package com.ralsazo.login;

import android.content.Intent;
import android.widget.EditText;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.login.PerfectInfoActivity;
import com.ralsazo.ui.login.RegisterActivity;
import com.ralsazo.ui.login.RegisterPerfectActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.TypeEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;

import static com.ralsazo.login.LoginTest.pushAlias;
import static com.ralsazo.login.LoginTest.started;
import static com.ralsazo.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestBase {

    /**
     * `TypeEditText` wraps its input, so text has to go into the inner field returned by
     * `getEt_content`.
     */
    static void typeIn(android.app.Activity activity, int id, String text) {
        ((TypeEditText) activity.findViewById(id)).getEt_content().setText(text);
    }

    private RegisterActivity fillRegister(String mobile, Intent intent) throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, intent);
        type(register, R.id.register_phone_input, mobile);
        register.findViewById(R.id.code_login_code).performClick();
        // Registration codes are read with 1, while `LoginTest` reads its SMS codes with 2.
        waitUntil("code sent", () -> server.code(mobile, 1) != null && "验证码发送成功!".equals(lastToast()));
        type(register, R.id.register_pass, "pass123");
        return register;
    }

    @Test
    public void register() throws Exception {
        Account referrer = server.addAccount("13800000201", "abc123");
        // The referrer's uid passed as `reguid` is stored on the new account's `reguid`.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("reguid", referrer.uid);
        RegisterActivity register = fillRegister("13800000202", intent);
        type(register, R.id.register_pass_code, server.code("13800000202", 1));
        register.findViewById(R.id.register_now).performClick();
        waitUntil("registered", register::isFinishing);

        Account account = server.accountByMobile("13800000202");
        assertEquals("pass123", account.passwd);
        assertEquals(referrer.uid, account.reguid);
        assertEquals(account.uid, UserUtil.getUser().getUid());
        assertEquals(account.token, UserUtil.getUser().getToken());
        assertTrue(pushAlias(account.uid));
        // a new account must still verify its name and ID card
        started(register, RegisterPerfectActivity.class);
    }

    @Test
    public void wrongCodeOrTakenMobileRegistersNobody() throws Exception {
        RegisterActivity register = fillRegister("13800000203", new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.register_pass_code, "000000");
        register.findViewById(R.id.register_now).performClick();
        waitUntil("refused", () -> "验证码错误".equals(lastToast()));
        // A wrong code creates no account and keeps the screen open, so the same screen is reused
        // below.
        assertNull(server.accountByMobile("13800000203"));
        assertFalse(register.isFinishing());

        server.addAccount("13800000204", "abc123");
        type(register, R.id.register_phone_input, "13800000204");
        register.findViewById(R.id.code_login_code).performClick();
        waitUntil("refused", () -> "该手机号已注册".equals(lastToast()));
        // A mobile that is already registered is refused at the code step, and no code is issued
        // for it.
        assertNull(server.code("13800000204", 1));

        register.findViewById(R.id.register_to_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Switching to login starts `LoginActivity` and finishes the register screen.
        assertTrue(register.isFinishing());
    }

    @Test
    public void verifyNameAndIdCardAfterRegistering() throws Exception {
        Account account = signIn("13800000205");
        account.checked = 1;
        RegisterPerfectActivity perfect = launch(RegisterPerfectActivity.class);
        typeIn(perfect, R.id.register_perfect_name, "王小明");
        // An ID ending in letters other than X fails the format check, and the confirm button
        // stays usable.
        typeIn(perfect, R.id.register_perfect_idcard, "3201021990010112AB");
        perfect.findViewById(R.id.register_perfect_confirm).performClick();
        waitUntil("refused", () -> "身份证号格式不正确".equals(lastToast()));
        assertTrue(perfect.findViewById(R.id.register_perfect_confirm).isEnabled());

        typeIn(perfect, R.id.register_perfect_idcard, "32010219900101123x");
        perfect.findViewById(R.id.register_perfect_confirm).performClick();
        waitUntil("verified", perfect::isFinishing);
        assertEquals("注册成功!", lastToast());
        assertEquals("王小明", account.name);
        assertEquals("32010219900101123X", account.idcard);
        assertEquals(0, account.checked);
        // Verifying clears `checked` and leaves the existing password unchanged.
        assertEquals("abc123", account.passwd);
    }

    @Test
    public void completeTheProfile() throws Exception {
        Account account = signIn("13800000206");
        account.checked = 1;
        // A null password makes the profile screen show its password field.
        account.passwd = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class)
                .putExtra("uid", account.uid);
        PerfectInfoActivity perfect = launch(PerfectInfoActivity.class, intent);
        // no password yet: the screen asks for one
        waitUntil("profile loaded", () -> perfect.findViewById(R.id.et_pwd).isShown());
        typeIn(perfect, R.id.et_name, "李华");
        typeIn(perfect, R.id.et_idcard, "320102199001011231");
        perfect.findViewById(R.id.tv_confirm).performClick();
        // The checks run in order, password first and ID validity second, and both toasts are
        // asserted right after the click with no wait.
        assertEquals("请输入登录密码", lastToast());
        typeIn(perfect, R.id.et_pwd, "pass456");
        perfect.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入合法的身份证号", lastToast());

        // an ID card another account holds: the server's refusal is shown
        server.addAccount("13800000207", "abc123").idcard = "110105194912310011";
        typeIn(perfect, R.id.et_idcard, "110105194912310011");
        perfect.findViewById(R.id.tv_confirm).performClick();
        waitUntil("refused", () -> "该身份证号已被使用".equals(lastToast()));
        assertNull(shadowOf(perfect).getNextStartedActivity());
        assertTrue(perfect.findViewById(R.id.tv_confirm).isEnabled());

        typeIn(perfect, R.id.et_idcard, "11010519491231002X");
        perfect.findViewById(R.id.tv_confirm).performClick();
        waitUntil("profile saved", perfect::isFinishing);
        Intent main = started(perfect, MainActivity.class);
        // A finished profile opens `MainActivity` on the tag "tab_home" and saves the name, ID and
        // password, with `checked` reset to 0.
        assertEquals("tab_home", main.getStringExtra("tag"));
        assertEquals("李华", account.name);
        assertEquals("11010519491231002X", account.idcard);
        assertEquals("pass456", account.passwd);
        assertEquals(0, account.checked);
    }
}

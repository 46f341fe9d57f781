/*
 * Covers sign-in by password and by SMS code, the ID-card last-four check, and a stale session
 * sending the user back to login. Accounts are created on the test `server` and then changed
 * directly, through `checked`, `checkidcard` or `token`, to steer which screen follows a login.
 * Success is judged by the result code, the `User` saved by `UserUtil` and a push-alias log line;
 * refusal is judged by the toast, an unfinished screen and a null saved token. The helpers `type`,
 * `started` and `pushAlias` are static so that `RegisterTest` can reuse them.
 */
package com.ralsazo.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.bean.User;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.login.CodeLoginActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.login.PerfectInfoActivity;
import com.ralsazo.ui.login.ValidateLogonActivity;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.pcenter.setting.ModifyLoginPwdActivity;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.ComEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, otherwise the class name of the started activity,
        // and takes that intent off the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits until the activity has started cls and returns that Intent. */
    public static Intent started(Activity activity, Class<?> cls) throws Exception {
        // Peeks, so a check that fails leaves the queue untouched; only the oldest unread start is
        // compared, so any earlier start of another class must be read first or this wait never
        // succeeds.
        waitUntil(cls.getSimpleName() + " started", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(cls.getName());
        });
        // Once the match is seen, this takes the same intent off the queue and returns it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The JPush stand-in logs the alias it is given. */
    static boolean pushAlias(String uid) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface")) {
            // The trailing space keeps uid 12 from matching a log of alias 123, because "alias=12
            // " is not contained in "alias=123 ".
            if (item.msg.contains("alias=" + uid + " ")) {
                return true;
            }
        }
        return false;
    }

    private Account account(String mobile) {
        Account account = server.addAccount(mobile, "abc123");
        account.checked = 0;
        return account;
    }

    private LoginActivity passwordLogin(String mobile, String pwd) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.pass_login_phone, mobile);
        type(login, R.id.pass_login_pass, pwd);
        login.findViewById(R.id.tv_confirm).performClick();
        return login;
    }

    @Test
    public void logInWithPassword() throws Exception {
        Account account = account("13800000101");
        LoginActivity login = passwordLogin("13800000101", "abc123");
        waitUntil("logged in", login::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals(102, shadowOf(login).getResultCode());
        User saved = UserUtil.getUser();
        assertEquals(account.uid, saved.getUid());
        assertEquals(account.token, saved.getToken());
        assertTrue(pushAlias(account.uid));
    }

    @Test
    public void logInGoesOnAsTheUserNeeds() throws Exception {
        // profile not complete: PerfectInfo with the user's ids
        Account fresh = server.addAccount("13800000102", "abc123");
        LoginActivity login = passwordLogin("13800000102", "abc123");
        waitUntil("logged in", login::isFinishing);
        Intent perfect = shadowOf(login).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), perfect.getComponent().getClassName());
        assertEquals(fresh.uid, perfect.getStringExtra("uid"));
        // The token is saved even though the user is sent on to complete the profile.
        assertEquals(fresh.token, UserUtil.getUser().getToken());

        // a login that came with a job opens that job
        account("13800000103");
        // A `regjobid` extra makes a successful login open that job, passing the id on as `jobid`.
        Intent withJob = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("regjobid", "3001");
        LoginActivity jobLogin = launch(LoginActivity.class, withJob);
        type(jobLogin, R.id.pass_login_phone, "13800000103");
        type(jobLogin, R.id.pass_login_pass, "abc123");
        jobLogin.findViewById(R.id.tv_confirm).performClick();
        waitUntil("logged in", jobLogin::isFinishing);
        Intent job = shadowOf(jobLogin).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("3001", job.getStringExtra("jobid"));

        // a new device: the ID card check comes first and nobody is saved yet
        UserUtil.clearUser();
        Account checked = account("13800000104");
        checked.checkidcard = 1;
        LoginActivity idLogin = passwordLogin("13800000104", "abc123");
        // The started validation screen receives the logged-in `User` as a serializable extra, and
        // the login screen stays open behind it.
        assertEquals(checked.uid, ((User) started(idLogin, ValidateLogonActivity.class).getSerializableExtra("user")).getUid());
        assertFalse(idLogin.isFinishing());
        assertNull(UserUtil.getUser().getToken());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        account("13800000105");
        LoginActivity login = passwordLogin("", "");
        // The toast is asserted right after the click with no wait, so an empty phone field is
        // refused before any request.
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.pass_login_phone, "13800000105");
        type(login, R.id.pass_login_pass, "wrong1");
        login.findViewById(R.id.tv_confirm).performClick();
        waitUntil("refused", () -> "手机号或密码错误".equals(lastToast()));
        // After a refusal the confirm button is enabled again, so the user can retry.
        assertTrue(login.findViewById(R.id.tv_confirm).isEnabled());
        assertFalse(login.isFinishing());
        assertNull(UserUtil.getUser().getToken());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        Account account = account("13800000106");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("phone", "13800000106");
        CodeLoginActivity login = launch(CodeLoginActivity.class, intent);
        login.findViewById(R.id.code_login_code).performClick();
        // Codes for this screen are looked up with 2, and `RegisterTest` reads its codes with 1.
        waitUntil("code sent", () -> server.code("13800000106", 2) != null && "验证码获取成功".equals(lastToast()));
        type(login, R.id.code_login_pass, "000000");
        login.findViewById(R.id.tv_confirm).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.code_login_pass, server.code("13800000106", 2));
        login.findViewById(R.id.tv_confirm).performClick();
        waitUntil("logged in", login::isFinishing);
        assertEquals(102, shadowOf(login).getResultCode());
        assertEquals(account.token, UserUtil.getUser().getToken());
        assertTrue(pushAlias(account.uid));
        // A code that has been used is removed, so it cannot sign in a second time.
        assertNull("the code is used up", server.code("13800000106", 2));

        // an account that needs the ID check: this screen waits for that check's answer
        UserUtil.clearUser();
        account("13800000109").checkidcard = 1;
        CodeLoginActivity idLogin = launch(CodeLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("phone", "13800000109"));
        idLogin.findViewById(R.id.code_login_code).performClick();
        waitUntil("code sent", () -> server.code("13800000109", 2) != null && "验证码获取成功".equals(lastToast()));
        type(idLogin, R.id.code_login_pass, server.code("13800000109", 2));
        idLogin.findViewById(R.id.tv_confirm).performClick();
        started(idLogin, ValidateLogonActivity.class);
        assertFalse(idLogin.isFinishing());
        shadowOf(idLogin).receiveResult(new Intent(idLogin, ValidateLogonActivity.class), 6, null);
        assertTrue(idLogin.isFinishing());
    }

    @Test
    public void confirmLoginWithIdCardDigits() throws Exception {
        Account account = account("13800000107");
        account.idcard = "32010219900101123X";
        account.checkidcard = 1;
        LoginActivity login = passwordLogin("13800000107", "abc123");
        ValidateLogonActivity validate = launch(ValidateLogonActivity.class, started(login, ValidateLogonActivity.class));
        // The screen shows the first 14 of the 18 ID characters, and the user types the last four
        // into separate boxes.
        waitForText(validate, "32010219900101");

        String[] wrong = {"1", "2", "3", "4"};
        int[] ids = {R.id.validate_logon_id_one, R.id.validate_logon_id_two, R.id.validate_logon_id_three, R.id.validate_logon_id_four};
        for (int i = 0; i < 4; i++) {
            type(validate, ids[i], wrong[i]);
        }
        validate.findViewById(R.id.validate_logon_login).performClick();
        waitUntil("refused", () -> "身份证号后四位不正确".equals(lastToast()));
        assertNull(UserUtil.getUser().getToken());

        // A lowercase "x" matches the stored uppercase X, so the comparison ignores case.
        String[] right = {"1", "2", "3", "x"};
        for (int i = 0; i < 4; i++) {
            type(validate, ids[i], right[i]);
        }
        validate.findViewById(R.id.validate_logon_login).performClick();
        waitUntil("confirmed", validate::isFinishing);
        assertEquals(6, shadowOf(validate).getResultCode());
        assertEquals(MainActivity.class.getName(), nextStarted(validate));
        assertEquals(account.token, UserUtil.getUser().getToken());
        assertTrue(pushAlias(account.uid));
        // Passing the check clears the account's `checkidcard` flag, so the next login skips it.
        assertEquals(0, account.checkidcard);
    }

    @Test
    public void unknownSessionOpensLogin() throws Exception {
        Account account = signIn("13800000108");
        // Changing the token on the server makes the app's saved token unknown there, so its next
        // request is refused.
        account.token = "signed-in-elsewhere";
        ModifyLoginPwdActivity modify = launch(ModifyLoginPwdActivity.class);
        ((ComEditText) modify.findViewById(R.id.et_old_pwd)).getEtInput().setText("abc123");
        ((ComEditText) modify.findViewById(R.id.et_pwd1)).getEtInput().setText("new123");
        ((ComEditText) modify.findViewById(R.id.et_pwd2)).getEtInput().setText("new123");
        modify.findViewById(R.id.tv_confirm).performClick();
        started(modify, LoginActivity.class);
        assertNull(UserUtil.getUser().getToken());
        // The password change was not applied, and the saved token is cleared on the way back to
        // login.
        assertEquals("abc123", account.passwd);
    }
}

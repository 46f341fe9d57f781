/*
 * Robolectric tests of the help and recovery screens, run against the test server. The FAQ links
 * open password reset, account appeal and a phone dialler. Resetting a password needs the shown
 * image code and then an SMS code, and the new password must be typed twice. A wrong image code
 * sends no SMS. The web screen shows the user agreement, and on the authorization page it hands
 * back a code from the callback URL. captcha() is public and static so other tests can read the
 * issued image code from the server.
 */
package com.ralsazo.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.ui.accountappeal.AccountAppealActivity;
import com.ralsazo.ui.oilfarm.OilExchangeActivity;
import com.ralsazo.ui.pcenter.UserProtocolActivity;
import com.ralsazo.ui.pcenter.setting.ForgetLoginPwdActivity;
import com.ralsazo.ui.question.FaqActivity;
import com.ralsazo.ui.question.SettingPwdActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.widget.ComEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.Account;
import server.AppServer;

import static com.ralsazo.login.LoginTest.started;
import static com.ralsazo.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends AppTestBase {

    /** The image code the screen shows (from img/verifycode), once its image has arrived. */
    public static String captcha(AppServer server, ImageView image) throws Exception {
        // A BitmapDrawable means the image request has been answered.
        waitUntil("image code shown", () -> image.getDrawable() instanceof BitmapDrawable);
        // A one-element array lets the lambda pass the found key out.
        final String[] key = new String[1];
        waitUntil("image code issued", () -> {
            // Iterating under the server's lock keeps the code map from changing during the loop.
            synchronized (server) {
                for (Map.Entry<String, String> e : server.codes.entrySet()) {
                    if (e.getKey().endsWith(":captcha")) {
                        // Keys look like "<key>:captcha"; removing the last 8 characters,
                        // ":captcha", leaves the key. If several match, the last one seen wins.
                        key[0] = e.getKey().substring(0, e.getKey().length() - 8);
                    }
                }
            }
            return key[0] != null;
        });
        return server.code(key[0], "captcha");
    }

    @Test
    public void loginHelp() throws Exception {
        FaqActivity faq = launch(FaqActivity.class);
        faq.findViewById(R.id.ly_find_pwd).performClick();
        // The shared helper checks that the next started activity is the given class.
        started(faq, ForgetLoginPwdActivity.class);
        faq.findViewById(R.id.tv_find_account_appeal).performClick();
        started(faq, AccountAppealActivity.class);
        faq.findViewById(R.id.ly_find_account).performClick();
        // Finding the account dials a number instead of opening a screen, so only the action and
        // the tel scheme are checked.
        Intent dial = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void resetForgottenLoginPassword() throws Exception {
        Account account = server.addAccount("13800000301", "old123");
        ForgetLoginPwdActivity forget = launch(ForgetLoginPwdActivity.class);
        type(forget, R.id.et_mobile, "13800000301");
        // The image code must be filled in before an SMS code can be requested.
        type(forget, R.id.et_img_code, captcha(server, forget.findViewById(R.id.iv_img_code)));
        forget.findViewById(R.id.tv_get_code).performClick();
        // Both the stored code and the toast are awaited, since either may come first.
        waitUntil("code sent", () -> server.code("13800000301", 3) != null && "验证码获取成功".equals(lastToast()));
        type(forget, R.id.et_code, "000000");
        forget.findViewById(R.id.tv_confirm).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));

        type(forget, R.id.et_code, server.code("13800000301", 3));
        forget.findViewById(R.id.tv_confirm).performClick();
        Intent next = started(forget, SettingPwdActivity.class);
        assertEquals("13800000301", next.getStringExtra("mobile"));

        SettingPwdActivity set = launch(SettingPwdActivity.class, next);
        ((ComEditText) set.findViewById(R.id.et_pwd1)).getEtInput().setText("new123");
        ((ComEditText) set.findViewById(R.id.et_pwd2)).getEtInput().setText("new456");
        set.findViewById(R.id.tv_confirm).performClick();
        // Mismatched entries are refused and the stored password stays unchanged.
        waitUntil("refused", () -> "两次输入的密码不一致".equals(lastToast()));
        assertEquals("old123", account.passwd);

        ((ComEditText) set.findViewById(R.id.et_pwd2)).getEtInput().setText("new123");
        set.findViewById(R.id.tv_confirm).performClick();
        // The screen finishes only once the new password is accepted.
        waitUntil("password set", set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("new123", account.passwd);
        // A code that has been used can't serve a second reset.
        assertNull("the code is used up", server.code("13800000301", 3));
        // Passing RESULT_OK back makes the reset screen finish too.
        shadowOf(forget).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void wrongImageCodeSendsNoSms() throws Exception {
        server.addAccount("13800000302", "old123");
        ForgetLoginPwdActivity forget = launch(ForgetLoginPwdActivity.class);
        String shown = captcha(server, forget.findViewById(R.id.iv_img_code));
        type(forget, R.id.et_mobile, "13800000302");
        forget.findViewById(R.id.tv_get_code).performClick();
        // An empty image code is refused at once with a toast, before any request.
        assertEquals("请输入图片上的文字", lastToast());
        // The value is chosen so it can never equal the code shown.
        type(forget, R.id.et_img_code, shown.equals("1000") ? "1001" : "1000");
        forget.findViewById(R.id.tv_get_code).performClick();
        waitUntil("refused", () -> "图形验证码错误".equals(lastToast()));
        // No SMS code was issued for this number.
        assertNull(server.code("13800000302", 3));
    }

    @Test
    public void readTheUserAgreement() throws Exception {
        UserProtocolActivity protocol = launch(UserProtocolActivity.class);
        // The agreement screen starts the web page at once.
        Intent page = started(protocol, MyWebViewActivity.class);
        MyWebViewActivity web = launch(MyWebViewActivity.class, page);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        assertTrue(page.getStringExtra("url").contains("agreement"));
        // Robolectric fires no page events, so the title callback is called by hand, and the title
        // bar then shows it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "用户协议");
        waitForText(web, "用户协议");
        web.findViewById(R.id.title_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void authorizationPageHandsBackTheCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra("url", Constant.authurl);
        MyWebViewActivity web = launch(MyWebViewActivity.class, intent);
        WebView view = web.findViewById(R.id.web_view);
        // opened with startActivityForResult by the exchange screen
        shadowOf(web).setCallingActivity(new ComponentName(web, OilExchangeActivity.class));
        // Other pages of the authorization flow load in the WebView; the screen stays open.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Constant.authurl + "&page=2"));
        assertFalse(web.isFinishing());
        // The callback URL is intercepted: the screen finishes with result 101 and the code from
        // its query.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://app.example/callback?code=AB12&state=dsaf"));
        assertTrue(web.isFinishing());
        assertEquals(101, shadowOf(web).getResultCode());
        assertEquals("AB12", shadowOf(web).getResultIntent().getStringExtra("code"));
    }
}

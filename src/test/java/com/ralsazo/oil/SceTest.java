/*
 * Covers the oil-water to SCE exchange. A wallet is bound through the works login and an
 * authorising web page. The exchange itself is guarded by a pay password and a sent code. Quick
 * login, forget-password, record and unbind actions are exercised, as is the exchange record list
 * filtered by date. farmer seeds oil, a pay password and an optional binding on the server
 * records, which the tests read back to see what each screen changed; the flows end with direct
 * RetrofitService calls through refusal that show the server holds the same limits.
 */
package com.ralsazo.oil;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.ui.login.AuthorizedLoginActivity;
import com.ralsazo.ui.oilfarm.ExchangeRecordActivity;
import com.ralsazo.ui.oilfarm.OilAndWaterActivity;
import com.ralsazo.ui.oilfarm.OilExchangeActivity;
import com.ralsazo.ui.oilfarm.RecordExchangeActivity;
import com.ralsazo.ui.pcenter.setting.ForgetPayPwdActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.widget.PasswordView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Account;
import server.Json;
import server.OilRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SceTest extends OilTestBase {

    /** A user with 1000 oil-water, a pay password and (if bound) an SCE account. */
    private OilRoutes.Farm farmer(String mobile, boolean bound) throws Exception {
        Account user = signIn(mobile);
        // Sets the pay password on the server Account; exchangeWithPayPasswordAndSmsCode types
        // this same value on its successful tries.
        user.paypwd = "123456";
        OilRoutes.Farm farm = OilRoutes.of(server).farm(user.uid);
        farm.oil = 1000;
        // Without sceuid the exchange's first request is refused, and the app sends the user to
        // authorise.
        if (bound) {
            farm.sceuid = "sce9";
            farm.sceusername = "sce9@sce";
        }
        return farm;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void authoriseTheWalletWhenTheServerAsks() throws Exception {
        OilRoutes.Farm farm = farmer("13800000611", false);
        // the works login opens the exchange, whose first request is refused with -505
        AuthorizedLoginActivity works = launch(AuthorizedLoginActivity.class);
        // Sure starts disabled, before either field holds text.
        assertFalse(works.findViewById(R.id.authorized_login_sure).isEnabled());
        type(works, R.id.authorized_login_count, "worker01");
        type(works, R.id.authorized_login_pwd, "secret1");
        works.findViewById(R.id.authorized_login_sure).performClick();
        // The started intent is launched as a real screen, so its first request actually runs.
        OilAndWaterActivity exchange = launch(OilAndWaterActivity.class, shadowOf(works).getNextStartedActivity());
        // peek leaves the intent in place for started to read and check next.
        waitUntil("sent to authorise", () -> shadowOf(exchange).peekNextStartedActivity() != null);
        assertEquals(OilExchangeActivity.class.getName(), started(exchange));

        OilExchangeActivity auth = launch(OilExchangeActivity.class);
        // Register stays disabled until oil_exchange_check is tapped.
        assertFalse(auth.findViewById(R.id.oil_exchange_register).isEnabled());
        auth.findViewById(R.id.oil_exchange_check).performClick();
        auth.findViewById(R.id.oil_exchange_register).performClick();
        // Started for result with TO_AUTH, so the page's answer returns to OilExchangeActivity.
        ShadowActivity.IntentForResult web = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(MyWebViewActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(OilExchangeActivity.TO_AUTH, web.requestCode);

        // the web page signs in to SCE; its link back carries the code
        MyWebViewActivity page = launch(MyWebViewActivity.class, web.intent);
        // The calling activity is set by hand, so the page has a caller to answer.
        shadowOf(page).setCallingActivity(new ComponentName(auth, OilExchangeActivity.class));
        WebView webView = page.findViewById(R.id.web_view);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertEquals(Constant.authurl, loaded);
        String html;
        // The page is fetched from the URL the WebView loaded, so the test follows the same link a
        // user would tap.
        try (InputStream in = new URL(loaded).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // Calling shouldOverrideUrlLoading directly stands in for tapping that link; the
        // assertions that follow show the page finishing with result 101.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
        assertTrue(page.isFinishing());
        assertEquals(101, shadowOf(page).getResultCode());

        // Delivering the page's result to auth, as if the page returned, starts the bind request.
        shadowOf(auth).receiveResult(web.intent, 101, shadowOf(page).getResultIntent());
        waitUntil("bound", () -> "授权成功!".equals(lastToast()));
        // The server binds an sceuid and builds the username from it, hence the prefix check.
        assertTrue(farm.sceuid != null && farm.sceusername.startsWith(farm.sceuid));
        assertEquals(OilAndWaterActivity.class.getName(), started(auth));
        OilAndWaterActivity again = launch(OilAndWaterActivity.class);
        waitForText(again, farm.sceusername);
        waitForText(again, "1SCE=0.5CNY");

        // a code is good once, and only codes the page issued are accepted
        assertEquals("授权码无效", refusal(RetrofitService.toCompleteAuth("1", codeOf(link.group(1)))).getMsgstr());
        assertEquals("授权码无效", refusal(RetrofitService.toCompleteAuth("1", "forged")).getMsgstr());
    }

    private static String codeOf(String url) {
        // Reads the code query parameter from the link the page offered.
        return android.net.Uri.parse(url).getQueryParameter("code");
    }

    @Test
    public void exchangeWithPayPasswordAndSmsCode() throws Exception {
        OilRoutes.Farm farm = farmer("13800000612", true);
        OilAndWaterActivity exchange = launch(OilAndWaterActivity.class);
        waitForText(exchange, "sce9@sce");
        EditText amount = exchange.findViewById(R.id.oil_and_water_oil);
        // The hint shows the 1000 that farmer seeded.
        assertEquals("可用油水1000", amount.getHint().toString());
        // more than the balance is cut back to the balance
        amount.setText("5000");
        assertEquals("1000", amount.getText().toString());
        amount.setText("500");
        // 500 oil-water converts to 10.0000 SCE, that is 50 oil-water per SCE, as the 200 to
        // 4.0000SCE entry in ListsTest also shows.
        waitForText(exchange, "可兑换10.0000SCE");

        exchange.findViewById(R.id.oil_and_water_code_btn).performClick();
        waitUntil("code sent", () -> "验证码已发送".equals(lastToast()));
        // Reads the code the server issued for this mobile under "sce".
        String code = server.code("13800000612", "sce");
        type(exchange, R.id.oil_and_water_code, code);
        ((PasswordView) exchange.findViewById(R.id.oil_and_water_pwd)).setText("654321");
        exchange.findViewById(R.id.oil_and_water_sure).performClick();
        waitUntil("wrong password", () -> "支付密码错误".equals(lastToast()));
        assertEquals(1000, farm.oil);
        assertTrue(exchange.findViewById(R.id.oil_and_water_sure).isEnabled());

        ((PasswordView) exchange.findViewById(R.id.oil_and_water_pwd)).setText("123456");
        // The right password with a wrong code is refused with the code error.
        type(exchange, R.id.oil_and_water_code, "0000");
        exchange.findViewById(R.id.oil_and_water_sure).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));

        type(exchange, R.id.oil_and_water_code, code);
        exchange.findViewById(R.id.oil_and_water_sure).performClick();
        // The third try succeeds. The screen closes, 500 is deducted, an order of 10.0000 SCE is
        // recorded, and the used code is removed.
        waitUntil("exchanged", () -> "兑换共生链成功!".equals(lastToast()));
        assertTrue(exchange.isFinishing());
        assertEquals(500, farm.oil);
        assertEquals("10.0000", farm.orders.get(0).get("sce"));
        assertNull(server.code("13800000612", "sce"));

        // the server keeps the balance too
        RetrofitService.getOilCode().subscribe(r -> { }, e -> { });
        waitUntil("second code", () -> server.code("13800000612", "sce") != null);
        // 600 exceeds the 500 left, so the server refuses and the balance is unchanged.
        assertEquals("油水余额不足", refusal(RetrofitService.startExchange("600", "123456",
                server.code("13800000612", "sce"))).getMsgstr());
        assertEquals(500, farm.oil);
    }

    @Test
    public void quickLoginForgetAndUnbind() throws Exception {
        OilRoutes.Farm farm = farmer("13800000613", true);
        OilAndWaterActivity exchange = launch(OilAndWaterActivity.class);
        waitForText(exchange, "sce9@sce");
        // Quick login opens the SCE home page for the bound sceuid in the in-app web view.
        exchange.findViewById(R.id.oil_and_water_login_fast).performClick();
        waitUntil("logged in", () -> "登录成功!".equals(lastToast()));
        Intent site = shadowOf(exchange).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), site.getComponent().getClassName());
        assertEquals(server.baseUrl() + "sce/home/sce9?platform=android", site.getStringExtra("url"));
        exchange.findViewById(R.id.oil_and_water_forget_pwd).performClick();
        assertEquals(ForgetPayPwdActivity.class.getName(), started(exchange));
        exchange.findViewById(R.id.oil_and_water_record).performClick();
        assertEquals(ExchangeRecordActivity.class.getName(), started(exchange));

        // The first unbind tap opens a confirm dialog; cancel closes it and leaves the binding in
        // place.
        exchange.findViewById(R.id.tv_unbind).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("sce9", farm.sceuid);
        exchange.findViewById(R.id.tv_unbind).performClick();
        // The second dialog's own tv_unbind confirms, and the screen finishes once the server has
        // cleared sceuid.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind).performClick();
        waitUntil("unbound", exchange::isFinishing);
        assertNull(farm.sceuid);
        // unbound again: the exchange asks for the wallet first
        assertEquals(-505, refusal(RetrofitService.getExInfo()).getMsgcode());
    }

    @Test
    public void exchangeRecordsByMonthAndDate() throws Exception {
        OilRoutes.Farm farm = farmer("13800000614", true);
        // One order from an earlier year and one from today, so a filter starting on the first of
        // this year separates them.
        farm.orders.add(Json.obj("soid", "1", "sce", "4.0000", "money", "200", "addtime", "2020-05-01 10:00:00"));
        farm.orders.add(Json.obj("soid", "2", "sce", "2.0000", "money", "100", "addtime", java.time.LocalDate.now() + " 09:00:00"));
        ExchangeRecordActivity records = launch(ExchangeRecordActivity.class);
        waitForText(records, "2020年05月");
        waitForText(records, "兑换2.0000SCE");
        assertTrue(screenText(records.getWindow().getDecorView()).contains("-200"));

        // from the first of this year on: last year's order drops out
        records.findViewById(R.id.exchange_record_screen).performClick();
        // Confirming the start-time picker unchanged gives the first of this year, as the next
        // assertion checks.
        records.findViewById(R.id.exchange_record_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), "确定");
        String start = java.time.LocalDate.now().getYear() + "-01-01";
        assertEquals(start, ((TextView) records.findViewById(R.id.exchange_record_start_time)).getText().toString());
        records.findViewById(R.id.exchange_record_sure).performClick();
        waitUntil("filtered", () -> !screenText(records.getWindow().getDecorView()).contains("2020年05月"));
        assertTrue(screenText(records.getWindow().getDecorView()).contains("兑换2.0000SCE"));

        // a range with no orders shows the empty note; clearing the dates brings all back
        farm.orders.remove(1);
        records.findViewById(R.id.exchange_record_screen).performClick();
        records.findViewById(R.id.exchange_record_sure).performClick();
        waitUntil("none", () -> shown(records, R.id.exchange_record_none));
        records.findViewById(R.id.exchange_record_screen).performClick();
        records.findViewById(R.id.exchange_record_end_delete).performClick();
        records.findViewById(R.id.exchange_record_sure).performClick();
        waitForText(records, "兑换4.0000SCE");

        // Only launched, so the test passes as long as RecordExchangeActivity opens.
        launch(RecordExchangeActivity.class);
    }

    /**
     * Walks the view tree depth first and clicks each TextView whose text equals text, not just
     * the first match.
     */
    private static void clickText(android.view.View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}

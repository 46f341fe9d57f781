/*
 * Drives the whole account appeal flow against the test server object: a referrer account is given
 * a name and ID number, and the appealing account points to it through reguid. Each screen is
 * launched from the Intent its predecessor started. Phone, ID and SMS-code steps are each first
 * given a wrong value and checked by toast before the right value is entered. The end checks the
 * appeal record stored on SettingRoutes field by field, checks that its photo URLs name stored
 * files, and checks that the account's own mobile is unchanged. The static helpers type, photo and
 * pickFromAlbum are also used by FeedBackTest.
 */
package com.ralsazo.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.accountappeal.AccountAppealActivity;
import com.ralsazo.ui.accountappeal.AuthenticationIdCardActivity;
import com.ralsazo.ui.accountappeal.ComplaintPhoneActivity;
import com.ralsazo.ui.accountappeal.ConfirmContactPhoneActivity;
import com.ralsazo.ui.accountappeal.HistoricalVerificationActivity;
import com.ralsazo.ui.accountappeal.ValidationVerificationActivity;
import com.ralsazo.widget.ComEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Account;
import server.SettingRoutes;

import static com.ralsazo.login.HelpTest.captcha;
import static com.ralsazo.login.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppealTest extends AppTestBase {

    /**
     * Only for plain EditText fields: the cast throws ClassCastException on any other view, so
     * ComEditText fields must be reached through getEtInput instead.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A small JPEG in the app's cache, as the album would hand it over. */
    static File photo(String name) throws Exception {
        // A second call with the same name overwrites the same cache file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // A fresh 40x30 TYPE_INT_RGB image is all black; RGB without alpha is what the JPEG writer
        // accepts.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Answers the album the screen opened (CropImageUtils.openAlbum) with the photo. */
    static void pickFromAlbum(Activity activity, File photo) {
        // Takes the next started Intent off the shadow's queue; if the screen started nothing,
        // album is null and the next line throws NullPointerException.
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void accountAppealStartToEnd() throws Exception {
        // The referrer's name and ID number are what the ID step later compares against, because
        // the appealing account's reguid points to this referrer.
        Account referrer = server.addAccount("13800000601", "abc123");
        referrer.name = "张三";
        referrer.idcard = "11010519491231002X";
        Account account = server.addAccount("13800000602", "abc123");
        account.reguid = referrer.uid;

        AccountAppealActivity appeal = launch(AccountAppealActivity.class);
        appeal.findViewById(R.id.account_appeal_start).performClick();
        ComplaintPhoneActivity phone = launch(ComplaintPhoneActivity.class, started(appeal, ComplaintPhoneActivity.class));
        // The image code is typed once; the retry after the unknown number only changes the phone
        // field, so the code stays filled in.
        String shown = captcha(server, phone.findViewById(R.id.complaint_img));
        // This number was never added to the server, so no account matches it.
        type(phone, R.id.complaint_phone, "13800000699");
        type(phone, R.id.complaint_code, shown);
        phone.findViewById(R.id.complaint_next).performClick();
        waitUntil("no such account", () -> "无匹配的账户".equals(lastToast()));
        type(phone, R.id.complaint_phone, "13800000602");
        phone.findViewById(R.id.complaint_next).performClick();
        Intent idStep = started(phone, AuthenticationIdCardActivity.class);
        assertEquals("13800000602", idStep.getStringExtra("mobile"));

        AuthenticationIdCardActivity id = launch(AuthenticationIdCardActivity.class, idStep);
        // Right ID number, wrong name: the pair must match the referrer exactly.
        type(id, R.id.authentication_id_card_name, "李四");
        type(id, R.id.authentication_id_card, "11010519491231002X");
        id.findViewById(R.id.authentication_id_card_next).performClick();
        waitUntil("wrong referrer", () -> "无匹配的身份信息".equals(lastToast()));
        type(id, R.id.authentication_id_card_name, "张三");
        id.findViewById(R.id.authentication_id_card_next).performClick();
        HistoricalVerificationActivity history = launch(HistoricalVerificationActivity.class, started(id, HistoricalVerificationActivity.class));
        history.findViewById(R.id.history_verification_start).performClick();

        ValidationVerificationActivity details = launch(ValidationVerificationActivity.class, started(history, ValidationVerificationActivity.class));
        type(details, R.id.validation_verification_bankcard, "6222020011223344");
        // File count before the uploads, so the loop can wait for one more file per photo, e.g.
        // with 5 files before it waits for 6, 7, then 8.
        int before = server.files.size();
        int[] images = {R.id.validation_verification_img_one, R.id.validation_verification_img_two, R.id.validation_verification_img_three};
        for (int i = 0; i < 3; i++) {
            // Commit stays disabled until all three photos are in, even though the bank card
            // number is already typed.
            assertFalse(details.findViewById(R.id.validation_verification_commit).isEnabled());
            details.findViewById(images[i]).performClick();
            // The image click opens a chooser dialog; its album entry starts the ACTION_PICK that
            // pickFromAlbum answers.
            ShadowDialog.getLatestDialog().findViewById(R.id.pop_chose_head_album).performClick();
            pickFromAlbum(details, photo("id" + i));
            // A fresh local is needed because the lambda below cannot capture the changing loop
            // variable i.
            int uploaded = before + i + 1;
            waitUntil("photo " + (i + 1) + " uploaded", () -> server.files.size() == uploaded);
            waitUntil("upload answered", () -> "上传成功".equals(lastToast()));
            // The latest dialog must be closed once the upload is answered.
            assertFalse("no progress dialog left", ShadowDialog.getLatestDialog().isShowing());
        }
        assertTrue(details.findViewById(R.id.validation_verification_commit).isEnabled());
        details.findViewById(R.id.validation_verification_commit).performClick();
        Intent last = started(details, ConfirmContactPhoneActivity.class);
        // The handheld photo reaches the last step as a server path containing /img/.
        assertTrue(last.getStringExtra("idcard_handheld").contains("/img/"));

        ConfirmContactPhoneActivity confirm = launch(ConfirmContactPhoneActivity.class, last);
        ComEditText mobile = confirm.findViewById(R.id.confirm_contact_phone_mobile);
        ComEditText code = confirm.findViewById(R.id.confirm_contact_phone_code);
        mobile.getEtInput().setText("13900000602");
        code.getTvGetCode().performClick();
        // Codes are looked up by number and the purpose key "appeal"; the wait needs both the
        // stored code and the toast.
        waitUntil("code sent", () -> server.code("13900000602", "appeal") != null && "验证码已发送".equals(lastToast()));
        code.getEtInput().setText("000");
        confirm.findViewById(R.id.confirm_contact_phone_confirm).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        code.getEtInput().setText(server.code("13900000602", "appeal"));
        confirm.findViewById(R.id.confirm_contact_phone_confirm).performClick();
        // The screen finishing is the sign that the appeal was accepted.
        waitUntil("submitted", confirm::isFinishing);
        assertEquals("申诉提交成功!", lastToast());

        List<Map<String, Object>> appeals = SettingRoutes.of(server).appeals;
        assertEquals(1, appeals.size());
        Map<String, Object> saved = appeals.get(0);
        assertEquals("13800000602", saved.get("mobile"));
        assertEquals("13900000602", saved.get("newmobile"));
        assertEquals("张三", saved.get("recommend_name"));
        assertEquals("6222020011223344", saved.get("bankno"));
        for (String photo : new String[]{"idcard_front", "idcard_back", "idcard_handheld"}) {
            String url = (String) saved.get(photo);
            // The key is the text after the last '/', e.g. a URL ending in /img/a.jpg gives a.jpg;
            // with no '/' at all, lastIndexOf gives -1 and the whole string is used.
            assertTrue(server.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }
        // Submitting the appeal does not change the account's number; the new one is only stored
        // as newmobile.
        assertEquals("13800000602", account.mobile);
    }
}

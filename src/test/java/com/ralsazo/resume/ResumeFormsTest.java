/*
 * Robolectric tests of the resume editors: base info, education and work experience. Each test
 * loads the picker config, signs in, fills text fields through type and picker dialogs through
 * pick, saves, and then reads the server's ResumeRoutes data to check the stored codes. They also
 * check the refusals for a missing name, a bad idcard and end dates before start dates. They
 * simulate the editor returning to the list or online resume with receiveResult and check that the
 * reloaded screen shows the saved values.
 */
package com.ralsazo.resume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.ui.pcenter.resume.EditBaseInfoActivity;
import com.ralsazo.ui.pcenter.resume.EditEducationActivity;
import com.ralsazo.ui.pcenter.resume.EditExperienceActivity;
import com.ralsazo.ui.pcenter.resume.ExperienceListActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;
import com.ralsazo.widget.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
import server.OilRoutes;
import server.ResumeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumeFormsTest extends AppTestBase {

    /** The config lists the pickers show (as the home screen loads them at start). */
    private static void loadConfig() throws Exception {
        // The config lists are loaded explicitly because these tests launch editors directly, not
        // through the home screen that would load them.
        AppInitLoader loader = AppInitLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.config();
        // The readiness check runs twice with a 100 ms pause before each. All five lists must be
        // non-empty on both checks before a test continues.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(100);
            waitUntil("config", () -> loader.getDegreeList().size() > 0 && loader.getJobstatusList().size() > 0
                    && loader.getSexList().size() > 0 && loader.getProvinceCityMap().size() > 0 && loader.getCityAreaMap().size() > 0);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TypeEditText) activity.findViewById(id)).getEt_content().setText(text);
    }

    private static String value(Activity activity, int id) {
        // DoubleTextView shows a label and a value. The value is the text a picker or dialog wrote
        // after confirming.
        return ((DoubleTextView) activity.findViewById(id)).getTvValue();
    }

    /** Opens a picker from its row, turns its wheels to the labels given (null = leave) and confirms. */
    static void pick(Activity activity, int rowId, String... labels) {
        activity.findViewById(rowId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Labels map to wheels by position: the first label turns id_datas, the second id_datas2,
        // the third id_datas3. One label suits one-wheel pickers such as height, and three suit
        // the date picker.
        int[] wheels = {R.id.id_datas, R.id.id_datas2, R.id.id_datas3};
        for (int w = 0; w < labels.length; w++) {
            if (labels[w] != null) {
                WheelView wheel = dialog.findViewById(wheels[w]);
                // Every item is scanned and any match sets the wheel, so with duplicate labels the
                // last match wins. If none match, the assertion below fails with the wheel's
                // current label.
                for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
                    if (wheel.getViewAdapter().getItemText(i).toString().equals(labels[w])) {
                        wheel.setCurrentItem(i);
                    }
                }
                assertEquals(labels[w], wheel.getViewAdapter().getItemText(wheel.getCurrentItem()).toString());
            }
        }
        // The picker layouts differ in their confirm button's id. The one present in this dialog
        // is clicked, which writes the chosen labels into the row.
        dialog.findViewById(dialog.findViewById(R.id.confirm) != null ? R.id.confirm : R.id.tv_confirm).performClick();
    }

    @Test
    public void editBaseInfoWithItsPickers() throws Exception {
        loadConfig();
        Account user = signIn("13800000101");
        EditBaseInfoActivity edit = launch(EditBaseInfoActivity.class);
        // a new user's details: nothing filled in, height 0
        waitUntil("loaded", () -> "0cm".equals(value(edit, R.id.tv_height)));
        // The idcard ends in X, which the form accepts. 12345 is refused in the next test.
        type(edit, R.id.et_name, "赵六");
        type(edit, R.id.et_idcard, "32010219950505123X");
        edit.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        pick(edit, R.id.tv_height, "168cm");
        pick(edit, R.id.tv_birthday, "1995年", "5月", "5日");
        pick(edit, R.id.tv_education, "大专");
        pick(edit, R.id.tv_working_status, "在职");
        pick(edit, R.id.tv_hope_address, "江苏省", "苏州市");
        // The birthday row joins year, month and day labels. The address row joins province and
        // city with a bar.
        assertEquals("1995年5月5日", value(edit, R.id.tv_birthday));
        assertEquals("江苏省|苏州市", value(edit, R.id.tv_hope_address));
        edit.findViewById(R.id.edit_base_info_save).performClick();
        waitUntil("saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        assertEquals("赵六", user.name);
        assertEquals("32010219950505123X", user.idcard);
        ResumeRoutes.Resume r = ResumeRoutes.of(server).resume(user.uid);
        // The server stores codes, not labels. The second sex option is saved as 2, height as the
        // plain number 168, and the birthday as separate numeric parts 1995, 5 and 5.
        assertEquals("2", r.sex);
        assertEquals("168", r.height);
        assertEquals("1995-5-5", r.birthyear + "-" + r.birthmonth + "-" + r.birthdate);
        // 大专, 在职 and 苏州市 are stored as the config codes 4, 1 and 320500.
        assertEquals("4", r.degree);
        assertEquals("1", r.jobstatus);
        assertEquals("320500", r.wannacode);

        // opened again, the form shows what was saved
        EditBaseInfoActivity again = launch(EditBaseInfoActivity.class);
        // Reopening shows that the form turns the stored codes back into labels: 大专, 女, 168cm and
        // the province|city pair.
        waitUntil("shown", () -> "大专".equals(value(again, R.id.tv_education)));
        assertEquals("女", value(again, R.id.tv_sex));
        assertEquals("168cm", value(again, R.id.tv_height));
        assertEquals("江苏省|苏州市", value(again, R.id.tv_hope_address));
    }

    @Test
    public void baseInfoNeedsANameAndAValidIdCard() throws Exception {
        loadConfig();
        Account user = signIn("13800000102");
        EditBaseInfoActivity edit = launch(EditBaseInfoActivity.class);
        // This waits for the detail request, not a field value, because an empty account leaves
        // nothing to recognise on screen.
        waitUntil("loaded", () -> server.requests.contains("/rencai/user/detail"));
        edit.findViewById(R.id.edit_base_info_save).performClick();
        waitUntil("refused", () -> "请填写姓名".equals(lastToast()));
        // After a refusal, the save button is enabled again and the activity stays open, so the
        // user can correct the form and retry.
        assertTrue(edit.findViewById(R.id.edit_base_info_save).isEnabled());
        assertFalse(edit.isFinishing());

        type(edit, R.id.et_name, "赵六");
        type(edit, R.id.et_idcard, "12345");
        edit.findViewById(R.id.edit_base_info_save).performClick();
        waitUntil("refused", () -> "身份证号格式不正确".equals(lastToast()));
        // The name is still empty on the server, so a bad idcard stops the save before any
        // request.
        assertEquals("", user.name);
    }

    @Test
    public void editEducation() throws Exception {
        loadConfig();
        // The resume is filled through ResumeTest.filled, then its education is removed on the
        // server so the online screen offers to add one.
        Account user = ResumeTest.filled(server, signIn("13800000103"));
        ResumeRoutes.of(server).resume(user.uid).education = null;
        // the online resume offers to add one, and shows it after saving
        ResumeOnlineActivity online = launch(ResumeOnlineActivity.class);
        waitForText(online, "暂无教育经历");
        online.findViewById(R.id.tv_edit_education).performClick();
        // The online screen's start is relaunched by hand, so the editor gets exactly the extras
        // the online screen set.
        Intent intent = shadowOf(online).getNextStartedActivity();
        EditEducationActivity edu = launch(EditEducationActivity.class, intent);
        type(edu, R.id.et_school, "东南大学");
        type(edu, R.id.et_major, "机械");
        pick(edu, R.id.tv_degree, "本科");
        // School dates use a two-wheel picker: year, then month.
        pick(edu, R.id.tv_in_school, "2013年", "9月");
        // an end before the start is refused
        pick(edu, R.id.tv_out_school, "2012年", "6月");
        edu.findViewById(R.id.edit_education_save).performClick();
        // 2012年6月 is before 2013年9月, so saving is refused with the toast and the button stays
        // usable.
        waitUntil("refused", () -> "毕业时间不能早于入学时间".equals(lastToast()));
        assertTrue(edu.findViewById(R.id.edit_education_save).isEnabled());

        pick(edu, R.id.tv_out_school, "2017年", "6月");
        edu.findViewById(R.id.edit_education_save).performClick();
        waitUntil("saved", edu::isFinishing);
        ResumeRoutes.Education e = ResumeRoutes.of(server).resume(user.uid).education;
        // The degree label 本科 is stored as code 5. Dates are stored as yyyyMM, for example 2013年9月
        // becomes 201309.
        assertEquals("东南大学 机械 5 201309 201706", e.school + " " + e.major + " " + e.degree + " " + e.start + " " + e.end);
        // name and education complete the elephant farm's resume task
        assertTrue(OilRoutes.of(server).farm(user.uid).resumeDone);

        // Returning RESULT_OK to the online screen makes it reload. The new entry then shows as
        // 2013.09-2017.06.
        shadowOf(online).receiveResult(intent, Activity.RESULT_OK, null);
        waitForText(online, "2013.09-2017.06");
        assertTrue(screenText(online.getWindow().getDecorView()).contains("东南大学"));
    }

    @Test
    public void addEditAndDeleteExperience() throws Exception {
        loadConfig();
        Account user = signIn("13800000104");
        ExperienceListActivity list = launch(ExperienceListActivity.class);
        // the first answer (no entries) has come when its loading layer is gone, so it can't land after the reload below
        waitUntil("loaded", () -> server.requests.contains("/rencai/user/expinfo")
                && !screenText(list.getWindow().getDecorView()).contains("加载中..."));
        list.findViewById(R.id.tv_confirm).performClick();
        // The list starts the editor for a result, so the intent is read from the for-result
        // queue. Its from extra says a new entry is being made.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("new", add.getStringExtra("from"));
        EditExperienceActivity edit = launch(EditExperienceActivity.class, add);
        type(edit, R.id.et_company, "苏州精工");
        type(edit, R.id.et_job, "操作工");
        pick(edit, R.id.tv_in_job, "2016年", "3月");
        // an end before the start is refused
        pick(edit, R.id.tv_out_job, "2015年", "1月");
        edit.findViewById(R.id.edit_experience_save).performClick();
        waitUntil("refused", () -> "离职时间不能早于入职时间".equals(lastToast()));
        // The out-job picker's single wheel offers 至今 for a current job. It is stored as end 0 and
        // shown as …-至今.
        pick(edit, R.id.tv_out_job, "至今");
        ((android.widget.EditText) edit.findViewById(R.id.et_desc)).setText("设备操作");
        edit.findViewById(R.id.edit_experience_save).performClick();
        waitUntil("saved", edit::isFinishing);
        ResumeRoutes.Experience e = ResumeRoutes.of(server).resume(user.uid).experience.get(0);
        // Start 2016年3月 is stored as 201603; the current-job end is 0.
        assertEquals("苏州精工 操作工 201603 0 设备操作", e.cname + " " + e.jobname + " " + e.start + " " + e.end + " " + e.description);

        // the list reloads and opens the entry for editing
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        waitForText(list, "苏州精工/操作工");
        assertTrue(screenText(list.getWindow().getDecorView()).contains("2016.03-至今"));
        ListView lv = list.findViewById(R.id.lv);
        // The row is built fresh from the adapter. Its edit button opens the editor with that
        // entry's data.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_edit).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        EditExperienceActivity change = launch(EditExperienceActivity.class, open);
        type(change, R.id.et_job, "班组长");
        change.findViewById(R.id.edit_experience_save).performClick();
        waitUntil("changed", change::isFinishing);
        assertEquals(1, ResumeRoutes.of(server).resume(user.uid).experience.size());
        // e is the object read before the edit, so this holds only if the server changed that
        // entry in place. The size of 1 above shows that no second entry was added.
        assertEquals("班组长", e.jobname);

        // The same open intent is launched again, so this editor holds the same entry, and its
        // delete removes it on the server.
        EditExperienceActivity delete = launch(EditExperienceActivity.class, open);
        delete.findViewById(R.id.tv_delete).performClick();
        waitUntil("deleted", delete::isFinishing);
        assertTrue(ResumeRoutes.of(server).resume(user.uid).experience.isEmpty());
    }
}

/*
 * Checks the referral screens for a seeded referrer and for a new account: the counts on the
 * summary, the per-state detail screens and their tabs, the full list, and the invite card with
 * its share dialog. Each detail screen is launched from the intent the summary started, so it gets
 * the extras the app sets.
 */
package com.ralsazo.bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.ui.pcenter.recommend.MyRecActivity;
import com.ralsazo.ui.pcenter.recommend.MyRecDetailActivity;
import com.ralsazo.ui.pcenter.recommend.MyRecListActivity;
import com.ralsazo.widget.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 13700000001 referred 王芳 (interview), 赵强 (hired), 孙丽 (cancelled) and 周杰 (registered only). */
public class MyRecTest extends AppTestBase {

    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    @Test
    public void referralsByStateAndList() throws Exception {
        signIn("13700000001");
        MyRecActivity rec = launch(MyRecActivity.class);
        // A referral name appears only after the summary's data arrives, so the counts are read
        // after this wait.
        waitForText(rec, "周杰");
        // Four referrals in all, one at interview and one hired, as the seeded data holds.
        assertEquals("4", ((TextView) rec.findViewById(R.id.tv_rec_num)).getText().toString());
        assertEquals("1", ((TextView) rec.findViewById(R.id.tv_interview)).getText().toString());
        assertEquals("1", ((TextView) rec.findViewById(R.id.tv_offer)).getText().toString());

        rec.findViewById(R.id.ry_offer).performClick();
        Intent byState = shadowOf(rec).getNextStartedActivity();
        // The per-state screen learns where it was opened from through the fromsourse extra.
        assertEquals("recommend", byState.getStringExtra("fromsourse"));
        MyRecDetailActivity hired = launch(MyRecDetailActivity.class, byState);
        waitForText(hired, "赵强");
        // The hired screen must leave out the referral that is at interview.
        assertFalse(text(hired).contains("王芳"));

        // the interview screen asks once; its cancelled tab then shows only the cancelled referral
        rec.findViewById(R.id.ry_interview).performClick();
        MyRecDetailActivity detail = launch(MyRecDetailActivity.class, shadowOf(rec).getNextStartedActivity());
        waitForText(detail, "王芳");
        // ly_cancel switches tabs within the same screen rather than starting a new one.
        detail.findViewById(R.id.ly_cancel).performClick();
        waitForText(detail, "孙丽");
        assertFalse(text(detail).contains("王芳"));

        rec.findViewById(R.id.ly_left).performClick();
        Intent listIntent = shadowOf(rec).getNextStartedActivity();
        assertEquals(MyRecListActivity.class.getName(), listIntent.getComponent().getClassName());
        MyRecListActivity list = launch(MyRecListActivity.class, listIntent);
        waitForText(list, "王芳");
        // The list holds referrals of every state, including the one that is only registered.
        assertTrue(text(list).contains("周杰"));
    }

    @Test
    public void shareMyInviteQr() throws Exception {
        signIn("13700000001");
        MyRecActivity rec = launch(MyRecActivity.class);
        waitForText(rec, "周杰");
        rec.findViewById(R.id.tv_right).performClick();
        // Waits for a dialog holding tv_share, which marks the invite card.
        waitUntil("share card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        // The card's name line shows the signed-in account's mobile.
        assertEquals("13700000001", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_share_title)).getText().length() > 0);
        card.findViewById(R.id.tv_share).performClick();
        // Tapping share opens a ShareDialog on top, which becomes the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void newUserHasNoReferrals() throws Exception {
        signIn("13800000031");
        MyRecActivity rec = launch(MyRecActivity.class);
        // Waits for the total to read 0, which the server's answer for an account with no
        // referrals sets.
        waitUntil("counts", () -> "0".equals(((TextView) rec.findViewById(R.id.tv_rec_num)).getText().toString()));
        assertEquals("0", ((TextView) rec.findViewById(R.id.tv_offer)).getText().toString());
    }
}

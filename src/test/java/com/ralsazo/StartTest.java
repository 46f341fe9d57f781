/*
 * Checks the app's opening screens: the advertisement's two-second hand-off to the guide, the
 * guide pager's indicator and last-page button, and that a finished guide is remembered so a
 * second splash goes straight to the main screen.
 */
package com.ralsazo;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralsazo.ui.AdvertisementActivity;
import com.ralsazo.ui.SplashActivity;
import com.ralsazo.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void advertisementOpensSplashAfterTwoSeconds() {
        AdvertisementActivity ad = launch(AdvertisementActivity.class);
        // 1.5 s falls before the hand-off and 2.1 s in total falls after it, bracketing the
        // two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(SplashActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void guidePagesThenJumpOpensMainOnlyOnFirstRun() {
        SplashActivity splash = launch(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.splash_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // On the second page, the second indicator widens to 80 and the first shrinks to 20.
        assertEquals(80, splash.findViewById(R.id.role_two).getLayoutParams().width);
        assertEquals(20, splash.findViewById(R.id.role_one).getLayoutParams().width);
        pager.setCurrentItem(3);
        assertEquals(View.GONE, splash.findViewById(R.id.guide_holder).getVisibility());
        splash.findViewById(R.id.welcome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The stored value "no" under isfirst is what makes the next launch skip the guide.
        assertEquals("no", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("isfirst", null));

        SplashActivity again = launch(SplashActivity.class);
        // A splash launched after the guide was seen finishes itself at once and starts the main
        // screen.
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

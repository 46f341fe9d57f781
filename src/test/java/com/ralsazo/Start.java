/*
 * Runs the app as a console walkthrough: main runs the Run class under JUnit and exits with 0 or
 * 1. Run starts the server replacement, points the app's addresses at it and grants permissions.
 * It then follows the launcher's chain of started activities, printing each screen's visible text
 * through AppTestBase.screenText. Each next screen is built from the intent the previous one
 * started, so the steps follow the app's own navigation.
 */
package com.ralsazo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric, as Android would, creates MyApplication and the manifest's launcher activity,
 * with the server replacement running, and this prints what each screen shows as the app goes on.
 * Run it with the command in README.md.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        // Only failures are printed here, and the exit code tells a calling script whether the
        // whole walk finished.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        private final Application app = RuntimeEnvironment.getApplication();

        @Test
        public void start() throws Exception {
            AppServer server = new AppServer().start();
            AppTestBase.pointAt(server);
            System.out.println("Server replacement at " + server.baseUrl());
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
            System.out.println("(the user allows storage and camera when asked)");

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity ad = show(launch);
            // Advances the paused main looper's clock by two seconds, so the advertisement
            // screen's delayed start of the next screen runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            Activity splash = show(shadowOf(app).getNextStartedActivity());
            ViewPager pager = splash.findViewById(R.id.splash_viewpager);
            // Starts at page 1 because show already printed the first guide page; each page is set
            // without animation, so one idle settles it.
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("(the user pages to guide page " + (page + 1) + ")");
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // The pager also keeps neighbouring pages as children, and only the one whose
                    // left edge equals the scroll offset is on screen.
                    if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                        System.out.print(AppTestBase.screenText(pager.getChildAt(i)));
                    }
                }
            }
            splash.findViewById(R.id.guide_jump).performClick();
            System.out.println("(the user taps 跳过)");

            Activity main = show(shadowOf(app).getNextStartedActivity());
            View content = main.getWindow().getDecorView();
            // Waits for the first job name in the server's seed data, since the home tab fills in
            // only after its request returns.
            String firstJob = server.seed.getAsJsonArray("jobs").get(0).getAsJsonObject().get("jobname").getAsString();
            AppTestBase.waitUntil("the home tab's jobs", () -> AppTestBase.screenText(content).contains(firstJob));
            print(main);

            main.findViewById(R.id.main_tab_circle).performClick();
            System.out.println("(the user taps 工作圈 without an account)");
            Intent next = shadowOf(app).getNextStartedActivity();
            // A null intent means the tap started no activity, which this walk allows.
            if (next != null) {
                show(next);
            }

            System.out.println("(the app is started again: the guide was seen)");
            show(launch);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The guide was marked as seen on the first run, so this screen finishes and starts
            // the next one instead of showing the pages.
            Activity again = show(shadowOf(app).getNextStartedActivity());
            System.out.println(again.getClass().getSimpleName() + " closes at once and opens "
                    + shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
            server.stop();
        }

        private Activity show(Intent intent) throws Exception {
            // The class is loaded from the intent's component name, so any activity the app starts
            // can be shown.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // setup takes the activity to resumed; idling then runs the posted work before its
            // text is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
            return activity;
        }

        private static void print(Activity activity) {
            System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
            System.out.print(AppTestBase.screenText(activity.getWindow().getDecorView()));
        }
    }
}

package com.ralsazo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            Activity splash = show(shadowOf(app).getNextStartedActivity());
            splash.findViewById(R.id.guide_jump).performClick();
            System.out.println("(the user taps 跳过)");

            Activity main = show(shadowOf(app).getNextStartedActivity());
            View content = main.getWindow().getDecorView();
            AppTestBase.waitUntil("the home tab's jobs", () -> AppTestBase.screenText(content).contains("元"));
            print(main);

            main.findViewById(R.id.main_tab_circle).performClick();
            System.out.println("(the user taps 工作圈 without an account)");
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                show(next);
            }
            server.stop();
        }

        private Activity show(Intent intent) throws Exception {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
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

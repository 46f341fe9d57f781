package com.ralsazo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.User;
import com.ralsazo.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import server.Account;
import server.AppServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen tests: runs the server replacement, points Constant at it, signs users in through the real login request,
 * and waits on the paused main looper with a time bound. Each test ends quiet: its screens closed, nothing of the
 * app still in flight that could reach the next test's main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The screens this test launched. */
    private static final List<ActivityController<?>> launched = new ArrayList<>();
    /** Work of the app on worker threads now: RxJava actions running (requests, timers), AsyncTasks queued or running. */
    private static final AtomicInteger running = new AtomicInteger();
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // The list is static, so it is cleared here; otherwise teardown would close an earlier
        // test's screens again.
        launched.clear();
        // Each scheduled RxJava action counts as running only while it executes, on whatever
        // thread it runs.
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            running.incrementAndGet();
            try {
                action.call();
            } finally {
                running.decrementAndGet();
            }
        });
        // An AsyncTask counts from the moment it is submitted, so a task still queued keeps
        // workersIdle false. The tasks run one at a time on the serial executor.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
        // a fresh process: no config loader left from an earlier test's application
        ReflectionHelpers.setStaticField(AppInitLoader.class, "appInitLoader", null);
        // The server starts before pointAt, because baseUrl comes from the running server.
        server = new AppServer().start();
        pointAt(server);
        // Granted up front so permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() throws Exception {
        // the screens are closed, which ends what they bound to their lifecycle (the code countdowns); a banner
        // slider's timer is bound to none, so it is stopped first
        for (ActivityController<?> controller : launched) {
            // Sliders are stopped before close, while the view tree still holds them.
            stopSliders(controller.get().getWindow().getDecorView());
            controller.close();
        }
        // and nothing of the app is left in flight to reach the next test's main looper
        waitForAnswers();
        // The server stops only after the wait, so no request is still open when it goes.
        server.stop();
    }

    /**
     * Waits until every answer asked for so far has reached its screen: no request open at the server, no worker busy
     * and the main looper with nothing to do, for 100 ms (work handed to a worker is on its way before it runs).
     */
    protected void waitForAnswers() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        // Ends only after 100 ms with no sign of work. Any busy check restarts the window: busy at
        // 40 ms means the loop ends no earlier than 140 ms.
        while (System.currentTimeMillis() - quietSince < 100) {
            if (server.answering() || !workersIdle() || !looper.isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            // Runs what is posted on the main looper, so answers that reach it get handled within
            // the loop.
            looper.idle();
            if (System.currentTimeMillis() > end) {
                fail("the app still had work in flight after 10 s");
            }
            Thread.sleep(10);
        }
    }

    private static void stopSliders(View view) {
        if (view instanceof SliderLayout) {
            ((SliderLayout) view).stopAutoCycle();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopSliders(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether no RxJava action of the app runs and no AsyncTask is queued or running. */
    protected static boolean workersIdle() {
        return running.get() == 0;
    }

    /** Points every address the app calls at the server replacement. */
    public static void pointAt(AppServer server) {
        String url = server.baseUrl();
        Constant.BASE_URL = url;
        Constant.BASE_IMAGE = url;
        Constant.BASE_UPLOAD_FILE_URL = url;
        Constant.BASE_UPLOAD_FILE_NEW_URL = url;
        Constant.BASE_URL_LOGIN = url;
        Constant.BASE_JOB_FAIR = url + "push/fair";
        Constant.authurl = url + "oauth/authorize?client_id=ralsazo&response_type=code&platform=android";
    }

    /** A registered account, signed in through login/loginpost and saved as LoginActivity saves it. */
    protected Account signIn(String mobile) throws Exception {
        Account account = server.addAccount(mobile, "abc123");
        account.checked = 0;
        // A one-element array, because the lambda can only capture an effectively final local.
        final Result<User>[] result = new Result[1];
        RetrofitService.login(2, mobile, null, "abc123", null, null, null, null, null, null, null)
                .subscribe(r -> result[0] = r, e -> fail(e.toString()));
        waitUntil("signed in", () -> result[0] != null);
        UserUtil.saveUser(result[0].getInfo());
        return account;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs the screen through create, start and resume. Recording the controller lets
        // teardown close it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Idles the main looper until the condition holds, failing after 10 seconds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles first, so a condition that pending main-looper work makes true passes without
            // a sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Waits until the activity shows the text somewhere in its views. */
    protected static void waitForText(Activity activity, String text) throws Exception {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> screenText(activity.getWindow().getDecorView()).contains(text));
    }

    /** The texts of all shown TextViews under the view, one per line. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, whether it is INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the output has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static String lastToast() {
        // The latest toast of the whole test, which may come from an earlier action.
        return ShadowToast.getTextOfLatestToast();
    }
}

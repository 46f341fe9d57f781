package com.ralsazo.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.CircleRoutes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Circle screens: the server's circle state and finding rows and dialogs on screen (a tall screen, so lists show every row). */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class CircleTestBase extends AppTestBase {

    /**
     * As AppTestBase's, but lets the clock run a frame on each turn: RecyclerView lays out new rows on the next
     * animation frame, which a plain idle() never reaches.
     */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // A real-time deadline of 10 seconds. The condition is still checked once more before the
        // deadline can fail the test.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Moves the main looper's clock 20 ms on and runs whatever became due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // A real pause, so work on background threads can move along between checks.
            Thread.sleep(5);
        }
    }

    protected static void waitForText(Activity activity, String text) throws Exception {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> screenText(activity.getWindow().getDecorView()).contains(text));
    }

    protected CircleRoutes circle() {
        return CircleRoutes.of(server);
    }

    /** A topic posted by the user, kept by the server as dynamic/add would. */
    protected CircleRoutes.Topic topic(String uid, String content) {
        CircleRoutes.Topic t = new CircleRoutes.Topic();
        // Ids come from the server's own counter, so they never clash with ids the server hands
        // out.
        t.dyid = server.nextId();
        t.uid = uid;
        t.content = content;
        circle().topics.put(t.dyid, t);
        return t;
    }

    /** An answer to the topic (a reply when pcomid is set), kept as dynamic/addcomment would. */
    protected CircleRoutes.Comment answer(CircleRoutes.Topic t, String uid, String content, String pcomid) {
        CircleRoutes.Comment m = new CircleRoutes.Comment();
        m.comid = server.nextId();
        m.dyid = t.dyid;
        m.uid = uid;
        m.content = content;
        m.pcomid = pcomid;
        // Floor numbers count all comments the server holds, across topics. The third comment made
        // anywhere gets floor 3.
        m.floornum = circle().comments.size() + 1;
        circle().comments.put(m.comid, m);
        return m;
    }

    protected CircleWorkActivity openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tab_circle");
        MainActivity main = launch(MainActivity.class, intent);
        return (CircleWorkActivity) main.getLocalActivityManager().getActivity("tab_circle");
    }

    /** The shown TextView with exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        // Hidden subtrees are skipped, so text in a gone tab or view never matches. The search is
        // depth-first and returns the first match in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (child of a list) that shows the text. */
    protected static View row(View root, String text) {
        View v = findText(root, text);
        // Climbs until the parent is a list, so the returned view is the row itself. Both
        // ListView-style lists and RecyclerView count.
        while (v != null && !(v.getParent() instanceof android.widget.AbsListView)
                && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        // Null here means the text was not found at all.
        if (v == null) {
            throw new AssertionError("no row shows " + text);
        }
        return v;
    }

    protected static void click(View root, String text) {
        TextView v = findText(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        v.performClick();
    }

    /** Clicks the list item (of the innermost list) that holds this view. */
    protected static void clickItem(View inRow) {
        View v = inRow;
        // The view must sit inside an AdapterView. Otherwise the walk reaches the window root and
        // the cast throws.
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        // Clicks with the row's adapter position and id, as a real tap would.
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
    }

    protected static String photo(String name) throws Exception {
        // Writes a small 40x30 JPEG into the app's external files directory and returns its path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The activity the click just started for result (Robolectric keeps every started intent on one stack). */
    protected static ShadowActivity.IntentForResult started(android.app.Activity caller) {
        // Takes the intent off the stack, so each call returns the next one.
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /** Hands the caller the result the callee finished with. */
    protected static void deliver(android.app.Activity caller, ShadowActivity.IntentForResult asked, android.app.Activity callee) {
        // Uses the original request code, with the callee's result code and data.
        shadowOf(caller).callOnActivityResult(asked.requestCode, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Puts new photos with these names into the device gallery (MediaStore), newest last. */
    protected static void gallery(String... names) throws Exception {
        // The provider is registered under the "media" authority. PATHS is static, so it is
        // cleared to drop earlier tests' photos.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        FakeMediaProvider.PATHS.clear();
        for (String name : names) {
            FakeMediaProvider.PATHS.add(photo(name));
        }
    }

    /** Picks the first photos of the gallery on the photo wall the caller opened for result, and hands them back. */
    protected static void pickPhotos(Activity caller, int count) throws Exception {
        ShadowActivity.IntentForResult pick = started(caller);
        PhotoWallActivity wall = launch(PhotoWallActivity.class, pick.intent);
        GridView photos = wall.findViewById(R.id.photo_wall_grid);
        // Waits until the grid has laid out at least count cells, then ticks the first count of
        // them.
        waitUntil("photos", () -> photos.getChildCount() >= count);
        for (int i = 0; i < count; i++) {
            photos.getChildAt(i).findViewById(R.id.photo_wall_item_cb).performClick();
        }
        // The header's right-hand text confirms the picks.
        wall.findViewById(R.id.header_rignt_text).performClick();
        deliver(caller, pick, wall);
    }

    protected static Dialog dialog() {
        // The most recently shown dialog. It is null before any dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    /** The report reasons come with the config lists. */
    protected void loadReasons(Activity activity) throws Exception {
        // Asks for the config, then waits until the reason list has arrived and is non-empty.
        AppInitLoader.getInstance(activity).config();
        waitUntil("report reasons", () -> AppInitLoader.getInstance(activity).getReportresonList() != null
                && !AppInitLoader.getInstance(activity).getReportresonList().isEmpty());
    }

    /** Picks a reason in the shown report dialog and confirms. */
    protected static void reportWith(String reason) throws Exception {
        waitUntil("report dialog", () -> dialog() != null && dialog().isShowing() && findText(dialog().getWindow().getDecorView(), reason) != null);
        ((View) findText(dialog().getWindow().getDecorView(), reason).getParent()).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
    }
}

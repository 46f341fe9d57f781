package com.ralsazo.oil;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ralsazo.AppTestBase;
import com.ralsazo.api.exception.ApiException;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the oil farm tests. */
abstract class OilTestBase extends AppTestBase {

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The class name of the screen the activity started last. */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call uses up one start.
        // With nothing queued it returns null, and the chained call then throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The texts of every row of a list, drawn from its adapter (rows off the screen included). */
    static String listText(Activity activity, int listId) {
        ListView lv = activity.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        // A list with no adapter gives an empty string rather than failing.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            sb.append(screenText(lv.getAdapter().getView(i, null, lv)));
        }
        return sb.toString();
    }

    /** Sends a request straight to the server and returns how it was refused. */
    static ApiException refusal(Observable<?> request) throws Exception {
        Throwable[] error = new Throwable[1];
        // A one-slot array because the lambda can capture only effectively final locals. A request
        // that succeeds leaves the slot null, so the wait below never ends on success.
        request.subscribe(r -> { }, e -> error[0] = e);
        waitUntil("refusal", () -> error[0] != null);
        // Any failure that is not an ApiException fails here with a ClassCastException.
        return (ApiException) error[0];
    }
}

// Stand-in for the part of the Android host that Robolectric lacks: LocalActivityManager (ActivityGroup's
// embedded activities). Each embedded activity is built with Robolectric's ActivityController and given its parent.
package host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
    @RealObject
    private LocalActivityManager realManager;
    private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
    private String currentId;
    private boolean resumed;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        // An id that is already in use gets its existing activity back, whatever the new intent
        // says. LocalActivityManager behaves differently: when the new intent does not match the
        // old one, it finishes the old activity and starts a new one, unless intent flags ask
        // otherwise.
        ActivityController<? extends Activity> controller = children.get(id);
        if (controller == null) {
            controller = Robolectric.buildActivity(activityClass(intent), intent);
            Shadows.shadowOf(controller.get()).setParent(ReflectionHelpers.<Activity>getField(realManager, "mParent"));
            children.put(id, controller);
            controller.create().start().postCreate(null);
        }
        if (currentId != null && !currentId.equals(id) && resumed) {
            children.get(currentId).pause();
        }
        currentId = id;
        controller.resume();
        resumed = true;
        return controller.get().getWindow();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    protected Activity getCurrentActivity() {
        return currentId == null ? null : children.get(currentId).get();
    }

    @Implementation
    protected String getCurrentId() {
        return currentId;
    }

    @Implementation
    protected Activity getActivity(String id) {
        ActivityController<? extends Activity> controller = children.get(id);
        return controller == null ? null : controller.get();
    }

    @Implementation
    protected void dispatchResume() {
        if (currentId != null && !resumed) {
            children.get(currentId).resume();
            resumed = true;
        }
    }

    @Implementation
    protected void dispatchPause(boolean finishing) {
        if (currentId != null && resumed) {
            children.get(currentId).pause();
            resumed = false;
        }
    }

    @Implementation
    protected void dispatchStop() {
        for (ActivityController<? extends Activity> controller : children.values()) {
            controller.stop();
        }
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        for (ActivityController<? extends Activity> controller : children.values()) {
            controller.destroy();
        }
        children.clear();
        currentId = null;
    }
}

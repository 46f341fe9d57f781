/*
 * Binds MessageListActivity's list, right-hand container and background layout fields to views
 * looked up by id under a source view, and clears them on unbind. The one-argument constructor
 * uses the window's decor view as the source. unbind is allowed once and calls the parent unbind
 * after clearing.
 */
package com.ralsazo.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class MessageListActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private MessageListActivity target;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        // Looks up the views across the whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or a wrong view type makes findRequiredViewAsType throw, naming the field
        // in its message.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.lyRight = null;
        target.rlBackground = null;

        super.unbind();
    }
}

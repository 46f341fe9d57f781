/*
 * Binds MessageActivity's list, back button and header fields to views looked up by id under a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. unbind can run only once and calls the parent binding's
 * unbind last.
 */
package com.ralsazo.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class MessageActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // Searches the whole window, so the ids must exist in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // A view that is missing or of the wrong type makes findRequiredViewAsType throw, and the
        // field name string appears in that error.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.messageHeadBack = Utils.findRequiredViewAsType(source, R.id.message_head_back, "field 'messageHeadBack'", TextView.class);
        target.messageHead = Utils.findRequiredViewAsType(source, R.id.message_head, "field 'messageHead'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.messageHeadBack = null;
        target.messageHead = null;

        super.unbind();
    }
}

/*
 * Attaches a JifenDetailAdpter.ViewHolder to its row by finding the type, time and value text
 * views by id and storing them in the holder; unbind later sets all three fields to null.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class JifenDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
    private JifenDetailAdpter.ViewHolder target;

    @UiThread
    public JifenDetailAdpter$ViewHolder_ViewBinding(JifenDetailAdpter.ViewHolder target, View source) {
        this.target = target;

        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JifenDetailAdpter.ViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind hits this check and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mTvTime = null;
        target.mTvJifen = null;
    }
}

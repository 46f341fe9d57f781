/*
 * Connects a FilterSelectAdpter.ViewHolder to one row: the constructor finds the text and
 * select-icon views by id and stores them in the holder's fields, and unbind sets those fields
 * back to null so the holder stops referring to the row.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class FilterSelectAdpter$ViewHolder_ViewBinding implements Unbinder {
    private FilterSelectAdpter.ViewHolder target;

    @UiThread
    public FilterSelectAdpter$ViewHolder_ViewBinding(FilterSelectAdpter.ViewHolder target, View source) {
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSelectAdpter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws;
        // each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mIvSelect = null;
    }
}

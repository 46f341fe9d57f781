/*
 * Connects a GrowthValueAdapter.ViewHolder to the title, number and time text views of one row by
 * looking each up by id in the constructor, and releases them in unbind by setting the holder's
 * fields back to null.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class GrowthValueAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GrowthValueAdapter.ViewHolder target;

    @UiThread
    public GrowthValueAdapter$ViewHolder_ViewBinding(GrowthValueAdapter.ViewHolder target, View source) {
        this.target = target;

        target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitle'", TextView.class);
        target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoiceNumber'", TextView.class);
        target.invoiceTime = Utils.findRequiredViewAsType(source, R.id.invoice_time, "field 'invoiceTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthValueAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind fail with this exception
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceTitle = null;
        target.invoiceNumber = null;
        target.invoiceTime = null;
    }
}

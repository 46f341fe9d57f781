/*
 * Binds ResumeActivity's two DoubleTextView entries and its refresh and contact text views by id,
 * after the base binding has attached its own views. unbind nulls those four fields once, then
 * releases the base bindings; a second call throws.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;

public class ResumeActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private ResumeActivity target;

    @UiThread
    public ResumeActivity_ViewBinding(ResumeActivity target) {
        // Searches the whole window from its decor view, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeActivity_ViewBinding(ResumeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvOnlineResume = Utils.findRequiredViewAsType(source, R.id.tv_online_resume, "field 'mTvOnlineResume'", DoubleTextView.class);
        target.mTvAnnexResume = Utils.findRequiredViewAsType(source, R.id.tv_annex_resume, "field 'mTvAnnexResume'", DoubleTextView.class);
        target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        // The tv_contact view goes into the field spelled mTvConctact, so this name has to change
        // together with the activity's field.
        target.mTvConctact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvConctact'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeActivity target = this.target;
        // A repeated unbind throws before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOnlineResume = null;
        target.mTvAnnexResume = null;
        target.mTvRefresh = null;
        target.mTvConctact = null;

        super.unbind();
    }
}

/*
 * Binds the list and confirm views of ExperienceListActivity by id after the base binding runs,
 * and clears them on unbind. The one-argument form searches the activity's whole window.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ListViewForScrollView;

public class ExperienceListActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private ExperienceListActivity target;

    @UiThread
    public ExperienceListActivity_ViewBinding(ExperienceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceListActivity_ViewBinding(ExperienceListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a ListViewForScrollView.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        ExperienceListActivity target = this.target;
        // Unbinding twice throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mTvConfirm = null;

        // Base bindings are released after this class's two fields.
        super.unbind();
    }
}

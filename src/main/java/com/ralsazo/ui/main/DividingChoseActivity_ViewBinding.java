/*
 * Binds DividingChoseActivity's four annotated view fields by id with type checks, and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the search root; the
 * base binding handles the inherited fields first when binding and last when clearing.
 */
package com.ralsazo.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class DividingChoseActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private DividingChoseActivity target;

    @UiThread
    public DividingChoseActivity_ViewBinding(DividingChoseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DividingChoseActivity_ViewBinding(DividingChoseActivity target, View source) {
        // The base binding runs first, so the inherited fields are filled before these.
        super(target, source);

        this.target = target;

        target.dividingChoseBack = Utils.findRequiredViewAsType(source, R.id.dividing_chose_back, "field 'dividingChoseBack'", ImageView.class);
        target.dividingChoseTitle = Utils.findRequiredViewAsType(source, R.id.dividing_chose_title, "field 'dividingChoseTitle'", TextView.class);
        target.dividingCurrentLocation = Utils.findRequiredViewAsType(source, R.id.dividing_current_location, "field 'dividingCurrentLocation'", TextView.class);
        target.dividingChoseList = Utils.findRequiredViewAsType(source, R.id.dividing_chose_list, "field 'dividingChoseList'", GridView.class);
    }

    @Override
    public void unbind() {
        DividingChoseActivity target = this.target;
        // Calling unbind twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividingChoseBack = null;
        target.dividingChoseTitle = null;
        target.dividingCurrentLocation = null;
        target.dividingChoseList = null;

        super.unbind();
    }
}

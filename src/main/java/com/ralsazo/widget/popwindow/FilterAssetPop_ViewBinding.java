/*
 * Binding class that ButterKnife.bind uses for FilterAssetPop: the constructor looks up the list
 * and background views in the inflated layout and stores them in the popup's fields, and unbind
 * clears those fields again.
 */
package com.ralsazo.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class FilterAssetPop_ViewBinding implements Unbinder {
    private FilterAssetPop target;

    @UiThread
    public FilterAssetPop_ViewBinding(FilterAssetPop target, View source) {
        this.target = target;

        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.mLyBg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'mLyBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterAssetPop target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing the
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mLyBg = null;
    }
}

/*
 * Fills MyRecListActivity's mLv with the view whose id is lv when constructed, and clears it in
 * unbind. Because the first unbind nulls target, a second unbind throws.
 */
package com.ralsazo.ui.pcenter.recommend;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class MyRecListActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private MyRecListActivity target;

    @UiThread
    public MyRecListActivity_ViewBinding(MyRecListActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecListActivity_ViewBinding(MyRecListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at bind time with a message naming mLv if the layout has no lv view of type
        // XListView.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    }

    @Override
    public void unbind() {
        MyRecListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLv = null;

        super.unbind();
    }


}

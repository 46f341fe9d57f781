/*
 * Binds MyRecActivity's ten annotated view fields to views found by id and clears them again. The
 * two-argument constructor first runs the parent binding, then looks up each view and casts it to
 * its field's type. unbind reverses this, nulling the fields before calling the parent's unbind.
 */
package com.ralsazo.ui.pcenter.recommend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ListViewForScrollView;

/**
 * - className: MyRecActivity_ViewBinding
 * - packageName: com.ralsazo.ui.pcenter.recommend
 * - description: 我的推荐
 */
public class MyRecActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    /**
     * Held until unbind and null afterwards, which marks the binding as cleared.
     */
    private MyRecActivity target;

    @UiThread
    public MyRecActivity_ViewBinding(MyRecActivity target) {
        // The activity's window decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecActivity_ViewBinding(MyRecActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, with the
        // quoted field name in the error message.
        target.mTvRecNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
        target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
        target.mTvInterview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'mTvInterview'", TextView.class);
        target.mRyInterview = Utils.findRequiredViewAsType(source, R.id.ry_interview, "field 'mRyInterview'", LinearLayout.class);
        target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
        target.mRyOffer = Utils.findRequiredViewAsType(source, R.id.ry_offer, "field 'mRyOffer'", LinearLayout.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
        target.recBanner = Utils.findRequiredViewAsType(source, R.id.rec_banner, "field 'recBanner'", SliderLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyRecActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRecNum = null;
        target.mLyLeft = null;
        target.mTvInterview = null;
        target.mRyInterview = null;
        target.mTvOffer = null;
        target.mRyOffer = null;
        target.mLv = null;
        target.recBanner = null;
        target.tvRight = null;
        target.lyRight = null;

        // The parent's bindings are released last, after this class's own fields.
        super.unbind();
    }
}

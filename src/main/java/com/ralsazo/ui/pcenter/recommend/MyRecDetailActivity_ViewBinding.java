/*
 * Binds MyRecDetailActivity's eight annotated view fields, including the ViewPager and the
 * MoveLine, to views found by id, and clears them on unbind. Construction runs the parent binding
 * before its own lookups, and unbind nulls this class's fields before the parent's.
 */
package com.ralsazo.ui.pcenter.recommend;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.lineview.MoveLine;

/**
 * - className: MyRecDetailActivity_ViewBinding
 * - packageName: com.ralsazo.ui.pcenter.recommend
 * - description: 我的推荐记录详情
 */
public class MyRecDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private MyRecDetailActivity target;

    @UiThread
    public MyRecDetailActivity_ViewBinding(MyRecDetailActivity target) {
        // The activity's window decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecDetailActivity_ViewBinding(MyRecDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type fails at this lookup, naming the field in the
        // error message.
        target.mTvInterview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'mTvInterview'", TextView.class);
        target.mLyInterview = Utils.findRequiredViewAsType(source, R.id.ly_interview, "field 'mLyInterview'", LinearLayout.class);
        target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
        target.mLyOffer = Utils.findRequiredViewAsType(source, R.id.ly_offer, "field 'mLyOffer'", LinearLayout.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mLyCancel = Utils.findRequiredViewAsType(source, R.id.ly_cancel, "field 'mLyCancel'", LinearLayout.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", MoveLine.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyRecDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInterview = null;
        target.mLyInterview = null;
        target.mTvOffer = null;
        target.mLyOffer = null;
        target.mTvCancel = null;
        target.mLyCancel = null;
        target.mLine = null;
        target.mVp = null;

        // The parent's bindings are released after this class's own fields.
        super.unbind();
    }
}

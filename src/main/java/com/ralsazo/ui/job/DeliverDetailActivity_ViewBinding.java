/*
 * Fills the annotated view fields of DeliverDetailActivity from a root view and clears them again
 * on unbind, in the form ButterKnife uses. The one-argument constructor uses the window's decor
 * view as the root. The superclass binding runs first, so the base activity's views are set before
 * these. Each lookup fails with an exception naming the quoted field if the view is missing or has
 * the wrong type. unbind works only once.
 */
package com.ralsazo.ui.job;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

/**
 * @desc [投递详情]
 */

public class DeliverDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private DeliverDetailActivity target;

  @UiThread
  public DeliverDetailActivity_ViewBinding(DeliverDetailActivity target) {
    // The decor view contains the whole content layout, so every id below can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverDetailActivity_ViewBinding(DeliverDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field description appears in the exception raised when a view with this id is
    // absent or of another type.
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.tv_company_hint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'tv_company_hint'", TextView.class);
    target.deliverDetailHead = Utils.findRequiredViewAsType(source, R.id.deliver_detail_head, "field 'deliverDetailHead'", LinearLayout.class);
    target.deliverDetailBack = Utils.findRequiredViewAsType(source, R.id.deliver_detail_back, "field 'deliverDetailBack'", TextView.class);
    target.deliverDetailHeadHolder = Utils.findRequiredViewAsType(source, R.id.deliver_detail_head_holder, "field 'deliverDetailHeadHolder'", RelativeLayout.class);
    target.lyBootom = Utils.findRequiredViewAsType(source, R.id.ly_bootom, "field 'lyBootom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliverDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJob = null;
    target.mTvCompany = null;
    target.mLv = null;
    target.mTvCancel = null;
    target.mTvContact = null;
    target.tv_company_hint = null;
    target.deliverDetailHead = null;
    target.deliverDetailBack = null;
    target.deliverDetailHeadHolder = null;
    target.lyBootom = null;

    // The superclass clears its own bindings after this class's fields are nulled.
    super.unbind();
  }
}

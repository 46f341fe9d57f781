/*
 * Binds the nine row views of a company job-list item into the adapter's ViewHolder and releases
 * them on unbind. Each lookup throws if its id is missing from the row or the view has the wrong
 * type. unbind nulls the target first, so a second call throws instead of clearing twice.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class CompanyJobListAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyJobListAdpter.ViewHolder target;

  @UiThread
  public CompanyJobListAdpter$ViewHolder_ViewBinding(CompanyJobListAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvFeeMy = Utils.findRequiredViewAsType(source, R.id.tv_fee_my, "field 'mTvFeeMy'", TextView.class);
    target.mTvFeeRec = Utils.findRequiredViewAsType(source, R.id.tv_fee_rec, "field 'mTvFeeRec'", TextView.class);
    target.mLyFee = Utils.findRequiredViewAsType(source, R.id.ly_fee, "field 'mLyFee'", LinearLayout.class);
    target.mLyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'mLyItem'", RelativeLayout.class);
    target.companyJoblistEnrolment = Utils.findRequiredViewAsType(source, R.id.company_joblist_enrolment, "field 'companyJoblistEnrolment'", TextView.class);
    // The tag container is looked up as the flow-layout class, so the row layout must use that
    // view type under this id.
    target.companyJoblistTags = Utils.findRequiredViewAsType(source, R.id.company_joblist_tags, "field 'companyJoblistTags'", FlowLayout.class);
    target.companyJoblistHead = Utils.findRequiredViewAsType(source, R.id.company_joblist_head, "field 'companyJoblistHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyJobListAdpter.ViewHolder target = this.target;
    // The fields are nulled after this check so the holder drops every row view it held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJob = null;
    target.mTvSalary = null;
    target.mTvFeeMy = null;
    target.mTvFeeRec = null;
    target.mLyFee = null;
    target.mLyItem = null;
    target.companyJoblistEnrolment = null;
    target.companyJoblistTags = null;
    target.companyJoblistHead = null;
  }
}

/*
 * Wires and unwires the views of one job search result row for SearchResultAdpter.ViewHolder. The
 * constructor finds eleven views by id inside the inflated row and stores each one in a field of
 * the holder. unbind nulls the same fields, and it may run only once for each binding.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.RotatingCircleView;
import com.yang.flowlayoutlibrary.FlowLayout;

public class SearchResultAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null also marks that the
   * bindings are gone.
   */
  private SearchResultAdpter.ViewHolder target;

  @UiThread
  public SearchResultAdpter$ViewHolder_ViewBinding(SearchResultAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has another type. A layout mismatch therefore fails at bind time instead of leaving
    // a null field to fail later.
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvFeeMy = Utils.findRequiredViewAsType(source, R.id.tv_fee_my, "field 'mTvFeeMy'", TextView.class);
    target.mTvFeeRec = Utils.findRequiredViewAsType(source, R.id.tv_fee_rec, "field 'mTvFeeRec'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.searchResultEnrolment = Utils.findRequiredViewAsType(source, R.id.search_result_enrolment, "field 'searchResultEnrolment'", TextView.class);
    target.searchResultLogo = Utils.findRequiredViewAsType(source, R.id.search_result_logo, "field 'searchResultLogo'", RotatingCircleView.class);
    target.searchResultTags = Utils.findRequiredViewAsType(source, R.id.search_result_tags, "field 'searchResultTags'", FlowLayout.class);
    target.tvLocationIcon = Utils.findRequiredViewAsType(source, R.id.tv_location_icon, "field 'tvLocationIcon'", TextView.class);
    target.ivUrgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'ivUrgent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a second call finds null and
    // throws instead of clearing twice.
    SearchResultAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references stops the holder from pointing at the views of a row that is no
    // longer in use.
    target.mTvJob = null;
    target.mTvSalary = null;
    target.mTvFeeMy = null;
    target.mTvFeeRec = null;
    target.mTvCompany = null;
    target.mTvLocation = null;
    target.searchResultEnrolment = null;
    target.searchResultLogo = null;
    target.searchResultTags = null;
    target.tvLocationIcon = null;
    target.ivUrgent = null;
  }
}

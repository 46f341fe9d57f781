/*
 * Binds one home-list row to a HomeAdpter.ViewHolder: the constructor resolves thirteen views by
 * id and stores them in the holder, and unbind sets the same fields back to null. Each lookup
 * passes its field's name, so a missing or wrongly typed view fails with a message naming that
 * field.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.RotatingCircleView;
import com.yang.flowlayoutlibrary.FlowLayout;

public class HomeAdpter$ViewHolder_ViewBinding implements Unbinder {
    private HomeAdpter.ViewHolder target;

    @UiThread
    public HomeAdpter$ViewHolder_ViewBinding(HomeAdpter.ViewHolder target, View source) {
        this.target = target;

        target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
        target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
        target.mTvFeeMy = Utils.findRequiredViewAsType(source, R.id.tv_fee_my, "field 'mTvFeeMy'", TextView.class);
        target.mTvFeeRec = Utils.findRequiredViewAsType(source, R.id.tv_fee_rec, "field 'mTvFeeRec'", TextView.class);
        target.mLyFee = Utils.findRequiredViewAsType(source, R.id.ly_fee, "field 'mLyFee'", LinearLayout.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        // The logo field is a RotatingCircleView, so the view at this id must be of that type or
        // the lookup throws.
        target.homeCompanyLogo = Utils.findRequiredViewAsType(source, R.id.home_company_logo, "field 'homeCompanyLogo'", RotatingCircleView.class);
        target.homeCompanyEnrolment = Utils.findRequiredViewAsType(source, R.id.home_company_enrolment, "field 'homeCompanyEnrolment'", TextView.class);
        // The tag container is a FlowLayout, into which HomeAdpter adds one TextView per job
        // label.
        target.homeJobTags = Utils.findRequiredViewAsType(source, R.id.home_job_tags, "field 'homeJobTags'", FlowLayout.class);
        // This view is looked up as a plain View with no type check, matching its View field in
        // the holder.
        target.homeAdapterLine = Utils.findRequiredView(source, R.id.home_adapter_line, "field 'homeAdapterLine'");
        target.tvLocationIcon = Utils.findRequiredViewAsType(source, R.id.tv_location_icon, "field 'tvLocationIcon'", TextView.class);
        target.ivUrgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'ivUrgent'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdpter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw above, so this binding is released
        // once; the holder's fields are then cleared so it no longer holds the row's views.
        this.target = null;

        target.mTvJob = null;
        target.mTvSalary = null;
        target.mTvFeeMy = null;
        target.mTvFeeRec = null;
        target.mLyFee = null;
        target.mTvCompany = null;
        target.mTvLocation = null;
        target.homeCompanyLogo = null;
        target.homeCompanyEnrolment = null;
        target.homeJobTags = null;
        target.homeAdapterLine = null;
        target.tvLocationIcon = null;
        target.ivUrgent = null;
    }
}

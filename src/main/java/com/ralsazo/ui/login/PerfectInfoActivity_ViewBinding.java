/*
 * Binds PerfectInfoActivity's annotated view fields to views found by id, and clears them again on
 * unbind. The constructor looks up each id under a root view and assigns it to the matching field.
 * unbind nulls those fields and then lets the base binding release its own.
 */
package com.ralsazo.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;

public class PerfectInfoActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Held until unbind and null afterward, which marks the binding as already released.
   */
  private PerfectInfoActivity target;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target, View source) {
    // The base binding is set up first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from the layout or
    // holds a different view type, so each listed id must exist with the declared class; the
    // quoted field name appears in that error.
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TypeEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TypeEditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", TypeEditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", TypeEditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", TypeEditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", TypeEditText.class);
    target.tvInSchool = Utils.findRequiredViewAsType(source, R.id.tv_in_school, "field 'tvInSchool'", DoubleTextView.class);
    target.tvOutSchool = Utils.findRequiredViewAsType(source, R.id.tv_out_school, "field 'tvOutSchool'", DoubleTextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TypeEditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", TypeEditText.class);
    target.etEmpno = Utils.findRequiredViewAsType(source, R.id.et_empno, "field 'etEmpno'", TypeEditText.class);
    target.tvEntrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tvEntrytime'", DoubleTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvServiceAgreement'", LinearLayout.class);
    target.lySchool = Utils.findRequiredViewAsType(source, R.id.ly_school, "field 'lySchool'", LinearLayout.class);
    target.lyCompany = Utils.findRequiredViewAsType(source, R.id.ly_company, "field 'lyCompany'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerfectInfoActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object
    // outlives them.
    target.lyRight = null;
    target.etPwd = null;
    target.etName = null;
    target.etIdcard = null;
    target.etSchool = null;
    target.etMajor = null;
    target.etClass = null;
    target.tvInSchool = null;
    target.tvOutSchool = null;
    target.etCompany = null;
    target.etJob = null;
    target.etEmpno = null;
    target.tvEntrytime = null;
    target.tvConfirm = null;
    target.tvServiceAgreement = null;
    target.lySchool = null;
    target.lyCompany = null;

    // The base class releases its fields last, the reverse of the constructor order.
    super.unbind();
  }
}

/*
 * Links ComplaintPhoneActivity's six view fields to its layout by ID and nulls them again on
 * unbind. The activity's listeners read these fields, so they hold views only between this
 * binding's construction and unbind.
 */
package com.ralsazo.ui.accountappeal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ComplaintPhoneActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ComplaintPhoneActivity target;

  @UiThread
  public ComplaintPhoneActivity_ViewBinding(ComplaintPhoneActivity target) {
    // When no view is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintPhoneActivity_ViewBinding(ComplaintPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing ID or a view of the wrong class makes a lookup throw, and the message names the
    // field.
    target.complaintBack = Utils.findRequiredViewAsType(source, R.id.complaint_back, "field 'complaintBack'", ImageView.class);
    target.complaintHead = Utils.findRequiredViewAsType(source, R.id.complaint_head, "field 'complaintHead'", RelativeLayout.class);
    target.complaintPhone = Utils.findRequiredViewAsType(source, R.id.complaint_phone, "field 'complaintPhone'", EditText.class);
    target.complaintCode = Utils.findRequiredViewAsType(source, R.id.complaint_code, "field 'complaintCode'", EditText.class);
    target.complaintImg = Utils.findRequiredViewAsType(source, R.id.complaint_img, "field 'complaintImg'", ImageView.class);
    target.complaintNext = Utils.findRequiredViewAsType(source, R.id.complaint_next, "field 'complaintNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintPhoneActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintBack = null;
    target.complaintHead = null;
    target.complaintPhone = null;
    target.complaintCode = null;
    target.complaintImg = null;
    target.complaintNext = null;

    // The base fields are released last.
    super.unbind();
  }
}

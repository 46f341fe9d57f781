/*
 * Assigns the activity's eleven view fields from views looked up by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that source. unbind may run only once: it drops the target reference and nulls each field
 * before handing off to the superclass.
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

public class ValidationVerificationActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Kept so unbind can reach the fields. Null after unbind marks the bindings as already cleared.
   */
  private ValidationVerificationActivity target;

  @UiThread
  public ValidationVerificationActivity_ViewBinding(ValidationVerificationActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the activity
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationVerificationActivity_ViewBinding(ValidationVerificationActivity target,
      View source) {
    // The superclass performs its own bindings on the same target and source before this class
    // assigns its fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field description names the field in that error.
    target.validationVerificationBack = Utils.findRequiredViewAsType(source, R.id.validation_verification_back, "field 'validationVerificationBack'", ImageView.class);
    target.validationVerificationHead = Utils.findRequiredViewAsType(source, R.id.validation_verification_head, "field 'validationVerificationHead'", RelativeLayout.class);
    target.validationVerificationName = Utils.findRequiredViewAsType(source, R.id.validation_verification_name, "field 'validationVerificationName'", EditText.class);
    target.validationVerificationIdCard = Utils.findRequiredViewAsType(source, R.id.validation_verification_id_card, "field 'validationVerificationIdCard'", EditText.class);
    target.validationVerificationBankcard = Utils.findRequiredViewAsType(source, R.id.validation_verification_bankcard, "field 'validationVerificationBankcard'", EditText.class);
    target.validationVerificationJobName = Utils.findRequiredViewAsType(source, R.id.validation_verification_job_name, "field 'validationVerificationJobName'", EditText.class);
    target.validationVerificationCompanyName = Utils.findRequiredViewAsType(source, R.id.validation_verification_company_name, "field 'validationVerificationCompanyName'", EditText.class);
    target.validationVerificationImgOne = Utils.findRequiredViewAsType(source, R.id.validation_verification_img_one, "field 'validationVerificationImgOne'", ImageView.class);
    target.validationVerificationImgTwo = Utils.findRequiredViewAsType(source, R.id.validation_verification_img_two, "field 'validationVerificationImgTwo'", ImageView.class);
    target.validationVerificationImgThree = Utils.findRequiredViewAsType(source, R.id.validation_verification_img_three, "field 'validationVerificationImgThree'", ImageView.class);
    target.validationVerificationCommit = Utils.findRequiredViewAsType(source, R.id.validation_verification_commit, "field 'validationVerificationCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    ValidationVerificationActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views once bindings are cleared.
    target.validationVerificationBack = null;
    target.validationVerificationHead = null;
    target.validationVerificationName = null;
    target.validationVerificationIdCard = null;
    target.validationVerificationBankcard = null;
    target.validationVerificationJobName = null;
    target.validationVerificationCompanyName = null;
    target.validationVerificationImgOne = null;
    target.validationVerificationImgTwo = null;
    target.validationVerificationImgThree = null;
    target.validationVerificationCommit = null;

    // The superclass is unbound only after this class has cleared its own fields.
    super.unbind();
  }
}

/*
 * Connects each view id in the register layout to the matching RegisterActivity field, and
 * releases the fields again. The one-argument constructor looks up views under the activity
 * window's decor view. The two-argument constructor runs the base binding first and then fills
 * every field. unbind clears the fields, forgets the target and then hands on to the base. A
 * second unbind throws because target is already null.
 */
package com.ralsazo.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Held between binding and unbind; null marks the bindings as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type raises an error that names the
    // field from its description string.
    target.registerBackBtn = Utils.findRequiredViewAsType(source, R.id.register_back_btn, "field 'registerBackBtn'", ImageView.class);
    target.registerHearderBar = Utils.findRequiredViewAsType(source, R.id.register_hearder_bar, "field 'registerHearderBar'", RelativeLayout.class);
    target.registerNow = Utils.findRequiredViewAsType(source, R.id.register_now, "field 'registerNow'", TextView.class);
    target.registerToLogin = Utils.findRequiredViewAsType(source, R.id.register_to_login, "field 'registerToLogin'", LinearLayout.class);
    target.registerRule = Utils.findRequiredViewAsType(source, R.id.register_rule, "field 'registerRule'", LinearLayout.class);
    // registerMask is declared as a plain View, so the untyped lookup is used here.
    target.registerMask = Utils.findRequiredView(source, R.id.register_mask, "field 'registerMask'");
    target.registerCodeLogin = Utils.findRequiredViewAsType(source, R.id.register_code_login, "field 'registerCodeLogin'", TextView.class);
    target.registerSure = Utils.findRequiredViewAsType(source, R.id.register_sure, "field 'registerSure'", TextView.class);
    target.registerSureHolder = Utils.findRequiredViewAsType(source, R.id.register_sure_holder, "field 'registerSureHolder'", LinearLayout.class);
    target.registerPhoneIcon = Utils.findRequiredViewAsType(source, R.id.register_phone_icon, "field 'registerPhoneIcon'", TextView.class);
    target.registerPhoneInput = Utils.findRequiredViewAsType(source, R.id.register_phone_input, "field 'registerPhoneInput'", EditText.class);
    target.registerPassIcon = Utils.findRequiredViewAsType(source, R.id.register_pass_icon, "field 'registerPassIcon'", TextView.class);
    target.registerPassCode = Utils.findRequiredViewAsType(source, R.id.register_pass_code, "field 'registerPassCode'", EditText.class);
    target.codeLoginCode = Utils.findRequiredViewAsType(source, R.id.code_login_code, "field 'codeLoginCode'", TextView.class);
    target.registerIcon = Utils.findRequiredViewAsType(source, R.id.register_icon, "field 'registerIcon'", TextView.class);
    target.registerPass = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'registerPass'", EditText.class);
    target.passLoginCode = Utils.findRequiredViewAsType(source, R.id.pass_login_code, "field 'passLoginCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds its views; the base unbind runs last.
    target.registerBackBtn = null;
    target.registerHearderBar = null;
    target.registerNow = null;
    target.registerToLogin = null;
    target.registerRule = null;
    target.registerMask = null;
    target.registerCodeLogin = null;
    target.registerSure = null;
    target.registerSureHolder = null;
    target.registerPhoneIcon = null;
    target.registerPhoneInput = null;
    target.registerPassIcon = null;
    target.registerPassCode = null;
    target.codeLoginCode = null;
    target.registerIcon = null;
    target.registerPass = null;
    target.passLoginCode = null;

    super.unbind();
  }
}

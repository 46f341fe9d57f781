/*
 * Links AuthenticationIdCardActivity's five view fields (back image, header, name input, ID input
 * and next button) to its layout by ID. It nulls them all again on unbind, so the activity holds
 * no view references afterwards.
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

public class AuthenticationIdCardActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AuthenticationIdCardActivity target;

  @UiThread
  public AuthenticationIdCardActivity_ViewBinding(AuthenticationIdCardActivity target) {
    // When no root is given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationIdCardActivity_ViewBinding(AuthenticationIdCardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its ID is absent or the view is not of the stated class, and the
    // message names the field.
    target.authenticationIdCardBack = Utils.findRequiredViewAsType(source, R.id.authentication_id_card_back, "field 'authenticationIdCardBack'", ImageView.class);
    target.authenticationIdCardHead = Utils.findRequiredViewAsType(source, R.id.authentication_id_card_head, "field 'authenticationIdCardHead'", RelativeLayout.class);
    target.authenticationIdCardName = Utils.findRequiredViewAsType(source, R.id.authentication_id_card_name, "field 'authenticationIdCardName'", EditText.class);
    target.authenticationIdCard = Utils.findRequiredViewAsType(source, R.id.authentication_id_card, "field 'authenticationIdCard'", EditText.class);
    target.authenticationIdCardNext = Utils.findRequiredViewAsType(source, R.id.authentication_id_card_next, "field 'authenticationIdCardNext'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationIdCardActivity target = this.target;
    // Unbind works only once: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationIdCardBack = null;
    target.authenticationIdCardHead = null;
    target.authenticationIdCardName = null;
    target.authenticationIdCard = null;
    target.authenticationIdCardNext = null;

    // The base fields are released after this class's own.
    super.unbind();
  }
}

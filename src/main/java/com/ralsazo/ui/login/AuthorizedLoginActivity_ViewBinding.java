/*
 * Connects AuthorizedLoginActivity's six annotated view fields to views in its layout and later
 * detaches them. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType, and the description string names the field if a required view is
 * absent or of the wrong type. unbind nulls the fields so the views are no longer held. The
 * superclass binds and unbinds the base activity's own views.
 */
package com.ralsazo.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class AuthorizedLoginActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AuthorizedLoginActivity target;

  @UiThread
  public AuthorizedLoginActivity_ViewBinding(AuthorizedLoginActivity target) {
    // With no explicit root, the search starts at the window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizedLoginActivity_ViewBinding(AuthorizedLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.authorizedLoginBack = Utils.findRequiredViewAsType(source, R.id.authorized_login_back, "field 'authorizedLoginBack'", ImageView.class);
    target.authorizedLoginRegister = Utils.findRequiredViewAsType(source, R.id.authorized_login_register, "field 'authorizedLoginRegister'", TextView.class);
    target.authorizedLoginCount = Utils.findRequiredViewAsType(source, R.id.authorized_login_count, "field 'authorizedLoginCount'", EditText.class);
    target.authorizedLoginPwd = Utils.findRequiredViewAsType(source, R.id.authorized_login_pwd, "field 'authorizedLoginPwd'", EditText.class);
    target.authorizedLoginSure = Utils.findRequiredViewAsType(source, R.id.authorized_login_sure, "field 'authorizedLoginSure'", TextView.class);
    target.authorizedLoginStatus = Utils.findRequiredViewAsType(source, R.id.authorized_login_status, "field 'authorizedLoginStatus'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AuthorizedLoginActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorizedLoginBack = null;
    target.authorizedLoginRegister = null;
    target.authorizedLoginCount = null;
    target.authorizedLoginPwd = null;
    target.authorizedLoginSure = null;
    target.authorizedLoginStatus = null;

    super.unbind();
  }
}

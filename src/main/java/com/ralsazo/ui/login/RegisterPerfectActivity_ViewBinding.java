/*
 * Binds the RegisterPerfectActivity fields to their views in the given root, or in the window's
 * decor view when only the activity is given, and clears them on unbind. Every lookup is required,
 * so a missing id or a wrong type fails with the field named. Unbinding twice throws because
 * target is already null.
 */
package com.ralsazo.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.TypeEditText;

public class RegisterPerfectActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private RegisterPerfectActivity target;

  @UiThread
  public RegisterPerfectActivity_ViewBinding(RegisterPerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPerfectActivity_ViewBinding(RegisterPerfectActivity target, View source) {
    super(target, source);

    this.target = target;

    // The two TypeEditText fields are bound as the custom widget; the activity reaches their inner
    // EditText through getEt_content.
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.registerPerfectName = Utils.findRequiredViewAsType(source, R.id.register_perfect_name, "field 'registerPerfectName'", TypeEditText.class);
    target.registerPerfectIdcard = Utils.findRequiredViewAsType(source, R.id.register_perfect_idcard, "field 'registerPerfectIdcard'", TypeEditText.class);
    target.registerPerfectConfirm = Utils.findRequiredViewAsType(source, R.id.register_perfect_confirm, "field 'registerPerfectConfirm'", TextView.class);
    target.registerPerfectAgreement = Utils.findRequiredViewAsType(source, R.id.register_perfect_agreement, "field 'registerPerfectAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterPerfectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRight = null;
    target.registerPerfectName = null;
    target.registerPerfectIdcard = null;
    target.registerPerfectConfirm = null;
    target.registerPerfectAgreement = null;

    super.unbind();
  }
}

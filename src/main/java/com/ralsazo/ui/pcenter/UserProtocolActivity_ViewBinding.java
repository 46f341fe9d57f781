/*
 * Looks up the protocol text view in UserProtocolActivity's layout and stores it in the activity's
 * field, after the base class has bound its own views; unbind nulls the field and then hands over
 * to the base unbind.
 */
package com.ralsazo.ui.pcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class UserProtocolActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // With no explicit root the whole window is searched, so the layout must already be set on the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.protocalTxt = Utils.findRequiredViewAsType(source, R.id.protocal_txt, "field 'protocalTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocalTxt = null;

    super.unbind();
  }
}

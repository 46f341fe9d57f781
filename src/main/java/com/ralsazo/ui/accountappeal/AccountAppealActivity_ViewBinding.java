/*
 * Links AccountAppealActivity's three view fields to the views in its layout by ID, and clears
 * them again on unbind, on top of the base binding.
 */
package com.ralsazo.ui.accountappeal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class AccountAppealActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AccountAppealActivity target;

  @UiThread
  public AccountAppealActivity_ViewBinding(AccountAppealActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAppealActivity_ViewBinding(AccountAppealActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // hold all three views.
    target.accountAppealBack = Utils.findRequiredViewAsType(source, R.id.account_appeal_back, "field 'accountAppealBack'", ImageView.class);
    target.accountAppealHead = Utils.findRequiredViewAsType(source, R.id.account_appeal_head, "field 'accountAppealHead'", RelativeLayout.class);
    target.accountAppealStart = Utils.findRequiredViewAsType(source, R.id.account_appeal_start, "field 'accountAppealStart'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountAppealActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountAppealBack = null;
    target.accountAppealHead = null;
    target.accountAppealStart = null;

    // The base binding is released only after this class's own fields.
    super.unbind();
  }
}

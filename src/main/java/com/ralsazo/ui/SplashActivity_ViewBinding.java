/*
 * Looks up the guide page's views in an inflated hierarchy and assigns them to SplashActivity's
 * fields, after the base binding has run. unbind clears those fields and then defers to the base
 * class. A second unbind is refused.
 */
package com.ralsazo.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Set at bind time and nulled by unbind; a null value means the bindings are already cleared.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no source view given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class. The quoted
    // field name appears in that error.
    target.splashViewpager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'splashViewpager'", ViewPager.class);
    target.guideJump = Utils.findRequiredViewAsType(source, R.id.guide_jump, "field 'guideJump'", TextView.class);
    target.roleOne = Utils.findRequiredViewAsType(source, R.id.role_one, "field 'roleOne'", TextView.class);
    target.roleTwo = Utils.findRequiredViewAsType(source, R.id.role_two, "field 'roleTwo'", TextView.class);
    target.roleThree = Utils.findRequiredViewAsType(source, R.id.role_three, "field 'roleThree'", TextView.class);
    target.roleFour = Utils.findRequiredViewAsType(source, R.id.role_four, "field 'roleFour'", TextView.class);
    target.guideHolder = Utils.findRequiredViewAsType(source, R.id.guide_holder, "field 'guideHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashViewpager = null;
    target.guideJump = null;
    target.roleOne = null;
    target.roleTwo = null;
    target.roleThree = null;
    target.roleFour = null;
    target.guideHolder = null;

    // The base bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Binds ElephantStrategyActivity's ten annotated views and releases them. The constructor runs the
 * base binding, then finds each view by id in the given root and casts it to the field's type.
 * unbind nulls the same fields, then calls the base unbind.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ElephantStrategyActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null so a second call can be detected.
   */
  private ElephantStrategyActivity target;

  @UiThread
  public ElephantStrategyActivity_ViewBinding(ElephantStrategyActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElephantStrategyActivity_ViewBinding(ElephantStrategyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids fails here, with the field
    // name in the message.
    target.elephantStrategyBack = Utils.findRequiredViewAsType(source, R.id.elephant_strategy_back, "field 'elephantStrategyBack'", TextView.class);
    target.elephantStrategyOne = Utils.findRequiredViewAsType(source, R.id.elephant_strategy_one, "field 'elephantStrategyOne'", LinearLayout.class);
    target.elephantStrategyThree = Utils.findRequiredViewAsType(source, R.id.elephant_strategy_three, "field 'elephantStrategyThree'", LinearLayout.class);
    target.elephantStrategyTwo = Utils.findRequiredViewAsType(source, R.id.elephant_strategy_two, "field 'elephantStrategyTwo'", LinearLayout.class);
    target.strategyWechat = Utils.findRequiredViewAsType(source, R.id.strategy_wechat, "field 'strategyWechat'", TextView.class);
    target.strategyResumeonline = Utils.findRequiredViewAsType(source, R.id.strategy_resumeonline, "field 'strategyResumeonline'", TextView.class);
    target.strategySign = Utils.findRequiredViewAsType(source, R.id.strategy_sign, "field 'strategySign'", TextView.class);
    target.strategyRegister = Utils.findRequiredViewAsType(source, R.id.strategy_register, "field 'strategyRegister'", TextView.class);
    target.strategyEnterJob = Utils.findRequiredViewAsType(source, R.id.strategy_enter_job, "field 'strategyEnterJob'", TextView.class);
    target.strategyEnterFriends = Utils.findRequiredViewAsType(source, R.id.strategy_enter_friends, "field 'strategyEnterFriends'", TextView.class);
  }

  @Override
  public void unbind() {
    ElephantStrategyActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elephantStrategyBack = null;
    target.elephantStrategyOne = null;
    target.elephantStrategyThree = null;
    target.elephantStrategyTwo = null;
    target.strategyWechat = null;
    target.strategyResumeonline = null;
    target.strategySign = null;
    target.strategyRegister = null;
    target.strategyEnterJob = null;
    target.strategyEnterFriends = null;

    // The base class releases its own fields after this class's fields are cleared.
    super.unbind();
  }
}

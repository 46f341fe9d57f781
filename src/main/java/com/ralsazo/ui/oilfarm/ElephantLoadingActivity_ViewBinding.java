/*
 * Binds the five views of ElephantLoadingActivity by id and releases them on unbind, so the fields
 * hold views only between the two calls.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ElephantLoadingActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ElephantLoadingActivity target;

  @UiThread
  public ElephantLoadingActivity_ViewBinding(ElephantLoadingActivity target) {
    // The window's decor view serves as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElephantLoadingActivity_ViewBinding(ElephantLoadingActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class fails at once, with the quoted field name in the
    // message.
    target.iloExchangeBack = Utils.findRequiredViewAsType(source, R.id.ilo_exchange_back, "field 'iloExchangeBack'", ImageView.class);
    target.assetTitle = Utils.findRequiredViewAsType(source, R.id.asset_title, "field 'assetTitle'", TextView.class);
    target.iloExchangeHolder = Utils.findRequiredViewAsType(source, R.id.ilo_exchange_holder, "field 'iloExchangeHolder'", RelativeLayout.class);
    target.ivElephantLoad = Utils.findRequiredViewAsType(source, R.id.iv_elephant_load, "field 'ivElephantLoad'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ElephantLoadingActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iloExchangeBack = null;
    target.assetTitle = null;
    target.iloExchangeHolder = null;
    target.ivElephantLoad = null;
    target.progress = null;

    // The base class unbinds only after this class's own fields are cleared.
    super.unbind();
  }
}

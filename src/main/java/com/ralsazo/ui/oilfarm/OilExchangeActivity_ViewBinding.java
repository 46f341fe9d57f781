/*
 * Fills the seven @BindView fields of OilExchangeActivity by view id and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as the root to search.
 * findRequiredViewAsType is given each field's name so that a failed lookup can name the field.
 * The base class binding is built before these fields and released after them.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class OilExchangeActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private OilExchangeActivity target;

  @UiThread
  public OilExchangeActivity_ViewBinding(OilExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilExchangeActivity_ViewBinding(OilExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iloExchangeBack = Utils.findRequiredViewAsType(source, R.id.ilo_exchange_back, "field 'iloExchangeBack'", ImageView.class);
    target.assetTitle = Utils.findRequiredViewAsType(source, R.id.asset_title, "field 'assetTitle'", TextView.class);
    target.oilExchangeRegister = Utils.findRequiredViewAsType(source, R.id.oil_exchange_register, "field 'oilExchangeRegister'", TextView.class);
    target.oilExchangeCheck = Utils.findRequiredViewAsType(source, R.id.oil_exchange_check, "field 'oilExchangeCheck'", ImageView.class);
    target.oilExchangeAgreement = Utils.findRequiredViewAsType(source, R.id.oil_exchange_agreement, "field 'oilExchangeAgreement'", TextView.class);
    target.iloExchangeHolder = Utils.findRequiredViewAsType(source, R.id.ilo_exchange_holder, "field 'iloExchangeHolder'", RelativeLayout.class);
    target.iloExchangeMask = Utils.findRequiredViewAsType(source, R.id.ilo_exchange_mask, "field 'iloExchangeMask'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OilExchangeActivity target = this.target;
    // A second unbind call fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iloExchangeBack = null;
    target.assetTitle = null;
    target.oilExchangeRegister = null;
    target.oilExchangeCheck = null;
    target.oilExchangeAgreement = null;
    target.iloExchangeHolder = null;
    target.iloExchangeMask = null;

    super.unbind();
  }
}

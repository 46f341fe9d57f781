/*
 * Binds the back button, the holder layout and the result list of OilSearchActivity by id after
 * the base binding has run. unbind clears these three fields exactly once and then calls the base
 * unbind.
 */
package com.ralsazo.ui.pcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class OilSearchActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private OilSearchActivity target;

  @UiThread
  public OilSearchActivity_ViewBinding(OilSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilSearchActivity_ViewBinding(OilSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // type.
    target.oilSearchBack = Utils.findRequiredViewAsType(source, R.id.oil_search_back, "field 'oilSearchBack'", ImageView.class);
    target.oilSearchHolder = Utils.findRequiredViewAsType(source, R.id.oil_search_holder, "field 'oilSearchHolder'", RelativeLayout.class);
    target.oilSearchList = Utils.findRequiredViewAsType(source, R.id.oil_search_list, "field 'oilSearchList'", ListView.class);
  }

  @Override
  public void unbind() {
    OilSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilSearchBack = null;
    target.oilSearchHolder = null;
    target.oilSearchList = null;

    super.unbind();
  }
}

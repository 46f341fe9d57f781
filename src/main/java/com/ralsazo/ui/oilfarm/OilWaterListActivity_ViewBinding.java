/*
 * Binds the four @BindView fields of OilWaterListActivity by id, including the XListView and the
 * empty-state layout, and sets them back to null on unbind. The one-argument constructor searches
 * from the window's decor view. unbind throws IllegalStateException if it is called again after
 * target has been cleared.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class OilWaterListActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * The activity being bound; when null, the bindings are treated as already cleared.
   */
  private OilWaterListActivity target;

  @UiThread
  public OilWaterListActivity_ViewBinding(OilWaterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilWaterListActivity_ViewBinding(OilWaterListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.oilWaterList = Utils.findRequiredViewAsType(source, R.id.oil_water_list, "field 'oilWaterList'", XListView.class);
    target.oilWaterListBack = Utils.findRequiredViewAsType(source, R.id.oil_water_list_back, "field 'oilWaterListBack'", TextView.class);
    target.oilWaterListHead = Utils.findRequiredViewAsType(source, R.id.oil_water_list_head, "field 'oilWaterListHead'", RelativeLayout.class);
    target.oilWaterListNone = Utils.findRequiredViewAsType(source, R.id.oil_water_list_none, "field 'oilWaterListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OilWaterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilWaterList = null;
    target.oilWaterListBack = null;
    target.oilWaterListHead = null;
    target.oilWaterListNone = null;

    super.unbind();
  }
}

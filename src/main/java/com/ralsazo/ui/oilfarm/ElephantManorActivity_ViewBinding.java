/*
 * Binds the views of ElephantManorActivity to its annotated fields and releases them again. The
 * constructor lets the base binding run, then looks up each required view by id in the given root
 * and casts it to the field's type. unbind clears every one of those fields before handing over to
 * the base class. Construct it only after the activity's layout is set, because every lookup is
 * required.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ManorWaterBack;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.WaterContainer;

/**
 * A non-null target means the binding is live; unbind sets it to null.
 */
public class ElephantManorActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ElephantManorActivity target;

  @UiThread
  public ElephantManorActivity_ViewBinding(ElephantManorActivity target) {
    // Searching from the window's decor view covers the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElephantManorActivity_ViewBinding(ElephantManorActivity target, View source) {
    // Runs first, so fields declared in BaseActivtiy are bound before this class's own.
    super(target, source);

    this.target = target;

    // Each lookup names its field in the message, so a missing view or a view of the wrong type is
    // reported against that field.
    target.manorCloud = Utils.findRequiredViewAsType(source, R.id.manor_cloud, "field 'manorCloud'", ImageView.class);
    target.manorGrass = Utils.findRequiredViewAsType(source, R.id.manor_grass, "field 'manorGrass'", ImageView.class);
    target.manorWindmill = Utils.findRequiredViewAsType(source, R.id.manor_windmill, "field 'manorWindmill'", ImageView.class);
    target.manorBack = Utils.findRequiredViewAsType(source, R.id.manor_back, "field 'manorBack'", ImageView.class);
    target.manorTitle = Utils.findRequiredViewAsType(source, R.id.manor_title, "field 'manorTitle'", RelativeLayout.class);
    target.manorHead = Utils.findRequiredViewAsType(source, R.id.manor_head, "field 'manorHead'", MyCircleImageView.class);
    target.manorNumber = Utils.findRequiredViewAsType(source, R.id.manor_number, "field 'manorNumber'", TextView.class);
    target.manorHandle = Utils.findRequiredViewAsType(source, R.id.manor_handle, "field 'manorHandle'", RelativeLayout.class);
    target.manorGetAll = Utils.findRequiredViewAsType(source, R.id.manor_get_all, "field 'manorGetAll'", LinearLayout.class);
    target.manorAllHolder = Utils.findRequiredViewAsType(source, R.id.manor_all_holder, "field 'manorAllHolder'", RelativeLayout.class);
    target.manorHeadBar = Utils.findRequiredViewAsType(source, R.id.manor_head_bar, "field 'manorHeadBar'", LinearLayout.class);
    target.manorWaterBack = Utils.findRequiredViewAsType(source, R.id.manor_water_back, "field 'manorWaterBack'", ManorWaterBack.class);
    target.manorWaterContainer = Utils.findRequiredViewAsType(source, R.id.manor_water_container, "field 'manorWaterContainer'", WaterContainer.class);
    target.manorOilDetail = Utils.findRequiredViewAsType(source, R.id.manor_oil_detail, "field 'manorOilDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElephantManorActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manorCloud = null;
    target.manorGrass = null;
    target.manorWindmill = null;
    target.manorBack = null;
    target.manorTitle = null;
    target.manorHead = null;
    target.manorNumber = null;
    target.manorHandle = null;
    target.manorGetAll = null;
    target.manorAllHolder = null;
    target.manorHeadBar = null;
    target.manorWaterBack = null;
    target.manorWaterContainer = null;
    target.manorOilDetail = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds each view field of a CollectionAdpter row holder to its child view in an inflated row, and
 * clears those fields later. The constructor looks up every id inside source, checks the view's
 * class and stores it on the holder. unbind() drops the holder reference first and then nulls the
 * same sixteen fields, so a second unbind() call throws instead of running twice.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.RotatingCircleView;
import com.yang.flowlayoutlibrary.FlowLayout;

public class CollectionAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets it to null and uses that null as the sign that bindings are
   * already cleared.
   */
  private CollectionAdpter.ViewHolder target;

  @UiThread
  public CollectionAdpter$ViewHolder_ViewBinding(CollectionAdpter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or the view is not of
    // the requested class, and the quoted field name goes into that error message. A layout
    // missing any of these ids therefore fails here rather than leaving a null field to fail
    // later.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ryLeft = Utils.findRequiredViewAsType(source, R.id.ry_left, "field 'ryLeft'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvFeeMy = Utils.findRequiredViewAsType(source, R.id.tv_fee_my, "field 'tvFeeMy'", TextView.class);
    target.tvFeeRec = Utils.findRequiredViewAsType(source, R.id.tv_fee_rec, "field 'tvFeeRec'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.lyFee = Utils.findRequiredViewAsType(source, R.id.ly_fee, "field 'lyFee'", LinearLayout.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    target.myCollectionHolder = Utils.findRequiredViewAsType(source, R.id.my_collection_holder, "field 'myCollectionHolder'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.myCollectionEnrolment = Utils.findRequiredViewAsType(source, R.id.my_collection_enrolment, "field 'myCollectionEnrolment'", TextView.class);
    // The logo is bound as the custom RotatingCircleView, so the row layout must declare that type
    // at this id.
    target.myCollectionLogo = Utils.findRequiredViewAsType(source, R.id.my_collection_logo, "field 'myCollectionLogo'", RotatingCircleView.class);
    target.ryTop = Utils.findRequiredViewAsType(source, R.id.ry_top, "field 'ryTop'", RelativeLayout.class);
    target.myCollectionTags = Utils.findRequiredViewAsType(source, R.id.my_collection_tags, "field 'myCollectionTags'", FlowLayout.class);
    target.tvLocationIcon = Utils.findRequiredViewAsType(source, R.id.tv_location_icon, "field 'tvLocationIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdpter.ViewHolder target = this.target;
    // Guards against a double unbind: target is nulled before the fields, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.ryLeft = null;
    target.tvJob = null;
    target.tvSalary = null;
    target.tvFeeMy = null;
    target.tvFeeRec = null;
    target.tvLocation = null;
    target.lyFee = null;
    target.lyItem = null;
    target.myCollectionHolder = null;
    target.tvCompany = null;
    target.myCollectionEnrolment = null;
    target.myCollectionLogo = null;
    target.ryTop = null;
    target.myCollectionTags = null;
    target.tvLocationIcon = null;
  }
}

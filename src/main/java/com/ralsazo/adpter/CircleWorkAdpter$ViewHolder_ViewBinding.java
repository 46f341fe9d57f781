/*
 * Holds the view lookups for one feed row's holder in CircleWorkAdpter. The constructor finds each
 * required child view inside the inflated row by its id and stores it in the matching holder
 * field. unbind later clears every one of those fields and the link to the holder. The two calls
 * must come in that order, and unbind works only once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.RotatingCircleView;

/**
 * ButterKnife finds this class by the holder's class name when ButterKnife.bind is called, so the
 * class name and the constructor signature must stay in this form.
 */
public class CircleWorkAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CircleWorkAdpter.ViewHolder target;

  @UiThread
  public CircleWorkAdpter$ViewHolder_ViewBinding(CircleWorkAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the layout has no view with this id, or the view has a different
    // type, the lookup throws an exception naming the field. It does not leave a null for later
    // code to trip on.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RotatingCircleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScname = Utils.findRequiredViewAsType(source, R.id.tv_scname, "field 'tvScname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentMore = Utils.findRequiredViewAsType(source, R.id.tv_content_more, "field 'tvContentMore'", TextView.class);
    target.circleWorkDetail = Utils.findRequiredViewAsType(source, R.id.circle_work_detail, "field 'circleWorkDetail'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridViewForScrollView.class);
    target.circleWorkCompanyLogo = Utils.findRequiredViewAsType(source, R.id.circle_work_company_logo, "field 'circleWorkCompanyLogo'", ImageView.class);
    target.circleWorkCompanyName = Utils.findRequiredViewAsType(source, R.id.circle_work_company_name, "field 'circleWorkCompanyName'", TextView.class);
    target.circleWorkCompanyHolder = Utils.findRequiredViewAsType(source, R.id.circle_work_company_holder, "field 'circleWorkCompanyHolder'", LinearLayout.class);
    target.circleWorkReadCount = Utils.findRequiredViewAsType(source, R.id.circle_work_read_count, "field 'circleWorkReadCount'", TextView.class);
    target.cbFavour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'cbFavour'", TextView.class);
    target.cbFavourNumber = Utils.findRequiredViewAsType(source, R.id.cb_favour_number, "field 'cbFavourNumber'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tvReplyNumber'", TextView.class);
    target.circleWorkHolder = Utils.findRequiredViewAsType(source, R.id.circle_work_holder, "field 'circleWorkHolder'", LinearLayout.class);
    target.circleWorkImageHolder = Utils.findRequiredViewAsType(source, R.id.circle_work_image_holder, "field 'circleWorkImageHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is cleared before any view is released. A second
    // unbind then finds null and throws, instead of clearing a holder that may have been reused.
    CircleWorkAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder no
    // longer keeps them alive.
    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvScname = null;
    target.tvContent = null;
    target.tvContentMore = null;
    target.circleWorkDetail = null;
    target.gv = null;
    target.circleWorkCompanyLogo = null;
    target.circleWorkCompanyName = null;
    target.circleWorkCompanyHolder = null;
    target.circleWorkReadCount = null;
    target.cbFavour = null;
    target.cbFavourNumber = null;
    target.tvReply = null;
    target.tvReplyNumber = null;
    target.circleWorkHolder = null;
    target.circleWorkImageHolder = null;
  }
}

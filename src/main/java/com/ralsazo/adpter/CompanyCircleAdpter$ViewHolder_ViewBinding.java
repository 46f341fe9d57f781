/*
 * Binds the row views of a company-circle list item into the adapter's ViewHolder fields, and
 * clears them again. The constructor looks up each view in the inflated row by id and stores it on
 * the holder. unbind drops the holder reference and nulls every field, and it may be called only
 * once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.RotatingCircleView;

public class CompanyCircleAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyCircleAdpter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from the row or the view is not of the requested type,
   * so the row layout must contain all thirteen views.
   */
  @UiThread
  public CompanyCircleAdpter$ViewHolder_ViewBinding(CompanyCircleAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", RotatingCircleView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvScname = Utils.findRequiredViewAsType(source, R.id.tv_scname, "field 'mTvScname'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridViewForScrollView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.cb_favour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'cb_favour'", TextView.class);
    // The divider is stored as a plain View, so no type check is made for it.
    target.circleWorkLine = Utils.findRequiredView(source, R.id.circle_work_line, "field 'circleWorkLine'");
    target.circleWorkDetail = Utils.findRequiredViewAsType(source, R.id.circle_work_detail, "field 'circleWorkDetail'", ImageView.class);
    target.cbFavourNumber = Utils.findRequiredViewAsType(source, R.id.cb_favour_number, "field 'cbFavourNumber'", TextView.class);
    target.tvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tvReplyNumber'", TextView.class);
    target.circleWorkReadCount = Utils.findRequiredViewAsType(source, R.id.circle_work_read_count, "field 'circleWorkReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCircleAdpter.ViewHolder target = this.target;
    // A second call throws here, because the first call nulls the target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views, so they are not kept
    // alive after unbinding.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvScname = null;
    target.mTvContent = null;
    target.mGv = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.cb_favour = null;
    target.circleWorkLine = null;
    target.circleWorkDetail = null;
    target.cbFavourNumber = null;
    target.tvReplyNumber = null;
    target.circleWorkReadCount = null;
  }
}

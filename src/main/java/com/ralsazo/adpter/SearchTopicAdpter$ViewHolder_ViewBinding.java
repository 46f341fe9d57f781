/*
 * Wires and unwires the ten views of one topic row for SearchTopicAdpter.ViewHolder. The
 * constructor finds each view by id in the row and stores it in the holder. unbind nulls the same
 * fields, and it works only once for each binding.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.RotatingCircleView;

public class SearchTopicAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private SearchTopicAdpter.ViewHolder target;

  @UiThread
  public SearchTopicAdpter$ViewHolder_ViewBinding(SearchTopicAdpter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, the lookup throws here, and the message
    // names the quoted field.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", RotatingCircleView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridViewForScrollView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    // The favour control is bound as a plain TextView. The adapter only sets its text, typeface,
    // color, size and click listener.
    target.cb_favour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'cb_favour'", TextView.class);
    target.tvScname = Utils.findRequiredViewAsType(source, R.id.tv_scname, "field 'tvScname'", TextView.class);
    target.cbFavourNumber = Utils.findRequiredViewAsType(source, R.id.cb_favour_number, "field 'cbFavourNumber'", TextView.class);
    target.tvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tvReplyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields makes a repeated call throw "Bindings already
    // cleared." instead of passing silently.
    SearchTopicAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to this row's views.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mGv = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.cb_favour = null;
    target.tvScname = null;
    target.cbFavourNumber = null;
    target.tvReplyNumber = null;
  }
}

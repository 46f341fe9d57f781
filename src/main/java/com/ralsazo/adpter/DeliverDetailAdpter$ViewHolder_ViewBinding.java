/*
 * Wires the four row views of a DeliverDetailAdpter holder from an inflated item view, and later
 * releases them. The constructor looks up each view by id and assigns it to the matching holder
 * field. unbind clears those fields so the holder no longer references the views.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyListView;

public class DeliverDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
  private DeliverDetailAdpter.ViewHolder target;

  @UiThread
  public DeliverDetailAdpter$ViewHolder_ViewBinding(DeliverDetailAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the requested class, so the
    // item layout must define all four ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MyListView.class);
    target.deliverDetailLineTwo = Utils.findRequiredView(source, R.id.deliver_detail_line_two, "field 'deliverDetailLineTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverDetailAdpter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.deliverDetailLineTwo = null;
  }
}

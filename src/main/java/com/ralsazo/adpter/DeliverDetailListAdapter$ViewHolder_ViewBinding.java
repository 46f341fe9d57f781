/*
 * Looks up the title and content text views of a DeliverDetailListAdapter row, assigns them to its
 * holder, and clears them again on unbind.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class DeliverDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliverDetailListAdapter.ViewHolder target;

  @UiThread
  public DeliverDetailListAdapter$ViewHolder_ViewBinding(DeliverDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.deliverDetailListTitle = Utils.findRequiredViewAsType(source, R.id.deliver_detail_list_title, "field 'deliverDetailListTitle'", TextView.class);
    target.deliverDetailListContent = Utils.findRequiredViewAsType(source, R.id.deliver_detail_list_content, "field 'deliverDetailListContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverDetailListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliverDetailListTitle = null;
    target.deliverDetailListContent = null;
  }
}

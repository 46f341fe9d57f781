/*
 * Binds and releases the views of a SignInBootomAdpter.ViewHolder in the ButterKnife manner. The
 * constructor finds each child of the row view by id and assigns it to the holder's fields, and
 * unbind clears those fields and the link to the holder.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.ralsazo.R;

public class SignInBootomAdpter$ViewHolder_ViewBinding implements Unbinder {
  private SignInBootomAdpter.ViewHolder target;

  @UiThread
  public SignInBootomAdpter$ViewHolder_ViewBinding(SignInBootomAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBootom = Utils.findRequiredViewAsType(source, R.id.tv_bootom, "field 'mTvBootom'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", RoundTextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInBootomAdpter.ViewHolder target = this.target;
    // A second unbind call fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the check above trip on any later call.
    this.target = null;

    target.mIvIcon = null;
    target.mTvTop = null;
    target.mTvBootom = null;
    target.mTvStatus = null;
    target.mLine = null;
  }
}

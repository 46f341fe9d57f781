/*
 * Fills the three view fields of a MyRecAdpter.ViewHolder from an inflated item layout by resource
 * id, casting each to its field type, and throws if any is missing. unbind() nulls the same three
 * fields and can run only once per binding.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyCircleImageView;

public class MyRecAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyRecAdpter.ViewHolder target;

  @UiThread
  public MyRecAdpter$ViewHolder_ViewBinding(MyRecAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", MyCircleImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecAdpter.ViewHolder target = this.target;
    // target is null only after an earlier unbind(), so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.iv_head = null;
    target.mTvTime = null;
  }
}

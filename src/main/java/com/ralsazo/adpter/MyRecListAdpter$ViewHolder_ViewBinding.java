/*
 * Looks up the three view fields of a MyRecListAdpter.ViewHolder in an inflated row and nulls them
 * on unbind. unbind may run only once per binding.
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

public class MyRecListAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyRecListAdpter.ViewHolder target;

  @UiThread
  public MyRecListAdpter$ViewHolder_ViewBinding(MyRecListAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", MyCircleImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecListAdpter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind hits this check and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.iv_head = null;
    target.mTvTime = null;
  }
}

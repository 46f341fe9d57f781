/*
 * Wires the type heading and the nested list of one company group row into
 * SelectCompanyCircleAdpter.ViewHolder. unbind clears both fields and may run only once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.ListViewForScrollView;

public class SelectCompanyCircleAdpter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCompanyCircleAdpter.ViewHolder target;

  @UiThread
  public SelectCompanyCircleAdpter$ViewHolder_ViewBinding(SelectCompanyCircleAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws here, naming the quoted field, if the id is missing or its view has
    // another type.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second call finds null and throws.
    SelectCompanyCircleAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mLv = null;
  }
}

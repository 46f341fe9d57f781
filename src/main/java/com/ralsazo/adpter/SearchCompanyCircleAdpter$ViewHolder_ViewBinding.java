/*
 * Binds the section title and the nested company list of a search-result row into a
 * SearchCompanyCircleAdpter.ViewHolder; unbind clears the holder reference and both fields.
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

public class SearchCompanyCircleAdpter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCompanyCircleAdpter.ViewHolder target;

  @UiThread
  public SearchCompanyCircleAdpter$ViewHolder_ViewBinding(SearchCompanyCircleAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // The nested list must be a ListViewForScrollView in the row layout, or this lookup throws.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyCircleAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mLv = null;
  }
}

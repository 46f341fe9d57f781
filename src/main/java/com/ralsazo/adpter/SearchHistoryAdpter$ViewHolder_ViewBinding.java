/*
 * Binds the single history text view of a search-history row into a SearchHistoryAdpter.ViewHolder
 * by its id; unbind drops the holder and nulls that field, and throws if the binding was already
 * cleared.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class SearchHistoryAdpter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdpter.ViewHolder target;

  @UiThread
  public SearchHistoryAdpter$ViewHolder_ViewBinding(SearchHistoryAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistory = null;
  }
}

/*
 * Finds the fragment's list view by id, requires it to be a ListViewForScrollView and stores it in
 * mLv. unbind clears that field once and then calls the base unbind.
 */
package com.ralsazo.ui.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.ralsazo.widget.ListViewForScrollView;

public class CompanyJobListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompanyJobListFragment target;

  @UiThread
  public CompanyJobListFragment_ViewBinding(CompanyJobListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming mLv if the id is missing or the view has another type.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    CompanyJobListFragment target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    super.unbind();
  }
}

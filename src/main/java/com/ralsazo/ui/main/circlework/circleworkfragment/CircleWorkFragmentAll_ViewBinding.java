/*
 * Fills CircleWorkFragmentAll's three view fields for ButterKnife. The constructor looks up each
 * id in the inflated view and casts it, and unbind nulls the fields before the base binding
 * releases its own.
 */
package com.ralsazo.ui.main.circlework.circleworkfragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class CircleWorkFragmentAll_ViewBinding extends BaseFragment_ViewBinding {
  private CircleWorkFragmentAll target;

  @UiThread
  public CircleWorkFragmentAll_ViewBinding(CircleWorkFragmentAll target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout and the field declarations must agree.
    target.circleWorkAllList = Utils.findRequiredViewAsType(source, R.id.circle_work_all_list, "field 'circleWorkAllList'", XListView.class);
    target.circleWrokAllRelease = Utils.findRequiredViewAsType(source, R.id.circle_wrok_all_release, "field 'circleWrokAllRelease'", TextView.class);
    target.circleWrokAllReleaseHolder = Utils.findRequiredViewAsType(source, R.id.circle_wrok_all_release_holder, "field 'circleWrokAllReleaseHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleWorkFragmentAll target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleWorkAllList = null;
    target.circleWrokAllRelease = null;
    target.circleWrokAllReleaseHolder = null;

    super.unbind();
  }
}

/*
 * Binds CircleWorkFragmentNotice's notice list and holder fields to views in an inflated layout
 * and clears them again. The base binding runs first in the constructor and last in unbind, after
 * this class has nulled its own two fields.
 */
package com.ralsazo.ui.main.circlework.circleworkfragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class CircleWorkFragmentNotice_ViewBinding extends BaseFragment_ViewBinding {
  private CircleWorkFragmentNotice target;

  @UiThread
  public CircleWorkFragmentNotice_ViewBinding(CircleWorkFragmentNotice target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.circleWorkNoticeList = Utils.findRequiredViewAsType(source, R.id.circle_work_notice_list, "field 'circleWorkNoticeList'", XListView.class);
    target.circleWrokNoticeHolder = Utils.findRequiredViewAsType(source, R.id.circle_wrok_notice_holder, "field 'circleWrokNoticeHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleWorkFragmentNotice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleWorkNoticeList = null;
    target.circleWrokNoticeHolder = null;

    super.unbind();
  }
}

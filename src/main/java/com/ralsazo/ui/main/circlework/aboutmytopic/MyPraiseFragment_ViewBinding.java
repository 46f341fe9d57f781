/*
 * Connects MyPraiseFragment's four view fields to views in its inflated layout by id, and clears
 * them again. The constructor lets BaseFragment_ViewBinding bind first, then uses
 * findRequiredViewAsType, which throws when an id is missing or has the wrong type. unbind nulls
 * the same four fields before calling the base class's unbind.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPraiseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyPraiseFragment target;

  @UiThread
  public MyPraiseFragment_ViewBinding(MyPraiseFragment target, View source) {
    super(target, source);

    // The target is kept so unbind can reach the same fragment and detect a second call.
    this.target = target;

    target.fragmentMyPraiseList = Utils.findRequiredViewAsType(source, R.id.fragment_my_praise_list, "field 'fragmentMyPraiseList'", RecyclerView.class);
    target.commentRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'commentRefresh'", SmartRefreshLayout.class);
    target.fragmentMyPraiseNoneTxt = Utils.findRequiredViewAsType(source, R.id.fragment_my_praise_none_txt, "field 'fragmentMyPraiseNoneTxt'", TextView.class);
    target.fragmentMyPraiseNone = Utils.findRequiredViewAsType(source, R.id.fragment_my_praise_none, "field 'fragmentMyPraiseNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPraiseFragment target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMyPraiseList = null;
    target.commentRefresh = null;
    target.fragmentMyPraiseNoneTxt = null;
    target.fragmentMyPraiseNone = null;

    super.unbind();
  }
}

/*
 * Attaches MySalaryActivity's three view fields to the views with matching ids under a source
 * view, which defaults to the window's decor view. unbind clears them. Butter Knife's
 * findRequiredViewAsType throws when an id is missing or the view has a different type, so the
 * fields are set whenever the binding exists.
 */
package com.ralsazo.ui.mywork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComSearchEditTxt;
import com.ralsazo.widget.xlistview.XListView;

public class MySalaryActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private MySalaryActivity target;

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvSearchTime = Utils.findRequiredViewAsType(source, R.id.tv_search_time, "field 'mTvSearchTime'", TextView.class);
    target.mEtComSearch = Utils.findRequiredViewAsType(source, R.id.et_com_search, "field 'mEtComSearch'", ComSearchEditTxt.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    MySalaryActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's own fields are nulled before the base class clears its bindings.
    target.mTvSearchTime = null;
    target.mEtComSearch = null;
    target.mLv = null;

    super.unbind();
  }
}

/*
 * Fills MyWorkActivity's four @BindView fields by id from a root view and fails when a view is
 * missing or has the wrong type. unbind nulls them again, and super handles the base class's own
 * bindings.
 */
package com.ralsazo.ui.mywork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class MyWorkActivity_ViewBinding extends BaseActivtiy_ViewBinding {

  private MyWorkActivity target;

  @UiThread public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    // Uses the window's decor view as root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkActivity_ViewBinding(MyWorkActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override public void unbind() {
    MyWorkActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.lyRight = null;
    target.ivRight = null;
    target.mLv = null;

    super.unbind();
  }
}

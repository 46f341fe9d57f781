/*
 * Binds DeliverDetailActivity's sibling screen, DeliverRecordActivity: its one field mLv is taken
 * from the R.id.lv XListView under the given root, which defaults to the decor view, after the
 * superclass binding runs. unbind nulls mLv and throws IllegalStateException if called a second
 * time.
 */
package com.ralsazo.ui.job;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

/**
 * @desc [投递记录 界面]
 */

public class DeliverRecordActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private DeliverRecordActivity target;

  @UiThread
  public DeliverRecordActivity_ViewBinding(DeliverRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverRecordActivity_ViewBinding(DeliverRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming 'mLv' if the layout has no XListView with this id.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    DeliverRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    super.unbind();
  }
}

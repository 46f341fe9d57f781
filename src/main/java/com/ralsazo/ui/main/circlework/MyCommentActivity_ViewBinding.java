/*
 * ButterKnife view binding for MyCommentActivity. The constructor finds the XListView with id lv,
 * using the window's decor view when no root is given. unbind clears that field and then lets the
 * base binding clear its own fields.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class MyCommentActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    super.unbind();
  }
}

/*
 * Connects the card list, the add-card link and the empty placeholder to MyBankCardActivity, and
 * releases them on unbind. Lookups run under the given root view, or under the window's decor view
 * by default. Each lookup checks the view's type.
 */
package com.ralsazo.ui.pcenter.bankcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class MyBankCardActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private MyBankCardActivity target;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.backAddCard = Utils.findRequiredViewAsType(source, R.id.back_add_card, "field 'backAddCard'", TextView.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty_holder, "field 'emptyHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    // Clearing the target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.backAddCard = null;
    target.emptyHolder = null;

    // The base class releases its own views after these three fields are nulled.
    super.unbind();
  }
}

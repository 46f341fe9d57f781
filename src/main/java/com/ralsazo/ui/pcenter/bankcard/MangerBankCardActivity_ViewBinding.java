/*
 * Connects the card-detail screen's name label, number label and background layout to
 * MangerBankCardActivity and clears them on unbind. The constructors find each view by id under a
 * root view, which defaults to the window's decor view. They run the base binding before the
 * screen's own fields are filled.
 */
package com.ralsazo.ui.pcenter.bankcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class MangerBankCardActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private MangerBankCardActivity target;

  @UiThread
  public MangerBankCardActivity_ViewBinding(MangerBankCardActivity target) {
    // The decor view root lets the lookups see the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerBankCardActivity_ViewBinding(MangerBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLyBac = Utils.findRequiredViewAsType(source, R.id.ly_bac, "field 'mLyBac'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MangerBankCardActivity target = this.target;
    // unbind may run only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNum = null;
    target.mLyBac = null;

    super.unbind();
  }
}

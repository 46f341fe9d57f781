/*
 * Binds the four views of AssetDetailActivity by id from a root view and clears those fields again
 * on unbind.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class AssetDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AssetDetailActivity target;

  @UiThread
  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetDetailActivity_ViewBinding(AssetDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing view or one of a different class fails with an error
    // naming the field given in the quoted string.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", RoundTextView.class);
    target.mTvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'mTvStime'", TextView.class);
    target.mTvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'mTvEtime'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    AssetDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws; the base class unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvStime = null;
    target.mTvEtime = null;
    target.mLv = null;

    super.unbind();
  }
}

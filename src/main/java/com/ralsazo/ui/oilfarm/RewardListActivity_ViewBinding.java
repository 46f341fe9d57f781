/*
 * Links the four @BindView fields of RewardListActivity to their layout views, and clears them
 * again on unbind.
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

public class RewardListActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private RewardListActivity target;

  @UiThread
  public RewardListActivity_ViewBinding(RewardListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardListActivity_ViewBinding(RewardListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another class fails at once with an IllegalStateException naming
    // the field.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", RoundTextView.class);
    target.mTvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'mTvStime'", TextView.class);
    target.mTvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'mTvEtime'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    RewardListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvStime = null;
    target.mTvEtime = null;
    target.mLv = null;

    super.unbind();
  }
}

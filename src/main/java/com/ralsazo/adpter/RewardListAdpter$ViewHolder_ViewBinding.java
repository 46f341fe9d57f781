/*
 * Binds the four text views of a reward-record row into a RewardListAdpter.ViewHolder and clears
 * them: the constructor looks each one up by id in the row view, and unbind forgets the holder
 * before nulling all four fields.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class RewardListAdpter$ViewHolder_ViewBinding implements Unbinder {
  private RewardListAdpter.ViewHolder target;

  @UiThread
  public RewardListAdpter$ViewHolder_ViewBinding(RewardListAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListAdpter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set the holder reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvMoney = null;
  }
}

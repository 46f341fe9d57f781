/*
 * Binds the single ImageView of a TalkPicAdapter.ViewHolder by id, and unbind clears that field
 * and the link to the holder.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class TalkPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkPicAdapter.ViewHolder target;

  @UiThread
  public TalkPicAdapter$ViewHolder_ViewBinding(TalkPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.talkPic = Utils.findRequiredViewAsType(source, R.id.talk_pic, "field 'talkPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkPicAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talkPic = null;
  }
}

/*
 * Wires each view field of a liked-item row holder to its view in the row layout by resource id,
 * and later releases them. The constructor fills the fields from the source view and fails if any
 * id is missing or has the wrong type. unbind nulls the fields so the holder no longer keeps the
 * views, and it may run only once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyCircleImageView;

public class MyPraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPraiseAdapter.ViewHolder target;

  /**
   * Runs on the main thread because it looks up views in the row's hierarchy.
   */
  @UiThread
  public MyPraiseAdapter$ViewHolder_ViewBinding(MyPraiseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.myPraiseHead = Utils.findRequiredViewAsType(source, R.id.my_praise_head, "field 'myPraiseHead'", MyCircleImageView.class);
    target.myPraiseName = Utils.findRequiredViewAsType(source, R.id.my_praise_name, "field 'myPraiseName'", TextView.class);
    target.myPraiseTime = Utils.findRequiredViewAsType(source, R.id.my_praise_time, "field 'myPraiseTime'", TextView.class);
    target.myPraiseType = Utils.findRequiredViewAsType(source, R.id.my_praise_type, "field 'myPraiseType'", TextView.class);
    target.myPraiseImg = Utils.findRequiredViewAsType(source, R.id.my_praise_img, "field 'myPraiseImg'", ImageView.class);
    target.myPraiseContent = Utils.findRequiredViewAsType(source, R.id.my_praise_content, "field 'myPraiseContent'", TextView.class);
    target.myPraiseTopicHolder = Utils.findRequiredViewAsType(source, R.id.my_praise_topic_holder, "field 'myPraiseTopicHolder'", LinearLayout.class);
    target.myPraiseCommentLocation = Utils.findRequiredViewAsType(source, R.id.my_praise_comment_location, "field 'myPraiseCommentLocation'", TextView.class);
    target.myPraiseCommentContent = Utils.findRequiredViewAsType(source, R.id.my_praise_comment_content, "field 'myPraiseCommentContent'", TextView.class);
    target.myPraiseCommentHolder = Utils.findRequiredViewAsType(source, R.id.my_praise_comment_holder, "field 'myPraiseCommentHolder'", LinearLayout.class);
    target.itemMyPraiseHolder = Utils.findRequiredViewAsType(source, R.id.item_my_praise_holder, "field 'itemMyPraiseHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPraiseAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any repeat call fails at the check above
    // instead of running again.
    this.target = null;

    target.myPraiseHead = null;
    target.myPraiseName = null;
    target.myPraiseTime = null;
    target.myPraiseType = null;
    target.myPraiseImg = null;
    target.myPraiseContent = null;
    target.myPraiseTopicHolder = null;
    target.myPraiseCommentLocation = null;
    target.myPraiseCommentContent = null;
    target.myPraiseCommentHolder = null;
    target.itemMyPraiseHolder = null;
  }
}

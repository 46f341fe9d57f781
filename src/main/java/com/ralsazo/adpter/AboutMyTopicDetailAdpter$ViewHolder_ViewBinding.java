/*
 * Binds each field of the topic-detail row holder to the view with the matching id inside an
 * inflated row, cast to the widget type the field expects, and unbind clears them all again. The
 * constructor has to run with the row's root view before any holder field is read. Unbind may run
 * only once: it clears the stored target, so a second call finds nothing and throws.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;

public class AboutMyTopicDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AboutMyTopicDetailAdpter.ViewHolder target;

  @UiThread
  public AboutMyTopicDetailAdpter$ViewHolder_ViewBinding(AboutMyTopicDetailAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from source, or the view there is of another
    // class, Utils.findRequiredViewAsType throws rather than leaving the field null, and the
    // quoted field name appears in that error.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MyCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mCbFavour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'mCbFavour'", CheckBox.class);
    target.mRyFavour = Utils.findRequiredViewAsType(source, R.id.ry_favour, "field 'mRyFavour'", RelativeLayout.class);
    target.mIvHeaderReply = Utils.findRequiredViewAsType(source, R.id.iv_header_reply, "field 'mIvHeaderReply'", MyCircleImageView.class);
    target.mTvNameReply = Utils.findRequiredViewAsType(source, R.id.tv_name_reply, "field 'mTvNameReply'", TextView.class);
    target.mTvContentReply = Utils.findRequiredViewAsType(source, R.id.tv_content_reply, "field 'mTvContentReply'", TextView.class);
    // The description string follows the field name exactly as it is spelled (mRyRelpy), even
    // though the id is ry_reply.
    target.mRyRelpy = Utils.findRequiredViewAsType(source, R.id.ry_reply, "field 'mRyRelpy'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMyTopicDetailAdpter.ViewHolder target = this.target;
    // A second unbind is reported as a usage error instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.mCbFavour = null;
    target.mRyFavour = null;
    target.mIvHeaderReply = null;
    target.mTvNameReply = null;
    target.mTvContentReply = null;
    target.mRyRelpy = null;
    target.gv = null;
  }
}

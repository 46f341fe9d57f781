/*
 * Assigns the seventeen view fields of an AttentionTopicAdpter.ViewHolder from a topic row layout
 * and clears them on unbind. The constructor is marked to run on the UI thread, with the inflated
 * row as source. unbind nulls the same fields and drops its holder reference, so a second call is
 * rejected.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;

public class AttentionTopicAdpter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionTopicAdpter.ViewHolder target;

  @UiThread
  public AttentionTopicAdpter$ViewHolder_ViewBinding(AttentionTopicAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws an IllegalStateException, with the quoted field name in its message, if
    // its id is missing from source or names a view of another class. The layout must therefore
    // contain all seventeen ids with matching view types.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    // cb_favour is looked up as a TextView, so in the layout it may be a TextView or any subclass
    // of it.
    target.mCbFavour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'mCbFavour'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // attention_topic_head must be a MyCircleImageView, and attention_topic_img further down must
    // be a GridViewForScrollView. A plain ImageView or GridView at those ids fails the lookup.
    target.attentionTopicHead = Utils.findRequiredViewAsType(source, R.id.attention_topic_head, "field 'attentionTopicHead'", MyCircleImageView.class);
    target.attentionTopicName = Utils.findRequiredViewAsType(source, R.id.attention_topic_name, "field 'attentionTopicName'", TextView.class);
    target.attentionTopicTime = Utils.findRequiredViewAsType(source, R.id.attention_topic_time, "field 'attentionTopicTime'", TextView.class);
    target.attentionTopicMore = Utils.findRequiredViewAsType(source, R.id.attention_topic_more, "field 'attentionTopicMore'", TextView.class);
    target.attentionTopicReadnum = Utils.findRequiredViewAsType(source, R.id.attention_topic_readnum, "field 'attentionTopicReadnum'", TextView.class);
    target.attentionTopicCompanyLogo = Utils.findRequiredViewAsType(source, R.id.attention_topic_company_logo, "field 'attentionTopicCompanyLogo'", ImageView.class);
    target.attentionTopicCompanyName = Utils.findRequiredViewAsType(source, R.id.attention_topic_company_name, "field 'attentionTopicCompanyName'", TextView.class);
    target.attentionTopicCompanyHolder = Utils.findRequiredViewAsType(source, R.id.attention_topic_company_holder, "field 'attentionTopicCompanyHolder'", LinearLayout.class);
    target.tvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tvReplyNumber'", TextView.class);
    target.cbFavourNumber = Utils.findRequiredViewAsType(source, R.id.cb_favour_number, "field 'cbFavourNumber'", TextView.class);
    target.attentionTopicPic = Utils.findRequiredViewAsType(source, R.id.attention_topic_pic, "field 'attentionTopicPic'", ImageView.class);
    target.attentionTopicImg = Utils.findRequiredViewAsType(source, R.id.attention_topic_img, "field 'attentionTopicImg'", GridViewForScrollView.class);
    // The field tvRl takes its view from id tv_rl_two, so renaming either the field or the id
    // means changing this line.
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl_two, "field 'tvRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionTopicAdpter.ViewHolder target = this.target;
    // Nulling target before the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any of the row's views.
    target.mTvContent = null;
    target.mTvReply = null;
    target.mCbFavour = null;
    target.mTvStatus = null;
    target.attentionTopicHead = null;
    target.attentionTopicName = null;
    target.attentionTopicTime = null;
    target.attentionTopicMore = null;
    target.attentionTopicReadnum = null;
    target.attentionTopicCompanyLogo = null;
    target.attentionTopicCompanyName = null;
    target.attentionTopicCompanyHolder = null;
    target.tvReplyNumber = null;
    target.cbFavourNumber = null;
    target.attentionTopicPic = null;
    target.attentionTopicImg = null;
    target.tvRl = null;
  }
}

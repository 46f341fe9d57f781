/*
 * Connects each view field of an AttentionCompanyAdpter.ViewHolder to its view in a row layout,
 * and later releases those fields. The constructor looks up seven views by resource id and stores
 * them in the holder. unbind nulls the same seven fields and drops the holder, so it works once
 * per binding.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class AttentionCompanyAdpter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionCompanyAdpter.ViewHolder target;

  @UiThread
  public AttentionCompanyAdpter$ViewHolder_ViewBinding(AttentionCompanyAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException, with the quoted field name in its message, if
    // the id is missing from source or names a view of another class. A layout missing any of
    // these seven views therefore fails when the row is bound.
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.attentionCompanyIcon = Utils.findRequiredViewAsType(source, R.id.attention_company_icon, "field 'attentionCompanyIcon'", ImageView.class);
    target.attentionCompanyNoticeIcon = Utils.findRequiredViewAsType(source, R.id.attention_company_notice_icon, "field 'attentionCompanyNoticeIcon'", TextView.class);
    target.attentionCompanyNotice = Utils.findRequiredViewAsType(source, R.id.attention_company_notice, "field 'attentionCompanyNotice'", TextView.class);
    target.attentionCompanyTopicIcon = Utils.findRequiredViewAsType(source, R.id.attention_company_topic_icon, "field 'attentionCompanyTopicIcon'", TextView.class);
    target.attentionCompanyTopic = Utils.findRequiredViewAsType(source, R.id.attention_company_topic, "field 'attentionCompanyTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionCompanyAdpter.ViewHolder target = this.target;
    // this.target is cleared before the fields, so a second call fails here rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompany = null;
    target.mTvStatus = null;
    target.attentionCompanyIcon = null;
    target.attentionCompanyNoticeIcon = null;
    target.attentionCompanyNotice = null;
    target.attentionCompanyTopicIcon = null;
    target.attentionCompanyTopic = null;
  }
}

/*
 * Connects each view field of the adapter's row holder to the view with the matching id inside one
 * inflated row, and later releases those references. ButterKnife.bind in the holder's constructor
 * finds this class by its name, then the constructor fills every field in one pass. unbind nulls
 * the same fields and drops the holder, so each instance can be unbound once; a second call
 * throws.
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

public class MyQuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and unbind checks that to detect a repeated
   * call.
   */
  private MyQuestionListAdapter.ViewHolder target;

  /**
   * Each lookup searches only under source, the row root. The quoted field name is passed so a
   * missing or wrongly typed view can be reported by field rather than by id.
   */
  @UiThread
  public MyQuestionListAdapter$ViewHolder_ViewBinding(MyQuestionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", MyCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.myTopicDetailReport = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_report, "field 'myTopicDetailReport'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.myTopicDetailCompany = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_company, "field 'myTopicDetailCompany'", ImageView.class);
    target.myTopicDetailCompanyName = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_company_name, "field 'myTopicDetailCompanyName'", TextView.class);
    target.aboutMyTopicDetailCompany = Utils.findRequiredViewAsType(source, R.id.about_my_topic_detail_company, "field 'aboutMyTopicDetailCompany'", LinearLayout.class);
    target.ivHeaderReply = Utils.findRequiredViewAsType(source, R.id.iv_header_reply, "field 'ivHeaderReply'", MyCircleImageView.class);
    target.tvNameReply = Utils.findRequiredViewAsType(source, R.id.tv_name_reply, "field 'tvNameReply'", TextView.class);
    target.tvContentReply = Utils.findRequiredViewAsType(source, R.id.tv_content_reply, "field 'tvContentReply'", TextView.class);
    target.ryReply = Utils.findRequiredViewAsType(source, R.id.ry_reply, "field 'ryReply'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridViewForScrollView.class);
    target.myTopicDetailReadCount = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_read_count, "field 'myTopicDetailReadCount'", TextView.class);
    target.cbFavourIcon = Utils.findRequiredViewAsType(source, R.id.cb_favour_icon, "field 'cbFavourIcon'", TextView.class);
    target.cbFavour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'cbFavour'", TextView.class);
    target.tvReplyIcon = Utils.findRequiredViewAsType(source, R.id.tv_reply_icon, "field 'tvReplyIcon'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    // This field is declared as a plain View, so the untyped lookup is used and no cast is needed.
    target.myTopicDetailLine = Utils.findRequiredView(source, R.id.my_topic_detail_line, "field 'myTopicDetailLine'");
  }

  /**
   * Nulls every field assigned in the constructor so the holder stops pointing at the row's views.
   * A field added to the constructor must also be cleared here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyQuestionListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently re-clear an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if clearing were interrupted
    // this binding no longer holds the holder.
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.myTopicDetailReport = null;
    target.tvContent = null;
    target.myTopicDetailCompany = null;
    target.myTopicDetailCompanyName = null;
    target.aboutMyTopicDetailCompany = null;
    target.ivHeaderReply = null;
    target.tvNameReply = null;
    target.tvContentReply = null;
    target.ryReply = null;
    target.gv = null;
    target.myTopicDetailReadCount = null;
    target.cbFavourIcon = null;
    target.cbFavour = null;
    target.tvReplyIcon = null;
    target.tvReply = null;
    target.myTopicDetailLine = null;
  }
}

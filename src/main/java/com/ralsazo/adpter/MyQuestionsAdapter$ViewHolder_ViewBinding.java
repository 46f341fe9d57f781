/*
 * Connects each view field of a MyQuestionsAdapter.ViewHolder to its view in an inflated item
 * layout. The constructor looks up every view by resource id under the source view and casts it to
 * the field's type, all at once. unbind() later sets the same twenty fields to null and drops the
 * holder reference. That means a binding can be cleared only once, and a second call throws.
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

public class MyQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is set back to null by unbind(), and the null
   * is how a later call knows the bindings are already gone.
   */
  private MyQuestionsAdapter.ViewHolder target;

  /**
   * Butter Knife's required lookups throw if an id is missing under source or its view has another
   * type. The quoted field name is used in that exception's message, so a layout change that drops
   * or retypes a view fails here rather than later with a null field.
   */
  @UiThread
  public MyQuestionsAdapter$ViewHolder_ViewBinding(MyQuestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both avatar fields are cast to the custom circle image view, so the layout must declare that
    // view type for these ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", MyCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHeaderReply = Utils.findRequiredViewAsType(source, R.id.iv_header_reply, "field 'ivHeaderReply'", MyCircleImageView.class);
    target.tvNameReply = Utils.findRequiredViewAsType(source, R.id.tv_name_reply, "field 'tvNameReply'", TextView.class);
    target.tvContentReply = Utils.findRequiredViewAsType(source, R.id.tv_content_reply, "field 'tvContentReply'", TextView.class);
    target.ryReply = Utils.findRequiredViewAsType(source, R.id.ry_reply, "field 'ryReply'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridViewForScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.cbFavour = Utils.findRequiredViewAsType(source, R.id.cb_favour, "field 'cbFavour'", TextView.class);
    target.myTopicDetailReadCount = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_read_count, "field 'myTopicDetailReadCount'", TextView.class);
    target.myTopicDetailCompany = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_company, "field 'myTopicDetailCompany'", ImageView.class);
    target.myTopicDetailCompanyName = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_company_name, "field 'myTopicDetailCompanyName'", TextView.class);
    target.myTopicDetailCompanyHolder = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_company_holder, "field 'myTopicDetailCompanyHolder'", LinearLayout.class);
    target.tvReplyIcon = Utils.findRequiredViewAsType(source, R.id.tv_reply_icon, "field 'tvReplyIcon'", TextView.class);
    target.cbFavourIcon = Utils.findRequiredViewAsType(source, R.id.cb_favour_icon, "field 'cbFavourIcon'", TextView.class);
    // This is the only lookup without a cast, because the divider field is declared as a plain
    // View.
    target.myTopicDetailLine = Utils.findRequiredView(source, R.id.my_topic_detail_line, "field 'myTopicDetailLine'");
    target.myTopicDetailReport = Utils.findRequiredViewAsType(source, R.id.my_topic_detail_report, "field 'myTopicDetailReport'", TextView.class);
    target.aboutMyTopicDetailCompany = Utils.findRequiredViewAsType(source, R.id.about_my_topic_detail_company, "field 'aboutMyTopicDetailCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionsAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binding lands here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy keeps the holder reachable
    // while its fields are nulled below.
    this.target = null;

    // Nulling the fields makes the holder let go of its item views. The holder object itself stays
    // in use by whoever owns it.
    target.ivHeader = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivHeaderReply = null;
    target.tvNameReply = null;
    target.tvContentReply = null;
    target.ryReply = null;
    target.gv = null;
    target.tvTime = null;
    target.tvReply = null;
    target.cbFavour = null;
    target.myTopicDetailReadCount = null;
    target.myTopicDetailCompany = null;
    target.myTopicDetailCompanyName = null;
    target.myTopicDetailCompanyHolder = null;
    target.tvReplyIcon = null;
    target.cbFavourIcon = null;
    target.myTopicDetailLine = null;
    target.myTopicDetailReport = null;
    target.aboutMyTopicDetailCompany = null;
  }
}

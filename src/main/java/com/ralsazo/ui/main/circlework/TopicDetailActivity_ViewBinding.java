/*
 * Assigns the view fields of `TopicDetailActivity` from views found by id under a root view, and
 * clears them again in `unbind`. The constructor resolves every field in turn. Any missing id or
 * mismatched view type throws, so the layout must contain every id listed here. `unbind` nulls the
 * same fields, then lets the base class release its own, and refuses to run twice.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.lineview.MoveLine;

public class TopicDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the activity window's decor view as the root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    // The base class binds its own fields first. This class then fills only the fields declared on
    // `TopicDetailActivity`.
    super(target, source);

    // Kept so `unbind` knows which activity to clear, and nulled there to detect a second call.
    this.target = target;

    // Each `findRequiredViewAsType` call looks up the id under `source` and casts it to the given
    // class. It throws `IllegalStateException`, quoting the field text, if the view is absent or
    // of another type.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ly_add_img = Utils.findRequiredViewAsType(source, R.id.ly_add_img, "field 'ly_add_img'", LinearLayout.class);
    target.iv_add_img = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
    // The view with id `gv` is stored in `mSelectImgGv`; field names and ids differ here and must
    // be kept matched when either changes.
    target.mSelectImgGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mSelectImgGv'", GridView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.topicDetailBack = Utils.findRequiredViewAsType(source, R.id.topic_detail_back, "field 'topicDetailBack'", TextView.class);
    target.topicDetailMore = Utils.findRequiredViewAsType(source, R.id.topic_detail_more, "field 'topicDetailMore'", TextView.class);
    target.lyComment = Utils.findRequiredViewAsType(source, R.id.ly_comment, "field 'lyComment'", RelativeLayout.class);
    target.topicDetailCollection = Utils.findRequiredViewAsType(source, R.id.topic_detail_collection, "field 'topicDetailCollection'", TextView.class);
    target.topicDetailPraise = Utils.findRequiredViewAsType(source, R.id.topic_detail_praise, "field 'topicDetailPraise'", TextView.class);
    target.topicDetailNumber = Utils.findRequiredViewAsType(source, R.id.topic_detail_number, "field 'topicDetailNumber'", TextView.class);
    target.topicDetailHolder = Utils.findRequiredViewAsType(source, R.id.topic_detail_holder, "field 'topicDetailHolder'", RelativeLayout.class);
    // Typed as the project's `MyCircleImageView`, so the layout must declare that exact widget
    // class, or a subclass, for the cast to pass.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", MyCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Nine separate `ImageView` fields are bound one by one, from `imgone` through `imgnine`. All
    // nine ids must exist in the layout even if fewer images are shown.
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    target.imgfour = Utils.findRequiredViewAsType(source, R.id.imgfour, "field 'imgfour'", ImageView.class);
    target.imgfive = Utils.findRequiredViewAsType(source, R.id.imgfive, "field 'imgfive'", ImageView.class);
    target.imgsix = Utils.findRequiredViewAsType(source, R.id.imgsix, "field 'imgsix'", ImageView.class);
    target.imgseven = Utils.findRequiredViewAsType(source, R.id.imgseven, "field 'imgseven'", ImageView.class);
    target.imgeight = Utils.findRequiredViewAsType(source, R.id.imgeight, "field 'imgeight'", ImageView.class);
    target.imgnine = Utils.findRequiredViewAsType(source, R.id.imgnine, "field 'imgnine'", ImageView.class);
    // Bound as the `MoveLine` widget type, so the cast check here fails if the layout uses a plain
    // view for this id.
    target.topicDetailMoveLine = Utils.findRequiredViewAsType(source, R.id.topic_detail_move_line, "field 'topicDetailMoveLine'", MoveLine.class);
    target.topicDetailAll = Utils.findRequiredViewAsType(source, R.id.topic_detail_all, "field 'topicDetailAll'", TextView.class);
    target.topicDetailOnly = Utils.findRequiredViewAsType(source, R.id.topic_detail_only, "field 'topicDetailOnly'", TextView.class);
    target.topicDetailHead = Utils.findRequiredViewAsType(source, R.id.topic_detail_head, "field 'topicDetailHead'", LinearLayout.class);
    target.topicDetailHeadContent = Utils.findRequiredViewAsType(source, R.id.topic_detail_head_content, "field 'topicDetailHeadContent'", LinearLayout.class);
    // Bound as the support library's `ViewPager` class. A layout using a different pager class
    // would fail the type check.
    target.topicDetailViewPager = Utils.findRequiredViewAsType(source, R.id.topic_detail_viewPager, "field 'topicDetailViewPager'", ViewPager.class);
    // Bound as the design library's `AppBarLayout`; the same cast rule applies.
    target.topicDetailAppbar = Utils.findRequiredViewAsType(source, R.id.topic_detail_appbar, "field 'topicDetailAppbar'", AppBarLayout.class);
    target.topicDetailImg = Utils.findRequiredViewAsType(source, R.id.topic_detail_img, "field 'topicDetailImg'", MyCircleImageView.class);
    target.topicDetailName = Utils.findRequiredViewAsType(source, R.id.topic_detail_name, "field 'topicDetailName'", TextView.class);
    target.topicDetailHeadHolder = Utils.findRequiredViewAsType(source, R.id.topic_detail_head_holder, "field 'topicDetailHeadHolder'", LinearLayout.class);
    // Uses `findRequiredView` without a type, so this field receives a plain `View` and any widget
    // with this id is accepted.
    target.topicDetailMask = Utils.findRequiredView(source, R.id.topic_detail_mask, "field 'topicDetailMask'");
    target.topicDetailComment = Utils.findRequiredViewAsType(source, R.id.topic_detail_comment, "field 'topicDetailComment'", LinearLayout.class);
    target.topicDetailToSay = Utils.findRequiredViewAsType(source, R.id.topic_detail_to_say, "field 'topicDetailToSay'", LinearLayout.class);
    target.topicDetailStatus = Utils.findRequiredViewAsType(source, R.id.topic_detail_status, "field 'topicDetailStatus'", ImageView.class);
    target.topicDetailStatusHolder = Utils.findRequiredViewAsType(source, R.id.topic_detail_status_holder, "field 'topicDetailStatusHolder'", LinearLayout.class);
    target.topicDetailCompanyLogo = Utils.findRequiredViewAsType(source, R.id.topic_detail_company_logo, "field 'topicDetailCompanyLogo'", ImageView.class);
    target.topicDetailCompanyName = Utils.findRequiredViewAsType(source, R.id.topic_detail_company_name, "field 'topicDetailCompanyName'", TextView.class);
    target.topicDetailCompanyHolder = Utils.findRequiredViewAsType(source, R.id.topic_detail_company_holder, "field 'topicDetailCompanyHolder'", LinearLayout.class);
    // Last lookup; the constructor returns only after all fields above have been found and cast
    // successfully.
    target.topicDetailAgreeStatu = Utils.findRequiredViewAsType(source, R.id.topic_detail_agree_statu, "field 'topicDetailAgreeStatu'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call throws `IllegalStateException`, because the first call already set `target` to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call fails the check above.
    this.target = null;

    // Every field assigned in the constructor is set back to null here. The activity then no
    // longer holds references to these views after unbinding, and adding a binding means adding
    // its clearing line too.
    target.mEtComment = null;
    target.tv_send = null;
    target.ly_add_img = null;
    target.iv_add_img = null;
    target.mSelectImgGv = null;
    target.lyRight = null;
    target.topicDetailBack = null;
    target.topicDetailMore = null;
    target.lyComment = null;
    target.topicDetailCollection = null;
    target.topicDetailPraise = null;
    target.topicDetailNumber = null;
    target.topicDetailHolder = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvContent = null;
    target.imgone = null;
    target.imgtwo = null;
    target.imgthree = null;
    target.imgfour = null;
    target.imgfive = null;
    target.imgsix = null;
    target.imgseven = null;
    target.imgeight = null;
    target.imgnine = null;
    target.topicDetailMoveLine = null;
    target.topicDetailAll = null;
    target.topicDetailOnly = null;
    target.topicDetailHead = null;
    target.topicDetailHeadContent = null;
    target.topicDetailViewPager = null;
    target.topicDetailAppbar = null;
    target.topicDetailImg = null;
    target.topicDetailName = null;
    target.topicDetailHeadHolder = null;
    target.topicDetailMask = null;
    target.topicDetailComment = null;
    target.topicDetailToSay = null;
    target.topicDetailStatus = null;
    target.topicDetailStatusHolder = null;
    target.topicDetailCompanyLogo = null;
    target.topicDetailCompanyName = null;
    target.topicDetailCompanyHolder = null;
    target.topicDetailAgreeStatu = null;

    // Runs after this class's fields are cleared, so the base class releases its own bindings
    // last.
    super.unbind();
  }
}

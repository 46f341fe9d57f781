/*
 * Connects PcenterActivity's @BindView fields to views in the activity's layout and later releases
 * them. The constructor first lets the base binding fill the inherited fields. It then looks up
 * each id in the source view and assigns the result, cast to the field's declared type, directly
 * onto the activity. unbind reverses this: it clears the stored target, nulls every field it set,
 * and finally calls the base unbind.
 */
package com.ralsazo.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.MyCircleImageView;

public class PcenterActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Holds the activity from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  private PcenterActivity target;

  @UiThread
  public PcenterActivity_ViewBinding(PcenterActivity target) {
    // Uses the decor view as the search root, so every view in the content the activity has set
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PcenterActivity_ViewBinding(PcenterActivity target, View source) {
    // Base-class bindings are made before the fields declared here.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view is not of the given class. A layout change that drops or retypes a
    // view therefore fails at bind time rather than later.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", MyCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'mTvIdentification'", TextView.class);
    target.mLyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'mLyTop'", RelativeLayout.class);
    target.mRyMyRec = Utils.findRequiredViewAsType(source, R.id.ry_my_rec, "field 'mRyMyRec'", RelativeLayout.class);
    target.mRyCollection = Utils.findRequiredViewAsType(source, R.id.ry_collection, "field 'mRyCollection'", RelativeLayout.class);
    target.mRyMyResume = Utils.findRequiredViewAsType(source, R.id.ry_my_resume, "field 'mRyMyResume'", RelativeLayout.class);
    target.mRyDeliverRecord = Utils.findRequiredViewAsType(source, R.id.ry_deliver_record, "field 'mRyDeliverRecord'", RelativeLayout.class);
    target.mLyFunction = Utils.findRequiredViewAsType(source, R.id.ly_function, "field 'mLyFunction'", LinearLayout.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", LinearLayout.class);
    target.mTvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'mTvQrCode'", LinearLayout.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", DoubleTextView.class);
    target.mTvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTvSupplier'", DoubleTextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", LinearLayout.class);
    target.mTvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'mTvAboutUs'", LinearLayout.class);
    target.mCbMsg = Utils.findRequiredViewAsType(source, R.id.cb_msg, "field 'mCbMsg'", CheckBox.class);
    target.mRyMsg = Utils.findRequiredViewAsType(source, R.id.ry_msg, "field 'mRyMsg'", RelativeLayout.class);
    target.mRyinfo = Utils.findRequiredViewAsType(source, R.id.ry_info, "field 'mRyinfo'", RelativeLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.pecenterBanner = Utils.findRequiredViewAsType(source, R.id.pecenter_banner, "field 'pecenterBanner'", SliderLayout.class);
    // Fields typed as plain View need no cast, so findRequiredView is used here. It still throws
    // when the id is missing.
    target.pecenterBannerHolder = Utils.findRequiredView(source, R.id.pecenter_banner_holder, "field 'pecenterBannerHolder'");
    target.pecenterBannerHolders = Utils.findRequiredViewAsType(source, R.id.pecenter_banner_holders, "field 'pecenterBannerHolders'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", TextView.class);
    target.pcenterNews = Utils.findRequiredViewAsType(source, R.id.pcenter_news, "field 'pcenterNews'", TextView.class);
    target.pcenterNewsSign = Utils.findRequiredView(source, R.id.pcenter_news_sign, "field 'pcenterNewsSign'");
    target.pcenterIcon = Utils.findRequiredViewAsType(source, R.id.pcenter_icon, "field 'pcenterIcon'", TextView.class);
    target.tvJifenIcon = Utils.findRequiredViewAsType(source, R.id.tv_jifen_icon, "field 'tvJifenIcon'", TextView.class);
    target.tvQrCodeIcon = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_icon, "field 'tvQrCodeIcon'", TextView.class);
    target.tvAboutUsIcon = Utils.findRequiredViewAsType(source, R.id.tv_about_us_icon, "field 'tvAboutUsIcon'", TextView.class);
    target.tvSettingIcon = Utils.findRequiredViewAsType(source, R.id.tv_setting_icon, "field 'tvSettingIcon'", TextView.class);
    target.tvJifenBack = Utils.findRequiredViewAsType(source, R.id.tv_jifen_back, "field 'tvJifenBack'", TextView.class);
    target.tvQrCodeBack = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_back, "field 'tvQrCodeBack'", TextView.class);
    target.tvAboutUsBack = Utils.findRequiredViewAsType(source, R.id.tv_about_us_back, "field 'tvAboutUsBack'", TextView.class);
    target.tvSettingIconBack = Utils.findRequiredViewAsType(source, R.id.tv_setting_icon_back, "field 'tvSettingIconBack'", TextView.class);
  }

  @Override
  public void unbind() {
    PcenterActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any use of them after
    // unbind reads null.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvIdentification = null;
    target.mLyTop = null;
    target.mRyMyRec = null;
    target.mRyCollection = null;
    target.mRyMyResume = null;
    target.mRyDeliverRecord = null;
    target.mLyFunction = null;
    target.mTvJifen = null;
    target.mTvQrCode = null;
    target.mTvBankCard = null;
    target.mTvSupplier = null;
    target.mTvSetting = null;
    target.mTvAboutUs = null;
    target.mCbMsg = null;
    target.mRyMsg = null;
    target.mRyinfo = null;
    target.mSwipeRefresh = null;
    target.pecenterBanner = null;
    target.pecenterBannerHolder = null;
    target.pecenterBannerHolders = null;
    target.ivArrow = null;
    target.pcenterNews = null;
    target.pcenterNewsSign = null;
    target.pcenterIcon = null;
    target.tvJifenIcon = null;
    target.tvQrCodeIcon = null;
    target.tvAboutUsIcon = null;
    target.tvSettingIcon = null;
    target.tvJifenBack = null;
    target.tvQrCodeBack = null;
    target.tvAboutUsBack = null;
    target.tvSettingIconBack = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

/*
 * Connects the password-recovery screen's annotated view fields to the views in its layout. The
 * two-argument constructor looks up each view by id under the given root and assigns it to the
 * activity. unbind releases those references, then lets the base binding clear its own. A second
 * unbind throws, because the target is nulled the first time.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ForgetLoginPwdActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ForgetLoginPwdActivity target;

  @UiThread
  public ForgetLoginPwdActivity_ViewBinding(ForgetLoginPwdActivity target) {
    // The decor view is the root, so the lookups search the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetLoginPwdActivity_ViewBinding(ForgetLoginPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if its id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'mEtImgCode'", EditText.class);
    target.mIvImgCode = Utils.findRequiredViewAsType(source, R.id.iv_img_code, "field 'mIvImgCode'", ImageView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetLoginPwdActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtImgCode = null;
    target.mIvImgCode = null;
    target.mIvRefresh = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvConfirm = null;

    // The base class is unbound after this class has nulled its own fields.
    super.unbind();
  }
}

/*
 * Connects the view fields of MyInfoActivity to the views in its layout and releases them again
 * later. The constructor first lets the base binding handle the base class's fields. It then looks
 * up each id under the given root and stores the cast view in the matching field. unbind undoes
 * this exactly once, clearing these fields before the base unbind runs.
 */
package com.ralsazo.ui.pcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.TypeEditText;

public class MyInfoActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as already
   * cleared.
   */
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // When no root is given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent under source or if the view found
    // has another type. The description string names the field in that error, which makes a layout
    // mismatch easy to trace.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MyCircleImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TypeEditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", TypeEditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", DoubleTextView.class);
    target.mTvHegiht = Utils.findRequiredViewAsType(source, R.id.tv_hegiht, "field 'mTvHegiht'", DoubleTextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", DoubleTextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", DoubleTextView.class);
    target.mTvWorkingStatus = Utils.findRequiredViewAsType(source, R.id.tv_working_status, "field 'mTvWorkingStatus'", DoubleTextView.class);
    target.mTvHopeAddress = Utils.findRequiredViewAsType(source, R.id.tv_hope_address, "field 'mTvHopeAddress'", DoubleTextView.class);
    target.mIvAddPicture = Utils.findRequiredViewAsType(source, R.id.iv_add_picture, "field 'mIvAddPicture'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    target.mLyBootom = Utils.findRequiredViewAsType(source, R.id.ly_bootom, "field 'mLyBootom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so they are not
    // kept after unbinding.
    target.mIvIcon = null;
    target.mEtName = null;
    target.mEtIdcard = null;
    target.mTvSex = null;
    target.mTvHegiht = null;
    target.mTvBirthday = null;
    target.mTvEducation = null;
    target.mTvWorkingStatus = null;
    target.mTvHopeAddress = null;
    target.mIvAddPicture = null;
    target.mTvConfirm = null;
    target.mTvSkip = null;
    target.mLyBootom = null;

    super.unbind();
  }
}

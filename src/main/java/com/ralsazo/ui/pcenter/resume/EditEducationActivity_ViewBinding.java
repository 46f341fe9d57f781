/*
 * ButterKnife view binding for EditEducationActivity. The constructor looks up each bound view by
 * id in the source view and assigns it to the matching activity field. unbind clears those fields
 * and then lets the base binding clear its own.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;

public class EditEducationActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private EditEducationActivity target;

  @UiThread
  public EditEducationActivity_ViewBinding(EditEducationActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEducationActivity_ViewBinding(EditEducationActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source, and the quoted field name
    // is used in that error message.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", TypeEditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'mEtMajor'", TypeEditText.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", DoubleTextView.class);
    target.mTvInSchool = Utils.findRequiredViewAsType(source, R.id.tv_in_school, "field 'mTvInSchool'", DoubleTextView.class);
    target.mTvOutSchool = Utils.findRequiredViewAsType(source, R.id.tv_out_school, "field 'mTvOutSchool'", DoubleTextView.class);
    target.editEducationBack = Utils.findRequiredViewAsType(source, R.id.edit_education_back, "field 'editEducationBack'", TextView.class);
    target.editEducationHead = Utils.findRequiredViewAsType(source, R.id.edit_education_head, "field 'editEducationHead'", RelativeLayout.class);
    target.editEducationSave = Utils.findRequiredViewAsType(source, R.id.edit_education_save, "field 'editEducationSave'", TextView.class);
  }

  @Override
  public void unbind() {
    EditEducationActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSchool = null;
    target.mEtMajor = null;
    target.mTvDegree = null;
    target.mTvInSchool = null;
    target.mTvOutSchool = null;
    target.editEducationBack = null;
    target.editEducationHead = null;
    target.editEducationSave = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}

/*
 * Connects the add-card screen's ten input and label views to the matching fields of
 * AddBankCardActivity and later clears them. The one-argument constructor looks the views up under
 * the activity's window decor view. The two-argument constructor runs the base binding first,
 * keeps the target, then finds each view by id and checks its type. unbind reverses this once,
 * nulls every field, and then hands off to the base unbind.
 */
package com.ralsazo.ui.pcenter.bankcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;
import com.ralsazo.widget.DoubleTextView;

public class AddBankCardActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the decor view as the search root, so every id below must be somewhere in the
    // activity's full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    // The base binding runs before the fields here are assigned, so any views it handles are
    // already bound when this class fills its own.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout and these types must stay in step.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ComEditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", ComEditText.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", DoubleTextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", DoubleTextView.class);
    target.mTvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'mTvBankBranch'", DoubleTextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mEtBranch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'mEtBranch'", ComEditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", ComEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_fund_code, "field 'mTvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A cleared target marks this binding as spent, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtNum = null;
    target.mTvBank = null;
    target.mTvAddress = null;
    target.mTvBankBranch = null;
    target.mCbSelect = null;
    target.mEtBranch = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvGetCode = null;

    // The base unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}

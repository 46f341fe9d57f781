/*
 * Attaches AddMoneyCardActivity's view fields to the views in its layout, and clears them again in
 * unbind. Each field is found by id under a source view, which defaults to the window's decor
 * view. Butter Knife's findRequiredView calls throw when an id is missing or when the view has a
 * different type. So the activity's fields are never null while bound.
 */
package com.ralsazo.ui.mywork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;

public class AddMoneyCardActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AddMoneyCardActivity target;

  @UiThread
  public AddMoneyCardActivity_ViewBinding(AddMoneyCardActivity target) {
    // Uses the decor view as the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoneyCardActivity_ViewBinding(AddMoneyCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", DoubleTextView.class);
    target.mTvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'mTvBankBranch'", DoubleTextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.tvAddSure = Utils.findRequiredViewAsType(source, R.id.tv_add_sure, "field 'tvAddSure'", TextView.class);
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", DoubleTextView.class);
    target.linBankBranch = Utils.findRequiredViewAsType(source, R.id.lin_bank_branch, "field 'linBankBranch'", LinearLayout.class);
    target.etMoneyBranch = Utils.findRequiredViewAsType(source, R.id.et_money_branch, "field 'etMoneyBranch'", EditText.class);
    // Found without a type check because the field is a plain View.
    target.viewBankBranch = Utils.findRequiredView(source, R.id.view_bank_branch, "field 'viewBankBranch'");
  }

  @Override
  public void unbind() {
    AddMoneyCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtNum = null;
    target.mTvBank = null;
    target.mTvBankBranch = null;
    target.mCbSelect = null;
    target.tvAddSure = null;
    target.tvBankAddress = null;
    target.linBankBranch = null;
    target.etMoneyBranch = null;
    target.viewBankBranch = null;

    // The base class unbinds after this class's fields are cleared.
    super.unbind();
  }
}

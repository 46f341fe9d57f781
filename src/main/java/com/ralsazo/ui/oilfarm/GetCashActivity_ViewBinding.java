/*
 * Wires the seven required views of a GetCashActivity from a source view into the activity's
 * fields, and nulls them again on unbind. The base binding is built before any lookup and released
 * only after this class has cleared its own fields.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.EditTextDecimal;

public class GetCashActivity_ViewBinding extends BaseActivtiy_ViewBinding {
	private GetCashActivity target;

	@UiThread
	public GetCashActivity_ViewBinding(GetCashActivity target) {
		// With no explicit source, the window's decor view is searched, so each id may sit
		// anywhere in the activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GetCashActivity_ViewBinding(GetCashActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws if the id is absent under source or the view is not of the given
		// class, so a bad layout fails at bind time instead of leaving a null field.
		target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", DoubleTextView.class);
		target.mTvRmbIcon = Utils.findRequiredViewAsType(source, R.id.tv_rmb_icon, "field 'mTvRmbIcon'", TextView.class);
		target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditTextDecimal.class);
		target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
		target.mTvCashPrompt = Utils.findRequiredViewAsType(source, R.id.tv_cash_prompt, "field 'mTvCashPrompt'", TextView.class);
		target.mTvAllGet = Utils.findRequiredViewAsType(source, R.id.tv_all_get, "field 'mTvAllGet'", TextView.class);
		target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
	}

	@Override
	public void unbind() {
		GetCashActivity target = this.target;
		// The cleared target marks the binding as released, so a second unbind throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvBankCard = null;
		target.mTvRmbIcon = null;
		target.mEtMoney = null;
		target.mIvClear = null;
		target.mTvCashPrompt = null;
		target.mTvAllGet = null;
		target.mTvConfirm = null;

		super.unbind();
	}
}

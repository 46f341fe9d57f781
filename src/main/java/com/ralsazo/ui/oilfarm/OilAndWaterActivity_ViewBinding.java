/*
 * Wires the fifteen required views of an OilAndWaterActivity from a source view into the
 * activity's fields, and nulls all of them on unbind. These include the amount and code fields,
 * the password view, and the buttons and labels. The base binding is built before any lookup, and
 * its unbind runs only after this class has released its fields. The activity's views are
 * therefore set from construction until unbind.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.PasswordView;

public class OilAndWaterActivity_ViewBinding extends BaseActivtiy_ViewBinding {
	private OilAndWaterActivity target;

	@UiThread
	public OilAndWaterActivity_ViewBinding(OilAndWaterActivity target) {
		// Without an explicit source, the window's decor view is searched, so each id must exist
		// somewhere in the activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OilAndWaterActivity_ViewBinding(OilAndWaterActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws if the id is absent under source or the view is not of the named
		// class, and the string names the field in that error. A layout lacking any of these views
		// therefore fails at bind time rather than at first use.
		target.oilAndWaterBack = Utils.findRequiredViewAsType(source, R.id.oil_and_water_back, "field 'oilAndWaterBack'", ImageView.class);
		target.oilAndWaterRecord = Utils.findRequiredViewAsType(source, R.id.oil_and_water_record, "field 'oilAndWaterRecord'", TextView.class);
		target.oilAndWaterHolder = Utils.findRequiredViewAsType(source, R.id.oil_and_water_holder, "field 'oilAndWaterHolder'", RelativeLayout.class);
		target.oilAndWaterCount = Utils.findRequiredViewAsType(source, R.id.oil_and_water_count, "field 'oilAndWaterCount'", TextView.class);
		target.oilAndWaterLoginFast = Utils.findRequiredViewAsType(source, R.id.oil_and_water_login_fast, "field 'oilAndWaterLoginFast'", TextView.class);
		target.oilAndWaterOil = Utils.findRequiredViewAsType(source, R.id.oil_and_water_oil, "field 'oilAndWaterOil'", EditText.class);
		target.oilAndWaterOilAll = Utils.findRequiredViewAsType(source, R.id.oil_and_water_oil_all, "field 'oilAndWaterOilAll'", TextView.class);
		target.oilAndWaterRate = Utils.findRequiredViewAsType(source, R.id.oil_and_water_rate, "field 'oilAndWaterRate'", TextView.class);
		target.oilAndWaterNumber = Utils.findRequiredViewAsType(source, R.id.oil_and_water_number, "field 'oilAndWaterNumber'", TextView.class);
		target.oilAndWaterCode = Utils.findRequiredViewAsType(source, R.id.oil_and_water_code, "field 'oilAndWaterCode'", EditText.class);
		target.oilAndWaterCodeBtn = Utils.findRequiredViewAsType(source, R.id.oil_and_water_code_btn, "field 'oilAndWaterCodeBtn'", TextView.class);
		target.oilAndWaterSure = Utils.findRequiredViewAsType(source, R.id.oil_and_water_sure, "field 'oilAndWaterSure'", TextView.class);
		target.oilAndWaterPwd = Utils.findRequiredViewAsType(source, R.id.oil_and_water_pwd, "field 'oilAndWaterPwd'", PasswordView.class);
		target.oilAndWaterForgetPwd = Utils.findRequiredViewAsType(source, R.id.oil_and_water_forget_pwd, "field 'oilAndWaterForgetPwd'", TextView.class);
		target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
	}

	@Override
	public void unbind() {
		OilAndWaterActivity target = this.target;
		// The cleared target marks the binding as released, so a second unbind throws instead of
		// running twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.oilAndWaterBack = null;
		target.oilAndWaterRecord = null;
		target.oilAndWaterHolder = null;
		target.oilAndWaterCount = null;
		target.oilAndWaterLoginFast = null;
		target.oilAndWaterOil = null;
		target.oilAndWaterOilAll = null;
		target.oilAndWaterRate = null;
		target.oilAndWaterNumber = null;
		target.oilAndWaterCode = null;
		target.oilAndWaterCodeBtn = null;
		target.oilAndWaterSure = null;
		target.oilAndWaterPwd = null;
		target.oilAndWaterForgetPwd = null;
		target.tvUnbind = null;

		// Parent fields are released after this class's own, the reverse of construction.
		super.unbind();
	}
}

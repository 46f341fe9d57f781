/*
 * Wires the four required views of a GrowthValueActivity, including the refreshable list and the
 * empty-state layout, from a source view, and nulls them on unbind. The base binding is set up
 * first and released last.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class GrowthValueActivity_ViewBinding extends BaseActivtiy_ViewBinding {
	private GrowthValueActivity target;

	@UiThread
	public GrowthValueActivity_ViewBinding(GrowthValueActivity target) {
		// Searches the activity's whole decor view when no narrower source is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GrowthValueActivity_ViewBinding(GrowthValueActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws when the id is missing or the view has another class, so binding
		// fails fast instead of leaving a null field.
		target.oilWaterListBack = Utils.findRequiredViewAsType(source, R.id.oil_water_list_back, "field 'oilWaterListBack'", TextView.class);
		target.oilWaterListHead = Utils.findRequiredViewAsType(source, R.id.oil_water_list_head, "field 'oilWaterListHead'", RelativeLayout.class);
		target.oilWaterList = Utils.findRequiredViewAsType(source, R.id.oil_water_list, "field 'oilWaterList'", XListView.class);
		target.oilWaterListNone = Utils.findRequiredViewAsType(source, R.id.oil_water_list_none, "field 'oilWaterListNone'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		GrowthValueActivity target = this.target;
		// A second unbind throws because the first one cleared the target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.oilWaterListBack = null;
		target.oilWaterListHead = null;
		target.oilWaterList = null;
		target.oilWaterListNone = null;

		super.unbind();
	}
}

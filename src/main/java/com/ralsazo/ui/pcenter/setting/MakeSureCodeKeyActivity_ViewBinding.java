/*
 * Binds the two ComEditText password inputs and the confirm button of MakeSureCodeKeyActivity, and
 * sets them back to null on unbind.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;

public class MakeSureCodeKeyActivity_ViewBinding extends BaseActivtiy_ViewBinding {

    private MakeSureCodeKeyActivity target;

    @UiThread
    public MakeSureCodeKeyActivity_ViewBinding(MakeSureCodeKeyActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeSureCodeKeyActivity_ViewBinding(MakeSureCodeKeyActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the requested type.
        target.payPwd1 = Utils.findRequiredViewAsType(source, R.id.pay_pwd1, "field 'payPwd1'", ComEditText.class);
        target.payPwd2 = Utils.findRequiredViewAsType(source, R.id.pay_pwd2, "field 'payPwd2'", ComEditText.class);
        target.payConfirm = Utils.findRequiredViewAsType(source, R.id.pay_confirm, "field 'payConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        MakeSureCodeKeyActivity target = this.target;
        // Calling unbind a second time throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.payPwd1 = null;
        target.payPwd2 = null;
        target.payConfirm = null;
        super.unbind();
    }
}

/*
 * Binds ValidateLogonActivity's annotated view fields to views found in a layout tree, and clears
 * them again. Each of the eight fields is looked up by id, cast to its declared type and assigned;
 * unbind sets them back to null after the base class binding has done its part.
 */
package com.ralsazo.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ValidateLogonActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private ValidateLogonActivity target;

    @UiThread
    public ValidateLogonActivity_ViewBinding(ValidateLogonActivity target) {
        // With no explicit root, the activity window's decor view is used, so the whole content
        // hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValidateLogonActivity_ViewBinding(ValidateLogonActivity target, View source) {
        // The base binding runs first, so the fields inherited from BaseActivtiy are filled before
        // this class's own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has the wrong type; the quoted field
        // name is used in its error message.
        target.validateLogonBack = Utils.findRequiredViewAsType(source, R.id.validate_logon_back, "field 'validateLogonBack'", ImageView.class);
        target.validateLogonIdcard = Utils.findRequiredViewAsType(source, R.id.validate_logon_idcard, "field 'validateLogonIdcard'", TextView.class);
        target.validateLogonLogin = Utils.findRequiredViewAsType(source, R.id.validate_logon_login, "field 'validateLogonLogin'", TextView.class);
        target.validateLogonRegister = Utils.findRequiredViewAsType(source, R.id.validate_logon_register, "field 'validateLogonRegister'", LinearLayout.class);
        target.validateLogonIdOne = Utils.findRequiredViewAsType(source, R.id.validate_logon_id_one, "field 'validateLogonIdOne'", EditText.class);
        target.validateLogonIdTwo = Utils.findRequiredViewAsType(source, R.id.validate_logon_id_two, "field 'validateLogonIdTwo'", EditText.class);
        target.validateLogonIdThree = Utils.findRequiredViewAsType(source, R.id.validate_logon_id_three, "field 'validateLogonIdThree'", EditText.class);
        target.validateLogonIdFour = Utils.findRequiredViewAsType(source, R.id.validate_logon_id_four, "field 'validateLogonIdFour'", EditText.class);
    }

    @Override
    public void unbind() {
        ValidateLogonActivity target = this.target;
        // A second unbind on the same binding throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.validateLogonBack = null;
        target.validateLogonIdcard = null;
        target.validateLogonLogin = null;
        target.validateLogonRegister = null;
        target.validateLogonIdOne = null;
        target.validateLogonIdTwo = null;
        target.validateLogonIdThree = null;
        target.validateLogonIdFour = null;

        // The base class's fields are cleared last, after this class's own fields.
        super.unbind();
    }
}

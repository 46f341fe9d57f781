/*
 * Connects ConfirmContactPhoneActivity's @BindView fields to the views in its layout and releases
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one looks up each id under the given root. unbind nulls these fields before handing
 * off to the base binding.
 */
package com.ralsazo.ui.accountappeal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComEditText;

public class ConfirmContactPhoneActivity_ViewBinding extends BaseActivtiy_ViewBinding{

    private ConfirmContactPhoneActivity target;



    @UiThread
    public ConfirmContactPhoneActivity_ViewBinding(ConfirmContactPhoneActivity target) {

        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content.
        this(target,target.getWindow().getDecorView());

    }



    @UiThread

    public ConfirmContactPhoneActivity_ViewBinding(ConfirmContactPhoneActivity target, View source) {

        // The base binding is set up first, before this class fills its own fields.
        super(target,source);

        this.target=target;

        // Each lookup is required: a missing id or a view of another type fails here with the
        // field name in the message, rather than later as a null.
        target.confirmContactPhoneBack=Utils.findRequiredViewAsType(source, R.id.confirm_contact_phone_back, "field 'confirmContactPhoneBack'",ImageView.class);

        target.confirmContactPhoneHead=Utils.findRequiredViewAsType(source, R.id.confirm_contact_phone_head, "field 'confirmContactPhoneHead'",RelativeLayout.class);

        // The divider is bound as a plain View, so no type check applies to it.
        target.confirmContactPhoneLine=Utils.findRequiredView(source, R.id.confirm_contact_phone_line, "field 'confirmContactPhoneLine'");

        target.confirmContactPhoneNotice=Utils.findRequiredViewAsType(source, R.id.confirm_contact_phone_notice, "field 'confirmContactPhoneNotice'",LinearLayout.class);

        target.confirmContactPhoneMobile=Utils.findRequiredViewAsType(source, R.id.confirm_contact_phone_mobile, "field 'confirmContactPhoneMobile'",ComEditText.class);

        target.confirmContactPhoneCode=Utils.findRequiredViewAsType(source, R.id.confirm_contact_phone_code, "field 'confirmContactPhoneCode'",ComEditText.class);

        target.confirmContactPhoneConfirm=Utils.findRequiredViewAsType(source, R.id.confirm_contact_phone_confirm, "field 'confirmContactPhoneConfirm'",TextView.class);

    }



    @Override

    public void unbind() {

        ConfirmContactPhoneActivity target=this.target;

        // Clearing target first makes a second unbind call fail at once instead of clearing the
        // fields twice.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");

        this.target=null;

        target.confirmContactPhoneBack=null;

        target.confirmContactPhoneHead=null;

        target.confirmContactPhoneLine=null;

        target.confirmContactPhoneNotice=null;

        target.confirmContactPhoneMobile=null;

        target.confirmContactPhoneCode=null;

        target.confirmContactPhoneConfirm=null;

        super.unbind();

    }

}

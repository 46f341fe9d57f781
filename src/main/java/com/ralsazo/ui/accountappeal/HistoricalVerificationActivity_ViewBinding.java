/*
 * Binds HistoricalVerificationActivity's back, header and start views from its layout and clears
 * them again on unbind.
 */
package com.ralsazo.ui.accountappeal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class HistoricalVerificationActivity_ViewBinding extends BaseActivtiy_ViewBinding{

    private HistoricalVerificationActivity target;



    @UiThread
    public HistoricalVerificationActivity_ViewBinding(HistoricalVerificationActivity target) {

        // Searches from the window's decor view, which covers all of the activity's content.
        this(target,target.getWindow().getDecorView());

    }



    @UiThread

    public HistoricalVerificationActivity_ViewBinding(HistoricalVerificationActivity target, View source) {

        super(target,source);

        this.target=target;

        // Required lookups: an absent id or a wrong widget type fails at once with the field name.
        target.historyVerificationBack=Utils.findRequiredViewAsType(source, R.id.history_verification_back, "field 'historyVerificationBack'",ImageView.class);

        target.historyVerificationHead=Utils.findRequiredViewAsType(source, R.id.history_verification_head, "field 'historyVerificationHead'",RelativeLayout.class);

        target.historyVerificationStart=Utils.findRequiredViewAsType(source, R.id.history_verification_start, "field 'historyVerificationStart'",TextView.class);

    }



    @Override

    public void unbind() {

        HistoricalVerificationActivity target=this.target;

        // A second unbind throws, because target was already cleared.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");

        this.target=null;

        target.historyVerificationBack=null;

        target.historyVerificationHead=null;

        target.historyVerificationStart=null;

        // This class's own fields are nulled before the base binding releases its part.
        super.unbind();

    }

}

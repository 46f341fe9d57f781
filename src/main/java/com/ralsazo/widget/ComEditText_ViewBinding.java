/*
 * Binds the child views of a ComEditText to its fields by resource id, looking them up under a
 * given root view, and clears those fields again on unbind. The one-argument constructor searches
 * the target's own children. Unbinding is allowed once; a second call throws.
 */
package com.ralsazo.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class ComEditText_ViewBinding implements Unbinder {
    private ComEditText target;

    @UiThread
    public ComEditText_ViewBinding(ComEditText target) {
        // The target is also the search root, so the ids must be among its own descendants.
        this(target, target);
    }

    @UiThread
    public ComEditText_ViewBinding(ComEditText target, View source) {
        this.target = target;

        // Each required lookup throws from ButterKnife's Utils if the id is absent under source or
        // the view is not of the given class.
        target.ivHintIcon = Utils.findRequiredViewAsType(source, R.id.iv_hint_icon, "field 'ivHintIcon'", ImageView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivClearContent = Utils.findRequiredViewAsType(source, R.id.iv_clear_content, "field 'ivClearContent'", ImageView.class);
        target.cbRightIcon = Utils.findRequiredViewAsType(source, R.id.cb_right_icon, "field 'cbRightIcon'", CheckBox.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.lyRigth = Utils.findRequiredViewAsType(source, R.id.ly_rigth, "field 'lyRigth'", LinearLayout.class);
        // The line field needs no cast, so it is bound as a plain View.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ComEditText target = this.target;
        // The target is nulled before the fields are cleared, so this check makes any later call
        // fail instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHintIcon = null;
        target.etInput = null;
        target.ivClearContent = null;
        target.cbRightIcon = null;
        target.tvGetCode = null;
        target.lyRigth = null;
        target.line = null;
    }
}

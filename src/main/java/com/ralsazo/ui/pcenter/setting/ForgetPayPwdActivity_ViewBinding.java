/*
 * Connects the seven ForgetPayPwdActivity view fields to their layout views and sets them back to
 * null on unbind, passing target and source to BaseActivtiy_ViewBinding first.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class ForgetPayPwdActivity_ViewBinding extends BaseActivtiy_ViewBinding {

    private ForgetPayPwdActivity target;

    @UiThread
    public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target){
        // Without an explicit root, lookups search the window's decor view, i.e. the whole
        // activity window.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target, View source){
        super(target,source);
        this.target=target;
        // findRequiredViewAsType throws if an id is absent or the view has another type, so a
        // layout change shows up at bind time rather than as a null field later.
        target.fgtMobile = Utils.findRequiredViewAsType(source, R.id.fgt_mobile, "field 'fgtMobile'", TextView.class);
        target.fgtImgCode = Utils.findRequiredViewAsType(source, R.id.fgt_img_code, "field 'fgtImgCode'", EditText.class);
        target.fgtImgsCode = Utils.findRequiredViewAsType(source, R.id.fgt_imgs_code, "field 'fgtImgsCode'", ImageView.class);
        target.fgtRefresh = Utils.findRequiredViewAsType(source, R.id.fgt_refresh, "field 'fgtRefresh'", ImageView.class);
        target.fgtCode = Utils.findRequiredViewAsType(source, R.id.fgt_code, "field 'fgtCode'", EditText.class);
        target.fgtGetCode = Utils.findRequiredViewAsType(source, R.id.fgt_get_code, "field 'fgtGetCode'", TextView.class);
        target.fgtConfirm = Utils.findRequiredViewAsType(source, R.id.fgt_confirm, "field 'fgtConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPayPwdActivity  target = this.target;
        // A second unbind fails fast instead of nulling an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fgtMobile = null;
        target.fgtImgCode = null;
        target.fgtImgsCode = null;
        target.fgtRefresh = null;
        target.fgtCode = null;
        target.fgtGetCode = null;
        target.fgtConfirm = null;
        // This class's fields are released before the base binding clears its own.
        super.unbind();
    }
}

/*
 * Binds the nine @BindView fields of EditBaseInfoActivity to views found by id under a root view,
 * and nulls them all again in unbind. ButterKnife.bind(this) in the activity's onCreate creates
 * this class with the window's decor view as root. The superclass constructor runs before the
 * lookups and super.unbind runs after the fields are cleared. As a result, base-class bindings are
 * set first and cleared last.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;

public class EditBaseInfoActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private EditBaseInfoActivity target;

    @UiThread
    public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with a message naming the field if the layout lacks that id or the
        // view has another type. The ids here must therefore match both the layout and the
        // @BindView ids.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TypeEditText.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", TypeEditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", DoubleTextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", DoubleTextView.class);
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", DoubleTextView.class);
        target.mTvWorkingStatus = Utils.findRequiredViewAsType(source, R.id.tv_working_status, "field 'mTvWorkingStatus'", DoubleTextView.class);
        target.mTvHopeAddress = Utils.findRequiredViewAsType(source, R.id.tv_hope_address, "field 'mTvHopeAddress'", DoubleTextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", DoubleTextView.class );
        target.editBaseInfoSave = Utils.findRequiredViewAsType(source, R.id.edit_base_info_save, "field 'editBaseInfoSave'", TextView.class);

    }

    @Override
    public void unbind() {
        EditBaseInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views after unbinding.
        target.mEtName = null;
        target.mEtIdcard = null;
        target.mTvSex = null;
        target.mTvBirthday = null;
        target.mTvEducation = null;
        target.mTvWorkingStatus = null;
        target.mTvHopeAddress = null;
        target.tvHeight = null;
        target.editBaseInfoSave = null;

        super.unbind();
    }


}

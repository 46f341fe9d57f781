/*
 * Binds the views of the experience editing screen onto fields of EditExperienceActivity and later
 * clears them. The one-argument constructor uses the activity's own window as the root and passes
 * it to the two-argument one. That constructor lets the base binding attach its views first, then
 * looks up ten views by id. unbind must run at most once: it nulls each field it set, then lets
 * the base release its own bindings.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.TypeEditText;

public class EditExperienceActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    /**
     * Kept so unbind can reach the activity's fields; it is set to null on unbind, which is how a
     * repeated unbind is detected.
     */
    private EditExperienceActivity target;

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target, View source) {
        // The base binding runs first, so its fields are in place before this class's lookups run.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is not under source or the view is not of the given class;
        // the quoted field name is used only in that error message.
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", TypeEditText.class);
        target.mEtJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'mEtJob'", TypeEditText.class);
        target.mTvInJob = Utils.findRequiredViewAsType(source, R.id.tv_in_job, "field 'mTvInJob'", DoubleTextView.class);
        target.mTvOutJob = Utils.findRequiredViewAsType(source, R.id.tv_out_job, "field 'mTvOutJob'", DoubleTextView.class);
        target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.editExperienceBack = Utils.findRequiredViewAsType(source, R.id.edit_experience_back, "field 'editExperienceBack'", TextView.class);
        target.editExperienceHead = Utils.findRequiredViewAsType(source, R.id.edit_experience_head, "field 'editExperienceHead'", RelativeLayout.class);
        target.editExperienceSave = Utils.findRequiredViewAsType(source, R.id.edit_experience_save, "field 'editExperienceSave'", TextView.class);
    }

    @Override
    public void unbind() {
        EditExperienceActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtCompany = null;
        target.mEtJob = null;
        target.mTvInJob = null;
        target.mTvOutJob = null;
        target.mEtDesc = null;
        target.mTvNum = null;
        target.tv_delete = null;
        target.editExperienceBack = null;
        target.editExperienceHead = null;
        target.editExperienceSave = null;

        // The base clears its own bindings last, after this class's fields are nulled.
        super.unbind();
    }
}

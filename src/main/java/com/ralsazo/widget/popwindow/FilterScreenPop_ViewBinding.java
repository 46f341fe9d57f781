/*
 * Binding class that ButterKnife.bind uses for FilterScreenPop: the constructor finds each of the
 * popup's bound views by id in the inflated layout and writes it into the matching field, and
 * unbind sets those same fields back to null. Each field set in the constructor is cleared in
 * unbind, so a view field added to the popup needs a line in both places.
 */
package com.ralsazo.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class FilterScreenPop_ViewBinding implements Unbinder {
    /**
     * Holds the popup until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private FilterScreenPop target;

    @UiThread
    public FilterScreenPop_ViewBinding(FilterScreenPop target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class; the quoted field name is used in that error message.
        target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
        target.mRyArea = Utils.findRequiredViewAsType(source, R.id.ry_area, "field 'mRyArea'", RelativeLayout.class);
        target.mCbSalary = Utils.findRequiredViewAsType(source, R.id.cb_salary, "field 'mCbSalary'", CheckBox.class);
        target.mRySalary = Utils.findRequiredViewAsType(source, R.id.ry_salary, "field 'mRySalary'", RelativeLayout.class);
        target.mCbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'mCbScreen'", CheckBox.class);
        target.mRyScreen = Utils.findRequiredViewAsType(source, R.id.ry_screen, "field 'mRyScreen'", RelativeLayout.class);
        target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
        target.mRyOrder = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'mRyOrder'", RelativeLayout.class);
        // The three sex buttons and their group are bound separately; the popup listens on the
        // group and checks the unlimited button on reset.
        target.mRbSexUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_sex_unlimited, "field 'mRbSexUnlimited'", RadioButton.class);
        target.mRbSexBoy = Utils.findRequiredViewAsType(source, R.id.rb_sex_boy, "field 'mRbSexBoy'", RadioButton.class);
        target.mRbSexGirl = Utils.findRequiredViewAsType(source, R.id.rb_sex_girl, "field 'mRbSexGirl'", RadioButton.class);
        target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
        // This view is bound as a CheckBox, matching the field type; the popup uses its checked
        // state to decide whether ages are sent as null.
        target.mRbAgeUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_age_unlimited, "field 'mRbAgeUnlimited'", CheckBox.class);
        target.mEtAgeStart = Utils.findRequiredViewAsType(source, R.id.et_age_start, "field 'mEtAgeStart'", EditText.class);
        target.mEtAgeEnd = Utils.findRequiredViewAsType(source, R.id.et_age_end, "field 'mEtAgeEnd'", EditText.class);
        target.mEtSalaryStart = Utils.findRequiredViewAsType(source, R.id.et_salary_start, "field 'mEtSalaryStart'", EditText.class);
        target.mEtSalaryEnd = Utils.findRequiredViewAsType(source, R.id.et_salary_end, "field 'mEtSalaryEnd'", EditText.class);
        // The popup labels these four category buttons, and may hide some, according to how many
        // job types exist, but all four must still exist in the layout.
        target.mRbCategoryUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_category_unlimited, "field 'mRbCategoryUnlimited'", RadioButton.class);
        target.mRbCategoryPartTime = Utils.findRequiredViewAsType(source, R.id.rb_category_part_time, "field 'mRbCategoryPartTime'", RadioButton.class);
        target.mRbCategoryFullTime = Utils.findRequiredViewAsType(source, R.id.rb_category_full_time, "field 'mRbCategoryFullTime'", RadioButton.class);
        target.mRgCategory = Utils.findRequiredViewAsType(source, R.id.rg_category, "field 'mRgCategory'", RadioGroup.class);
        target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        // The background layer that the popup dims and that closes the popup when tapped.
        target.mLyBg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'mLyBg'", LinearLayout.class);
        target.rbCategoryOther = Utils.findRequiredViewAsType(source, R.id.rb_category_other, "field 'rbCategoryOther'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field is nulled first, so the view fields can
        // still be cleared through the local reference.
        FilterScreenPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any later access through the popup's view fields sees null.
        target.mCbArea = null;
        target.mRyArea = null;
        target.mCbSalary = null;
        target.mRySalary = null;
        target.mCbScreen = null;
        target.mRyScreen = null;
        target.mCbOrder = null;
        target.mRyOrder = null;
        target.mRbSexUnlimited = null;
        target.mRbSexBoy = null;
        target.mRbSexGirl = null;
        target.mRgSex = null;
        target.mRbAgeUnlimited = null;
        target.mEtAgeStart = null;
        target.mEtAgeEnd = null;
        target.mEtSalaryStart = null;
        target.mEtSalaryEnd = null;
        target.mRbCategoryUnlimited = null;
        target.mRbCategoryPartTime = null;
        target.mRbCategoryFullTime = null;
        target.mRgCategory = null;
        target.mTvReset = null;
        target.mTvConfirm = null;
        target.mLyBg = null;
        target.rbCategoryOther = null;
    }
}

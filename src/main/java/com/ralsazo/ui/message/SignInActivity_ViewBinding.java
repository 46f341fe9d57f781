/*
 * Binds the twelve view fields SignInActivity uses to views looked up by id under a source view:
 * points labels, reminder switch, task list, back and right icons, the drop arrow and its
 * container, the today button, the year-month header and the calendar. The one-argument
 * constructor uses the activity window's decor view as the source. unbind nulls every field and
 * then calls the parent binding's unbind. It can run only once.
 */
package com.ralsazo.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ListViewForScrollView;
import com.ralsazo.widget.SwitchButton;

public class SignInActivity_ViewBinding extends BaseActivtiy_ViewBinding {
    private SignInActivity target;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Searches the whole window, so every id must be present in activity_sign_in or the
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        // The parent binding runs first and binds the base activity's views before these fields
        // are set.
        super(target, source);

        // Keeping the target lets unbind find the fields to clear and detect a repeated call.
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or is not of the given class, and
        // names the field in the message.
        target.mTvAllJifen = Utils.findRequiredViewAsType(source, R.id.tv_all_jifen, "field 'mTvAllJifen'", TextView.class);
        target.mCbNotice = Utils.findRequiredViewAsType(source, R.id.cb_notice, "field 'mCbNotice'", SwitchButton.class);
        target.mTvGetJifen = Utils.findRequiredViewAsType(source, R.id.tv_get_jifen, "field 'mTvGetJifen'", TextView.class);
        target.mTvGetJifenHint = Utils.findRequiredViewAsType(source, R.id.tv_get_jifen_hint, "field 'mTvGetJifenHint'", TextView.class);
        // The list is bound as ListViewForScrollView, so the layout's view with id lv must be that
        // type.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListViewForScrollView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvDropArrow = Utils.findRequiredViewAsType(source, R.id.tv_drop_arrow, "field 'tvDropArrow'", ImageView.class);
        target.tvCalendarToday = Utils.findRequiredViewAsType(source, R.id.tv_calendar_today, "field 'tvCalendarToday'", TextView.class);
        target.llDropArrow = Utils.findRequiredViewAsType(source, R.id.ll_drop_arrow, "field 'llDropArrow'", LinearLayout.class);
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        // The calendar must be the CalendarView class from the com.haibin.calendarview library,
        // which the activity's select and year-change listeners rely on.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops this binding's references to the views once unbind has run.
        target.mTvAllJifen = null;
        target.mCbNotice = null;
        target.mTvGetJifen = null;
        target.mTvGetJifenHint = null;
        target.mLv = null;
        target.tvRight = null;
        target.tvBack = null;
        target.tvDropArrow = null;
        target.tvCalendarToday = null;
        target.llDropArrow = null;
        target.tvYearMonth = null;
        target.calendarView = null;

        // The parent unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}

/*
 * Binds CircleWorkActivity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view; the two-argument one runs the base binding first, then looks
 * up each field in source, where Utils.findRequiredViewAsType fails, naming the quoted field, if a
 * view is absent or of another type. unbind may run only once: it drops target first, so a second
 * call throws, then nulls every field before the base unbind.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.lineview.MoveLine;

public class CircleWorkActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private CircleWorkActivity target;

  @UiThread
  public CircleWorkActivity_ViewBinding(CircleWorkActivity target) {
    // The decor view is the root of the whole window, so every id from the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleWorkActivity_ViewBinding(CircleWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivMyInfo = Utils.findRequiredViewAsType(source, R.id.iv_my_info, "field 'ivMyInfo'", TextView.class);
    target.circleWorkAll = Utils.findRequiredViewAsType(source, R.id.circle_work_all, "field 'circleWorkAll'", TextView.class);
    target.circleWorkNotice = Utils.findRequiredViewAsType(source, R.id.circle_work_notice, "field 'circleWorkNotice'", TextView.class);
    target.circleWorkEnterprise = Utils.findRequiredViewAsType(source, R.id.circle_work_enterprise, "field 'circleWorkEnterprise'", TextView.class);
    target.moveLine = Utils.findRequiredViewAsType(source, R.id.move_line, "field 'moveLine'", MoveLine.class);
    target.rySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'rySearch'", TextView.class);
    target.circleWorkPage = Utils.findRequiredViewAsType(source, R.id.circle_work_page, "field 'circleWorkPage'", ViewPager.class);
    target.circleWorkHolder = Utils.findRequiredViewAsType(source, R.id.circle_work_holder, "field 'circleWorkHolder'", RelativeLayout.class);
    target.rySendTopic = Utils.findRequiredViewAsType(source, R.id.ry_send_topic, "field 'rySendTopic'", TextView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.circleWorkMask = Utils.findRequiredView(source, R.id.circle_work_mask, "field 'circleWorkMask'");
    target.circleWorkReport = Utils.findRequiredViewAsType(source, R.id.circle_work_report, "field 'circleWorkReport'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyInfo = null;
    target.circleWorkAll = null;
    target.circleWorkNotice = null;
    target.circleWorkEnterprise = null;
    target.moveLine = null;
    target.rySearch = null;
    target.circleWorkPage = null;
    target.circleWorkHolder = null;
    target.rySendTopic = null;
    target.circleWorkMask = null;
    target.circleWorkReport = null;

    // The base class clears its own fields last, after this subclass's fields are nulled.
    super.unbind();
  }
}

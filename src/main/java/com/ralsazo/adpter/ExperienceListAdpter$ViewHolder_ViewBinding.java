/*
 * Binds the five view fields of ExperienceListAdpter.ViewHolder from an item view by id and clears
 * them again in unbind, which may be called once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;

public class ExperienceListAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceListAdpter.ViewHolder target;

  @UiThread
  public ExperienceListAdpter$ViewHolder_ViewBinding(ExperienceListAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception naming the field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    // Declared as a plain View, so its type is not checked.
    target.expericenceLine = Utils.findRequiredView(source, R.id.expericence_line, "field 'expericenceLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListAdpter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvEdit = null;
    target.mTvCompany = null;
    target.mTvDescription = null;
    target.expericenceLine = null;
  }
}

/*
 * Binds the four text views that WorkPlaceActivity reads in initViews and initListener, looking
 * each up by id under the given root; unbind clears them and then the base binding.
 */
package com.ralsazo.ui.pcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class WorkPlaceActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private WorkPlaceActivity target;

  @UiThread
  public WorkPlaceActivity_ViewBinding(WorkPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlaceActivity_ViewBinding(WorkPlaceActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message, so a layout change shows up here rather than as a later null.
    target.mTvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'mTvCname'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvNavigate = Utils.findRequiredViewAsType(source, R.id.tv_navigate, "field 'mTvNavigate'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkPlaceActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCname = null;
    target.mTvAddress = null;
    target.mTvPosition = null;
    target.mTvNavigate = null;

    super.unbind();
  }
}

/*
 * Connects the feedback screen's annotated view fields to the views in its layout and clears them
 * again. The two-argument constructor looks up each view by id under the given root and assigns it
 * to the activity. unbind nulls those fields, then lets the base binding clear its own. A second
 * call to unbind throws.
 */
package com.ralsazo.ui.pcenter.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.CountEditText;
import com.ralsazo.widget.GridViewForScrollView;

public class FeedBackActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    // The target is kept so that unbind can reach the same activity later; a null target marks the
    // binding as already cleared.
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", CountEditText.class);
    target.mGvFeedback = Utils.findRequiredViewAsType(source, R.id.gv_feedback, "field 'mGvFeedback'", GridViewForScrollView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.feedbackHeadBack = Utils.findRequiredViewAsType(source, R.id.feedback_head_back, "field 'feedbackHeadBack'", TextView.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing twice is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedback = null;
    target.mGvFeedback = null;
    target.mEtMobile = null;
    target.mTvConfirm = null;
    target.feedbackHeadBack = null;
    target.feedbackHead = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}

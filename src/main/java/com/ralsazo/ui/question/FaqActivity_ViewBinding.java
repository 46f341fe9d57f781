/*
 * Attaches FaqActivity's annotated fields to views in the layout and detaches them again. The
 * constructor looks up each id under the source view, the decor view by default, and
 * Utils.findRequiredViewAsType fails if a view is missing or is not the expected class. unbind
 * nulls the same fields and then lets the base binding clear its own fields.
 */
package com.ralsazo.ui.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;

public class FaqActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Holds the activity until unbind; setting it to null marks the bindings as cleared.
   */
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    // The base binding is set up first, so the base class's views are bound before this class's
    // own fields.
    super(target, source);

    this.target = target;

    // The quoted field name is used in the error raised when the view cannot be found or cast.
    target.mLyFindPwd = Utils.findRequiredViewAsType(source, R.id.ly_find_pwd, "field 'mLyFindPwd'", LinearLayout.class);
    target.mTvFindAccount = Utils.findRequiredViewAsType(source, R.id.tv_find_account, "field 'mTvFindAccount'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.tvFindPwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
    target.tvHintPwd = Utils.findRequiredViewAsType(source, R.id.tv_hint_pwd, "field 'tvHintPwd'", TextView.class);
    target.tvHintAccount = Utils.findRequiredViewAsType(source, R.id.tv_hint_account, "field 'tvHintAccount'", TextView.class);
    target.lyFindAccount = Utils.findRequiredViewAsType(source, R.id.ly_find_account, "field 'lyFindAccount'", LinearLayout.class);
    target.tvFindAccountAppeal = Utils.findRequiredViewAsType(source, R.id.tv_find_account_appeal, "field 'tvFindAccountAppeal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyFindPwd = null;
    target.mTvFindAccount = null;
    target.lyRight = null;
    target.tvFindPwd = null;
    target.tvHintPwd = null;
    target.tvHintAccount = null;
    target.lyFindAccount = null;
    target.tvFindAccountAppeal = null;

    // The base fields are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}

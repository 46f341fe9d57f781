/*
 * Assigns each @BindView field of SearchResultActivity from the view with the matching id under a
 * root view, and nulls them all again on unbind. Every lookup is required, so a missing id or a
 * view of the wrong type fails during construction, with the field's name in the message. The
 * search box is bound as an EditText and the result list as an XListView, so the layout must
 * supply those exact types at those ids.
 */
package com.ralsazo.ui.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class SearchResultActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    // The base binding runs first, so inherited fields exist before these are looked up.
    super(target, source);

    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mLySearch = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'mLySearch'", LinearLayout.class);
    target.mRySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'mRySearch'", RelativeLayout.class);
    target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
    target.mRyArea = Utils.findRequiredViewAsType(source, R.id.ry_area, "field 'mRyArea'", RelativeLayout.class);
    target.mCbSalary = Utils.findRequiredViewAsType(source, R.id.cb_salary, "field 'mCbSalary'", CheckBox.class);
    target.mRySalary = Utils.findRequiredViewAsType(source, R.id.ry_salary, "field 'mRySalary'", RelativeLayout.class);
    target.mCbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'mCbScreen'", CheckBox.class);
    target.mRyScreen = Utils.findRequiredViewAsType(source, R.id.ry_screen, "field 'mRyScreen'", RelativeLayout.class);
    target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
    target.mRyOrder = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'mRyOrder'", RelativeLayout.class);
    // The view at R.id.lv must be an XListView; a plain ListView would fail this typed lookup.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
  }

  /**
   * May run only once. target is cleared before the fields, so a second call throws
   * IllegalStateException. The base class unbinds its own fields last.
   */
  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mLySearch = null;
    target.mRySearch = null;
    target.mCbArea = null;
    target.mRyArea = null;
    target.mCbSalary = null;
    target.mRySalary = null;
    target.mCbScreen = null;
    target.mRyScreen = null;
    target.mCbOrder = null;
    target.mRyOrder = null;
    target.mLv = null;
    target.tvSearch = null;

    super.unbind();
  }
}

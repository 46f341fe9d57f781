/*
 * Assigns each @BindView field of SearchActivity from the view with the matching id under a root
 * view, and clears those fields again on unbind. Every lookup is required, so a missing id or a
 * view of the wrong type fails at once, with the field's name in the error message.
 */
package com.ralsazo.ui.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComSearchEditText;

public class SearchActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ComSearchEditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mRySearchTitle = Utils.findRequiredViewAsType(source, R.id.ry_search_title, "field 'mRySearchTitle'", RelativeLayout.class);
    target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", ListView.class);
    target.mLyHistory = Utils.findRequiredViewAsType(source, R.id.ly_history, "field 'mLyHistory'", LinearLayout.class);
  }

  /**
   * May run only once. target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException. The base class clears its fields last.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mLvSearch = null;
    target.mIvDel = null;
    target.mRySearchTitle = null;
    target.mLvHistory = null;
    target.mLyHistory = null;

    super.unbind();
  }
}

/*
 * Generated ButterKnife binding that assigns the activity's list, search box and no-result layout,
 * looked up by id from the decor view or a given root. Each lookup fails with an exception if the
 * view is missing or of the wrong type. unbind clears the fields and then defers to the base
 * binding, and a second call throws.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ComSearchEditText;
import com.ralsazo.widget.xlistview.XListView;

public class SearchTopBusActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SearchTopBusActivity target;

  @UiThread
  public SearchTopBusActivity_ViewBinding(SearchTopBusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTopBusActivity_ViewBinding(SearchTopBusActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup checks for XListView, so the layout must use that custom list class at this id.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ComSearchEditText.class);
    target.searchTopicNone = Utils.findRequiredViewAsType(source, R.id.search_topic_none, "field 'searchTopicNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTopBusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.et_search = null;
    target.searchTopicNone = null;

    super.unbind();
  }
}

/*
 * Connects `SearchTopicActivity`'s three view fields to views found by id under a root view, and
 * later clears them. Each lookup throws if the id is missing or the view has the wrong type.
 * `unbind` may succeed only once.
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

public class SearchTopicActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private SearchTopicActivity target;

  @UiThread
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ComSearchEditText.class);
    target.searchTopicNone = Utils.findRequiredViewAsType(source, R.id.search_topic_none, "field 'searchTopicNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    // A second `unbind` fails here, because `target` was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.et_search = null;
    target.searchTopicNone = null;

    // This class's fields are cleared first, then the base class clears the bindings it owns.
    super.unbind();
  }
}

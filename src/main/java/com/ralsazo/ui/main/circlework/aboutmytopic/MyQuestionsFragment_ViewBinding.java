/*
 * ButterKnife view binding for MyQuestionsFragment: the constructor looks up the list, refresh
 * layout and empty placeholder by id and stores them in the fragment's fields. unbind clears those
 * fields and drops the target, so a second call fails.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyQuestionsFragment target;

  @UiThread
  public MyQuestionsFragment_ViewBinding(MyQuestionsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.fragmentQuestionList = Utils.findRequiredViewAsType(source, R.id.fragment_question_list, "field 'fragmentQuestionList'", RecyclerView.class);
    target.questionRefresh = Utils.findRequiredViewAsType(source, R.id.question_refresh, "field 'questionRefresh'", SmartRefreshLayout.class);
    target.fragmentQuestionNone = Utils.findRequiredViewAsType(source, R.id.fragment_question_none, "field 'fragmentQuestionNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionsFragment target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentQuestionList = null;
    target.questionRefresh = null;
    target.fragmentQuestionNone = null;

    // The superclass releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}

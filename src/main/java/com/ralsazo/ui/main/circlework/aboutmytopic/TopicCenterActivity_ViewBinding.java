/*
 * ButterKnife view binding for TopicCenterActivity: the constructor looks up six views by id and
 * stores them in the activity's fields. unbind nulls those fields and drops the target, so a
 * second call throws.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.MyCircleImageView;

public class TopicCenterActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private TopicCenterActivity target;

  @UiThread
  public TopicCenterActivity_ViewBinding(TopicCenterActivity target) {
    // The one-argument constructor searches the window's decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCenterActivity_ViewBinding(TopicCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must contain all six views.
    target.topicCenterBack = Utils.findRequiredViewAsType(source, R.id.topic_center_back, "field 'topicCenterBack'", ImageView.class);
    target.topicCenterSave = Utils.findRequiredViewAsType(source, R.id.topic_center_save, "field 'topicCenterSave'", TextView.class);
    target.topicCenterHead = Utils.findRequiredViewAsType(source, R.id.topic_center_head, "field 'topicCenterHead'", MyCircleImageView.class);
    target.topicCenterCount = Utils.findRequiredViewAsType(source, R.id.topic_center_count, "field 'topicCenterCount'", TextView.class);
    target.topicCenterInput = Utils.findRequiredViewAsType(source, R.id.topic_center_input, "field 'topicCenterInput'", EditText.class);
    target.topicCenterHeadHolder = Utils.findRequiredViewAsType(source, R.id.topic_center_head_holder, "field 'topicCenterHeadHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicCenterActivity target = this.target;
    // A second unbind fails here because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicCenterBack = null;
    target.topicCenterSave = null;
    target.topicCenterHead = null;
    target.topicCenterCount = null;
    target.topicCenterInput = null;
    target.topicCenterHeadHolder = null;

    // The superclass releases its own bindings after this class's fields are nulled.
    super.unbind();
  }
}

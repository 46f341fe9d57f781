/*
 * Binds the ReleaseTopicActivity view fields to views found by id under a root view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root, and the
 * base class binding handles its own views through super.
 */
package com.ralsazo.ui.main.circlework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.CountEditText;
import com.ralsazo.widget.GridViewForScrollView;

public class ReleaseTopicActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ReleaseTopicActivity target;

  @UiThread
  public ReleaseTopicActivity_ViewBinding(ReleaseTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTopicActivity_ViewBinding(ReleaseTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.ry_company = Utils.findRequiredViewAsType(source, R.id.ry_company, "field 'ry_company'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", CountEditText.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridViewForScrollView.class);
    target.releaseTopicClose = Utils.findRequiredViewAsType(source, R.id.release_topic_close, "field 'releaseTopicClose'", TextView.class);
    target.releaseTopicPull = Utils.findRequiredViewAsType(source, R.id.release_topic_pull, "field 'releaseTopicPull'", TextView.class);
    target.releaseTopicHead = Utils.findRequiredViewAsType(source, R.id.release_topic_head, "field 'releaseTopicHead'", RelativeLayout.class);
    target.topicDetailStatus = Utils.findRequiredViewAsType(source, R.id.topic_detail_status, "field 'topicDetailStatus'", ImageView.class);
    target.topicDetailStatusHolder = Utils.findRequiredViewAsType(source, R.id.topic_detail_status_holder, "field 'topicDetailStatusHolder'", LinearLayout.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseTopicActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before super.unbind clears the base class's own bindings.
    target.ry_company = null;
    target.mEtContent = null;
    target.mGv = null;
    target.releaseTopicClose = null;
    target.releaseTopicPull = null;
    target.releaseTopicHead = null;
    target.topicDetailStatus = null;
    target.topicDetailStatusHolder = null;
    target.lyRight = null;
    target.tvHint = null;

    super.unbind();
  }
}

/*
 * Binds ResumeOnlineActivity's view fields: the constructor looks up each id in a root view and
 * assigns the result to the matching field, and unbind sets all of them back to null.
 * findRequiredViewAsType checks that each view exists and has the declared type, and the quoted
 * field description is used in its error. The superclass binding runs first in the constructor and
 * is released last in unbind, so the base activity's views are bound before this class's fields
 * and released after them. Each assignment matches one @BindView field in ResumeOnlineActivity,
 * and a field with no line here stays null.
 */
package com.ralsazo.ui.pcenter.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.ListViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.NeatTextView;

public class ResumeOnlineActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Kept so that unbind can reach the fields; it becomes null after unbind, and that is how a
   * second unbind is detected.
   */
  private ResumeOnlineActivity target;

  @UiThread
  public ResumeOnlineActivity_ViewBinding(ResumeOnlineActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeOnlineActivity_ViewBinding(ResumeOnlineActivity target, View source) {
    // The base binding is done before the fields below are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has a different view type, so iv_header must be a
    // MyCircleImageView in the layout and tv_name a NeatTextView.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MyCircleImageView.class);
    target.mTvEditBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_base_info, "field 'mTvEditBaseInfo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", NeatTextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", NeatTextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", NeatTextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", NeatTextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", NeatTextView.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", NeatTextView.class);
    target.mTvJobstatus = Utils.findRequiredViewAsType(source, R.id.tv_jobstatus, "field 'mTvJobstatus'", NeatTextView.class);
    target.mTvWannaarea = Utils.findRequiredViewAsType(source, R.id.tv_wannaarea, "field 'mTvWannaarea'", NeatTextView.class);
    target.mTvEditEducation = Utils.findRequiredViewAsType(source, R.id.tv_edit_education, "field 'mTvEditEducation'", TextView.class);
    target.mLvEducation = Utils.findRequiredViewAsType(source, R.id.lv_education, "field 'mLvEducation'", ListViewForScrollView.class);
    target.mTvEditWork = Utils.findRequiredViewAsType(source, R.id.tv_edit_work, "field 'mTvEditWork'", TextView.class);
    target.mLvWork = Utils.findRequiredViewAsType(source, R.id.lv_work, "field 'mLvWork'", ListViewForScrollView.class);
    target.resumeOnlineIcon = Utils.findRequiredViewAsType(source, R.id.resume_online_icon, "field 'resumeOnlineIcon'", TextView.class);
    target.resumeOnlineFileHolder = Utils.findRequiredViewAsType(source, R.id.resume_online_file_holder, "field 'resumeOnlineFileHolder'", LinearLayout.class);
    target.resumeOnlineBack = Utils.findRequiredViewAsType(source, R.id.resume_online_back, "field 'resumeOnlineBack'", TextView.class);
    target.resumeOnlineHeadPreview = Utils.findRequiredViewAsType(source, R.id.resume_online_head_preview, "field 'resumeOnlineHeadPreview'", TextView.class);
    target.resumeOnlineHeadRefresh = Utils.findRequiredViewAsType(source, R.id.resume_online_head_refresh, "field 'resumeOnlineHeadRefresh'", TextView.class);
    target.resumeOnlineHeadService = Utils.findRequiredViewAsType(source, R.id.resume_online_head_service, "field 'resumeOnlineHeadService'", TextView.class);
    target.resumeOnlineHead = Utils.findRequiredViewAsType(source, R.id.resume_online_head, "field 'resumeOnlineHead'", RelativeLayout.class);
    target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'ivHeaderIcon'", TextView.class);
    target.resumeEducationNone = Utils.findRequiredViewAsType(source, R.id.resume_education_none, "field 'resumeEducationNone'", TextView.class);
    target.resumeWorkNone = Utils.findRequiredViewAsType(source, R.id.resume_work_none, "field 'resumeWorkNone'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeOnlineActivity target = this.target;
    // A second unbind fails here instead of touching an activity whose fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that the activity is no longer held by this binding once
    // unbind returns.
    this.target = null;

    // Nulling each field drops the activity's references to the views of the released layout.
    target.mIvHeader = null;
    target.mTvEditBaseInfo = null;
    target.mTvName = null;
    target.mTvIdCard = null;
    target.mTvSex = null;
    target.mTvHeight = null;
    target.mTvBirthday = null;
    target.mTvDegree = null;
    target.mTvJobstatus = null;
    target.mTvWannaarea = null;
    target.mTvEditEducation = null;
    target.mLvEducation = null;
    target.mTvEditWork = null;
    target.mLvWork = null;
    target.resumeOnlineIcon = null;
    target.resumeOnlineFileHolder = null;
    target.resumeOnlineBack = null;
    target.resumeOnlineHeadPreview = null;
    target.resumeOnlineHeadRefresh = null;
    target.resumeOnlineHeadService = null;
    target.resumeOnlineHead = null;
    target.ivHeaderIcon = null;
    target.resumeEducationNone = null;
    target.resumeWorkNone = null;

    // The base bindings are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}

package com.ralsazo.ui.job;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.lineview.MoveLine;
import com.ralsazo.widget.xlistview.XListView;

public class JobDetailActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private JobDetailActivity target;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.jobDetailBack = Utils.findRequiredViewAsType(source, R.id.job_detail_back, "field 'jobDetailBack'", TextView.class);
    target.jobDetailCollection = Utils.findRequiredViewAsType(source, R.id.job_detail_collection, "field 'jobDetailCollection'", TextView.class);
    target.jobDetailXlistView = Utils.findRequiredViewAsType(source, R.id.job_detail_xlist_view, "field 'jobDetailXlistView'", XListView.class);
    target.mRyInviteDelivery = Utils.findRequiredViewAsType(source, R.id.ry_invite_delivery, "field 'mRyInviteDelivery'", LinearLayout.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mRyBootom = Utils.findRequiredViewAsType(source, R.id.ry_bootom, "field 'mRyBootom'", RelativeLayout.class);
    target.ryInviteDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.ry_invite_delivery_icon, "field 'ryInviteDeliveryIcon'", TextView.class);
    target.jobDetailMoveLine = Utils.findRequiredViewAsType(source, R.id.job_detail_move_line, "field 'jobDetailMoveLine'", MoveLine.class);
    target.jobDetailGuideOne = Utils.findRequiredViewAsType(source, R.id.job_detail_guide_one, "field 'jobDetailGuideOne'", TextView.class);
    target.jobDetailGuideTwo = Utils.findRequiredViewAsType(source, R.id.job_detail_guide_two, "field 'jobDetailGuideTwo'", TextView.class);
    target.jobDetailGuideThree = Utils.findRequiredViewAsType(source, R.id.job_detail_guide_three, "field 'jobDetailGuideThree'", TextView.class);
    target.jobDetailGuideHolder = Utils.findRequiredViewAsType(source, R.id.job_detail_guide_holder, "field 'jobDetailGuideHolder'", LinearLayout.class);
    target.jobDetailHead = Utils.findRequiredView(source, R.id.job_detail_head, "field 'jobDetailHead'");
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    target.mRyCollection = Utils.findRequiredViewAsType(source, R.id.ry_collection, "field 'mRyCollection'", RelativeLayout.class);
    target.jobDetailTitle = Utils.findRequiredViewAsType(source, R.id.job_detail_title, "field 'jobDetailTitle'", TextView.class);
    target.jobDetailTitleHolder = Utils.findRequiredViewAsType(source, R.id.job_detail_title_holder, "field 'jobDetailTitleHolder'", RelativeLayout.class);
    target.jobdetailFeeMask = Utils.findRequiredView(source, R.id.jobdetail_fee_mask, "field 'jobdetailFeeMask'");
    target.jobdetailFeeCancel = Utils.findRequiredViewAsType(source, R.id.jobdetail_fee_cancel, "field 'jobdetailFeeCancel'", TextView.class);
    target.jobdetailFeeList = Utils.findRequiredViewAsType(source, R.id.jobdetail_fee_list, "field 'jobdetailFeeList'", ListView.class);
    target.jobdetailFeeHolder = Utils.findRequiredViewAsType(source, R.id.jobdetail_fee_holder, "field 'jobdetailFeeHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobDetailBack = null;
    target.jobDetailCollection = null;
    target.jobDetailXlistView = null;
    target.mRyInviteDelivery = null;
    target.mTvSend = null;
    target.mRyBootom = null;
    target.ryInviteDeliveryIcon = null;
    target.jobDetailMoveLine = null;
    target.jobDetailGuideOne = null;
    target.jobDetailGuideTwo = null;
    target.jobDetailGuideThree = null;
    target.jobDetailGuideHolder = null;
    target.jobDetailHead = null;
    target.mCbCollection = null;
    target.mRyCollection = null;
    target.jobDetailTitle = null;
    target.jobDetailTitleHolder = null;
    target.jobdetailFeeMask = null;
    target.jobdetailFeeCancel = null;
    target.jobdetailFeeList = null;
    target.jobdetailFeeHolder = null;

    super.unbind();
  }
}

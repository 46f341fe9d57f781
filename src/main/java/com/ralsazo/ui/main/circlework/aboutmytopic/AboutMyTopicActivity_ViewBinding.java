/*
 * Links each @BindView field of AboutMyTopicActivity to its view in the layout, and clears those
 * links again on unbind. The constructor looks up every id and casts it to the field's type.
 * unbind nulls the same fields and then lets the base binding clear its own.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.lineview.MoveLine;

public class AboutMyTopicActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private AboutMyTopicActivity target;

  @UiThread
  public AboutMyTopicActivity_ViewBinding(AboutMyTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMyTopicActivity_ViewBinding(AboutMyTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so the layout must contain every id listed here.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MyCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvEditShortDesc = Utils.findRequiredViewAsType(source, R.id.iv_edit_short_desc, "field 'mIvEditShortDesc'", ImageView.class);
    target.mCbIdentification = Utils.findRequiredViewAsType(source, R.id.cb_identification, "field 'mCbIdentification'", CheckBox.class);
    target.mLyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'mLyTop'", LinearLayout.class);
    target.mRyAnswer = Utils.findRequiredViewAsType(source, R.id.ry_answer, "field 'mRyAnswer'", RelativeLayout.class);
    target.mRyQuestion = Utils.findRequiredViewAsType(source, R.id.ry_question, "field 'mRyQuestion'", RelativeLayout.class);
    target.mRyAgree = Utils.findRequiredViewAsType(source, R.id.ry_agree, "field 'mRyAgree'", RelativeLayout.class);
    target.mLyFunction = Utils.findRequiredViewAsType(source, R.id.ly_function, "field 'mLyFunction'", LinearLayout.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", LinearLayout.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", LinearLayout.class);
    target.aboutMyTopicBack = Utils.findRequiredViewAsType(source, R.id.about_my_topic_back, "field 'aboutMyTopicBack'", TextView.class);
    target.aboutMyTopicMoveline = Utils.findRequiredViewAsType(source, R.id.about_my_topic_moveline, "field 'aboutMyTopicMoveline'", MoveLine.class);
    target.aboutMyTopicHead = Utils.findRequiredViewAsType(source, R.id.about_my_topic_head, "field 'aboutMyTopicHead'", RelativeLayout.class);
    target.aboutMyTopicViewPager = Utils.findRequiredViewAsType(source, R.id.about_my_topic_viewPager, "field 'aboutMyTopicViewPager'", ViewPager.class);
    target.aboutMyTopicAnswerTxt = Utils.findRequiredViewAsType(source, R.id.about_my_topic_answer_txt, "field 'aboutMyTopicAnswerTxt'", TextView.class);
    target.aboutMyTopicQuestionTxt = Utils.findRequiredViewAsType(source, R.id.about_my_topic_question_txt, "field 'aboutMyTopicQuestionTxt'", TextView.class);
    target.aboutMyTopicGoodTxt = Utils.findRequiredViewAsType(source, R.id.about_my_topic_good_txt, "field 'aboutMyTopicGoodTxt'", TextView.class);
    target.topicDetailAppbar = Utils.findRequiredViewAsType(source, R.id.topic_detail_appbar, "field 'topicDetailAppbar'", AppBarLayout.class);
    target.aboutMyTopicDetail = Utils.findRequiredViewAsType(source, R.id.about_my_topic_detail, "field 'aboutMyTopicDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutMyTopicActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mIvEditShortDesc = null;
    target.mCbIdentification = null;
    target.mLyTop = null;
    target.mRyAnswer = null;
    target.mRyQuestion = null;
    target.mRyAgree = null;
    target.mLyFunction = null;
    target.mTvCollection = null;
    target.mTvCompany = null;
    target.aboutMyTopicBack = null;
    target.aboutMyTopicMoveline = null;
    target.aboutMyTopicHead = null;
    target.aboutMyTopicViewPager = null;
    target.aboutMyTopicAnswerTxt = null;
    target.aboutMyTopicQuestionTxt = null;
    target.aboutMyTopicGoodTxt = null;
    target.topicDetailAppbar = null;
    target.aboutMyTopicDetail = null;

    // The base binding is cleared last, after this class's fields are set to null.
    super.unbind();
  }
}

/*
 * Shows one user's topic profile above a three-page ViewPager of answer, question and praise
 * fragments. The profile is the name, avatar and short description that AboutMyTopicPresenter
 * loads for the "fromuid" extra. Tab rows and page swipes stay in step: a tab click sets the pager
 * page, and each page change moves the MoveLine and recolours the tab labels. Dialog callbacks and
 * fragment requests (edit description, report, delete) go to the presenter. Its success callbacks
 * are passed back to the fragment that holds the affected list. Returning from TopicCenterActivity
 * with result 0x06 reloads the header.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.PagetAdapter;
import com.ralsazo.bean.AboutMyTopicEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.AboutMyTopicPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.circlework.AboutMyTopicDetailActivity;
import com.ralsazo.ui.main.circlework.AttentionCompanyActivity;
import com.ralsazo.ui.main.circlework.AttentionTopicActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.IAboutTopicView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.dialog.EditShortDescDialog;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.lineview.MoveLine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AboutMyTopicActivity extends BaseActivtiy<AboutMyTopicPresenter> implements IAboutTopicView, EditShortDescDialog.EditShortDescCallBack, ReportDialog.ReportCallBack {

    @BindView(R.id.iv_header)
    MyCircleImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_edit_short_desc)
    ImageView mIvEditShortDesc;
    @BindView(R.id.cb_identification)
    CheckBox mCbIdentification;
    @BindView(R.id.ly_top)
    LinearLayout mLyTop;
    @BindView(R.id.ry_answer)
    RelativeLayout mRyAnswer;
    @BindView(R.id.ry_question)
    RelativeLayout mRyQuestion;
    @BindView(R.id.ry_agree)
    RelativeLayout mRyAgree;
    @BindView(R.id.ly_function)
    LinearLayout mLyFunction;
    @BindView(R.id.tv_collection)
    LinearLayout mTvCollection;
    @BindView(R.id.tv_company)
    LinearLayout mTvCompany;

    @BindView(R.id.about_my_topic_back)
    TextView aboutMyTopicBack;//返回
    @BindView(R.id.about_my_topic_moveline)
    MoveLine aboutMyTopicMoveline;
    @BindView(R.id.about_my_topic_head)
    RelativeLayout aboutMyTopicHead;
    @BindView(R.id.about_my_topic_viewPager)
    ViewPager aboutMyTopicViewPager;

    private PagetAdapter pagetAdapter;
    private List<Fragment> fragments;
    @BindView(R.id.about_my_topic_answer_txt)
    TextView aboutMyTopicAnswerTxt;
    @BindView(R.id.about_my_topic_question_txt)
    TextView aboutMyTopicQuestionTxt;
    @BindView(R.id.about_my_topic_good_txt)
    TextView aboutMyTopicGoodTxt;
    @BindView(R.id.topic_detail_appbar)
    AppBarLayout topicDetailAppbar;
    private EditShortDescDialog descDialog;
    /**
     * Uid of the profile being shown, read once from the intent. It is sent to the presenter and
     * to the attention activities, and compared with the logged-in uid before TopicCenterActivity
     * can be opened.
     */
    private String fromuid;
    private MyCommentFragment myCommentFragment;
    private MyQuestionsFragment myQuestionsFragment;
    private MyPraiseFragment myPraiseFragment;
    private ReportDialog reportDialog;
    /**
     * Row position and status of the answer being reported. They are kept between reportAnswer and
     * the ReportDialog callback getReportInfo, which only carries id and content. A second report
     * before the callback overwrites them.
     */
    private int position, status;
    @BindView(R.id.about_my_topic_detail)
    RelativeLayout aboutMyTopicDetail;

    @Override
    protected void initViews() {
        fromuid = getIntent().getStringExtra("fromuid");
        // Assigned before the dialog on the next line is built, because the EditShortDescDialog
        // constructor receives it.
        mActivity = this;
        aboutMyTopicBack.setTypeface(iconfont);
        descDialog = new EditShortDescDialog(this, mActivity);
        mPresenter = new AboutMyTopicPresenter(this);
        reportDialog = new ReportDialog(this, this);
        // Header data is requested before the pager exists; the presenter reports back through the
        // IAboutTopicView callbacks such as loadData.
        mPresenter.getData(fromuid);
        fragments = new ArrayList<>();
        myCommentFragment = new MyCommentFragment();
        myQuestionsFragment = new MyQuestionsFragment();
        myPraiseFragment = new MyPraiseFragment();
        // The order of adds fixes the page indices (0 answers, 1 questions, 2 praise) that onClick
        // and onPageSelected rely on.
        fragments.add(myCommentFragment);
        fragments.add(myQuestionsFragment);
        fragments.add(myPraiseFragment);
        pagetAdapter = new PagetAdapter(fragments, getSupportFragmentManager());
        aboutMyTopicViewPager.setAdapter(pagetAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while swiping. The fragment
        // fields stay usable when delete or report success callbacks are passed back to them.
        aboutMyTopicViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
        mRyAnswer.setOnClickListener(this);
        mRyQuestion.setOnClickListener(this);
        mRyAgree.setOnClickListener(this);
        mTvCollection.setOnClickListener(this);
        mTvCompany.setOnClickListener(this);
        mIvEditShortDesc.setOnClickListener(this);
        aboutMyTopicBack.setOnClickListener(this);
        aboutMyTopicDetail.setOnClickListener(this);

        aboutMyTopicViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is shifted by one, so page 0 asks the MoveLine for position 1.
                aboutMyTopicMoveline.moveTo(i + 1);
                // All three labels are first reset to the unselected colour, so only the selected
                // page's label keeps the highlight set in the switch below.
                aboutMyTopicAnswerTxt.setTextColor(Color.argb(0xff, 0x93, 0x95, 0x99));
                aboutMyTopicQuestionTxt.setTextColor(Color.argb(0xff, 0x93, 0x95, 0x99));
                aboutMyTopicGoodTxt.setTextColor(Color.argb(0xff, 0x93, 0x95, 0x99));
                // An index outside 0–2 matches no case and leaves all labels in the unselected
                // colour.
                switch (i) {
                    case 0:
                        aboutMyTopicAnswerTxt.setTextColor(Color.argb(0xff, 0x1f, 0x23, 0x29));
                        break;
                    case 1:
                        aboutMyTopicQuestionTxt.setTextColor(Color.argb(0xff, 0x1f, 0x23, 0x29));
                        break;
                    case 2:
                        aboutMyTopicGoodTxt.setTextColor(Color.argb(0xff, 0x1f, 0x23, 0x29));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then this switch handles the ids registered in
        // initListener.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.about_my_topic_back:
                finish();
                break;
            case R.id.iv_edit_short_desc://编辑
                if (descDialog != null) {
                    descDialog.show();
                }
                break;
            case R.id.ry_answer://我的回答
                aboutMyTopicViewPager.setCurrentItem(0);
                break;
            case R.id.ry_question://我的提问
                aboutMyTopicViewPager.setCurrentItem(1);
                break;
            case R.id.ry_agree://我的点赞
                aboutMyTopicViewPager.setCurrentItem(2);
                break;
            case R.id.tv_collection:
                Intent attentTopic = new Intent(AboutMyTopicActivity.this,AttentionTopicActivity.class);
                attentTopic.putExtra("fromuid", fromuid);
                startActivity(attentTopic);
                break;
            case R.id.tv_company:
                Intent attentCompany = new Intent(AboutMyTopicActivity.this,AttentionCompanyActivity.class);
                attentCompany.putExtra("fromuid", fromuid);
                startActivity(attentCompany);
                break;
            case R.id.about_my_topic_detail:
                // Only the viewer's own profile opens TopicCenterActivity, with request code 0x05
                // that onActivityResult checks. For another user this click does nothing.
                if (fromuid.equals(UserUtil.getUser().getUid()))
                    startActivityForResult(new Intent(AboutMyTopicActivity.this, TopicCenterActivity.class), 0x05);
                break;
        }
    }

    public String getFromuid() {
        return fromuid;
    }

    private void toDetail(int type) {
        Intent intent = new Intent(mActivity, AboutMyTopicDetailActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The position and status pass through the presenter unchanged, so deleteAnswerSuccess can
     * tell the comment fragment which row to update.
     */
    public void deleteAnswer(String id, int position, int status) {
        mPresenter.deleteAnswer(id, position, status);
    }

    /**
     * The position and status are stored before the dialog opens, because getReportInfo needs them
     * once the user picks a reason.
     */
    public void reportAnswer(String id, String content, int position, int status) {
        this.position = position;
        this.status = status;
        reportDialog.showForData(id, content);
    }

    @Override
    public void getShortDesc(String content) {
        mPresenter.edituser(content);
    }

    @Override
    public void loadData(AboutMyTopicEntity entity) {
        mTvName.setText(entity.getName());
        // When the content is empty, the default introduction string is shown, but the view's
        // visibility is left unchanged from its current state.
        if (StringUtils.isNotEmpty(entity.getContent())) {
            mCbIdentification.setVisibility(View.VISIBLE);
            mCbIdentification.setText(entity.getContent());
        } else {
            mCbIdentification.setText(getResources().getString(R.string.activity_introduce_owner));
        }
        // The avatar loads into the round header view, with ImageLoaderUtil.mImgHeaderDefault as
        // its display options.
        ImageLoader.getInstance().displayImage(
                entity.getAvatarurl(), mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
    }

    /**
     * Load failures, empty results and the paged or other-user data callbacks below leave the
     * screen unchanged.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void edituserSuccess(String content) {
        mCbIdentification.setText(content);
        mCbIdentification.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteAnswerSuccess(int position, int status) {
        myCommentFragment.deleteAnswerSuccess(position, status);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_my_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields through AboutMyTopicActivity_ViewBinding once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: request 0x05 comes from the own-profile click, and only result
        // 0x06 triggers a reload of the header data.
        if (requestCode == 0x05 && resultCode == 0x06) {
            //刷新页面
            mPresenter.getData(fromuid);
        }
    }

    @Override
    public void reportAnswerSuccess(int position, int status) {
        myCommentFragment.reportAnswerSuccess(position, status);
    }

    @Override
    public void getReportInfo(String id, String content, StringKey key) {
        mPresenter.reportAnswer(id, content, key.getValues(), position, status);
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void deleteQuestionrSuccess(int position) {
        myQuestionsFragment.deleteQuestionrSuccess(position);
    }

    public void deleteQuestion(String questionid, int position) {
        mPresenter.deleteQuestion(questionid, position);
    }

    @Override
    public void loadMoreData(AboutMyTopicEntity entity) {

    }

}

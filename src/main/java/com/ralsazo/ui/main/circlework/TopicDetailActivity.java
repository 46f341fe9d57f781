/*
 * Displays one topic, whose id comes from the "dyid" intent extra. The screen has a header with
 * the author, the text, up to nine images, like and report state, and a company block. Below it, a
 * ViewPager holds two comment fragments: page 0 shows all comments and page 1 shows only the
 * author's. A bottom panel lets the user write a comment with attached images. initViews builds
 * the fragments, the presenter and the dialogs, then requests both comment lists. The presenter's
 * view callbacks (loadAllData, dianzanSuccess, addcollectSuccess and others) write their results
 * into the views and into shared fields such as agreeid, colid, cid, uid, hidstatus and seethis,
 * which later clicks read. initListener wires views that initViews inflates, so it must run after
 * initViews.
 */
package com.ralsazo.ui.main.circlework;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.adpter.CommentTopiceImgAdpter;
import com.ralsazo.adpter.PagetAdapter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.IntentBundleKey;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.presenter.TopicDetailPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.ui.main.circlework.topicdetailfragment.TopicDetailAllFragment;
import com.ralsazo.ui.main.circlework.topicdetailfragment.TopicDetailOnlyFragment;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.MoveAnimate;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.ITopicDetailView;
import com.ralsazo.widget.DialogReport;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.dialog.ReplyDialog;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.lineview.MoveLine;
import com.ralsazo.widget.preimageview.PreImageActivity;
import com.ralsazo.widget.preimageview.PreImageHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as three callback targets at once: the presenter's view interface, ReplyDialog's reply
 * callback (dialogReply) and ReportDialog's report callback (getReportInfo). Every click listener
 * set in initListener is this activity, so all taps go through the single onClick switch.
 */
public class TopicDetailActivity extends BaseActivtiy<TopicDetailPresenter> implements ITopicDetailView, ReplyDialog.ReplyCallBack, ReportDialog.ReportCallBack {

    @BindView(R.id.topic_detail_back)
    TextView topicDetailBack;
    @BindView(R.id.topic_detail_holder)
    RelativeLayout topicDetailHolder;
    @BindView(R.id.topic_detail_collection)
    TextView topicDetailCollection;
    @BindView(R.id.topic_detail_more)
    TextView topicDetailMore;
    @BindView(R.id.topic_detail_img)
    MyCircleImageView topicDetailImg;
    @BindView(R.id.topic_detail_name)
    TextView topicDetailName;
    @BindView(R.id.topic_detail_number)
    TextView topicDetailNumber;
    @BindView(R.id.topic_detail_move_line)
    MoveLine topicDetailMoveLine;
    @BindView(R.id.topic_detail_status)
    ImageView topicDetailStatus;
    @BindView(R.id.topic_detail_appbar)
    AppBarLayout topicDetailAppbar;
    @BindView(R.id.topic_detail_viewPager)
    ViewPager topicDetailViewPager;
    @BindView(R.id.topic_detail_praise)
    TextView topicDetailPraise;
    @BindView(R.id.topic_detail_mask)
    View topicDetailMask;
    @BindView(R.id.topic_detail_all)
    TextView topicDetailAll;
    @BindView(R.id.topic_detail_only)
    TextView topicDetailOnly;
    @BindView(R.id.iv_header)
    MyCircleImageView ivHeader;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gv)
    GridView mSelectImgGv;
    @BindView(R.id.iv_add_img)
    ImageView iv_add_img;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.topic_detail_agree_statu)
    ImageView topicDetailAgreeStatu;
    @BindView(R.id.ly_add_img)
    LinearLayout ly_add_img;
    @BindView(R.id.imgone)
    ImageView imgone;
    @BindView(R.id.imgtwo)
    ImageView imgtwo;
    @BindView(R.id.imgthree)
    ImageView imgthree;
    @BindView(R.id.imgfour)
    ImageView imgfour;
    @BindView(R.id.imgfive)
    ImageView imgfive;
    @BindView(R.id.imgsix)
    ImageView imgsix;
    @BindView(R.id.imgseven)
    ImageView imgseven;
    @BindView(R.id.imgeight)
    ImageView imgeight;
    @BindView(R.id.imgnine)
    ImageView imgnine;
    @BindView(R.id.topic_detail_to_say)
    LinearLayout topicDetailToSay;
    @BindView(R.id.topic_detail_comment)
    LinearLayout topicDetailComment;
    @BindView(R.id.topic_detail_status_holder)
    LinearLayout topicDetailStatusHolder;
    @BindView(R.id.topic_detail_head_holder)
    LinearLayout topicDetailHeadHolder;
    @BindView(R.id.topic_detail_company_holder)
    LinearLayout topicDetailCompanyHolder;
    @BindView(R.id.topic_detail_company_logo)
    ImageView topicDetailCompanyLogo;
    @BindView(R.id.topic_detail_company_name)
    TextView topicDetailCompanyName;
    @BindView(R.id.topic_detail_head_content)
    LinearLayout topicDetailHeadContent;
    @BindView(R.id.topic_detail_head)
    LinearLayout topicDetailHead;
    @BindView(R.id.ly_comment)
    RelativeLayout lyComment;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    /**
     * The fields from here to mLyTopic, plus ry_report, cb_report, topic_top_number and
     * topic_empty_comment, are not bound by ButterKnife. They are looked up by hand in initViews
     * from the inflated include_topic_top layout, so they are null until initViews has run.
     */
    private RelativeLayout mRyFavour;
    private CheckBox mCbFavour;
    private TextView mTvTime;
    private TextView mTvReply;
    private TopicDetailAllFragment topicDetailAllFragment;
    private TopicDetailOnlyFragment topicDetailOnlyFragment;
    private List<Fragment> fragmentList;
    private PagetAdapter pagetAdapter;
    private LinearLayout mLyTopic;
    int[] headLocation;
    //控制是否点赞
    private String agreeid;

    private ReplyDialog replyDialog;
    /**
     * Request code for images attached to the bottom comment box. selectImg and onActivityResult
     * both branch on it; any other code is treated as the reply-dialog case.
     */
    private final static int SELECT_COMMENT_IMG = 1;
    /**
     * Request code for images attached inside the reply dialog. onActivityResult answers it by
     * writing into replyDialog.adpter, so a ReplyDialog must already exist when the picker
     * returns.
     */
    public final static int SELECT_COMMENT_IMG_REPALY = 2;
    private CommentTopiceImgAdpter commentTopiceImgAdpter;
    /**
     * Topic id from the launching intent. It is handed to both fragments, the presenter, the
     * report dialog and every like, collect and comment request. If the extra is absent it stays
     * null and is passed on as it is.
     */
    private String dyid;

    //分割线
    //举报样式
    private TextView dialog_report_cancel;
    private TextView dialog_report;
    /**
     * First step of the report flow: a small menu with "report" and "cancel" buttons. Choosing
     * report closes it and opens reportDialog.
     */
    private DialogReport dialogReport;
    /**
     * Second step of the report flow. It collects a reason and hands it back through
     * getReportInfo. A null comid means the topic itself is being reported.
     */
    private ReportDialog reportDialog;
    private RelativeLayout ry_report;
    private CheckBox cb_report;

    /**
     * Collection id of this topic for the current user. A value above 0 means the topic is
     * collected, and the collect button then deletes by this id. A value of 0 means not collected,
     * and the button adds it instead.
     */
    private int colid;
    private TextView topic_top_number;
    private LinearLayout topic_empty_comment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_topic_detail;
    }

    /**
     * 状态
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Last known position of the app bar, kept in step by the offset listener in initListener. It
     * is null until the first offset callback.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * Builds the whole screen before any data arrives. It sets the toolbar's right-button style
     * and the icon font, reads dyid, creates the two pages and looks up the header views. It then
     * creates the presenter and the dialogs, and finally starts both comment loads. The presenter
     * has to exist before getAll and getOnly are called at the end.
     */
    @Override
    protected void initViews() {

        mActivity = this;
        setmTvRightBac(R.drawable.bac_border_yellow);
        setmTvRightColor(R.color.color_yellow_f39);
        setmRyRightIcon(R.drawable.icon_collection_false);
        topicDetailCollection.setTypeface(iconfont);
        topicDetailPraise.setTypeface(iconfont);
        topicDetailBack.setTypeface(iconfont);
        topicDetailMore.setTypeface(iconfont);
        // The storage permission is requested as soon as the screen opens. Its return value is
        // ignored here; iv_add_img checks it again before opening the image panel.
        PermissionsUtils.getStorgePermission(this);
        dyid = getIntent().getStringExtra("dyid");
        //填充 Fragment
        fragmentList = new ArrayList<>();
        topicDetailAllFragment = new TopicDetailAllFragment(dyid);
        topicDetailOnlyFragment = new TopicDetailOnlyFragment(dyid);
        // The order of adding fixes the page indexes: index 0 is the all-comments page and index 1
        // is the author-only page. onPageSelected, the topicDetailAll/topicDetailOnly clicks and
        // seethis all rely on this mapping.
        fragmentList.add(topicDetailAllFragment);
        fragmentList.add(topicDetailOnlyFragment);
        pagetAdapter = new PagetAdapter(fragmentList, getSupportFragmentManager());
        topicDetailViewPager.setAdapter(pagetAdapter);
        // The layout is inflated without a parent. Its children are kept in fields and are later
        // written by initData and the like, report and collect callbacks.
        LinearLayout ly_top = (LinearLayout) View.inflate(this, R.layout.include_topic_top, null);
        mTvTime = (TextView) ly_top.findViewById(R.id.tv_time);
        mTvReply = (TextView) ly_top.findViewById(R.id.tv_reply);
        mCbFavour = (CheckBox) ly_top.findViewById(R.id.cb_favour);
        mRyFavour = (RelativeLayout) ly_top.findViewById(R.id.ry_favour);
        ry_report = (RelativeLayout) ly_top.findViewById(R.id.ry_report);
        cb_report = (CheckBox) ly_top.findViewById(R.id.cb_report);
        mLyTopic = (LinearLayout) ly_top.findViewById(R.id.ly_topic);
        topic_top_number = (TextView) ly_top.findViewById(R.id.topic_top_number);
        topic_empty_comment = (LinearLayout) ly_top.findViewById(R.id.topic_empty_comment);
        // The presenter is created here, after dyid is known, rather than by a factory. Every call
        // later in this class goes through this instance.
        mPresenter = new TopicDetailPresenter(this, dyid);
        initCommentImgSelect();
        reportDialog = new ReportDialog(this, this);
        // handle wires the two buttons of the menu's layout, and showView supplies that layout.
        // Both buttons cancel the menu and hide the mask that the menu sits over.
        dialogReport = new DialogReport(this) {
            @Override
            public void handle(DialogReport dialog) {
                dialog_report = (TextView) dialog.findViewById(R.id.dialog_report);
                dialog_report_cancel = (TextView) dialog.findViewById(R.id.dialog_report_cancel);
                dialog_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing a null comid opens the reason dialog for the topic itself rather
                        // than for a comment. reportSuccess later receives an empty comid and
                        // marks cb_report as reported.
                        reportDialog.showForData(dyid, null);
                        dialogReport.cancel();
                        topicDetailMask.setVisibility(View.GONE);
                    }
                });
                dialog_report_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogReport.cancel();
                        topicDetailMask.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public int showView() {
                return R.layout.reprot_dialog;
            }
        };
        // Both pages load at once. The all-comments result also fills the header through
        // loadAllData; the author-only result only feeds its fragment.
        mPresenter.getAll();
        mPresenter.getOnly();
    }

    /**
     * The "-1" entry is placed in the list first, before any real path. addCommentSuccess restores
     * exactly this one-entry state, and selectImg strips the entry before launching the picker.
     * The adapter receives SELECT_COMMENT_IMG, the same code that selectImg and onActivityResult
     * use for this grid.
     */
    private void initCommentImgSelect() {
        imglist.add("-1");
        commentTopiceImgAdpter = new CommentTopiceImgAdpter(this, imglist, SELECT_COMMENT_IMG);
        mSelectImgGv.setAdapter(commentTopiceImgAdpter);
    }

    /**
     * Registers this activity as the click listener for every tappable view, so adding a tappable
     * view means both registering it here and adding a case to onClick. ry_report and mRyFavour
     * come from the layout inflated in initViews.
     */
    @Override
    protected void initListener() {

        tv_send.setOnClickListener(this);
        iv_add_img.setOnClickListener(this);
        ry_report.setOnClickListener(this);
        mRyFavour.setOnClickListener(this);
        topicDetailBack.setOnClickListener(this);
        topicDetailMore.setOnClickListener(this);
        topicDetailCollection.setOnClickListener(this);
        topicDetailPraise.setOnClickListener(this);
        topicDetailAll.setOnClickListener(this);
        topicDetailOnly.setOnClickListener(this);
        topicDetailMask.setOnClickListener(this);
        topicDetailToSay.setOnClickListener(this);

        imgone.setOnClickListener(this);
        imgtwo.setOnClickListener(this);
        imgthree.setOnClickListener(this);
        imgfour.setOnClickListener(this);
        imgfive.setOnClickListener(this);
        imgsix.setOnClickListener(this);
        imgseven.setOnClickListener(this);
        imgeight.setOnClickListener(this);
        imgnine.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        topicDetailAgreeStatu.setOnClickListener(this);
        topicDetailStatusHolder.setOnClickListener(this);
        topicDetailCompanyHolder.setOnClickListener(this);
        // Returning false means the touch listener never consumes the event, so the EditText still
        // focuses and places the cursor as usual.
        mEtComment.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                return false;
            }

        });
        topicDetailAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the head holder in over the first 200 px of collapse. For example, an
                // offset of -50 gives alpha 0.25 and -150 gives 0.75. Offsets of 200 px or more
                // skip the update, so the alpha keeps the last value set below that.
                Log.d("onOffsetChanged", verticalOffset + " : " + (float) (Math.abs(verticalOffset) / 200.0));
                if (Math.abs(verticalOffset) < 200) {
                    topicDetailHeadHolder.setAlpha((float) (Math.abs(verticalOffset) / 200.0));
                }

                // The state is EXPANDED only at offset 0 and COLLAPSED once the offset reaches the
                // AppBarLayout's total scroll range. Offsets in between leave the stored state as
                // it was.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                    }
                }
            }
        });
        //ViewPager 滑动监听
        topicDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is shifted by one before it goes to MoveLine, so page 0 becomes 1
                // and page 1 becomes 2.
                topicDetailMoveLine.moveTo(position + 1);
                // Both tabs are reset to grey first, then only the selected one is darkened.
                // Without the reset, both tabs could end up dark.
                topicDetailAll.setTextColor(Color.argb(255, 147, 149, 153));
                topicDetailOnly.setTextColor(Color.argb(255, 147, 149, 153));

                switch (position) {
                    case 0:
                        // seethis follows the visible page so that dianzan sends likes through the
                        // presenter call matching that page's list.
                        seethis = 0;
                        topicDetailAll.setTextColor(Color.argb(255, 31, 35, 41));
                        break;
                    case 1:
                        seethis = 1;
                        topicDetailOnly.setTextColor(Color.argb(255, 31, 35, 41));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mEtComment.addTextChangedListener( new TextWatcher() {

            @Override
            public void onTextChanged( CharSequence s, int start, int before,
                                       int count ) {
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count,
                                           int after ) {
            }

            @Override
            public void afterTextChanged( Editable s ) {

                // The send button is enabled only while the box holds at least one character;
                // clearing the text greys it out and disables it again. Whitespace-only text
                // counts as content here as far as this check goes.
                if ( StringUtil.toString( mEtComment ).length() > 0 ) {
                    tv_send.setBackgroundResource( R.drawable.send_btn_yellow );
                    tv_send.setTextColor(Color.argb(255, 73, 74, 77));
                    tv_send.setEnabled( true );
                }
                else {
                    tv_send.setBackgroundResource( R.drawable.send_btn_grey );
                    tv_send.setEnabled( false );
                    tv_send.setTextColor(Color.argb(255, 196, 199, 204));

                }
            }
        } );

    }

    public void setHeight(float Y) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicDetailHead.getLayoutParams();
        params.topMargin += (int) Y;
        topicDetailHeadContent.setLayoutParams(params);
    }

    /**
     * Which comment list is active: 0 for all comments, 1 for the author only. It is changed by
     * swiping pages and by rightClick, and read by dianzan and seethisSuccess.
     */
    private int seethis = 0;

    /**
     * The toolbar's right button flips seethis between 0 and 1 and asks the presenter for that
     * mode. seethisSuccess then shows the matching toast and button style. Focus is also moved
     * onto the topic block of the inflated header.
     */
    @Override
    protected void rightClick() {
        super.rightClick();

        if (seethis == 0) {
            seethis = 1;
        } else {
            seethis = 0;
        }
        mPresenter.getDataForSeethis(seethis);
        mLyTopic.setFocusable(true);
        mLyTopic.setFocusableInTouchMode(true);
        mLyTopic.requestFocus();
        mLyTopic.requestFocusFromTouch();
    }

    @Override
    public void loadData(TopicDetailEntity entity) {
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(TopicDetailEntity entity) {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    /**
     * One switch handles every click registered in initListener. IDs with no case fall through to
     * default and do nothing beyond the base class's handling.
     */
    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {
            // The nine image slots pass their 1-based slot number to jump; for example, imgthree
            // passes 3. That number is sent to the preview screen as the image to show first.
            case R.id.imgone:
                jump(1);
                break;
            case R.id.imgtwo:
                jump(2);
                break;
            case R.id.imgthree:
                jump(3);
                break;
            case R.id.imgfour:
                jump(4);
                break;
            case R.id.imgfive:
                jump(5);
                break;
            case R.id.imgsix:
                jump(6);
                break;
            case R.id.imgseven:
                jump(7);
                break;
            case R.id.imgeight:
                jump(8);
                break;
            case R.id.imgnine:
                jump(9);
                break;
            case R.id.topic_detail_back:
                finish();
                break;
            case R.id.topic_detail_only:
                topicDetailViewPager.setCurrentItem(1);
                break;
            case R.id.topic_detail_all:
                topicDetailViewPager.setCurrentItem(0);
                break;
            // Tapping the mask closes whatever it was covering: the report menu (if created), the
            // comment panel and the soft keyboard.
            case R.id.topic_detail_mask:
                if (dialogReport != null) {
                    dialogReport.cancel();
                }
                topicDetailMask.setVisibility(View.GONE);
                topicDetailComment.setVisibility(View.GONE);
                hideSystemKeyBoard();
                break;
            case R.id.iv_header:

                // Opens the author's page only after loadAllData has set uid and only while
                // hidstatus is 0. Before the first load, or with any other hidstatus, a tap on the
                // avatar does nothing.
                if (uid != null && hidstatus == 0) {
                    Intent intent = new Intent(this, AboutMyTopicActivity.class);
                    intent.putExtra("fromuid", uid);
                    startActivity(intent);
                }
                break;
            case R.id.tv_send:
                // Sending is disabled before the request so a second tap cannot send twice. It is
                // enabled again in hideLoading, addCommentSuccess, addReplytSuccess or by the text
                // watcher.
                tv_send.setEnabled(false);
                sendComment();

                break;
            case R.id.topic_detail_company_holder://企业 详情
                // cid starts as "" and is replaced only by a non-null dycid from loadAllData. An
                // empty value means there is no company to open, so a toast is shown instead.
                if (StringUtil.toString(cid).length() > 0) {
                    Intent intent = new Intent(this, CompanyCircleActivity.class);
                    intent.putExtra("dycid", cid);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("暂无企业更多信息");
                }
                break;
            case R.id.topic_detail_status_holder://是否匿名 发布
                // Flips the boolean that sendComment passes as the last argument to addcomment.
                // The radio image is switched to match, so the icon always reflects the value that
                // will be sent.
                if (status) {
                    status = false;
                    topicDetailStatus.setImageResource(R.mipmap.radio_no);
                } else {
                    status = true;
                    topicDetailStatus.setImageResource(R.mipmap.radio_yes);
                }
                break;
            case R.id.topic_detail_agree_statu://点赞
                //  0 未点赞，1已点赞
                if (agreeid == null) {
                    break;
                }
                if (Integer.parseInt(agreeid) == 0) {
                    // A null comid and position -1 stand for the topic itself, not a comment.
                    // dianzanAllSuccess uses the same -1 to decide whether to update the header
                    // counters.
                    mPresenter.dianzan(dyid, null, -1, true);
                } else {
                    mPresenter.dianzan(dyid, null, -1, false);
                }
                break;
            case R.id.ry_report:
                // The reason dialog opens only while the report box is unchecked. Once initData
                // sees repid > 0, or reportSuccess marks the topic, further taps do nothing.
                if (!cb_report.isChecked()) {
                    reportDialog.showForData(dyid, null);
                }
                break;
            case R.id.topic_detail_collection://收藏
                // colid decides the direction: a positive id removes the collection by that id,
                // and 0 adds one. The matching success callback then updates colid, so the next
                // tap goes the other way.
                if (colid > 0) {
                    mPresenter.delcollect(dyid, colid + "");
                } else {
                    mPresenter.addcollect(dyid);
                }
                break;
            case R.id.topic_detail_more://更多界面 -- 举报 / 取消
                dialogReport.show();
                break;
            case R.id.topic_detail_to_say://评论
                topicDetailComment.setVisibility(View.VISIBLE);
                topicDetailMask.setVisibility(View.VISIBLE);
                mEtComment.requestFocus();
                break;
            case R.id.iv_add_img://图片
                // When permission is already granted the image panel opens at once. Otherwise
                // nothing opens here; the 1000 branch of onRequestPermissionsResult opens the same
                // panel once read access is granted.
                if (PermissionsUtils.getStorgePermission(this)) {
                    topicDetailMask.setVisibility(View.VISIBLE);
                    ly_add_img.setVisibility(View.VISIBLE);
                    mEtComment.requestFocus();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 跳转图片预览
     * @param position
     */
    public void jump(int position) {
        Intent mIntent = new Intent(this, PreImageActivity.class);
        // imageList is rebuilt on every initData call, so it holds the images of the latest load.
        mIntent.putExtra("pre_image_show", (Serializable) imageList);
        mIntent.putExtra("pre_default_show", position);
        startActivity(mIntent);
    }


    // 发表评论
    private void sendComment() {
        content = mEtComment.getText().toString();
        if (StringUtils.isNotEmpty(content)) {
            mPresenter.addcomment(commentTopiceImgAdpter.getList(), dyid, content, null, status);
        } else {
            ToastUtils.showToast("请输入想说的内容");
        }
    }

    /**
     * Boxed flag for the anonymous-publish radio. It starts false and is toggled only by
     * topic_detail_status_holder.
     */
    private Boolean status = false;


    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }


    /**
     * Starts as "" rather than null so the length check in onClick works before any data has
     * loaded.
     */
    private String cid = "";

    //评论-删除
    public void deleteComment(int type, int comid, String just) {

        mPresenter.deleteAnswer(type, comid, just);
    }


    /**
     * Author id from the latest loadAllData. A null value blocks the avatar click.
     */
    private String uid;
    /**
     * Backing list of the comment-image grid. It always starts with the "-1" entry and is reset to
     * only that entry after a successful comment.
     */
    private List<String> imglist = new ArrayList<>();

    //填充数据
    private void initData(TopicDetailEntity entity) {

        uid = entity.getUid();
        // The preview list, which is kept separately from the grid, is rebuilt from the images.
        imageList.clear();
        if (entity.getImglist() != null && entity.getImglist().size() > 0) {
            for (int i = 0; i < entity.getImglist().size(); i++) {
                PreImageHolder imageHolder = new PreImageHolder();
                imageHolder.path = entity.getImglist().get(i);
                imageList.add(imageHolder);
            }

        }
        topicDetailAll.setText("全部评论 " + " " + entity.getTotal());
        ImageLoader.getInstance().displayImage(entity.getAvatarurl(), topicDetailImg, ImageLoaderUtil.mImgHeaderDefault);
        ImageLoader.getInstance().displayImage(entity.getAvatarurl(), ivHeader, ImageLoaderUtil.mImgHeaderDefault);
        tvName.setText(entity.getUname());

        // The company block appears only when the company name is non-empty. The logo is loaded
        // only when its URL is also non-empty.
        if (StringUtils.isNotEmpty(entity.getScname())) {
            if (StringUtil.toString(entity.getCplogourl()).length() > 0) {
                Glide.with(this).load(entity.getCplogourl()).into(topicDetailCompanyLogo);
            }
            topicDetailCompanyHolder.setVisibility(View.VISIBLE);
            SV.show(topicDetailCompanyName, entity.getScname());
        } else {
            topicDetailCompanyHolder.setVisibility(View.GONE);
        }

        SV.show(topicDetailName, entity.getUname());
        SV.show(tvContent, entity.getContent());
        mTvTime.setText(entity.getAddtime_str());
        mTvReply.setText(entity.getReplynum() + "");
        mCbFavour.setText(entity.getAgreenum() + "");
        topicDetailNumber.setText(entity.getTotal() + "");
        // A repid above 0 means the user has already reported this topic. The box is checked so
        // the ry_report click will not open the reason dialog again.
        if (entity.getRepid() > 0 ) {
            cb_report.setChecked(true);
            cb_report.setText("已举报");
        } else {
            cb_report.setChecked(false);
            cb_report.setText("举报");
        }

        // agreeid 0 means not yet liked; any other value shows the liked state. The same number is
        // stored as text in agreeid by loadAllData right after this method.
        if (entity.getAgreeid() == 0) {

            mCbFavour.setChecked(false);
            topicDetailAgreeStatu.setImageResource(R.mipmap.like);
        } else {
            mCbFavour.setChecked(true);
            topicDetailAgreeStatu.setImageResource(R.mipmap.like_already);
        }

        //图片布局
        if (entity.getImglist() != null && entity.getImglist().size() > 0) {

            imgone.setVisibility(View.GONE);
            imgtwo.setVisibility(View.GONE);
            imgthree.setVisibility(View.GONE);
            imgfour.setVisibility(View.GONE);
            imgfive.setVisibility(View.GONE);
            imgsix.setVisibility(View.GONE);


            // For n images, the first n slots are loaded in order and shown; for example, 4 images
            // fill imgone to imgfour. A list longer than nine matches no case, so no slot is
            // loaded by this switch.
            switch (entity.getImglist().size()) {
                case 1:

                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    break;
                case 2:

                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    break;
                case 3:

                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    break;
                case 4:

                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(3), imgfour, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    imgfour.setVisibility(View.VISIBLE);
                    break;
                case 5:

                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(3), imgfour, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(4), imgfive, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    imgfour.setVisibility(View.VISIBLE);
                    imgfive.setVisibility(View.VISIBLE);
                    break;
                case 6:

                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(3), imgfour, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(4), imgfive, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(5), imgsix, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    imgfour.setVisibility(View.VISIBLE);
                    imgfive.setVisibility(View.VISIBLE);
                    imgsix.setVisibility(View.VISIBLE);

                    break;
                case 7:
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(3), imgfour, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(4), imgfive, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(5), imgsix, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(6), imgseven, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    imgfour.setVisibility(View.VISIBLE);
                    imgfive.setVisibility(View.VISIBLE);
                    imgsix.setVisibility(View.VISIBLE);
                    imgseven.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(3), imgfour, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(4), imgfive, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(5), imgsix, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(6), imgseven, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(7), imgeight, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    imgfour.setVisibility(View.VISIBLE);
                    imgfive.setVisibility(View.VISIBLE);
                    imgsix.setVisibility(View.VISIBLE);
                    imgseven.setVisibility(View.VISIBLE);
                    imgeight.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), imgone, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(1), imgtwo, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(2), imgthree, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(3), imgfour, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(4), imgfive, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(5), imgsix, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(6), imgseven, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(7), imgeight, ImageLoaderUtil.mImgDefault);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(8), imgnine, ImageLoaderUtil.mImgDefault);

                    imgone.setVisibility(View.VISIBLE);
                    imgtwo.setVisibility(View.VISIBLE);
                    imgthree.setVisibility(View.VISIBLE);
                    imgfour.setVisibility(View.VISIBLE);
                    imgfive.setVisibility(View.VISIBLE);
                    imgsix.setVisibility(View.VISIBLE);
                    imgseven.setVisibility(View.VISIBLE);
                    imgeight.setVisibility(View.VISIBLE);
                    imgnine.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }


        } else {
            // A null or empty image list hides all nine slots.
            imgone.setVisibility(View.GONE);
            imgtwo.setVisibility(View.GONE);
            imgthree.setVisibility(View.GONE);
            imgfour.setVisibility(View.GONE);
            imgfive.setVisibility(View.GONE);
            imgsix.setVisibility(View.GONE);
            imgseven.setVisibility(View.GONE);
            imgeight.setVisibility(View.GONE);
            imgnine.setVisibility(View.GONE);
        }
    }

    /**
     * Re-enables sending whenever the base class hides the loading indicator, so a failed send
     * does not leave the button stuck disabled.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        tv_send.setEnabled(true);
    }

    /**
     * Closes the screen and tells the user the topic has been deleted.
     */
    @Override
    public void loadFail() {
        finish();
        ToastUtils.showToast("话题已被删除!");
    }

    //赞
    @Override
    public void dianzanAllSuccess(String dyid, String comid, int position, boolean notallow) {
        topicDetailAllFragment.dianzanSuccess(dyid, comid, position, notallow);

        if (position == -1) {

            if (notallow) {
                agreeid = "1";
                mCbFavour.setChecked(true);
                int number = StringUtils.strToInt(mCbFavour.getText().toString()) + 1;
                mCbFavour.setText(number + "");
                topicDetailAgreeStatu.setImageResource(R.mipmap.like_already);
                topicDetailNumber.setText(((StringUtils.strToInt(topicDetailNumber.getText().toString()) + 1) + ""));
            } else {
                agreeid = "0";
                mCbFavour.setChecked(false);
                int number = StringUtils.strToInt(mCbFavour.getText().toString()) - 1;
                mCbFavour.setText(number + "");
                topicDetailAgreeStatu.setImageResource(R.mipmap.like);
                topicDetailNumber.setText(((StringUtils.strToInt(topicDetailNumber.getText().toString()) - 1) + ""));
            }
        }

    }


    //赞
    @Override
    public void dianzanOnlySuccess(String dyid, String comid, int position, boolean notallow) {
        topicDetailOnlyFragment.dianzanSuccess(dyid, comid, position, notallow);
    }
    //赞
    @Override
    public void dianzanSuccess(String dyid, String comid, int position, boolean notallow) {

        if (notallow) {
            agreeid = "1";
            mCbFavour.setChecked(true);
            int number = StringUtils.strToInt(mCbFavour.getText().toString()) + 1;
            mCbFavour.setText(number + "");
            topicDetailAgreeStatu.setImageResource(R.mipmap.like_already);
            topicDetailNumber.setText(((StringUtils.strToInt(topicDetailNumber.getText().toString()) + 1) + ""));
        } else {
            agreeid = "0";
            mCbFavour.setChecked(false);
            int number = StringUtils.strToInt(mCbFavour.getText().toString()) - 1;
            mCbFavour.setText(number + "");
            topicDetailAgreeStatu.setImageResource(R.mipmap.like);
            topicDetailNumber.setText(((StringUtils.strToInt(topicDetailNumber.getText().toString()) - 1) + ""));
        }

    }

    //评论成功
    @Override
    public void addCommentSuccess() {

        mEtComment.setText("");
        hideSystemKeyBoard();
        topicDetailMask.setVisibility(View.GONE);
        topicDetailComment.setVisibility(View.GONE);
        imglist.clear();
        imglist.add("-1");
        commentTopiceImgAdpter.notifyDataSetChanged();
        mPresenter.getRefreshAllData();//请求全部回复
        mPresenter.getRefreshOnlyData();


        tv_send.setEnabled(true);
    }

    @Override
    public void loadAllData(TopicDetailEntity entity) {

        if(entity.getHidstatus()==0){
            hidstatus=1;
        }else{
            hidstatus=0;
        }
        topicDetailAllFragment.loadData(entity);
        // Whatever the lines above computed, the value kept after this method is the entity's own
        // hidstatus, which the avatar click requires to be 0.
        hidstatus=entity.getHidstatus();
        initData(entity);
        // Stored as text so the header like click can tell "0" (not liked) from any other value.
        agreeid = entity.getAgreeid() + "";
        //收藏动画
        colid = entity.getColid();
        // A null dycid keeps the previous cid rather than clearing it.
        if (entity.getDycid() != null) {
            cid = entity.getDycid();
        }
        topic_top_number.setText("全部评论:  "+entity.getTotal()+"条");
        // The collect button is drawn by reusing the success handlers, so a collected topic
        // replays the size animation on every load.
        if (colid > 0) {
            addcollectSuccess(dyid, colid + "");
        } else {
            delcollectSuccess(dyid);
        }

    }

    /**
     * Feeds the author-only page; unlike loadAllData, the header is not touched.
     */
    @Override
    public void loadOnlyData(TopicDetailEntity entity) {
        topicDetailOnlyFragment.loadData(entity);
    }

    @Override
    public void loadMoreAllData(TopicDetailEntity entity) {
        topicDetailAllFragment.loadMoreData(entity);
    }

    @Override
    public void loadMoreOnlyData(TopicDetailEntity entity) {
        topicDetailOnlyFragment.loadMoreData(entity);
    }

    /**
     * Exposes the presenter to callers outside the activity.
     */
    public TopicDetailPresenter getP() {
        return mPresenter;
    }


    //回复成功
    @Override
    public void addReplytSuccess() {
        if (replyDialog != null) {
            replyDialog.dismiss();
        }

        mPresenter.getRefreshAllData();//请求全部回复
        mPresenter.getRefreshOnlyData();
        tv_send.setEnabled(true);
    }

    //收藏成功
    @Override
    public void addcollectSuccess(String dyid, String colid) {
        // colid arrives as text and is parsed back into the int field that the collect click
        // tests; "0" would leave the button adding again. The animator's value is cast to float
        // for the text size, so MoveAnimate must produce Float values.
        this.colid = StringUtils.strToInt(colid);
        MoveAnimate.marginValueAnimator(topicDetailCollection, 18, 25, 18, 600, false, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                topicDetailCollection.setTextSize((float) animation.getAnimatedValue());
            }
        });
        topicDetailCollection.setTextColor(Color.argb(255, 255, 91, 86));
        topicDetailCollection.setText(getResources().getString(R.string.collection_already));
        setmRyRightIcon(R.drawable.icon_collection_true);
    }

    //取消收藏
    @Override
    public void delcollectSuccess(String dyid) {
        // Resetting colid to 0 makes the next collect tap call addcollect.
        this.colid = 0;
        topicDetailCollection.setTextColor(Color.argb(255, 31, 35, 41));
        topicDetailCollection.setText(getResources().getString(R.string.collection));
        setmRyRightIcon(R.drawable.icon_collection_false);
    }

    //举报成功
    @Override
    public void reportSuccess(String dyid, String comid, String reportid) {

        // A non-empty comid means a comment was reported, so the header's report box is left
        // alone. Otherwise the topic itself was reported, and the box is checked so it cannot be
        // reported again.
        if (StringUtils.isNotEmpty(comid)) {
            new TopicDetailEntity.ListBean().setComid(comid);
        } else {
            cb_report.setChecked(true);
            cb_report.setText("已举报");
        }
    }

    /**
     * 设置状态是想看楼主还是全部评论
     *
     * @param entity
     */
    @Override
    public void seethisSuccess(TopicDetailEntity entity) {
        // loadData has an empty body, so the visible result is the toast and the right-button
        // style chosen by setSeethis.
        loadData(entity);
        setSeethis(seethis);
    }

    /**
     * 删除评论
     *
     * @param type   0、全部评论  1、只看楼主
     * @param comid
     * @param just
     */
    @Override
    public void delCommentSuccess(int type, int comid, String just) {
        if (type == 0) {
            topicDetailAllFragment.deleComment(comid);
        } else {
            topicDetailOnlyFragment.deleComment(comid);
        }
    }

    //赞
    @Override
    public void dianzan(String dyid, String comid, int position, boolean notallow) {
        switch (seethis) {
            case 0:
                mPresenter.dianAllzan(dyid, comid, position, notallow);
                break;
            case 1:
                mPresenter.dianOnlyzan(dyid, comid, position, notallow);
                break;
        }
    }

    //点赞
    public void dianAllzan(String dyid, String comid, int position, boolean notallow) {
        //执行赞操作
        mPresenter.dianAllzan(dyid, comid, position, notallow);
    }

    //点赞
    public void dianOnlyzan(String dyid, String comid, int position, boolean notallow) {
        //执行赞操作
        mPresenter.dianOnlyzan(dyid, comid, position, notallow);
    }

    //点击外部 edittext 隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (Utility.isShouldHideInput(mEtComment, ev)) {
            hideSystemKeyBoard();
        }
        return super.dispatchTouchEvent(ev);
    }

    //添加回复
    public void addReply(String dyid, String replyuid) {
        replyDialog = new ReplyDialog(this, this, dyid, replyuid);
    }

    /**
     * 回复
     *
     * @param replytext
     * @param dyid
     */
    @Override
    public void dialogReply(String replytext, String dyid, List<String> list, Boolean bln) {
        mPresenter.addcomment(list, this.dyid, replytext, dyid, bln);
    }

    /**
     * Copies the current image list of the grid or reply dialog, checks its size, strips the "-1"
     * entry and opens the photo picker. The picker receives the already chosen paths with a cap of
     * 9. The size check counts the "-1" entry too: a list of 10 entries is allowed, while 11 stops
     * with a toast.
     */
    public void selectImg(int requestCode) {
        List<String> imgLists = new ArrayList<>();
        if (requestCode == SELECT_COMMENT_IMG) {
            imgLists.addAll(commentTopiceImgAdpter.getList());
            if (imgLists.size() > 10) {
                ToastUtils.showToast("最多只能选择9张图片");
                return;
            }
        } else {
            // Any request code other than SELECT_COMMENT_IMG reads from replyDialog, so this
            // branch needs addReply to have run first.
            imgLists.addAll(replyDialog.adpter.getList());
            if (imgLists.size() > 10) {
                ToastUtils.showToast("最多只能选择9张图片");
                return;
            }
        }

        // List.remove(Object) drops only the first "-1" found, and does nothing if none is
        // present.
        imgLists.remove("-1");
        Intent intent = new Intent(mActivity, PhotoWallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IntentBundleKey.DATA, (ArrayList<String>) imgLists);
        bundle.putInt(IntentBundleKey.SELECTCOUNT, 9);
        intent.putExtra(IntentBundleKey.DATA, bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A null intent returns without changes, for example when the picker closes without a result.
     * Otherwise the "paths" list is inserted into the grid or dialog that matches the request
     * code. resultCode is not checked; only the presence of data matters.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_COMMENT_IMG) {
            if (data == null)
                return;
            ArrayList<String> lists = data.getStringArrayListExtra("paths");
            commentTopiceImgAdpter.insetData(lists);

        } else if (requestCode == SELECT_COMMENT_IMG_REPALY) {
            if (data == null)
                return;
            ArrayList<String> lists = data.getStringArrayListExtra("paths");
            replyDialog.adpter.insetData(lists);
        }

    }

    @Override
    public void getReportInfo(String dyid, String comid, StringKey key) {
        // Sends the report reason chosen in ReportDialog. A null comid reports the topic;
        // otherwise it reports that comment.
        mPresenter.report(dyid, comid, key.getValues());

    }


    /**
     * 设置状态 是想看楼主还是全部评论
     *
     * @param seethis
     */
    private void setSeethis(int seethis) {

        if (seethis == 0) {

            ToastUtils.showToast("查看全部");
            setmTvRightBac(R.drawable.bac_border_yellow);
            setmTvRightColor(R.color.color_yellow_f39);
        } else {
            ToastUtils.showToast("只看楼主");
            setmTvRightBac(R.color.color_yellow_f39);
            setmTvRightColor(R.color.white);
        }
    }


    /**
     * Text of the last comment sent; sendComment writes it.
     */
    private String content;
    /**
     * Read by the avatar click, which opens the author page only when it is 0; set from the entity
     * in loadAllData.
     */
    private int hidstatus;
    /**
     * Preview list handed to PreImageActivity. It is separate from imglist, which holds the
     * comment attachments.
     */
    List<PreImageHolder> imageList = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // On a 1000 result, read permission re-initialises the app loader and opens the image
            // panel with the keyboard and focus in the comment box. If permission is refused, the
            // whole screen closes.
            case 1000:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    AppInitLoader.getInstance(this).config();
                    showSystemKeyBoard();
                    ly_add_img.setVisibility(View.VISIBLE);
                    mEtComment.requestFocus();

                } else {
                    finish();
                }
                break;
        }
    }

}

/*
 * Runs the elephant manor screen. initViews creates the presenter and asks it for data. Its
 * loadData callback fills the clothes grid and shows up to five reward bubbles at random spots,
 * queuing the rest. It then loads the three outfit images before refreshElephant chooses between
 * the elephant, the collect panel or the task list. Tapping a bubble asks the presenter to collect
 * that reward and brings the next queued one on screen. The collect button starts a frame
 * animation and a background progress run; when that run ends it posts a message that fades the
 * overlay and reveals the elephant. The clothes panel holds two ids: the saved pack in elepackid
 * and a pending choice in elepackBean. Save sends the pending choice, and closing the panel
 * restores the saved one in the adapter. Coming back from another screen reloads the data, or
 * closes the screen when there is no signed-in user.
 */
package com.ralsazo.ui.oilfarm;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralsazo.R;
import com.ralsazo.adpter.ElephantClothesAdapter;
import com.ralsazo.bean.ChangeClothesBean;
import com.ralsazo.bean.ManorBean;
import com.ralsazo.bean.User;
import com.ralsazo.presenter.ElephantManorPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.DeviceUtils;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.ElephantManorView;
import com.ralsazo.widget.ManorWaterView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.MyCloud;
import com.ralsazo.widget.MyGridview;
import com.ralsazo.widget.RotatingCircleView;
import com.ralsazo.widget.WaterContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 小象庄园
 */
public class SmallElephantEstateActivity extends BaseActivtiy implements ElephantManorView {
    @BindView(R.id.elephant_back)
    TextView elephantBack;
    @BindView(R.id.elephant_number)
    TextView elephantNumber;
    @BindView(R.id.elephant_estate_clothes_close)
    TextView elephantEstateClothesClose;
    @BindView(R.id.small_elephant_clothes_list)
    MyGridview smallElephantClothesList;
    @BindView(R.id.small_elephant_clothes_save)
    TextView smallElephantClothesSave;
    @BindView(R.id.small_elephant_perform_holder)
    RelativeLayout smallElephantPerformHolder;
    @BindView(R.id.elephant_estate_clothes_holder)
    RelativeLayout elephantEstateClothesHolder;
    @BindView(R.id.elephant_estate_clothes)
    LinearLayout elephantEstateClothes;
    @BindView(R.id.elephant_estate_logo)
    RotatingCircleView elephantEstateLogo;
    @BindView(R.id.elephant_my_head)
    MyCircleImageView elephantMyHead;
    @BindView(R.id.elephant_menu_holder)
    RelativeLayout elephantMenuHolder;
    @BindView(R.id.elephant_water_container)
    WaterContainer elephantWaterContainer;
    @BindView(R.id.elephant_menu_one)
    ImageView elephantMenuOne;
    @BindView(R.id.elephant_menu_two)
    ImageView elephantMenuTwo;
    @BindView(R.id.elephant_menu_three)
    ImageView elephantMenuThree;
    @BindView(R.id.elephant_menu_four)
    ImageView elephantMenuFour;
    @BindView(R.id.elephant_click_hand)
    ImageView elephantClickHand;
    @BindView(R.id.elephant_tree_one)
    ImageView elephantTreeOne;
    @BindView(R.id.elephant_tree_two)
    ImageView elephantTreeTwo;
    @BindView(R.id.elephant_tree_three)
    ImageView elephantTreeThree;
    @BindView(R.id.elephant_tree_four)
    ImageView elephantTreeFour;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.elephant_estate_mask)
    View elephantEstateMask;
    @BindView(R.id.elephant_notice_holder)
    LinearLayout elephantNoticeHolder;
    @BindView(R.id.my_view_elephant_body)
    ImageView myViewElephantBody;
    @BindView(R.id.my_view_elephant_hat)
    ImageView myViewElephantHat;
    @BindView(R.id.my_view_elephant_glass)
    ImageView myViewElephantGlass;
    @BindView(R.id.my_view_elephant_eyes)
    ProgressBar myViewElephantEyes;
    @BindView(R.id.my_view_elephant_nose)
    ImageView myViewElephantNose;
    @BindView(R.id.my_view_elephant_holder)
    RelativeLayout myViewElephantHolder;
    @BindView(R.id.my_view_elephant_cloud_one)
    MyCloud myViewElephantCloudOne;
    @BindView(R.id.my_view_elephant_cloud_two)
    MyCloud myViewElephantCloudTwo;
    @BindView(R.id.my_view_elephant_cloud_three)
    MyCloud myViewElephantCloudThree;
    @BindView(R.id.my_view_elephant_cloud_four)
    MyCloud myViewElephantCloudFour;
    @BindView(R.id.my_view_elephant_cloud_five)
    MyCloud myViewElephantCloudFive;
    @BindView(R.id.elephant_get)
    TextView elephantGet;
    @BindView(R.id.elephant_presenter_holder)
    RelativeLayout elephantPresenterHolder;
    @BindView(R.id.elephant_house)
    ImageView elephantHouse;
    @BindView(R.id.iv_elephant_load)
    ImageView ivElephantLoad;
    /**
     * Loading overlay shown while the elephant is being collected. Its click case does nothing,
     * but having a listener makes it clickable, so it takes taps instead of letting them reach the
     * views beneath.
     */
    @BindView(R.id.elephant_catch_holder)
    LinearLayout elephantCatchHolder;
    @BindView(R.id.elephant_estate_show)
    LinearLayout elephantEstateShow;
    @BindView(R.id.elephant_grass)
    ImageView elephantGrass;
    @BindView(R.id.elephant_top)
    RelativeLayout elephantTop;
    @BindView(R.id.elephant_not_presenter)
    ImageView elephantNotPresenter;
    @BindView(R.id.elephant_task_pic_one)
    ImageView elephantTaskPicOne;
    @BindView(R.id.elephant_task_one)
    LinearLayout elephantTaskOne;
    @BindView(R.id.elephant_task_pic_two)
    ImageView elephantTaskPicTwo;
    @BindView(R.id.elephant_task_two)
    LinearLayout elephantTaskTwo;
    @BindView(R.id.elephant_task_holder)
    RelativeLayout elephantTaskHolder;
    @BindView(R.id.bac_elephant_notice_cancel)
    TextView bacElephantNoticeCancel;
    @BindView(R.id.bac_elephant_notice_sure)
    TextView bacElephantNoticeSure;

    AlertDialog.Builder builder;
    AlertDialog dialog = null;

    private Random randomX = new Random();//用来生成坐标的随机数（x轴）
    private Random randomY = new Random();//用来生成坐标的随机数（y轴）
    /**
     * True while the clothes panel is open. openCloseClothes flips it and picks the animation
     * direction from its old value.
     */
    private boolean isOpen = false;
    /**
     * Horizontal range for bubble x positions: display width less 100 dp, set in initViews. A
     * bubble's x is randomX.nextInt(screenwidth), so it falls in 0 .. screenwidth - 1.
     */
    private int screenwidth;
    /**
     * Vertical range for bubbles: half the display height less 200 dp. A bubble's y is a random
     * value below this plus a further 100 dp.
     */
    private int screenheight;
    private int currentNumber = 0;
    private String wechatUrl;//公众号链接

    /**
     * Data behind the clothes grid. loadData builds the adapter only while this list is empty, so
     * it is filled once, on the first load that carries packs.
     */
    private List<ManorBean.InfoBean.ElepackBean> clothesList;
    private ElephantClothesAdapter elephantClothesAdapter;
    /**
     * Pending outfit. loadData resets it to the server's current outfit and switchClothes
     * overwrites it with the user's pick; the save button sends its id.
     */
    private ManorBean.InfoBean.ElepackBean elepackBean;
    /**
     * Pack id last confirmed by the server, through loadData or changeScuess. Closing the panel or
     * the notice resets the adapter's selection to it.
     */
    private String elepackid;


    /**
     * Outfit image URLs from the latest loadData, each an empty string until then.
     */
    private String hatUrl = "";
    private String bodyUrl = "";
    private String glassUrl = "";
    private ElephantManorPresenter elephantManorPresenter;
    /**
     * Rewards currently shown as bubbles, at most five. A bubble click removes the first entry
     * with the same etype.
     */
    private List<ManorBean.InfoBean.RewardlistBean> list;
    /**
     * Rewards waiting for a free bubble slot, in server order. Each bubble click moves the head of
     * this list into list.
     */
    private List<ManorBean.InfoBean.RewardlistBean> list1;
    private int status = 0;//区别是在界面里面刷数据还是从其他界面回到这个界面
    /**
     * Message code the progress run posts to handler when the bar reaches 100.
     */
    private static final int GET_ELEPHANT = 100;
    /**
     * Created in initViews, so its messages run on the looper of the thread that ran initViews,
     * which is the thread that may touch these views.
     */
    private Handler handler;

    /**
     * This Thread is never started itself. Each tap on the elephant_get button runs its body on a
     * new Thread, so the progress run can happen again in the same instance of this activity.
     */
    private Thread showProgress; // 领取小象时推进进度条

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_small_elephant_estate;
    }

    @Override
    protected void initViews() {
        // Starts empty and is filled by loadData; the save button reads its id.
        elepackBean = new ManorBean.InfoBean.ElepackBean();
        WindowManager wm = (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        clothesList = new ArrayList<>();
        // Example: a 1080 x 1920 px display at density 3 gives screenwidth 1080 - 300 = 780 and
        // screenheight 960 - 600 = 360. Bubbles then land at x 0..779 and y 300..659.
        screenwidth = width - ScreenUtil.dip2px(this, 100);
        screenheight = height / 2 - ScreenUtil.dip2px(this, 200);


        // mActivity is the context that the fromToActivity calls in onClick use.
        mActivity = this;
        elephantBack.setTypeface(iconfont);
        elephantEstateClothesClose.setTypeface(iconfont);
        elephantManorPresenter = new ElephantManorPresenter(this);
        // loadData uses list, list1 and the adapter, which are set up further down this method, so
        // it relies on the presenter's callback arriving after initViews returns.
        elephantManorPresenter.getData();
        this.builder = new AlertDialog.Builder(this, R.style.MyDialog);
        dialog = builder.create();
        // Starts the endless sway of the nose view; see setElephantMove.
        setElephantMove(myViewElephantNose);
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        // A transparent selector removes the grid's default press highlight.
        smallElephantClothesList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only GET_ELEPHANT is handled; any other message code is ignored.
                if (msg.what == GET_ELEPHANT) {

                    // Fades the loading overlay from opacity 1 to 0 over 500 ms at a constant
                    // rate.
                    ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.0f);
                    va.setDuration(500);
                    va.setInterpolator(new LinearInterpolator());
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float curentHeight = (float) animation.getAnimatedValue();
                            elephantCatchHolder.setAlpha(curentHeight);
                            // With a linear fade, alpha drops under 0.2 at about 400 ms. The
                            // overlay is removed from layout then, before it is fully transparent,
                            // so it stops taking taps early.
                            if (curentHeight < 0.2d) {
                                elephantCatchHolder.setVisibility(View.GONE);
                            }
                        }
                    });
                    va.start();

                    // Reveals the elephant with the same visibility changes as refreshElephant's
                    // born case, except that the task holder is not touched here.
                    myViewElephantHolder.setVisibility(View.VISIBLE);
                    myViewElephantEyes.setVisibility(View.VISIBLE);
                    myViewElephantNose.setVisibility(View.VISIBLE);
                    elephantMenuThree.setVisibility(View.VISIBLE);
                    elephantPresenterHolder.setVisibility(View.GONE);

                }
            }
        };


        this.showProgress = new Thread() {
            @Override
            public void run() {
                // The local counter goes from 0 to 100 in steps of one with a 15 ms sleep each, so
                // the bar fills in about 1.5 s. The message is sent on the pass after the bar
                // reaches 100, and then the run returns.
                int progress = 0;
                while (progress <= 100) {
                    if (progress == 100) {

                        Message msg = new Message();
                        msg.what = GET_ELEPHANT;
                        handler.sendMessage(msg);
                        return;
                    }
                    progress++;

                    try {
                        /**
                         * 调整进度从而调整加载的速度
                         */
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts that sleep short; counting goes on.
                        e.printStackTrace();
                    }
                    // The local counter shadows the ProgressBar field named progress, so the field
                    // is reached through the outer instance.
                    SmallElephantEstateActivity.this.progress.setProgress(progress);
                }
            }
        };
    }


    @Override
    protected void initListener() {
        // Each view registered here sends its clicks to onClick, which dispatches on the view id.
        elephantBack.setOnClickListener(this);
        elephantTreeOne.setOnClickListener(this);
        elephantTreeTwo.setOnClickListener(this);
        elephantTreeThree.setOnClickListener(this);
        elephantTreeFour.setOnClickListener(this);
        elephantMenuThree.setOnClickListener(this);
        elephantMenuTwo.setOnClickListener(this);
        elephantEstateMask.setOnClickListener(this);
        bacElephantNoticeCancel.setOnClickListener(this);
        bacElephantNoticeSure.setOnClickListener(this);
        elephantMenuFour.setOnClickListener(this);
        elephantMenuOne.setOnClickListener(this);
        elephantGet.setOnClickListener(this);
        elephantTaskOne.setOnClickListener(this);
        elephantTaskTwo.setOnClickListener(this);
        elephantCatchHolder.setOnClickListener(this);
        smallElephantClothesSave.setOnClickListener(this);
        elephantEstateClothesClose.setOnClickListener(this);
    }


    /**
     * Shows the notice above a mask. A tap on the mask or on cancel hides both, and sure opens
     * sign-in.
     */
    public void openNotice() {
        elephantEstateMask.setVisibility(View.VISIBLE);
        elephantNoticeHolder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records that the screen left the foreground, so the next onResume reloads the data.
        status = 1;
    }


    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();

        // Skipped on the first resume after creation, because status is still 0 and initViews has
        // already requested the data.
        if (status == 1) {
            status = 0;
            User user = UserUtil.getUser();
            // Without a user or uid the screen closes instead of reloading.
            if (user == null || user.getUid() == null) {
                finish();
            } else {
                elephantManorPresenter.getData();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.elephant_back:
                finish();
                break;
            case R.id.elephant_tree_one:
                setTreeMove(elephantTreeOne);
                break;
            case R.id.elephant_tree_two:
                setTreeMove(elephantTreeTwo);
                break;
            case R.id.elephant_tree_three:
                setTreeMove(elephantTreeThree);
                break;
            case R.id.elephant_tree_four:
                setTreeMove(elephantTreeFour);
                break;
            case R.id.elephant_menu_two:
                Intent intent = new Intent(this, ElephantStrategyActivity.class);
                // wechatUrl stays null until the first loadData sets it from subwxurl.
                intent.putExtra("wechatUrl", wechatUrl);
                startActivity(intent);
                break;
            case R.id.elephant_get:
                // Asks the server to create the elephant. Without waiting for the reply, it starts
                // the frame animation, shows the overlay and begins the roughly 1.5 s progress run
                // whose end message reveals the elephant.
                elephantManorPresenter.toBornElephant();
                ivElephantLoad.setImageResource(R.drawable.elephant);
                AnimationDrawable anim = (AnimationDrawable) ivElephantLoad.getDrawable();
                anim.start();
                elephantCatchHolder.setVisibility(View.VISIBLE);
                // The fields used by the progress body are read when it runs, so each tap starts a
                // fresh count from 0.
                new Thread(showProgress).start();
                break;
            case R.id.elephant_menu_three:
                openCloseClothes();
                Glide.with(this).load(bodyUrl);
                Glide.with(this).load(hatUrl);
                Glide.with(this).load(glassUrl);

                break;
            case R.id.elephant_menu_four:
                fromToActivity(mActivity, SignInActivity.class);
                break;
            case R.id.elephant_estate_mask:
                elephantEstateMask.setVisibility(View.GONE);
                elephantNoticeHolder.setVisibility(View.GONE);
                // Tapping the mask also drops any unsaved pick in the clothes grid, by resetting
                // the adapter to the saved id.
                elephantClothesAdapter.setElepackid(elepackid);
                break;
            case R.id.bac_elephant_notice_sure:
                fromToActivity(mActivity, SignInActivity.class);
                break;
            case R.id.bac_elephant_notice_cancel:
                elephantEstateMask.setVisibility(View.GONE);
                elephantNoticeHolder.setVisibility(View.GONE);
                // Cancel does the same as a tap on the mask: it hides the notice and restores the
                // saved selection.
                elephantClothesAdapter.setElepackid(elepackid);
                break;
            case R.id.elephant_menu_one:
                Intent intentOne = new Intent(this, GrowthValueActivity.class);
                startActivity(intentOne);
                break;
            case R.id.elephant_task_two:
                Intent intentTwo = new Intent(this, MyWebViewActivity.class);
                // Opens the same link as the strategy page, in the web view, with
                // ?platform=android appended.
                intentTwo.putExtra("url", wechatUrl + "?platform=android");
                startActivity(intentTwo);
                break;
            case R.id.elephant_task_one:
                fromToActivity(mActivity, ResumeOnlineActivity.class);
                break;
            // No action; the overlay only blocks taps to the views beneath it while loading.
            case R.id.elephant_catch_holder:
                break;
            //小象装备
            case R.id.small_elephant_clothes_save:
                Log.d("smallElephantClothes", elepackBean.getElepackid());
                // Stays disabled until changeScuess or loadFail re-enables it, so further taps
                // send no request while one is pending.
                smallElephantClothesSave.setEnabled(false);
                elephantManorPresenter.changeClothes(elepackBean.getElepackid());
                break;
            case R.id.elephant_estate_clothes_close:
                // Discards an unsaved pick by restoring the saved id in the adapter before the
                // panel closes.
                elephantClothesAdapter.setElepackid(elepackid);
                openCloseClothes();
                Glide.with(this).load(bodyUrl);
                Glide.with(this).load(hatUrl);
                Glide.with(this).load(glassUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 装备的开关
     */
    private void openCloseClothes() {
        int currentHeight;
        int finalHeight;
        // Closing: the menu and bubbles are shown at once and the panel shrinks from 350 dp to 0
        // over 300 ms. Opening does the reverse: it hides them first and then grows the panel.
        if (isOpen) {
            elephantMenuHolder.setVisibility(View.VISIBLE);
            elephantWaterContainer.setVisibility(View.VISIBLE);
            currentHeight = ScreenUtil.dip2px(this, 350);
            finalHeight = 0;
            isOpen = false;
        } else {
            elephantMenuHolder.setVisibility(View.GONE);
            elephantWaterContainer.setVisibility(View.GONE);
            currentHeight = 0;
            finalHeight = ScreenUtil.dip2px(this, 350);
            isOpen = true;
        }
        ValueAnimator va = ValueAnimator.ofInt(currentHeight, finalHeight);
        va.setDuration(300);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (int) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) elephantEstateClothesHolder.getLayoutParams();
                lp.height = currentHeight;
                // precent is the open fraction, 0 when closed and 1 when fully open. For example,
                // a height of 175 dp gives 0.5.
                float precent = (float) currentHeight / ScreenUtil.dip2px(SmallElephantEstateActivity.this, 350);
                // The top margin moves from -38 dp when closed to -100 dp when open. At precent
                // 0.5 it is -38 - 31 = -69 dp, so the panel slides up as it grows.
                lp.setMargins(0, (int) (-ScreenUtil.dip2px(SmallElephantEstateActivity.this, 38) + precent * -ScreenUtil.dip2px(SmallElephantEstateActivity.this, 62)), 0, 0);
                elephantEstateClothesHolder.setLayoutParams(lp);
            }
        });
        va.start();
    }

    /**
     * 设置大树抖动
     */
    public void setTreeMove(View view) {
        // Nine keyframes over 1500 ms give eight steps of about 187 ms each. The peaks shrink from
        // 20% to 15%, 10% and 5% taller, so the tree settles back at its normal height.
        float[] yPosition = new float[]{1.0f, 1.2f, 1.0f, 1.15f, 1.0f, 1.1f, 1.0f, 1.05f, 1.0f};//y轴震动
        ObjectAnimator ny = ObjectAnimator.ofFloat(view, "scaleY", yPosition);
        ny.setDuration(1500);
        ny.start();
    }

    /**
     * 设置小象的陀螺旋转
     */
    private void setElephantMove(View view) {
        if (view != null) {
            // Rotates between 0 and 3 degrees, pivoting at 1% of the view's own width and height,
            // which is close to its top-left corner.
            RotateAnimation yrotate = new RotateAnimation(0, 3, Animation.RELATIVE_TO_SELF, 0.01f, Animation.RELATIVE_TO_SELF, 0.01f);
            // CycleInterpolator(1) yields sin(2πt), which runs 0, 1, 0, -1, 0. Each 4 s loop
            // therefore sways the view from +3 to -3 degrees and back.
            yrotate.setInterpolator(new CycleInterpolator(1));
            yrotate.setDuration(4000);
            yrotate.setRepeatCount(Animation.INFINITE);
            yrotate.setFillAfter(true);
            view.startAnimation(yrotate);
        }
    }


    /**
     * 动态加载子View
     */

    private void addChildView(final Context context, final WaterContainer relative, final int index, final int posx, final int posy, final ManorBean.InfoBean.RewardlistBean rewardlistBean) {

        // The delay is index - 1 ms: index 1 posts with no delay and index 5 after 4 ms, so
        // bubbles are added in index order.
        relative.postDelayed(new Runnable() {

            @Override

            public void run() {
                // Each bubble is a 50 dp square.
                int width = (int) DeviceUtils.dpToPixel(context, 50);
                int height = (int) DeviceUtils.dpToPixel(context, 50);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
                final ManorWaterView manorWaterView = new ManorWaterView(context);
                manorWaterView.setPosition(index, posx, posy);
                manorWaterView.setLayoutParams(lp);
                manorWaterView.setReWard(rewardlistBean);
                manorWaterView.setOnManorWaterClick(new ManorWaterView.ManorWaterClick() {
                    @Override
                    public void click(ManorBean.InfoBean.RewardlistBean rewardlistBean) {
                        manorWaterView.setEnabled(false);
                        elephantManorPresenter.extractOil(rewardlistBean.getEtype());
                        // Only the first entry with a matching etype is removed, so rewards that
                        // share an etype leave one per click.
                        for (int i = 0; i < list.size(); i++) {
                            if (rewardlistBean.getEtype().equals(list.get(i).getEtype())) {
                                list.remove(i);
                                break;
                            }
                        }
                        // While list1 has items, each click adds one back to list, so list empties
                        // only after list1 is used up. At that point every bubble is cleared from
                        // the container.
                        if (list == null || list.size() == 0) {
                            elephantWaterContainer.removeAllViews();
                        }
                        if (list1 != null && list1.size() > 0) {
                            list.add(list1.get(0));
                            // The replacement gets index 1, so it is posted with no delay, at a
                            // new random spot in the same range loadData uses.
                            addChildView(SmallElephantEstateActivity.this, elephantWaterContainer, 1, randomX.nextInt(screenwidth), randomY.nextInt(screenheight) + ScreenUtil.dip2px(SmallElephantEstateActivity.this, 100), list1.get(0));
                            list1.remove(0);
                        }

                    }
                });
                relative.setChildPosition(posx, posy);
                relative.addView(manorWaterView);
            }

        }, (index - 1) * 1);

    }

    @Override
    public void loadData(ManorBean data) {
        // The adapter is built only while clothesList is still empty. When the server sends no
        // packs the list stays empty, so every load builds a new adapter; otherwise later loads
        // reuse it and only update ids and defaults.
        if (clothesList != null) {
            if (clothesList.size() == 0) {
                elephantClothesAdapter = new ElephantClothesAdapter(this, clothesList, iconfont, data.getInfo().getElephant().getElepackid());
                smallElephantClothesList.setAdapter(elephantClothesAdapter);
                if (data.getInfo().getElepack() != null && data.getInfo().getElepack().size() > 0) {

                    clothesList.addAll(data.getInfo().getElepack());
                    elephantClothesAdapter.notifyDataSetChanged();

                }
            }
        }
        wechatUrl = data.getInfo().getSubwxurl();
        elepackid = data.getInfo().getElephant().getElepackid();
        elephantClothesAdapter.setElepackid(data.getInfo().getElephant().getElepackid());
        SV.show(elephantNumber, data.getInfo().getElephant().getGrowvalue());
        hatUrl = data.getInfo().getElephant().getHaturl();
        bodyUrl = data.getInfo().getElephant().getBodyurl();
        glassUrl = data.getInfo().getElephant().getGlassesurl();

        // Resets the pending outfit to the server's current one, dropping any unsaved pick.
        elepackBean.setElepackid(data.getInfo().getElephant().getElepackid());
        elepackBean.setBodyurl(data.getInfo().getElephant().getBodyurl());
        elepackBean.setHaturl(data.getInfo().getElephant().getHaturl());
        elepackBean.setGlassesurl(data.getInfo().getElephant().getGlassesurl());

        elephantClothesAdapter.setDefaultUrl(data.getInfo().getDefault_haturl(), data.getInfo().getDefault_bodyurl(), data.getInfo().getDefault_glassesurl());
        elephantClothesAdapter.setElepackid(data.getInfo().getElephant().getElepackid());
        // Both task buttons are re-enabled here; refreshElephant disables any whose task is
        // already done.
        elephantTaskOne.setEnabled(true);
        elephantTaskTwo.setEnabled(true);

        // Bubbles and both reward queues are rebuilt from scratch on every load, which also clears
        // the previous screen's bubbles.
        elephantWaterContainer.removeAllViews();
        list.clear();
        list1.clear();
        if (data.getInfo().getRewardlist() != null && data.getInfo().getRewardlist().size() > 0) {
            // More than four rewards: the first five become bubbles and the rest wait in list1.
            // For example, 8 rewards give 5 bubbles and 3 queued; 3 rewards give 3 bubbles and an
            // empty queue.
            if (data.getInfo().getRewardlist().size() > 4) {
                for (int i = 0; i < 5; i++) {
                    list.add(data.getInfo().getRewardlist().get(i));
                    addChildView(this, elephantWaterContainer, i + 1, randomX.nextInt(screenwidth), randomY.nextInt(screenheight) + ScreenUtil.dip2px(this, 100), data.getInfo().getRewardlist().get(i));
                }
                for (int i = 5; i < data.getInfo().getRewardlist().size(); i++) {
                    list1.add(data.getInfo().getRewardlist().get(i));
                }
            } else {
                for (int i = 0; i < data.getInfo().getRewardlist().size(); i++) {
                    list.add(data.getInfo().getRewardlist().get(i));
                    addChildView(this, elephantWaterContainer, i + 1, randomX.nextInt(screenwidth), randomY.nextInt(screenheight) + ScreenUtil.dip2px(this, 100), data.getInfo().getRewardlist().get(i));
                }
            }
        }

        // A null or empty avatar URL falls back to the bundled anonymous image.
        if (data.getInfo().getAvatarurl() == null || data.getInfo().getAvatarurl().equals("")) {
            Glide.with(this).load(R.drawable.anonymous).into(elephantMyHead);
        } else {
            Glide.with(this).load(data.getInfo().getAvatarurl()).into(elephantMyHead);
        }
        // One-element arrays let the Glide callbacks, which can only capture effectively final
        // locals, store their bitmaps and share one count of finished loads.
        final Bitmap[] bodyBitmap = new Bitmap[1];
        final Bitmap[] hatBitmap = new Bitmap[1];
        final Bitmap[] glassBitmap = new Bitmap[1];
        final int[] number = {0};
        // totalNumber counts the non-empty URLs, from 0 to 3. refreshElephant runs only on the
        // callback that brings the number of finished loads up to that count. The three parts are
        // then applied together, whatever order they arrive in. These getters must not return
        // null, because equals is called on them directly.
        int totalNumber = 0;
        if (!data.getInfo().getElephant().getBodyurl().equals("")) {
            totalNumber = totalNumber + 1;
        }
        if (!data.getInfo().getElephant().getHaturl().equals("")) {
            totalNumber = totalNumber + 1;
        }
        if (!data.getInfo().getElephant().getGlassesurl().equals("")) {
            totalNumber = totalNumber + 1;
        }
        final int finalTotalNumber = totalNumber;
        // With no URLs, no callback would ever count up to zero, so the elephant is refreshed at
        // once, with all three images cleared.
        if (finalTotalNumber == 0) {
            refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
        }
        // All three loads are started even when a URL is empty; such loads fail and their failure
        // callbacks skip counting.
        Glide.with(this)
                .load(data.getInfo().getElephant().getBodyurl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                number[0] = number[0] + 1;
                bodyBitmap[0] = resource;
                if (finalTotalNumber == number[0]) {
                    refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // An empty URL was never counted in totalNumber, so its failure must not count
                // either. A failed real URL still counts, and its part is left with a null bitmap.
                if (!data.getInfo().getElephant().getBodyurl().equals("")) {
                    number[0] = number[0] + 1;
                    if (finalTotalNumber == number[0]) {
                        refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
                    }
                }
            }
        });
        Glide.with(this)
                .load(data.getInfo().getElephant().getHaturl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                number[0] = number[0] + 1;
                hatBitmap[0] = resource;
                if (finalTotalNumber == number[0]) {
                    refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
                }

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (!data.getInfo().getElephant().getHaturl().equals("")) {
                    number[0] = number[0] + 1;
                    if (finalTotalNumber == number[0]) {
                        refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
                    }
                }
            }
        });
        Glide.with(this)
                .load(data.getInfo().getElephant().getGlassesurl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                number[0] = number[0] + 1;
                glassBitmap[0] = resource;
                if (finalTotalNumber == number[0]) {
                    refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
                }

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (!data.getInfo().getElephant().getGlassesurl().equals("")) {
                    number[0] = number[0] + 1;
                    if (finalTotalNumber == number[0]) {
                        refreshElephant(bodyBitmap, hatBitmap, glassBitmap, data);
                    }
                }
            }
        });
    }


    private void refreshElephant(Bitmap[] bodyBitmap, Bitmap[] hatBitmap, Bitmap[] glassBitmap, ManorBean data) {
        // A null bitmap clears the matching image view, so a part that failed or has no URL shows
        // nothing.
        myViewElephantBody.setImageBitmap(bodyBitmap[0]);
        myViewElephantHat.setImageBitmap(hatBitmap[0]);
        myViewElephantGlass.setImageBitmap(glassBitmap[0]);
        // iscanborn "1" with isborn "1" shows the elephant and hides the collect panel and tasks.
        // iscanborn "1" alone shows the collect panel. Any other value shows the two tasks, each
        // disabled and marked done when its flag is "1". These strings must be non-null, because
        // equals is called on them directly.
        if (data.getInfo().getIscanborn().equals("1")) {
            if (data.getInfo().getIsborn().equals("1")) {
                myViewElephantHolder.setVisibility(View.VISIBLE);
                myViewElephantEyes.setVisibility(View.VISIBLE);
                myViewElephantNose.setVisibility(View.VISIBLE);
                elephantMenuThree.setVisibility(View.VISIBLE);
                elephantPresenterHolder.setVisibility(View.GONE);
                elephantTaskHolder.setVisibility(View.GONE);
            } else {
                elephantPresenterHolder.setVisibility(View.VISIBLE);
            }
        } else {
            elephantTaskHolder.setVisibility(View.VISIBLE);
            if (data.getInfo().getIsimproveresume().equals("1")) {
                elephantTaskOne.setEnabled(false);
                elephantTaskPicOne.setImageResource(com.ralsazo.R.mipmap.resume_success);
            }
            if (data.getInfo().getIssubwx().equals("1")) {
                elephantTaskTwo.setEnabled(false);
                elephantTaskPicTwo.setImageResource(com.ralsazo.R.mipmap.wechat_success);
            }
        }
    }

    @Override
    public void loadFail() {
        // Re-enables the save button that the save click disabled.
        smallElephantClothesSave.setEnabled(true);
    }

    @Override
    public void extractOilScuess(ManorBean data) {
        // Only a toast is shown; the tapped bubble was already handled in its click listener.
        ToastUtils.showToast("成功收取奖励");
    }

    @Override
    public void extractOilAllScuess(ManorBean data) {

    }

    @Override
    public void changeScuess(ChangeClothesBean data) {
        // The server's id becomes the saved one, so later closes of the panel keep this outfit
        // selected.
        elephantClothesAdapter.setElepackid(data.getInfo().getElepackid());
        elepackid = data.getInfo().getElepackid();
        smallElephantClothesSave.setEnabled(true);
        ToastUtils.showToast("更换小象成功!");
    }

    @Override
    public void BornElephantScuess(ManorBean data) {

        // Reveals the elephant once the server confirms. The progress handler makes similar
        // changes on its own schedule, whichever comes first.
        myViewElephantHolder.setVisibility(View.VISIBLE);
        elephantMenuThree.setVisibility(View.VISIBLE);
        elephantPresenterHolder.setVisibility(View.GONE);
        elephantTaskHolder.setVisibility(View.GONE);
    }


    public void switchClothes(ManorBean.InfoBean.ElepackBean elepackBean) {
        // Copies the fields into the existing elepackBean instead of keeping the passed object,
        // then previews the three images. elepackid is left unchanged, so closing without saving
        // restores the old selection in the adapter.
        this.elepackBean.setElepackid(elepackBean.getElepackid());
        this.elepackBean.setBodyurl(elepackBean.getBodyurl());
        this.elepackBean.setHaturl(elepackBean.getHaturl());
        this.elepackBean.setGlassesurl(elepackBean.getGlassesurl());
        Glide.with(this).load(this.elepackBean.getBodyurl()).into(myViewElephantBody);
        Glide.with(this).load(this.elepackBean.getHaturl()).into(myViewElephantHat);
        Glide.with(this).load(this.elepackBean.getGlassesurl()).into(myViewElephantGlass);
    }


    public void checkStatus(boolean b) {
        // true enables save with dark text on a yellow background; false disables it with light
        // grey text on a grey background.
        if (b) {
            smallElephantClothesSave.setEnabled(true);
            smallElephantClothesSave.setTextColor(Color.argb(255, 73, 74, 77));
            smallElephantClothesSave.setBackgroundResource(R.drawable.bac_yellow_role);
        } else {
            smallElephantClothesSave.setEnabled(false);
            smallElephantClothesSave.setTextColor(Color.argb(255, 196, 199, 204));
            smallElephantClothesSave.setBackgroundResource(R.drawable.bac_grey_role);
        }
    }
}

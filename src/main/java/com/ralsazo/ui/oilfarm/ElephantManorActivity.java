/*
 * Shows the manor screen. A windmill image spins endlessly while a presenter loads the user's
 * manor data. loadData fills the header with the avatar and grow value, then scatters one
 * ManorWaterView per reward into a WaterContainer. Tapping a reward asks the presenter to extract
 * it. Tapping the collect-all button asks for everything and clears the container at once; the
 * success callback then reloads the data, so loadData rebuilds whatever remains. posx and posy,
 * set in initViews, are the placement steps that loadData hands to addChildView, and onDestroy
 * cancels the animator started in initViews.
 */
package com.ralsazo.ui.oilfarm;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.ChangeClothesBean;
import com.ralsazo.bean.ManorBean;
import com.ralsazo.presenter.ElephantManorPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DeviceUtils;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ElephantManorView;
import com.ralsazo.widget.ManorWaterBack;
import com.ralsazo.widget.ManorWaterView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.WaterContainer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ElephantManorView, which lets the presenter given this activity report results back
 * through loadData, loadFail and the Scuess callbacks.
 */
public class ElephantManorActivity extends BaseActivtiy implements ElephantManorView{
    @BindView(R.id.manor_cloud)
    ImageView manorCloud;
    @BindView(R.id.manor_grass)
    ImageView manorGrass;
    @BindView(R.id.manor_windmill)
    ImageView manorWindmill;
    @BindView(R.id.manor_back)
    ImageView manorBack;
    @BindView(R.id.manor_title)
    RelativeLayout manorTitle;
    @BindView(R.id.manor_head)
    MyCircleImageView manorHead;
    @BindView(R.id.manor_number)
    TextView manorNumber;
    @BindView(R.id.manor_handle)
    RelativeLayout manorHandle;
    @BindView(R.id.manor_get_all)
    LinearLayout manorGetAll;
    @BindView(R.id.manor_all_holder)
    RelativeLayout manorAllHolder;
    /**
     * Kept in a field so onDestroy can cancel it, since the rotation repeats forever.
     */
    private ValueAnimator valueAnimator;
    @BindView(R.id.manor_head_bar)
    LinearLayout manorHeadBar;
    @BindView(R.id.manor_water_back)
    ManorWaterBack manorWaterBack;
    @BindView(R.id.manor_water_container)
    WaterContainer manorWaterContainer;
    private ElephantManorPresenter elephantManorPresenter;
    @BindView(R.id.manor_oil_detail)
    ImageView manorOilDetail;
    /**
     * Horizontal step between reward views, 30dp converted to whole pixels.
     */
    private int posx;
    /**
     * Vertical step between reward rows, 80dp converted to whole pixels.
     */
    private int posy;
    private List<ManorBean.InfoBean.RewardlistBean> rewardlistBeans;
    /**
     * Set from the parsed grow value in loadData and increased by the money of each tapped reward.
     */
    private int GeneralAward=0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_elephant_manor;
    }

    @Override
    protected void initViews() {
        // Runs first so the header spacer is sized to the status bar before data arrives.
        initState();
        startValueAnim(manorWindmill);
        rewardlistBeans=new ArrayList<>();
        elephantManorPresenter=new ElephantManorPresenter(this);
        elephantManorPresenter.getData();
        // DeviceUtils.dpToPixel returns a float, which the cast truncates; loadData multiplies
        // these values by the column index and the row number.
        posx=(int)DeviceUtils.dpToPixel(ElephantManorActivity.this,30);
        posy=(int)DeviceUtils.dpToPixel(ElephantManorActivity.this,80);
    }

    @Override
    protected void initListener() {
        manorBack.setOnClickListener(this);
        manorGetAll.setOnClickListener(this);
        manorOilDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.manor_back:
                finish();
                break;
            case R.id.manor_get_all:
                // The container is emptied right away, without waiting for the reply;
                // extractOilAllScuess then calls getData, so loadData adds back any rewards that
                // remain.
                elephantManorPresenter.extractAllOil();
                manorWaterContainer.removeAllViews();
                break;
            case R.id.manor_oil_detail:
                // Only a notice is shown; no detail screen is opened.
                ToastUtils.showToast("正在建设中，感谢您的关注");
                break;
        }
    }

    /**
     * Below API 19 nothing changes and manorHeadBar keeps its layout visibility; from API 19 the
     * spacer is shown at exactly the status bar height, so the header starts below the translucent
     * bar.
     */
    private void initState() {
        //4.4 全透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            manorHeadBar.setVisibility(View.VISIBLE);
            int statusHeight = getStatusBarHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) manorHeadBar.getLayoutParams();
            layoutParams.height = statusHeight;
            manorHeadBar.setLayoutParams(layoutParams);
        }
    }
    /**
     * Reads the platform's internal status_bar_height dimension by reflection. The static field
     * holds a resource id, and getDimensionPixelSize turns that id into pixels. Any failure is
     * printed and 0 is returned, which leaves the spacer zero pixels tall.
     */
    private int getStatusBarHeight() {
        Class<?> c = null;

        Object obj = null;

        Field field = null;

        int x = 0, statusBarHeight = 0;

        try {

            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {

            e1.printStackTrace();

        }
        return statusBarHeight;
    }
    /**
     * Turns the view from 0 to 360 degrees every 10 seconds without end. The linear interpolator
     * keeps the speed constant, so the wrap from 360 back to 0 shows no jump.
     */
    public void startValueAnim(final View view) {
        valueAnimator = ValueAnimator.ofFloat( 0,  360);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(10000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value= (float) animation.getAnimatedValue();
                view.setRotation(value);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the endless animator would keep updating the view of the destroyed
        // activity.
        if (valueAnimator!=null){
            valueAnimator.cancel();
            valueAnimator=null;
        }
    }

    @Override
    public void loadData(ManorBean manorBean) {
        ImageLoader.getInstance().displayImage(manorBean.getInfo().getAvatarurl(), manorHead, ImageLoaderUtil.mImgHeaderDefault);
        // A null or empty value takes this branch. A value that is not numeric makes parseInt
        // throw.
        if (manorBean.getInfo().getElephant().getGrowvalue()==null||(manorBean.getInfo().getElephant().getGrowvalue()+"").length()==0){
            manorNumber.setText("暂无");
        }else {
            GeneralAward=Integer.parseInt(manorBean.getInfo().getElephant().getGrowvalue());
            manorNumber.setText(manorBean.getInfo().getElephant().getGrowvalue()+"");
        }
        // A null or empty list hides the collect-all button and adds no views.
        if (manorBean.getInfo().getRewardlist() != null&& manorBean.getInfo().getRewardlist().size()>0) {
            manorGetAll.setVisibility(View.VISIBLE);
            rewardlistBeans.addAll(rewardlistBeans);
            if (manorBean.getInfo().getRewardlist().size()<10){
                for (int i=0;i<manorBean.getInfo().getRewardlist().size();i++){
                    // Passing i+1 makes the first view's post delay in addChildView zero.
                    addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,i*posx,posy*((i%2)+1),manorBean.getInfo().getRewardlist().get(i));
                }
            }else if (manorBean.getInfo().getRewardlist().size()<20){
                for (int i=0;i<manorBean.getInfo().getRewardlist().size();i++){
                    if (i>10){
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,(i-11)*posx,posy*((i%2)+2),manorBean.getInfo().getRewardlist().get(i));
                    }else {
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,i*posx,(i%2)*posy,manorBean.getInfo().getRewardlist().get(i));
                    }
                }
            }else if (manorBean.getInfo().getRewardlist().size()<30){
                for (int i=0;i<manorBean.getInfo().getRewardlist().size();i++){
                    if (i>20){
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,(i-21)*posx,posy*((i%2)+4),manorBean.getInfo().getRewardlist().get(i));
                    }else  if (i>10){
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,(i-11)*posx,posy*((i%2)+2),manorBean.getInfo().getRewardlist().get(i));
                    }else {
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,i*posx,(i%2)*posy,manorBean.getInfo().getRewardlist().get(i));
                    }
                }
            }else {
                for (int i=0;i<manorBean.getInfo().getRewardlist().size();i++){
                    if (i>30){
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,(i-31)*posx,posy*((i%2)+6),manorBean.getInfo().getRewardlist().get(i));
                    }else  if (i>20){
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,(i-21)*posx,posy*((i%2)+4),manorBean.getInfo().getRewardlist().get(i));
                    }else  if (i>10){
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,(i-11)*posx,posy*((i%2)+2),manorBean.getInfo().getRewardlist().get(i));
                    }else {
                        addChildView(ElephantManorActivity.this,manorWaterContainer,i+1,i*posx,(i%2)*posy,manorBean.getInfo().getRewardlist().get(i));
                    }
                }
            }
        }else{
            manorGetAll.setVisibility(View.GONE);
        }
    }

    /**
     * A failed load leaves the screen as it is.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void extractOilScuess(ManorBean manorBean) {
        ToastUtils.showToast("成功收取奖励");
    }

    @Override
    public void extractOilAllScuess(ManorBean manorBean) {
        elephantManorPresenter.getData();
        ToastUtils.showToast("成功收取所有奖励");
    }

    @Override
    public void changeScuess(ChangeClothesBean changeClothesBean) {

    }

    @Override
    public void BornElephantScuess(ManorBean manorBean) {

    }
    /**
     * Posts creation of one 50dp by 100dp reward view to the container, delayed by index-1
     * milliseconds, so it runs later on the UI thread. The view gets the same index and
     * coordinates that are passed to setChildPosition just before addView.
     */
    private void addChildView(final Context context,final WaterContainer relative,final int index, final int posix, final int posiy, final ManorBean.InfoBean.RewardlistBean rewardlistBean){
        relative.postDelayed(new Runnable() {
            @Override

            public void run() {

                // 创建布局参数

                int width = (int) DeviceUtils.dpToPixel(context, 50);

                int height = (int) DeviceUtils.dpToPixel(context, 100);

                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        width, height);

                // 创建 ManorWaterView

                final ManorWaterView manorWaterView = new ManorWaterView(context);

                manorWaterView.setPosition(index,posix, posiy);

                manorWaterView.setLayoutParams(lp);

                manorWaterView.setReWard(rewardlistBean);

                manorWaterView.setOnManorWaterClick(new ManorWaterView.ManorWaterClick() {
                    @Override
                    public void click(ManorBean.InfoBean.RewardlistBean rewardlistBean) {
                        // The reward is identified to the presenter by its etype, and the view is
                        // disabled straight after the request. The money string is parsed with
                        // Integer.parseInt, so a non-numeric value throws here.
                        elephantManorPresenter.extractOil(rewardlistBean.getEtype());
                        manorWaterView.setEnabled(false);
                        GeneralAward=GeneralAward+Integer.parseInt(rewardlistBean.getMoney());
                    }
                });

                relative.setChildPosition(posix,posiy);

                relative.addView(manorWaterView);

            }

        }, (index - 1) * 1);
    }
}

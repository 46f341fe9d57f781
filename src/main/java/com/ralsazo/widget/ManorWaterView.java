/*
 * Shows one reward amount as a round blue drop that bobs up and down and, when tapped, reports its
 * reward to a listener and flies away. setReWard supplies the reward and its label, and
 * setPosition builds the bobbing animator. onAttachedToWindow is what starts the animator, so
 * setPosition must run before the view is attached for the drop to bob. A tap cancels the bob
 * before the fly-away, because both animate translationY.
 */
package com.ralsazo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralsazo.bean.ManorBean;

/**
 * 庄园里的一滴奖励：显示奖励数额，上下浮动；点击后收取（回调）并飘走
 */
public class ManorWaterView extends TextView {
    private ManorBean.InfoBean.RewardlistBean reward;
    private ManorWaterClick click;
    private ObjectAnimator floatAnim;

    public ManorWaterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        GradientDrawable drop = new GradientDrawable();
        drop.setShape(GradientDrawable.OVAL);
        drop.setColor(Color.argb(220, 90, 170, 240));
        setBackground(drop);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a reward is set, or while the view is disabled, do nothing.
                if (reward == null || !isEnabled()) {
                    return;
                }
                if (click != null) {
                    click.click(reward);
                }
                if (floatAnim != null) {
                    floatAnim.cancel();
                }
                // Rises by its own height while fading to transparent over 500 ms, then leaves the
                // layout by going GONE.
                animate().translationYBy(-getHeight()).alpha(0).setDuration(500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                }).start();
            }
        });
    }

    //index决定浮动的先后，使相邻水滴错开
    public void setPosition(int index, int x, int y) {
        // One bob cycle goes up 12 px and back in 2 s, and it repeats forever.
        floatAnim = ObjectAnimator.ofFloat(this, "translationY", 0, -12, 0);
        floatAnim.setDuration(2000);
        // The start delay cycles every four drops: index 5 waits (5 % 4) * 300 = 300 ms.
        floatAnim.setStartDelay((index % 4) * 300);
        floatAnim.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setReWard(ManorBean.InfoBean.RewardlistBean reward) {
        this.reward = reward;
        // The reward must be non-null here, since its getMoney is read for the label.
        setText("+" + reward.getMoney());
    }

    public void setOnManorWaterClick(ManorWaterClick click) {
        this.click = click;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (floatAnim != null) {
            floatAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (floatAnim != null) {
            floatAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface ManorWaterClick {
        void click(ManorBean.InfoBean.RewardlistBean rewardlistBean);
    }
}

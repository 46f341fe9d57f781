/*
 * Plays the elephant frame animation while a background thread steps the progress bar from 1 to
 * 100 and then closes the screen. The back image closes it sooner.
 */
package com.ralsazo.ui.oilfarm;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.presenter.AssetPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.StatusBarUtil;

public class ElephantLoadingActivity extends BaseActivtiy<AssetPresenter> {
    @BindView(R.id.ilo_exchange_back)
    ImageView iloExchangeBack;
    @BindView(R.id.asset_title)
    TextView assetTitle;
    @BindView(R.id.ilo_exchange_holder)
    RelativeLayout iloExchangeHolder;
    @BindView(R.id.iv_elephant_load)
    ImageView ivElephantLoad;
    @BindView(R.id.progress)
    ProgressBar progress;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_elephant_loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        StatusBarUtil.darkMode(this);
        ivElephantLoad.setImageResource(R.drawable.elephant);
        // The drawable set just above must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivElephantLoad.getDrawable();
        animationDrawable.start();
        new Thread(){
            public void run() {
                int progressbar =0;
                // Each pass adds one, sleeps 30 ms and then sets the bar, so 100 passes take about
                // 3 seconds; on the pass where the count is already 100 it finishes the activity
                // and leaves the loop.
                while (progressbar<=100){
                    if (progressbar == 100){
                        finish();
                        break;
                    }
                    progressbar++;
                    // An interrupt is only printed; the loop goes on and still reaches 100.
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    //设置进度。
                    progress.setProgress(progressbar);
                }
            }
        }.start();
    }

    @Override
    protected void initListener() {
        // The activity itself listens, and onClick maps this id to finish().
        iloExchangeBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.ilo_exchange_back:
                finish();
                break;
        }
    }
}

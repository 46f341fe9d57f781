/*
 * Fills a slider library SliderLayout with one DefaultSliderView per image bean, for several
 * screens that differ only in the bean type and the image getter. Every public method follows the
 * same path: empty the layout, then for each bean build a view with the bean's image URL, a gray
 * color passed to empty(), Fit scaling and a click listener, attach a fresh Bundle carrying the
 * bean under BANNER_BUNDLE, and add the view. No state is kept between calls, so each call fully
 * replaces what the layout showed. Only initCompanyAlbum also sets the layout's indicator,
 * transition, animation and cycle timing.
 */
package com.ralsazo.utils;

import android.content.Context;
import android.os.Bundle;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.ralsazo.R;
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.bean.HomeEntity;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.bean.PcenterEntity;

import java.util.List;

/**
 *  轮播工具类
 */
public final class SliderHelper {

    //传递对象的Key
    private static final String BANNER_BUNDLE = "banner_bundle";

    /**
     * Private and throwing, so the class is reached only through its static methods; even a
     * reflective call ends in a RuntimeException.
     */
    private SliderHelper() {
		/* cannot be instantiated */
        throw new RuntimeException("SliderHelper cannot be initialized!");
    }

    /**
     * 首页Slider
     *
     * @param mContext
     * @param mSliderLayout
     * @param mBannerList
     */
    public static void initHomeBanner(Context mContext,
                                      SliderLayout mSliderLayout,
                                      List<HomeEntity.InfoBean.BannerBean> mBannerList) {

        // Clearing first means a second call with a new list replaces the slides instead of
        // appending to them; an empty list leaves the layout with no slides.
        mSliderLayout.removeAllSliders();
        for (HomeEntity.InfoBean.BannerBean mBanner : mBannerList) {

            DefaultSliderView mDefaultSliderView = new DefaultSliderView(mContext);
            // image() takes the bean's URL string, and the chained setters configure this one view
            // before it is added.
            mDefaultSliderView
                    .image(mBanner.getImg())
                    .empty(R.color.bac_gray_eee)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Bundle bundle = slider.getBundle();
                        }
                    });
            // The Bundle is attached before getBundle() is read on the next line, so the put has a
            // Bundle to land in. putSerializable takes a Serializable, so every bean type passed
            // to these methods must implement it.
            mDefaultSliderView.bundle(new Bundle());
            mDefaultSliderView.getBundle().putSerializable(BANNER_BUNDLE, mBanner);
            // Slides appear in list order, with the first bean as the first slide.
            mSliderLayout.addSlider(mDefaultSliderView);
        }
    }


    /**
     * 招聘公司界面
     *
     * @param mContext
     * @param mSliderLayout
     * @param mBannerList
     */
    public static void initCompanyBanner(Context mContext,
                                         SliderLayout mSliderLayout,
                                         List<CompanyDetailEntity.AlbumBean> mBannerList) {

        // Same clear-then-build sequence as initHomeBanner, but the image comes from getImgurl().
        mSliderLayout.removeAllSliders();
        for (CompanyDetailEntity.AlbumBean mBanner : mBannerList) {

            DefaultSliderView mDefaultSliderView = new DefaultSliderView(mContext);
            mDefaultSliderView
                    .image(mBanner.getImgurl())
                    .empty(R.color.bac_gray_eee)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Bundle bundle = slider.getBundle();
                        }
                    });
            mDefaultSliderView.bundle(new Bundle());
            // The key is the same in every method here, so whatever reads the bundle finds the
            // bean under BANNER_BUNDLE; only its class differs by method.
            mDefaultSliderView.getBundle().putSerializable(BANNER_BUNDLE, mBanner);
            mSliderLayout.addSlider(mDefaultSliderView);
        }
    }

    /**
     * 个人中心Slider
     *
     * @param mContext
     * @param mSliderLayout
     * @param mBannerList
     */
    public static void initPercenterBanner(Context mContext,
                                           SliderLayout mSliderLayout,
                                           List<PcenterEntity.BannerBean> mBannerList) {


        // Same flow again, for PcenterEntity.BannerBean, reading getImg().
        mSliderLayout.removeAllSliders();
        for (PcenterEntity.BannerBean mBanner : mBannerList) {

            DefaultSliderView mDefaultSliderView = new DefaultSliderView(mContext);
            mDefaultSliderView
                    .image(mBanner.getImg())
                    .empty(R.color.bac_gray_eee)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Bundle bundle = slider.getBundle();
                        }
                    });
            mDefaultSliderView.bundle(new Bundle());
            mDefaultSliderView.getBundle().putSerializable(BANNER_BUNDLE, mBanner);
            mSliderLayout.addSlider(mDefaultSliderView);
        }
    }

    /**
     * 职位详情slider
     *
     * @param mContext
     * @param mSliderLayout
     * @param mBannerList
     */
    public static void initJobBanner(Context mContext,
                                     SliderLayout mSliderLayout,
                                     List<JobDetailEntity.AlbumBean> mBannerList) {

        // Same flow for JobDetailEntity.AlbumBean, reading getImgurl().
        mSliderLayout.removeAllSliders();
        for (JobDetailEntity.AlbumBean mBanner : mBannerList) {

            DefaultSliderView mDefaultSliderView = new DefaultSliderView(mContext);
            mDefaultSliderView
                    .image(mBanner.getImgurl())
                    .empty(R.color.bac_gray_eee)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Bundle bundle = slider.getBundle();
                        }
                    });
            mDefaultSliderView.bundle(new Bundle());
            mDefaultSliderView.getBundle().putSerializable(BANNER_BUNDLE, mBanner);
            mSliderLayout.addSlider(mDefaultSliderView);
        }
    }

    /**
     * 公司界面图片展示
     *
     * @param mContext
     * @param mSliderLayout
     * @param mAlbumList
     */
    public static void initCompanyAlbum(Context mContext,
                                        SliderLayout mSliderLayout,
                                        List<CompanyDetailEntity.AlbumBean> mAlbumList) {

        // Takes the same bean type as initCompanyBanner and builds the slides identically; the
        // difference is the layout settings applied after the loop.
        mSliderLayout.removeAllSliders();
        for (CompanyDetailEntity.AlbumBean mAlbum : mAlbumList) {

            DefaultSliderView mDefaultSliderView = new DefaultSliderView(mContext);
            mDefaultSliderView
                    .image(mAlbum.getImgurl())
                    .empty(R.color.bac_gray_eee)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Bundle bundle = slider.getBundle();
                        }
                    });
            mDefaultSliderView.bundle(new Bundle());
            mDefaultSliderView.getBundle().putSerializable(BANNER_BUNDLE, mAlbum);
            mSliderLayout.addSlider(mDefaultSliderView);
        }

        // These settings run after the slides are added and apply to the whole layout. The
        // indicator is made invisible, and the Right_Bottom preset set next only decides where it
        // sits if it is shown again.
        mSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Auto-cycle period between slides, 3000 ms.
        mSliderLayout.setDuration(3000);
    }

}

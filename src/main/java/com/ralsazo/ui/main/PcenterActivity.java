/*
 * Drives the personal-center screen. When no user token is present it redirects to login.
 * Otherwise it asks a PcenterPresenter for a PcenterEntity, and loadData renders the avatar, name,
 * verification text, unread-message dot and a banner slider from it. Taps on rows and tiles open
 * other screens through fromToActivity, and the resume and info rows pick their target from the
 * status field that loadData sets. A location client built in initViews fills the latitude and
 * longitude fields, and both the banner holder and the permission callback pass those coordinates
 * on to OilSearchActivity.
 */
package com.ralsazo.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.ralsazo.R;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.PcenterEntity;
import com.ralsazo.presenter.PcenterPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.job.DeliverRecordActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.ui.message.MessageActivity;
import com.ralsazo.ui.pcenter.AboutUsActivity;
import com.ralsazo.ui.pcenter.CollectionActivity;
import com.ralsazo.ui.pcenter.JifenActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.pcenter.OilSearchActivity;
import com.ralsazo.ui.pcenter.bankcard.MyBankCardActivity;
import com.ralsazo.ui.pcenter.recommend.MyRecActivity;
import com.ralsazo.ui.pcenter.resume.EditBaseInfoActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;
import com.ralsazo.ui.pcenter.setting.SettingActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SliderHelper;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.utils.Utility;
import com.ralsazo.utils.statusbar.StatuUitul;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Implements ILoadDataView so the presenter reports results back through loadData, loadNoData and
 * loadFail. The more-data and other-data callbacks are left empty.
 */
public class PcenterActivity extends BaseActivtiy<PcenterPresenter> implements ILoadDataView<PcenterEntity> {

    @BindView(R.id.iv_head)
    MyCircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_identification)
    TextView mTvIdentification;
    @BindView(R.id.ly_top)
    RelativeLayout mLyTop;
    @BindView(R.id.ry_my_rec)
    RelativeLayout mRyMyRec;
    @BindView(R.id.ry_collection)
    RelativeLayout mRyCollection;
    @BindView(R.id.ry_my_resume)
    RelativeLayout mRyMyResume;
    @BindView(R.id.ry_deliver_record)
    RelativeLayout mRyDeliverRecord;
    @BindView(R.id.ly_function)
    LinearLayout mLyFunction;
    @BindView(R.id.tv_jifen)
    LinearLayout mTvJifen;
    @BindView(R.id.tv_qr_code)
    LinearLayout mTvQrCode;
    @BindView(R.id.tv_bank_card)
    DoubleTextView mTvBankCard;
    @BindView(R.id.tv_supplier)
    DoubleTextView mTvSupplier;
    @BindView(R.id.tv_setting)
    LinearLayout mTvSetting;
    @BindView(R.id.tv_about_us)
    LinearLayout mTvAboutUs;
    @BindView(R.id.cb_msg)
    CheckBox mCbMsg;
    @BindView(R.id.ry_msg)
    RelativeLayout mRyMsg;
    @BindView(R.id.ry_info)
    RelativeLayout mRyinfo;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.pecenter_banner)
    SliderLayout pecenterBanner;
    @BindView(R.id.pecenter_banner_holder)
    View pecenterBannerHolder;
    @BindView(R.id.pecenter_banner_holders)
    RelativeLayout pecenterBannerHolders;
    @BindView(R.id.iv_arrow)
    TextView ivArrow;
    @BindView(R.id.pcenter_news)
    TextView pcenterNews;
    @BindView(R.id.pcenter_news_sign)
    View pcenterNewsSign;
    @BindView(R.id.pcenter_icon)
    TextView pcenterIcon;
    @BindView(R.id.tv_jifen_icon)
    TextView tvJifenIcon;
    @BindView(R.id.tv_qr_code_icon)
    TextView tvQrCodeIcon;
    @BindView(R.id.tv_about_us_icon)
    TextView tvAboutUsIcon;
    @BindView(R.id.tv_setting_icon)
    TextView tvSettingIcon;
    @BindView(R.id.tv_jifen_back)
    TextView tvJifenBack;
    @BindView(R.id.tv_qr_code_back)
    TextView tvQrCodeBack;
    @BindView(R.id.tv_about_us_back)
    TextView tvAboutUsBack;
    @BindView(R.id.tv_setting_icon_back)
    TextView tvSettingIconBack;

    /**
     * Created in initViews with mLocationOption. It stays idle until onRequestPermissionsResult
     * calls startLocation, and its listener stops it again after the first good fix.
     */
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener;

    /**
     * Boxed Doubles that start at 0.0. The != 0 checks unbox them, and they change only when the
     * listener receives a fix with error code 0.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    // 1 已填写姓名 0 未填写
    private int status = 0;

    private int count = 0;
    /**
     * Guards the banner setup in loadData so the slider is built only from the first response that
     * contains banners.
     */
    private boolean isShow = true;

    @Override
    protected void initViews() {

        // The icon TextViews draw glyphs from the inherited iconfont typeface, so each one needs
        // it set before its text renders as an icon.
        pcenterIcon.setTypeface(iconfont);
        ivArrow.setTypeface(iconfont);
        pcenterNews.setTypeface(iconfont);
        tvJifenIcon.setTypeface(iconfont);
        tvQrCodeIcon.setTypeface(iconfont);
        tvSettingIcon.setTypeface(iconfont);
        tvAboutUsIcon.setTypeface(iconfont);
        tvJifenBack.setTypeface(iconfont);
        tvQrCodeBack.setTypeface(iconfont);
        tvAboutUsBack.setTypeface(iconfont);
        tvSettingIconBack.setTypeface(iconfont);


        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // mActivity must be set before the Loginstatus call below, which uses it as the Intent
        // source for the login screen.
        mActivity = this;
        isMain = true;
        // Moves the header and the message row down by the status bar height plus 20 px so their
        // content clears the status bar. The message row also gets a 16 dp right inset, converted
        // to pixels.
        mLyTop.setPadding(0, StatuUitul.getStatusHeight(getResources()) + 20, 0, 0);
        mRyMsg.setPadding(0, StatuUitul.getStatusHeight(getResources()) + 20, Utility.dip2px(this, 16), 0);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        // Posted so the spinner turns on after the layout is attached. loadData, loadNoData or
        // loadFail turn it off again.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
        // Only a user with a token gets a presenter and a first fetch here. Otherwise Loginstatus
        // has already launched the login screen.
        if (!Loginstatus()) {
            mPresenter = new PcenterPresenter(this);
            mPresenter.getData();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location or a non-zero error code is ignored and the client keeps
                // running. The first good fix stores the coordinates, stops updates and opens the
                // oil search screen, so no further fix arrives until startLocation is called
                // again.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    mLocationClient.stopLocation();
                    Intent mIntent = new Intent(PcenterActivity.this, OilSearchActivity.class);
                    mIntent.putExtra("latitude", latitude);
                    mIntent.putExtra("longitude", longitude);
                    startActivity(mIntent);
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);

        if (isOPen(this) && latitude != 0) {
            longitude.doubleValue();
        }
    }

    /**
     * Returns true when the current user has no token, after starting LoginActivity with the extra
     * formsoure set to main. For a logged-in user it returns false and does nothing else. Callers
     * fetch data only on false.
     */
    protected boolean Loginstatus() {
        if (UserUtil.getUser().getToken() == null) {
            Intent intent = new Intent();
            intent.putExtra("formsoure", "main");
            intent.setClass(mActivity, LoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initListener() {
        // Every view registered here routes to this activity's onClick. The swipe listener below
        // reuses whatever mPresenter is current to refetch.
        mTvSetting.setOnClickListener(this);
        mTvBankCard.setOnClickListener(this);
        mRyDeliverRecord.setOnClickListener(this);
        mRyMyRec.setOnClickListener(this);
        mTvJifen.setOnClickListener(this);
        mTvAboutUs.setOnClickListener(this);

        mRyMyResume.setOnClickListener(this);
        mRyMsg.setOnClickListener(this);
        mRyCollection.setOnClickListener(this);
        mTvQrCode.setOnClickListener(this);
        mRyinfo.setOnClickListener(this);
        pcenterNews.setOnClickListener(this);

        pecenterBannerHolder.setOnClickListener(this);


        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, then the view id selects the destination.
        // Unknown ids fall through to default.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_setting:
                fromToActivity(mActivity, SettingActivity.class);
                break;
            case R.id.tv_qr_code:
                fromToActivity(mActivity, MyQRActivity.class);
                break;
            case R.id.ry_collection:
                fromToActivity(mActivity, CollectionActivity.class);
                break;
            case R.id.ry_deliver_record:
                fromToActivity(mActivity, DeliverRecordActivity.class);
                break;
            case R.id.ry_my_rec:
                fromToActivity(mActivity, MyRecActivity.class);
                break;
            case R.id.tv_about_us:
                fromToActivity(mActivity, AboutUsActivity.class);
                break;
            case R.id.tv_bank_card:
                fromToActivity(mActivity, MyBankCardActivity.class);
                break;
            case R.id.tv_jifen:
                fromToActivity(mActivity, JifenActivity.class);
                break;
            // status comes from the last loadData. A value of 1, meaning a name was returned,
            // opens the online resume. A value of 0, which is also the value before any data
            // arrives, opens the base-info editor. The ry_info case uses the same rule.
            case R.id.ry_my_resume:
                if (status == 1) {
                    fromToActivity(mActivity, ResumeOnlineActivity.class);
                } else {
                    fromToActivity(mActivity, EditBaseInfoActivity.class);
                }
                break;
            case R.id.pcenter_news:
                fromToActivity(mActivity, MessageActivity.class);
                break;
            case R.id.ry_info:
                if (status == 1) {
                    fromToActivity(mActivity, ResumeOnlineActivity.class);
                } else {
                    fromToActivity(mActivity, EditBaseInfoActivity.class);
                }
                break;
            // Coordinates may still be 0.0 here, because they are only assigned once a location
            // fix arrives. The receiver must treat 0/0 as "unknown".
            case R.id.pecenter_banner_holder:
                Intent mIntent = new Intent(this, OilSearchActivity.class);
                mIntent.putExtra("latitude", latitude);
                mIntent.putExtra("longitude", longitude);
                startActivity(mIntent);
                break;
            default:
                break;
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pcenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The binding searches the window's decor view, so the layout
        // must already be set by then, or the required lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips the fetch while isOnCreate is set, because initViews already fetched on first
        // launch. The flag is then cleared, so every later resume re-checks the token and
        // refetches with a new presenter.
        if (!isOnCreate) {
            if (!Loginstatus()) {
                mPresenter = new PcenterPresenter(this);
                mPresenter.getData();
            }
        }
        isOnCreate = false;

    }


    @Override
    public void loadData(PcenterEntity mMiaoSAEarningsBean) {
        // The refresh spinner is stopped first on every response, whatever the response holds.
        mSwipeRefresh.setRefreshing(false);
        // Example: a first response with three banners shows the holder, builds the slider, shows
        // the indicator and starts auto-cycling. A later refresh with two banners changes nothing,
        // because isShow is already false. A refresh with a null or empty banner list hides the
        // holder.
        if (mMiaoSAEarningsBean.getBanner() != null && mMiaoSAEarningsBean.getBanner().size() > 0) {
            if (isShow) {
                isShow = false;
                pecenterBannerHolders.setVisibility(View.VISIBLE);
                SliderHelper.initPercenterBanner(this, pecenterBanner, mMiaoSAEarningsBean.getBanner());
                // A single banner has nothing to cycle to, so auto-cycle is stopped and the page
                // indicator is hidden.
                if (mMiaoSAEarningsBean.getBanner().size() == 1) {
                    pecenterBanner.stopAutoCycle();
                    pecenterBanner.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                } else {
                    pecenterBanner.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                    pecenterBanner.startAutoCycle();
                }
            }
        } else {
            pecenterBannerHolders.setVisibility(View.GONE);
        }
        // Any positive unread count shows the dot. Zero or a negative count hides it.
        if (mMiaoSAEarningsBean.getUnreadmsg() > 0) {
            pcenterNewsSign.setVisibility(View.VISIBLE);
        } else {
            pcenterNewsSign.setVisibility(View.GONE);
        }
        // A non-empty name sets status to 1, and a null or empty name resets it to 0, so the
        // resume row target follows the latest data.
        if (mMiaoSAEarningsBean.getName() != null && mMiaoSAEarningsBean.getName().length() > 0) {
            status = 1;
        } else {
            status = 0;
        }
        if (mMiaoSAEarningsBean != null) {
            ImageLoader.getInstance().displayImage(mMiaoSAEarningsBean.getAvatarurl(), mIvHead, ImageLoaderUtil.mImgHeaderDefault);
            mTvName.setText(mMiaoSAEarningsBean.getName());
            mTvIdentification.setText(mMiaoSAEarningsBean.getIdcard_statusstr());
        }
        // Only an idcard_status of 1 shows the sign_code glyph. Any other value shows realname_no.
        if (mMiaoSAEarningsBean.getIdcard_status() == 1) {
            pcenterIcon.setText(getResources().getString(R.string.sign_code));
        } else {
            pcenterIcon.setText(getResources().getString(R.string.realname_no));
        }
    }

    @Override
    public void loadNoData() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void loadMoreData(PcenterEntity mEntity) {

    }

    @Override
    public void loadFail() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void loadOtherData(MyCommentEntity mEntity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity mEntity) {

    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off. It checks the system location setting, not the app's permission.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsProvider || isNetWorkProvider) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1100 is handled, and only the first grant result is checked. Other
        // codes get just the base handling.
        switch (requestCode) {
            case 1100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isOPen(this)) {
                        // Both coordinates must be non-zero to proceed. Otherwise a single
                        // location request is started and the user is asked to wait, and the
                        // listener set in initViews opens the search once a fix arrives.
                        if (latitude != 0 && longitude != 0) {
                            Intent mIntent = new Intent(this, OilSearchActivity.class);
                            mIntent.putExtra("latitude", latitude);
                            mIntent.putExtra("longitude", longitude);
                            startActivity(mIntent);
                        } else {
                            ToastUtils.showToast("正在获取定位，请稍后!");
                            mLocationClient.startLocation();
                        }
                    } else {
                        ToastUtils.showToast("请开启gps定位!");
                    }
                } else {
                    ToastUtils.showToast("不开启定位权限将无法使用门店功能");
                }
                break;
        }
    }


}

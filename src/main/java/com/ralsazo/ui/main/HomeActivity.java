/*
 * Drives the app's home screen: a pull-to-refresh job list whose header holds a banner and
 * shortcut tiles, a top bar with search, scan, messages and region switching, and an optional
 * upgrade flow. At startup, initViews either runs the version check or loads the list directly.
 * The check's callback then decides whether to load data or first show the upgrade dialog through
 * the handler. HomePresenter delivers pages back through loadData, loadMoreData and loadFail,
 * which rewrite the shared joblistBeen list that the adapter displays. Confirming an upgrade
 * starts a download whose progress arrives through a bound DownloadService connection.
 */
package com.ralsazo.ui.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.MyApplication;
import com.ralsazo.R;
import com.ralsazo.adpter.HomeAdpter;
import com.ralsazo.adpter.HomeImageLoader;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.GetResumeBean;
import com.ralsazo.bean.HomeEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.callback.VersionCheck;
import com.ralsazo.callback.VersionUpdateImpl;
import com.ralsazo.presenter.HomePresenter;
import com.ralsazo.service.DownloadService;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.job.DeliverRecordActivity;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.ui.job.UrgentActivity;
import com.ralsazo.ui.message.MessageActivity;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.ui.mywork.MyWorkActivity;
import com.ralsazo.ui.oilfarm.SmallElephantEstateActivity;
import com.ralsazo.ui.search.SearchActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.ui.zbar.CaptureActivity;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.SPUtil;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.VersionUpdate;
import com.ralsazo.utils.statusbar.StatuUitul;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.waterlistview.WaterDropListView;
import com.ralsazo.wxapi.NumberProgressBar;
import com.youth.banner.Banner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILoadDataView so the presenter can push refreshed and appended pages, and
 * VersionUpdateImpl, whose bindService starts and binds DownloadService for a given URL.
 */
public class HomeActivity extends BaseActivtiy<HomePresenter> implements ILoadDataView<HomeEntity>, VersionUpdateImpl {
    @BindView(R.id.lv)
    WaterDropListView mLv;
    @BindView(R.id.iv_search)
    TextView mIvSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ry_search)
    RelativeLayout mRySearch;
    @BindView(R.id.cb_msg)
    TextView mCbMsg;
    @BindView(R.id.ry_home_bar)
    RelativeLayout mRyHomeBar;
    @BindView(R.id.iv_bar_code)
    TextView iv_bar_code;
    @BindView(R.id.home_bar_loacation)
    TextView homeBarLoacation;
    @BindView(R.id.home_bar_loacation_icon)
    TextView homeBarLoacationIcon;

    /**
     * Icon font loaded from assets in initViews; the bar text views and the adapter draw their
     * text with it, so those strings render as glyphs.
     */
    protected Typeface iconfont;

    /**
     * The same list instance is handed to HomeAdpter, so loads change it in place with clear and
     * addAll and then notify the adapter; reassigning this field would leave the adapter showing a
     * stale list.
     */
    private List<HomeEntity.InfoBean.JoblistBean> joblistBeen = new ArrayList<HomeEntity.InfoBean.JoblistBean>();
    private HomeAdpter homeAdpter;

    //头部布局控件
    private Banner view_banner;
    private List<HomeEntity.InfoBean.BannerBean> bannerBeen;
    private View dialogView;
    private TextView number_txt;
    private TextView number_cancel;
    private TextView number_sure;
    private NumberProgressBar number_bar;
    /**
     * Callback passed to AppInitLoader; its success runs checkVersion, which is the only path from
     * the version check to loading data or showing the upgrade dialog.
     */
    private VersionCheck versionCheck;

    /**
     * 版本升级
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Queues the upgrade dialog: what 100 shows it with the cancel button, and 200 hides cancel
     * first so the user cannot dismiss it. These message codes are separate from the request code
     * SWITCH_DIVIDING even though 100 matches.
     */
    private Handler handler;

    /**
     * Request code for the region picker; onActivityResult reloads only when this code comes back
     * with SWITCH_DIVIDING_SCUCCESS as the result code.
     */
    public static final int SWITCH_DIVIDING = 100;//切换地区
    public static final int SWITCH_DIVIDING_SCUCCESS = 101;//切换地区成功
    /**
     * Preferences key from which removeOldApk reads the path of a previously downloaded package.
     */
    public static final String SP_DOWNLOAD_PATH = "aiwoke.path";//路径

    private RelativeLayout ry_lv_header;
    private RelativeLayout ry_deliver_record;
    private RelativeLayout ry_my_work;
    private RelativeLayout ry_my_recruit;
    private RelativeLayout ry_sign;
    private RelativeLayout ry_urgent_job;

    private int BannerStatus = 0;
    /**
     * True only between a successful bindService and the unbind on completion, so the connection
     * is unbound at most once.
     */
    private boolean isBindService;

    @BindView(R.id.iv_oil)
    ImageView ivOil;
    private AnimationDrawable animationDrawable;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void initViews() {
        mActivity = this;
        //图标字体
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        iv_bar_code.setTypeface(iconfont);
        homeBarLoacationIcon.setTypeface(iconfont);
        mIvSearch.setTypeface(iconfont);
        mCbMsg.setTypeface(iconfont);
        isMain = true;
        // 适应状态栏
        mRyHomeBar.setPadding(0, StatuUitul.getStatusHeight(getResources()), 0, 0);
        // Pull-up loading stays off until loadData learns that more items exist than the first
        // page holds.
        mLv.setPullLoadEnable(false);
        bannerBeen = new ArrayList<>();
        //listview头部布局
        ry_lv_header = (RelativeLayout) View.inflate(this, R.layout.include_home_lv_header, null);
        view_banner = (Banner) ry_lv_header.findViewById(R.id.view_banner);
        ry_deliver_record = (RelativeLayout) ry_lv_header.findViewById(R.id.ry_deliver_record);
        ry_my_work = (RelativeLayout) ry_lv_header.findViewById(R.id.ry_my_work);
        ry_my_recruit = (RelativeLayout) ry_lv_header.findViewById(R.id.ry_my_recruit);
        ry_sign = (RelativeLayout) ry_lv_header.findViewById(R.id.ry_sign);
        ry_urgent_job = (RelativeLayout) ry_lv_header.findViewById(R.id.ry_urgent_job);
        // Added as the list's first row, so positions passed to item clicks count this header.
        mLv.addHeaderView(ry_lv_header);

        view_banner.setIndicatorGravity(7);
        view_banner.setImageLoader(new HomeImageLoader());
        mLv.setPullLoadEnable(false);
        homeAdpter = new HomeAdpter(HomeActivity.this, joblistBeen, iconfont);
        mLv.setAdapter(homeAdpter);

        //加载数据
        mPresenter = new HomePresenter(HomeActivity.this, this);

        //版本检测
        builder = new AlertDialog.Builder(HomeActivity.this);
        // Not cancelable, so back presses and outside taps do not close the upgrade dialog; only
        // the cancel button, when shown, dismisses it.
        builder.setCancelable(false);
        dialogView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_versioncheck, null);
        number_bar = (NumberProgressBar) dialogView.findViewById(R.id.number_bar);
        number_txt = (TextView) dialogView.findViewById(R.id.number_txt);
        number_sure = (TextView) dialogView.findViewById(R.id.number_sure);
        number_cancel = (TextView) dialogView.findViewById(R.id.number_cancel);
        // The dialog content is inflated once here and reused each time the handler builds a
        // dialog; initListener wires its buttons to onClick.
        builder.setView(dialogView);
        versionCheck = new VersionCheck() {
            @Override
            public void success() {
                checkVersion();
            }
        };

        // With storage permission, app init and the version check run first and the list loads
        // from checkVersion; without it, the check is skipped and the list loads at once.
        if (PermissionsUtils.getStorgePermission(getParent())) {
            AppInitLoader.getInstance(HomeActivity.this).config(versionCheck);
        } else {
            mPresenter.getData();
        }

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100:
                        dialog = builder.create();
                        dialog.setView(dialogView, 0, 0, 0, 0);
                        dialog.show();
                        break;
                    case 200:
                        // Forced upgrade: hiding cancel removes the only way to close the dialog,
                        // and since this case never calls getData, the list stays unloaded behind
                        // it.
                        number_cancel.setVisibility(View.GONE);
                        dialog = builder.create();
                        dialog.setView(dialogView, 0, 0, 0, 0);
                        dialog.show();
                        break;
                }
            }
        };
        //设置帧动画
        ivOil.setImageResource(R.drawable.knight_attack);
        ((AnimationDrawable) ivOil.getDrawable()).start();
    }

    // 版本检测
    private void checkVersion() {
        // Compares the server's version string with the installed versionName by exact equality.
        // For example, server "1.3" against installed "1.3" loads data directly, while "1.3"
        // against "1.2", or against the "" returned on failure, goes to the upgrade switch.
        if (MyApplication.getInstance().getVersionBean().getVersion().equals(getAppVersionName(HomeActivity.this))) {
            // 不需要升级的
            mPresenter.getData();
        } else {
            // 需要升级的
            switch (MyApplication.getInstance().getVersionBean().getUpgrade()) {
                // Upgrade level from the server: "1" allows cancelling, "2" forces the upgrade,
                // and "0" or any other value just loads the list.
                case "0":
                    // 不用升级
                    mPresenter.getData();
                    break;
                case "1":
                    // 欲升 级可取消
                    number_txt.setText(MyApplication.getInstance().getVersionBean().getRemark());
                    // The dialog is shown through a handler message rather than directly, so it is
                    // created when the message is processed on the handler's looper.
                    Message m = new Message();
                    m.what = 100;
                    handler.sendMessage(m);
                    break;
                case "2":
                    // 强制升级不可取消
                    number_txt.setText(MyApplication.getInstance().getVersionBean().getRemark());
                    Message m2 = new Message();
                    m2.what = 200;
                    handler.sendMessage(m2);
                    break;
                default:
                    // 不用升级
                    mPresenter.getData();
                    break;
            }
        }
    }

    /**
     * Reads versionName from this package's PackageInfo; returns "" when the name is null or empty
     * or when the lookup throws, so callers always get a non-null string.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            int versioncode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }


    @Override
    protected void initListener() {
        ry_deliver_record.setOnClickListener(this);
        ry_my_work.setOnClickListener(this);
        ivOil.setOnClickListener(this);
        mRySearch.setOnClickListener(this);
        ry_my_recruit.setOnClickListener(this);
        ry_sign.setOnClickListener(this);
        ry_urgent_job.setOnClickListener(this);
        iv_bar_code.setOnClickListener(this);
        mCbMsg.setOnClickListener(this);

        number_sure.setOnClickListener(this);
        number_cancel.setOnClickListener(this);
        homeBarLoacation.setOnClickListener(this);

        //下拉刷新监听
        mLv.setWaterDropListViewListener(new WaterDropListView.IWaterDropListViewListener() {
            // Pull-down calls getData and pull-up calls getMoreData; loadData replaces the list
            // while loadMoreData appends to it.
            @Override
            public void onRefresh() {
                mPresenter.getData();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the header row, so the item is looked up through the parent
                // instead of by indexing joblistBeen directly.
                Object obj = parent.getItemAtPosition(position);//头部会返回null
                if (obj != null) {
                    HomeEntity.InfoBean.JoblistBean joblistBean = (HomeEntity.InfoBean.JoblistBean) obj;
                    Intent intent = new Intent(mActivity, JobDetailActivity.class);
                    // JobDetailActivity receives only the job id, under the "jobid" key.
                    intent.putExtra("jobid", joblistBean.getJobid());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base activity's own handling happens before the cases
        // below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ry_my_work:
                fromToActivity(HomeActivity.this, MyWorkActivity.class);
                break;
            case R.id.ry_deliver_record:
                fromToActivity(HomeActivity.this, DeliverRecordActivity.class);
                break;
            case R.id.iv_oil:
                Intent intent1 = new Intent(mActivity, SmallElephantEstateActivity.class);
                intent1.putExtra("a", "1");
                startActivity(intent1);
                break;

            case R.id.ry_sign:
                fromToActivity(mActivity, SignInActivity.class);//签到
                break;
            case R.id.ry_urgent_job:
                startActivity(new Intent(mActivity, UrgentActivity.class));//紧急职位
                break;
            case R.id.cb_msg:
                fromToActivity(mActivity, MessageActivity.class);//消息中心
                break;
            case R.id.iv_bar_code:
                // The scanner opens only when camera permission is already granted; otherwise the
                // tap does nothing here.
                if (PermissionsUtils.getCameraPermission(getParent())) {
                    fromToActivity(mActivity, CaptureActivity.class);//二维码
                }
                break;
            case R.id.home_bar_loacation://切换地区
                if (PermissionsUtils.getStorgePermission(getParent())) {
                    Intent intent = new Intent(mActivity, DividingChoseActivity.class);
                    // Passes the city currently shown in the bar as "site" and waits for a result
                    // under SWITCH_DIVIDING.
                    intent.putExtra("site", StringUtil.toString(homeBarLoacation));
                    startActivityForResult(intent, SWITCH_DIVIDING);
                }
                break;
            case R.id.number_cancel: //取消
                // Cancelling the optional upgrade resumes the data load that checkVersion deferred
                // when it showed the dialog.
                dialog.dismiss();
                mPresenter.getData();
                break;
            case R.id.number_sure://确定
                // The previous download is removed before a new one starts. The button is then
                // disabled with a downloading label so repeated taps cannot start parallel
                // downloads.
                removeOldApk();
                try {
                    number_sure.setText("正在下载...");
                    number_sure.setEnabled(false);
                    VersionUpdate.checkVersion(HomeActivity.this, MyApplication.getInstance().getVersionBean().getDownload_url());
                } catch (Exception e) {
                    e.printStackTrace();
                    // If starting the download throws, the button label and enabled state are
                    // restored so the user can try again.
                    number_sure.setText("Ok,酷炫");
                    number_sure.setEnabled(true);
                }
                break;
            case R.id.ry_my_recruit:
                getJobFair();//招聘会
                break;
            case R.id.ry_search:
                fromToActivity(HomeActivity.this, SearchActivity.class);
                break;
        }

    }

    //招聘会
    public void getJobFair() {
        // Fetches the job fair entry and opens its URL in MyWebViewActivity; _onError is empty, so
        // a failed request leaves the user on this screen with no message from here.
        RetrofitService.getJobFair().compose(this.bindToLife()).doOnSubscribe(new MyAction0(this, 6, null)).subscribe(new MyObservable<GetResumeBean>(HomeActivity.this, this) {
            @Override
            protected void _onNext(GetResumeBean getResumeBean) {
                Intent intent = new Intent(HomeActivity.this, MyWebViewActivity.class);
                intent.putExtra("url", getResumeBean.getInfo().getUrl());
                startActivity(intent);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void loadData(HomeEntity homeEntity) {
        // A refresh replaces the city label, the banner (when non-empty) and the whole job list,
        // and stops both list indicators.
        homeBarLoacation.setText(homeEntity.getInfo().getCitystr());
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // The banner is replaced only when the response has banner entries; an empty or missing
        // list leaves the previous images playing.
        if (homeEntity.getInfo().getBanner() != null && homeEntity.getInfo().getBanner().size() > 0) {
            List<Object> images = new ArrayList<Object>();
            for (int i = 0; i < homeEntity.getInfo().getBanner().size(); i++) {
                images.add(homeEntity.getInfo().getBanner().get(i));
            }
            view_banner.setImages(images);
            view_banner.start();
        }
        // Replaces rather than appends. For example, a first page of 10 jobs with a total of 25
        // enables pull-up loading, while 25 of 25 disables it.
        joblistBeen.clear();
        if (homeEntity.getInfo().getJoblist() != null && homeEntity.getInfo().getJoblist().size() > 0) {
            joblistBeen.addAll(homeEntity.getInfo().getJoblist());
            if (joblistBeen.size() < homeEntity.getInfo().getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }

        }
        // With no jobs the footer is hidden, and pull-up loading keeps whatever state the last
        // load set.
        if (joblistBeen == null || joblistBeen.size() == 0) {
            mLv.hindFoot();
        }
        homeAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(HomeEntity homeEntity) {
        mLv.stopRefresh();
        mLv.stopLoadMore();
        // Appends the next page. For example, 20 shown plus 10 new against a total of 30 turns
        // pull-up loading off, while a total of 45 keeps it on. An empty page changes neither the
        // list nor the loading state.
        if (homeEntity.getInfo().getJoblist() != null && homeEntity.getInfo().getJoblist().size() > 0) {
            joblistBeen.addAll(homeEntity.getInfo().getJoblist());
            if (joblistBeen.size() < homeEntity.getInfo().getTotal()) {
                mLv.setPullLoadEnable(true);
            } else {
                mLv.setPullLoadEnable(false);
            }
        }
        homeAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {
        // Only the refresh and load-more indicators are stopped, so the list keeps its previous
        // content after a failed request.
        mLv.stopRefresh();
        mLv.stopLoadMore();
    }

    /**
     * Downloads path to a fixed file at the root of external storage and returns it, or returns
     * null when external storage is not mounted. Progress is counted in kilobytes: a
     * 2,560,000-byte body sets the maximum to 2500, and after 1,024,000 bytes the progress is
     * 1000. An unknown length of -1 gives a maximum of 0 by integer division.
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {

        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            conn.connect();        //获取到文件的大小
            InputStream is = conn.getInputStream();
            pd.setMax(conn.getContentLength() / 1024);
            File file = new File(Environment.getExternalStorageDirectory(),
                    "IwowzhiRencai.apk");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Opening the stream truncates any earlier file with the same name.
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                pd.setProgress(total / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }

    }

    @Override
    public void bindService(String url) throws Exception {
        Intent intent = new Intent(getApplicationContext(), DownloadService.class);
        intent.putExtra("download_url", url);
        // Binds through the application context and stores whether binding succeeded, which the
        // progress listener checks before unbinding.
        isBindService = getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);

    }

    /**
     * On connection it registers a progress listener on the service. When the reported value
     * equals 2 while still bound, it unbinds this same connection, clears isBindService and shows
     * a completion toast, so later reports of 2 are ignored.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ((DownloadService.DownloadBinder) iBinder).getService().setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    if (progress == 2 && isBindService) {
                        try {
                            getApplicationContext().unbindService(HomeActivity.this.conn);
                            isBindService = false;
                            ToastUtils.showToast("下载完成！");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    public void loadOtherData(MyCommentEntity myCommentEntity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity myCommentEntity) {

    }

    /**
     * 清除之前下载的apk文件
     */
    private void removeOldApk() {
        // The path comes from SPUtil under SP_DOWNLOAD_PATH; only an existing regular file is
        // deleted, so a missing file or a directory there is left alone.
        File removePath = new File(SPUtil.getString(SP_DOWNLOAD_PATH, ""));
        if (removePath.exists() && removePath.isFile()) {
            removePath.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker or returning any other result code keeps the current list; only a
        // successful switch reloads it for the new region.
        if (requestCode == SWITCH_DIVIDING && resultCode == SWITCH_DIVIDING_SCUCCESS) {
            //切换城市成功
            mPresenter.getData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in the activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain every id bound above, such as lv, ry_home_bar and iv_oil.
        return R.layout.activity_home;
    }

}

/*
 * Runs a bound service that starts a file download through the system DownloadManager as soon as a
 * client binds, then reports progress and completion to one listener. A content observer on the
 * download provider starts a single-thread scheduler that queries the download's byte counts every
 * two seconds. Each query is posted to a main-thread Handler, which turns it into a 0..1 fraction
 * for the listener. When the completion broadcast for the same id arrives, polling stops, the
 * local file path is saved with SPUtil and handed to APPUtil.installApk, and the listener gets 2
 * as a finish signal. Clients must fetch the service through the binder and set the listener; any
 * ticks before that are dropped.
 */
package com.ralsazo.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.ralsazo.utils.APPUtil;
import com.ralsazo.utils.SPUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 升级中-downloadService
 */

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    // bundle&extra key
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";
    // handle
    public static final int HANDLE_DOWNLOAD = 1;

    // bind
    public static final float UNBIND_SERVICE = 2;
    //保存路径
    public static final String SP_DOWNLOAD_PATH="aiwoke.path";

    // 接受apk下载链接
    private String downloadUrl;
    // 下载 Manager
    private DownloadManager downloadManager;
    //下载广播
    private BroadcastReceiver downLoadBroadcast;
    // 下载监听
    private DownloadChangeObserver downloadObserver;
    // 下载ID
    private long downloadId;
    // 定时任务
    private ScheduledExecutorService scheduledExecutorService;
    //Activity
    private Activity activity;

    // Bind
    private DownloadBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        // One binder is created here and every onBind returns it.
        binder = new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is what starts the download, so the URL extra must be in the bind intent.
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        downloadApk(downloadUrl);
        return binder;
    }

    /**
     * apk下载逻辑
     * @param downloadUrl
     */
    private void downloadApk(String downloadUrl) {
        // DownloadManager初始化，监听下载进度
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The observer must exist before registerContentObserver, which does nothing when it is
        // null; its constructor also creates the scheduler that close later shuts down.
        downloadObserver = new DownloadChangeObserver();
        registerContentObserver();
        //下载配置
        DownloadManager.Request request = new DownloadManager.Request(Uri
                .parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // Hidden system notification, but the entry still shows in the Downloads UI because of the
        // next lines.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        // sdcard的目录下的download文件夹
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,"IwowzhiRencai.apk");
        // The returned id is the only link to this download: both the progress queries and the
        // completion broadcast are matched against it.
        downloadId = downloadManager.enqueue(request);
        //注册广播,用来监听安装
        registerBroadcast();
    }


    /**
     * 注册Broadcast BroadcastAction暂时只需要下载完成回调即可
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Clicks are registered too, but onReceive handles only completion; other actions fall to
        // default.
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast=new DownLoadBroadcast();
        registerReceiver(downLoadBroadcast,filter);
    }


    /**
     * 注销广播
     */
    private void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            unregisterReceiver(downLoadBroadcast);
            // Clearing the field makes a second call a no-op, since unregistering a receiver that
            // is not registered throws.
            downLoadBroadcast=null;
        }
    }

    /**
     *  注册ContentObserver 注册下载监听的Content
     */

    private void registerContentObserver() {
        if (downloadObserver != null) {
            // notifyForDescendants is true, so a change to any row under my_downloads calls
            // onChange.
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    /**
     * 注销ContentObserver
     */
    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }


    /**
     * 下载完成广播
     */
    private class DownLoadBroadcast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is missing; the check below rejects that value.
            long completeDownloadId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
            String action=intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:// 下载完成来源BroadcastReceiver
                    if (downloadId == completeDownloadId && downloadId != -1) {
                        if (downloadManager != null) {
                            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                            // Polling and any queued progress messages are cancelled before
                            // installing, so no fraction reaches the listener after completion.
                            close();
                            if(uri!=null){
                                // Android 10 起 uri 是 content:// 地址，安装与清理都用文件本身的路径
                                String path = localPath(downloadId);
                                // The stored path is null if the query below finds no row for the
                                // id.
                                SPUtil.put(SP_DOWNLOAD_PATH,path);
                                APPUtil.installApk(context, path);

                            }
                            // 2 is outside the 0..1 range of normal progress, so the listener can
                            // tell completion from a progress tick.
                            if(onProgressListener != null)
                                onProgressListener.onProgress(UNBIND_SERVICE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    private String localPath(long id) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        try {
            return c.moveToFirst() ? Uri.parse(c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath() : null;
        } finally {
            c.close();
        }
    }

    /**
     * 监听下载动作
     */
    private class DownloadChangeObserver extends ContentObserver {
        /**
         * Provider changes fire many times per download; this flag keeps it to one fixed-rate
         * task.
         */
        private boolean scheduled;

        public DownloadChangeObserver() {
            // onChange callbacks are delivered on the handler's looper, the thread that created
            // the service.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // After close() shuts the executor down, scheduling would throw a
            // RejectedExecutionException, so later changes are ignored.
            if (scheduled || scheduledExecutorService.isShutdown()) {
                return;
            }
            scheduled = true;
            // First query runs at once, then every 2 seconds, on the executor's thread.
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0,
                    2, TimeUnit.SECONDS);
        }
    }

    /**
     * Cancel all task in runnable
     */
    private void close() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            // shutdown() also stops the fixed-rate task from running again.
            scheduledExecutorService.shutdown();
        }
        if(downLoadHandler != null)
            downLoadHandler.removeCallbacksAndMessages(null);
    }

    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 is bytes so far and arg2 the total; the total is -1 until known, so those ticks
            // are skipped. Example: 512000 / 2048000 gives 0.25.
            if (onProgressListener != null && HANDLE_DOWNLOAD == msg.what && msg.arg1 >= 0 && msg.arg2 > 0) {
                onProgressListener.onProgress(msg.arg1 / (float) msg.arg2);
            }
        }
    };

    /**
     * 逻辑处理
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * 更新进度
     */
    private void updateProgress() {
        // 通过downloadId查询，下载字节，总共字节，状态码
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // Runs on the scheduler thread; the Handler moves the result to the main thread, and the
        // status rides along as msg.obj.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0],
                bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * 通过查询DownloadManager.Query()得到下载状态信息
     *
     * @param downloadId
     * @return
     */
    private int[] getBytesAndStatus(long downloadId) {
        // Defaults of -1 bytes are returned when no row matches, which handleMessage then ignores.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    public class DownloadBinder extends Binder {
        /**
         * @return DownloadService
         */
        public DownloadService getService() {
            // Lets a bound client reach setOnProgressListener and setTargetActivity.
            return DownloadService.this;
        }
    }


    public void setTargetActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null until a client sets it; every call is guarded, so progress before that is lost.
     */
    private OnProgressListener onProgressListener;

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations made in downloadApk are undone here when the service is destroyed.
        unregisterBroadcast();
        unregisterContentObserver();
    }
}

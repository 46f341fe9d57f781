/*
 * Sets up process-wide state at startup: a static handle to this Application, the image loader
 * with its default configuration, and one greenDAO session on the writable "ralsazo.db" database.
 * getInstance and getContext both return that same object, so each returns null until onCreate has
 * run. The version bean is held only in memory and stays null until setVersion is called.
 */
package com.ralsazo;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralsazo.bean.DaoMaster;
import com.ralsazo.bean.DaoSession;
import com.ralsazo.bean.checkVersionBean;

/**
 * 应用：全局实例、图片加载器、搜索历史数据库、版本信息
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private DaoSession daoSession;
    private checkVersionBean versionBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "ralsazo.db").getWritableDb()).newSession();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public checkVersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersion(checkVersionBean versionBean) {
        this.versionBean = versionBean;
    }
}

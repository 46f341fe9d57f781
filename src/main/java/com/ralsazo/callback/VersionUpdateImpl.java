package com.ralsazo.callback;

/**
 * 版本升级：绑定下载服务
 */
public interface VersionUpdateImpl {
    void bindService(String url) throws Exception;
}

package com.ralsazo.callback;

/**
 * 配置拉取完成，版本信息就绪
 */
public interface VersionCheck {
    void success();
}

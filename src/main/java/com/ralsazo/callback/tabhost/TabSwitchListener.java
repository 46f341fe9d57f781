package com.ralsazo.callback.tabhost;

/**
 * 切换主页面标签页：MainActivity注册监听，其他页面按tag切换
 */
public class TabSwitchListener {
    private static TabSwitchListener manager;
    private OnTagSwitchListener listener;

    public interface OnTagSwitchListener {
        void onTagSwitch(String tag);
    }

    public static synchronized TabSwitchListener getTabSwitchLisManager() {
        if (manager == null) {
            manager = new TabSwitchListener();
        }
        return manager;
    }

    public void setOnTagSwitchListener(OnTagSwitchListener listener) {
        this.listener = listener;
    }

    public void onTagSwitch(String tag) {
        if (listener != null) {
            listener.onTagSwitch(tag);
        }
    }
}

package com.ralsazo.callback;

/**
 * 列表中点击"更多"，在 (x, y) 处弹出举报按钮；clickId 为动态id
 */
public interface ShowMoreControl {
    void show(int x, int y, int statusbarHeight, String clickId);
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only what this app calls.
package com.scwang.smartrefresh.layout.api;

/** 刷新布局：监听器回调时传入的类型 */
public interface RefreshLayout {
}

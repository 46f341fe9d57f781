/*
 * Adds pull-to-refresh and load-more to a ListView through two hidden text bars, one in a header
 * row and one in a footer row. dispatchTouchEvent follows the finger while the list is at its top,
 * labels the header by pull distance and starts a refresh on release. An idle scroll that shows
 * the footer row, or a tap on the footer, starts a load. Both report to the IXListViewListener,
 * and mRefreshing and mLoading stay set until the owner calls stopRefresh, stopLoadMore,
 * endRefresh or hideFoot.
 */
package com.ralsazo.widget.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

/**
 * 下拉刷新、加载更多的ListView：顶部自带一个提示头（位置0），在顶部下拉超过60dp松手即刷新；
 * 底部提示条点击或列表滚动到底停下时加载更多。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    private TextView mHeader;
    private TextView mFooter;
    private IXListViewListener mListener;
    /**
     * The outside listener; the list always reports to this object, which forwards each callback
     * to it.
     */
    private OnScrollListener mScrollListener;
    private boolean mRefreshEnable = true;
    /**
     * Off until setPullLoadEnable(true), so until then the footer stays hidden and neither
     * scrolling nor tapping loads.
     */
    private boolean mLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Y from which pull distance is measured; it is reset on every move while the list is not at
     * its top.
     */
    private float mDownY;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mHeader = newBar(context);
        mFooter = newBar(context);
        mFooter.setOnClickListener(this);
        // 提示条包在FrameLayout里，隐藏时整行高度为0
        FrameLayout head = new FrameLayout(context);
        head.addView(mHeader);
        // Added as not selectable; the header wrapper takes position 0 and the footer wrapper the
        // last position, which atTop and onScrollStateChanged rely on.
        addHeaderView(head, null, false);
        FrameLayout foot = new FrameLayout(context);
        foot.addView(mFooter);
        addFooterView(foot, null, false);
        // The super call is needed because this class's own setOnScrollListener only stores the
        // outside listener and would never register the list with ListView.
        super.setOnScrollListener(this);
    }

    private TextView newBar(Context context) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        tv.setGravity(Gravity.CENTER);
        int p = ScreenUtil.dip2px(context, 12);
        tv.setPadding(p, p, p, p);
        tv.setTextSize(14);
        tv.setTextColor(Color.argb(255, 153, 153, 153));
        tv.setVisibility(GONE);
        return tv;
    }

    private void showBar(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(VISIBLE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
        if (!enable) {
            stopRefresh();
        }
    }

    /**
     * 开启时显示“查看更多”，关闭时隐藏底部提示条
     */
    public void setPullLoadEnable(boolean enable) {
        mLoadEnable = enable;
        if (enable) {
            showBar(mFooter, mLoading ? "正在加载..." : "查看更多");
        } else {
            mFooter.setVisibility(GONE);
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void stopLoadMore() {
        mLoading = false;
        if (mLoadEnable) {
            showBar(mFooter, "查看更多");
        }
    }

    /**
     * 没有更多数据：停止加载更多，底部显示“没有更多了”
     */
    public void endRefresh() {
        mLoadEnable = false;
        mLoading = false;
        showBar(mFooter, "没有更多了");
    }

    /**
     * 隐藏底部提示条，同时停止加载更多
     */
    public void hideFoot() {
        mLoadEnable = false;
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    private void startRefresh() {
        mRefreshing = true;
        showBar(mHeader, "正在刷新...");
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // A load can't start while one is running or a refresh is on, so repeated taps or scroll
        // stops give a single onLoadMore.
        if (!mLoadEnable || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        showBar(mFooter, "正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private boolean atTop() {
        // An empty list counts as at top; otherwise the header row must be the first one shown and
        // not scrolled up past the list's edge.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int pull = ScreenUtil.dip2px(getContext(), 60);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 只从到达顶部那一刻开始计算下拉距离
                if (!atTop()) {
                    mDownY = ev.getY();
                } else if (mRefreshEnable && !mRefreshing && ev.getY() > mDownY) {
                    // Example: with a 120 px threshold and a reference y of 200, a finger at 350
                    // shows the release label and a finger at 300 the pull label.
                    showBar(mHeader, ev.getY() - mDownY > pull ? "松开刷新" : "下拉刷新");
                }
                if (mScrollListener instanceof OnXScrollListener) {
                    ((OnXScrollListener) mScrollListener).onXScrolling(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // While refreshing, lifting the finger leaves the header showing until stopRefresh
                // hides it.
                if (mRefreshing) {
                    break;
                }
                // A cancelled gesture never refreshes, even past the threshold; like a short pull,
                // it only hides the header.
                if (mRefreshEnable && ev.getActionMasked() == MotionEvent.ACTION_UP && atTop() && ev.getY() - mDownY > pull) {
                    startRefresh();
                } else {
                    mHeader.setVisibility(GONE);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动停下时最后一行（底部提示条）可见，即加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            // getCount includes the header and footer rows, so reaching the last position means
            // the footer row is on screen.
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 手指拖动列表时额外回调onXScrolling
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }
}

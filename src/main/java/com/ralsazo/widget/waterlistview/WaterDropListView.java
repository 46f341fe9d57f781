/*
 * Pull-to-refresh list that adds only pass-through names to XListView: its listener setter and
 * hindFoot forward to XListView methods.
 */
package com.ralsazo.widget.waterlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsazo.widget.xlistview.XListView;

/**
 * 首页用的下拉刷新列表，行为与XListView相同
 */
public class WaterDropListView extends XListView {

    public WaterDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
        setXListViewListener(listener);
    }

    public void hindFoot() {
        hideFoot();
    }

    /**
     * Extends IXListViewListener with nothing added, so it has the same callbacks.
     */
    public interface IWaterDropListViewListener extends IXListViewListener {
    }
}

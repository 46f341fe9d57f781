/*
 * Base for list adapters that use one layout for every row. getView obtains a holder for the row,
 * hands it to the subclass's convert together with the item and its position, and returns the
 * holder's root view. A null data list shows as an empty list.
 */
package com.ralsazo.adpter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器：每行用同一个布局，由ComViewHolder复用，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // 持有调用方的list，调用方改动后notifyDataSetChanged即可
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView may be a row recycled from another position, so convert has to set every
        // view it uses, not only the ones that differ.
        ComViewHolder holder = ComViewHolder.getHolder(convertView, mContext, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ComViewHolder holder, T item, int position);
}

/*
 * Base list adapter that shows a single placeholder row when its list is empty. getCount reports
 * one row for an empty list, getItem then returns null, and getView takes that null as the cue to
 * inflate the empty-content layout, filled from the four abstract prompt hooks. Otherwise getView
 * hands the item to the subclass's getListView.
 */
package com.ralsazo.adpter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsazo.R;
import com.ralsazo.utils.Utility;
import com.ralsazo.widget.ListNullContentView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEmptyAdpter<T> extends BaseAdapter {

    /**
     * The constructor replaces this initial list with the caller's list, so addList appends into
     * the caller's own list object.
     */
    protected List<T> list = new ArrayList<>();
    protected Context context;
    protected ImageLoader imageLoader;

    public BaseEmptyAdpter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        imageLoader = ImageLoader.getInstance();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void addList(List<T> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        // An empty list still reports one row (size 0 gives count 1), so the placeholder row gets
        // drawn.
        return list.size() > 0 ? list.size() : 1;
    }

    @Override
    public T getItem(int position) {
        // A null result marks the placeholder row; a null element inside a non-empty list would
        // also be drawn as the placeholder.
        return list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        T t = getItem(position);
        View view;
        //如果数据为空
        if (t == null) {
            //提示页面
            view = LayoutInflater.from(context).inflate(R.layout.include_list_null_content, null);
            // The placeholder is inflated fresh on every call and never reuses convertView.
            ListNullContentView lnulcontview = (ListNullContentView) view.findViewById(R.id.list_null_content_laytout);
            //图片ID，提示，按钮
            lnulcontview.setImgStr(promptDrawable(), promptStr(), operationStr());
            lnulcontview.setOperationListener(operationListener());
            setMarginTop(lnulcontview);
        } else {
            view = getListView(position, convertView, t);
        }
        return view;
    }

    public void setMarginTop(ListNullContentView lnulcontview) {
        // The default top margin is 0 dp converted through Utility.dip2px; subclasses override
        // this to push the placeholder down.
        lnulcontview.setMarginTop(Utility.dip2px(context, 0f));
    }

    /**
     * Builds the row for a real item and is only reached when getItem returned a non-null item.
     */
    public abstract View getListView(int position, View convertView, T item);

    public abstract String promptStr();

    public abstract int promptDrawable();

    public abstract String operationStr();

    public abstract View.OnClickListener operationListener();

}

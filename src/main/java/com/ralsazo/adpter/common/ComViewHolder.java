/*
 * Generic row holder for list adapters. The constructor inflates a layout and stores itself as the
 * root view's tag, and getHolder recovers that tag when a recycled convertView is passed in. The
 * setters look up child views by id under the root and return the holder so calls can be chained.
 * getConvertView gives the adapter the root view to return from getView.
 */
package com.ralsazo.adpter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ComViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    private int mPosition;

    public ComViewHolder(Context context, ViewGroup parent, int layoutId,
                         int position) {
        mContext = context;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view to the parent, since the list adds rows itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what lets getHolder recover the holder from a recycled row.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     *
     * @param convertView
     * @param context
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ComViewHolder getHolder(View convertView, Context context,
                                          ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ComViewHolder(context, parent, layoutId, position);
        }
        // A recycled view must have been built by this class, or the cast fails; the returned
        // holder keeps the position it was created with, not the new position argument.
        return (ComViewHolder) convertView.getTag();
    }


    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Each call searches the view tree with findViewById, and the result is cast to the
        // caller's expected type, so asking for the wrong type throws ClassCastException at the
        // call site.
        View view = mConvertView.findViewById(viewId);
        if (view == null) {
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置layout 根据需求使用对应的as
     *
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getGroup(int viewId) {
        // The cast throws if the id names a plain View rather than a ViewGroup.
        ViewGroup view = (ViewGroup) mConvertView.findViewById(viewId);
        if (view == null) {
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     *
     * @param viewId
     * @param text
     * @return
     */
    public ComViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        // Throws NullPointerException if the id is not found under this row's root.
        tv.setText(text);
        return this;
    }

    /**
     * RatingBar 比例
     *
     * @param viewId
     * @param d
     * @return
     */
    public ComViewHolder setRating(int viewId, float d) {
        RatingBar rb = getView(viewId);
        rb.setRating(d);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param drawableId
     * @return
     */
    public ComViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public ComViewHolder setImageResource(String uri, int viewId, DisplayImageOptions options) {
        ImageView view = getView(viewId);
        // Loading goes through the shared ImageLoader singleton with the given options; note the
        // uri comes before the view id here.
        ImageLoader.getInstance().displayImage(uri, view, options);
        return this;
    }


    public int getPosition() {
        // The position given when the holder was created.
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

}

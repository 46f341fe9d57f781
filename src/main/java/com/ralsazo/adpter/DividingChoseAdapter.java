/*
 * Lists SiteBean entries, one row per site, each showing the site name in a single text view. New
 * views are inflated and their holder is kept in the default tag. A recycled view hands its holder
 * back from that tag.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.SiteBean;

import java.util.List;

public class DividingChoseAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount reads its size directly and getView indexes into it by
     * position.
     */
    private List<SiteBean> siteBeans;
    private Context context;

    public DividingChoseAdapter(Context context,List<SiteBean> siteBeans){
        this.context = context;
        this.siteBeans = siteBeans;
    }

    @Override
    public int getCount() {
        return siteBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return siteBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Any non-null convertView is assumed to carry a ViewHolder in its default tag, so
        // recycled views must come from this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dividing_chose, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // The text is set on every call so a recycled row shows the current position's site
            // name.
            holder.dividingChoseTxt.setText(siteBeans.get(position).getSitename());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.dividing_chose_txt)
        TextView dividingChoseTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

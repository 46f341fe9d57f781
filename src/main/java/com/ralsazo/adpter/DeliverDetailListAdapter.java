/*
 * Shows the title/value entries of one delivery progress step as a list of two-text rows.
 * DeliverDetailAdpter creates one instance per step row and attaches it to that row's nested list.
 * Each entry maps to one row in order, and its title and value are each passed to SV.show.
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
import com.ralsazo.bean.DeliverDetailEntity;
import com.ralsazo.utils.SV;

import java.util.List;

public class DeliverDetailListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount reads its size directly and getView indexes into it by
     * position.
     */
    private List<DeliverDetailEntity.ProgressArrBean.ContentBean> contentBeans;

    public DeliverDetailListAdapter(Context context, List<DeliverDetailEntity.ProgressArrBean.ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return contentBeans.size();
    }

    @Override
    public DeliverDetailEntity.ProgressArrBean.ContentBean getItem(int position) {
        return contentBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and builds a new holder, ignoring convertView, so no row
        // view is reused between positions. The holder is stored in the default tag but is not
        // read back here.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_deliver_detail_list, null);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        SV.show(holder.deliverDetailListTitle,contentBeans.get(position).getTitle());
        SV.show(holder.deliverDetailListContent, contentBeans.get(position).getValue());
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.deliver_detail_list_title)
        TextView deliverDetailListTitle;
        @BindView(R.id.deliver_detail_list_content)
        TextView deliverDetailListContent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Backs a list of filter options: each StringKey in the list becomes one row showing its text,
 * with the select icon shown only while the item is selected. setList swaps in a new list and asks
 * the attached list view to redraw, and rows are reused through a ViewHolder kept in a view tag.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.StringKey;

import java.util.ArrayList;
import java.util.List;

// 筛选条件
public class FilterSelectAdpter extends BaseAdapter {
    private Context context;
    private List<StringKey> list = new ArrayList<>();

    public FilterSelectAdpter(Context context, List<StringKey> list) {
        this.context = context;
        this.list = list;
    }

    public List<StringKey> getList() {
        return list;
    }

    public void setList(List<StringKey> list) {
        this.list = list;
        // Without this call the list view keeps showing rows from the old list until something
        // else triggers a refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public StringKey getItem(int i) {
        return list.size() > 0 ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        StringKey item = list.get(i);
        if (item != null) {
            ViewHolder holder;
            // A view without this tag did not come from this adapter, so a new row is inflated
            // instead of reusing it.
            if (convertView == null || convertView.getTag(R.id.id_filter_select) == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_select, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.id.id_filter_select, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.id_filter_select);
            }
            if (item.isSelect()) {
                holder.mIvSelect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the text stays in place
                // whether or not the item is selected.
                holder.mIvSelect.setVisibility(View.INVISIBLE);
            }

            holder.mTvContent.setText(item.getValues());
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists past search terms, one text row per SearchHistory item, reading the caller's list as
 * given. getView reuses a holder stored on a recycled row under its own tag key, or inflates a
 * fresh row and binds it, then shows the item's name.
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
import com.ralsazo.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdpter extends BaseAdapter {

    private List<SearchHistory> list = new ArrayList<>();

    private Context context;

    public SearchHistoryAdpter(Context contenx, List<SearchHistory> list) {
        this.context = contenx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchHistory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistory item = getItem(position);
        ViewHolder viewHolder;
        // Because the check looks at the tag and not only at a non-null view, a recycled view
        // without this holder is replaced by a newly inflated row.
        if (convertView != null && convertView.getTag(R.id.id_search_history) != null) {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_search_history);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_search_history, viewHolder);
        }
        viewHolder.mTvHistory.setText(item.getName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_history)
        TextView mTvHistory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

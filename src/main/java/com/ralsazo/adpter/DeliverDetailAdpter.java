/*
 * Renders a vertical timeline of delivery progress steps, one row per ProgressArrBean. Each row
 * shows an icon glyph whose text and colour come from the step's status, the step's status text,
 * and a nested MyListView filled by a new DeliverDetailListAdapter over that step's content
 * entries. Row appearance also depends on position: the first row gets its own icon background and
 * the last row hides the connector line.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.ralsazo.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class DeliverDetailAdpter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list. getCount and getItem then
     * read that list directly.
     */
    private List<DeliverDetailEntity.ProgressArrBean> list = new ArrayList<>();
    private Context context;
    /**
     * Holds only the adapter built by the most recent getView call, because each call overwrites
     * it.
     */
    private DeliverDetailListAdapter deliverDetailListAdapter;
    private Typeface iconfont;

    public DeliverDetailAdpter(Context context, List<DeliverDetailEntity.ProgressArrBean> list, Typeface iconfont) {
        this.context = context;
        this.list = list;
        this.iconfont = iconfont;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DeliverDetailEntity.ProgressArrBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a holder under the item_deliver_detail tag
        // key. Anything else is replaced by a fresh inflation.
        if (convertView != null && convertView.getTag(R.id.item_deliver_detail) != null) {
            holder = (ViewHolder) convertView.getTag(R.id.item_deliver_detail);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deliver_detail, null);
            holder = new ViewHolder(convertView);
            // The typeface is set once at creation and stays on the view when it is recycled, so
            // reused rows need no repeat.
            holder.ivIcon.setTypeface(iconfont);
            convertView.setTag(R.id.item_deliver_detail, holder);
        }
        // The background is set on every call, in both branches, because a recycled view may come
        // from another position. For example, a view first shown at position 0 and reused at
        // position 4 must lose the first-row background.
        if (position == 0) {
            holder.ivIcon.setBackgroundResource(R.drawable.bac_yellow_role);
        } else {
            holder.ivIcon.setBackgroundResource(R.drawable.bac_blue_circle);
        }
        // The icon glyph depends on the progress step's status code
        switch (list.get(position).getStatus()) {
            // Statuses "0" and "1" share one glyph, "2" and "3" share another, and any other value
            // falls to the default glyph with a non-white colour. A switch on a String needs a
            // non-null status.
            case "0":
            case "1":
                holder.ivIcon.setTextColor(Color.WHITE);
                holder.ivIcon.setText(context.getResources().getString(R.string.speed_fail));
                break;
            case "2":
            case "3":
                holder.ivIcon.setTextColor(Color.WHITE);
                holder.ivIcon.setText(context.getResources().getString(R.string.speed_success));
                break;
            default:
                holder.ivIcon.setTextColor(Color.argb(255, 91, 91, 91));
                holder.ivIcon.setText(context.getResources().getString(R.string.top_close));
                break;
        }
        SV.show(holder.tvTitle, list.get(position).getStatus_str());
        // A new nested adapter is built on every bind, so the inner list shows this position's
        // content even on a recycled row.
        deliverDetailListAdapter = new DeliverDetailListAdapter(context, list.get(position).getContent());
        holder.tvContent.setAdapter(deliverDetailListAdapter);
        convertView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The connector is hidden only on the last row. With 3 steps, position 2 hides it. The
        // else branch restores it for recycled views that were last used as the final row.
        if(position == list.size()-1){
            holder.deliverDetailLineTwo.setVisibility(View.GONE);
        }else {
            holder.deliverDetailLineTwo.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        TextView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        MyListView tvContent;
        @BindView(R.id.deliver_detail_line_two)
        View deliverDetailLineTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

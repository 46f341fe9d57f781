/*
 * Lists growth-value records, one row per list entry, showing the entry's description, its time
 * text and its quota. Rows are reused through a ViewHolder stored under the R.id.id_asset tag. A
 * quota above zero is shown with a leading plus in one color, and any other quota is shown in
 * another color.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.GrowthValueBean;

import java.util.List;

// 会员详情 成长值
public class GrowthValueAdapter extends BaseAdapter {
    private Context context;
    private List<GrowthValueBean.InfoBean.ListBean> list;

    public GrowthValueAdapter(Context context, List<GrowthValueBean.InfoBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuse needs the tag as well as a non-null view; a recycled view that lacks the tag gets
        // a fresh inflate.
        if (convertView == null || convertView.getTag(R.id.id_asset) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_growth_value, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_asset, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_asset);
        }
        // The quota string is parsed on every bind: for example "5" shows as "+5", while "0" and
        // "-3" take the else branch and show unchanged. A quota that is not a number makes
        // parseDouble throw NumberFormatException.
        if (Double.parseDouble(list.get(i).getQuota())>0) {
            holder.invoiceNumber.setText("+" + list.get(i).getQuota());
            holder.invoiceNumber.setTextColor(Color.argb(255,0xff,0x5b,0x56));
        }else {
            // Shows the raw quota, which already carries its own minus sign when negative.
            holder.invoiceNumber.setText(list.get(i).getQuota());
            holder.invoiceNumber.setTextColor(Color.argb(255,0x1f,0x23,0x29));
        }
        holder.invoiceTitle.setText(list.get(i).getDescription());
        holder.invoiceTime.setText(list.get(i).getAddtime_str());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.invoice_title)
        TextView invoiceTitle;
        @BindView(R.id.invoice_number)
        TextView invoiceNumber;
        @BindView(R.id.invoice_time)
        TextView invoiceTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

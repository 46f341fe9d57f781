/*
 * Lists exchange records with one row per month. Each row shows the month label and a nested
 * vertical group holding one item_invoice line per exchange in that month. The nested lines are
 * rebuilt on every getView call, so a recycled row never shows another month's lines.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.bean.ExchangeRecordBean;

import java.util.List;

// 兑换记录：按月分组，每组列出该月的兑换
public class ExchangeRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ExchangeRecordBean.DataBean> list;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is used as passed in, so a null list fails here; InvoiceAdapter instead counts
        // a null list as empty.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exchange_record, null);
        }
        ((TextView) convertView.findViewById(R.id.exchange_record_month)).setText(list.get(i).getMonth());
        LinearLayout rows = (LinearLayout) convertView.findViewById(R.id.exchange_record_rows);
        // Needed because convertView may be a row recycled from another month; without this, that
        // month's lines would stay and the new ones would be appended after them.
        rows.removeAllViews();
        if (list.get(i).getList() != null) {
            for (ExchangeRecordBean.DataBean.ListBean bean : list.get(i).getList()) {
                // Inflated against rows without attaching, so the line gets the parent's layout
                // params; addView below does the attaching.
                View row = LayoutInflater.from(context).inflate(R.layout.item_invoice, rows, false);
                ((TextView) row.findViewById(R.id.invoice_title)).setText("兑换" + bean.getSce() + "SCE");
                ((TextView) row.findViewById(R.id.invoice_number)).setText("-" + bean.getMoney());
                ((TextView) row.findViewById(R.id.invoice_time)).setText(bean.getAddtime_str());
                rows.addView(row);
            }
        }
        return convertView;
    }
}

/*
 * Shows one line per income or expense item with its description, time and signed amount. The
 * amount's sign picks both the prefix and the text color. Both branches set a color, so a recycled
 * row never keeps the previous item's color.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.bean.AssetEntity;

import java.util.List;

// 油水明细：某月下的每一笔收支
public class InvoiceAdapter extends BaseAdapter {
    private Context context;
    private List<AssetEntity.DataBean.ListBean> list;

    public InvoiceAdapter(Context context, List<AssetEntity.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built and attached before any data
        // arrives.
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice, null);
        }
        AssetEntity.DataBean.ListBean bean = list.get(i);
        TextView number = (TextView) convertView.findViewById(R.id.invoice_number);
        ((TextView) convertView.findViewById(R.id.invoice_title)).setText(bean.getDescription());
        ((TextView) convertView.findViewById(R.id.invoice_time)).setText(bean.getAddtime_str());
        // 收入为正数，显示"+"并标红；支出自带负号
        if (!bean.getMoney().startsWith("-")) {
            number.setText("+" + bean.getMoney());
            number.setTextColor(Color.argb(255, 0xff, 0x5b, 0x56));
        } else {
            number.setText(bean.getMoney());
            number.setTextColor(Color.argb(255, 0x1f, 0x23, 0x29));
        }
        return convertView;
    }
}

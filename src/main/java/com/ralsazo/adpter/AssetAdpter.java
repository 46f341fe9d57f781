/*
 * A BaseAdapter that shows one row per asset entry. Each row has month text, income, a labelled
 * pay value and a nested MyListView of that entry's sub-list, served by an InvoiceAdapter. Rows
 * reuse a ViewHolder stored as a tag under R.id.id_asset.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.AssetEntity;
import com.ralsazo.widget.MyListView;

import java.util.List;

public class AssetAdpter extends BaseAdapter{

    private Context context;
    private List<AssetEntity.DataBean> list;
    /**
     * This is overwritten on every getView, so it only refers to the adapter of the most recently
     * bound row.
     */
    private InvoiceAdapter invoiceAdapter;

    public AssetAdpter(Context context, List<AssetEntity.DataBean> list){

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null. A null list makes this throw NullPointerException.
        return list.size();
    }

    @Override
    public AssetEntity.DataBean getItem(int position) {
        return list.get(position);
     }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View cv, ViewGroup parent) {

        getItem(position);
        ViewHolder holder;

        // A row is inflated only when there is no recycled view or that view has no holder under
        // this key.
        if (cv == null || (cv != null && cv.getTag(R.id.id_asset) == null)) {

            cv = LayoutInflater.from(context).inflate(R.layout.item_asset, null);
            holder = new ViewHolder(cv);
            cv.setTag(R.id.id_asset, holder);
        } else {

            holder = (ViewHolder) cv.getTag(R.id.id_asset);
        }

        holder.assetMonth.setText(list.get(position).getMonth());
        // Appending "" makes the income text. A bare int would be taken as a resource id.
        holder.assetAll.setText(list.get(position).getIncome()+"");
        // The fixed label is prefixed to the pay value; for example, pay 20 shows "使用:  20".
        holder.assetUse.setText("使用:  "+list.get(position).getPay());

        // A fresh InvoiceAdapter is built over this row's own sub-list, so a recycled nested list
        // always shows the entry at this position.
        invoiceAdapter = new InvoiceAdapter(context,list.get(position).getList());
        holder.assetListDetail.setAdapter(invoiceAdapter);

        return cv;
    }

    static class ViewHolder {
        @BindView(R.id.asset_month)
        TextView assetMonth;
        @BindView(R.id.asset_all)
        TextView assetAll;
        @BindView(R.id.asset_title)
        RelativeLayout assetTitle;
        @BindView(R.id.asset_list_detail)
        MyListView assetListDetail;
        @BindView(R.id.asset_use)
        TextView assetUse;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Shows a two-section list of company circles in which each SearchCompanyCircleList entry becomes
 * a titled row holding its own nested list. getView picks the section from the entry's type and
 * builds a nested adapter over that entry's companies. Tapping a company starts
 * CompanyCircleActivity with that company's dycid as an extra. The PayAttention callback interface
 * for follow taps is also declared here.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CompanyBusListAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument, so a null argument makes getCount
     * throw.
     */
    private List<SearchCompanyCircleList> list = new ArrayList<>();
    private Context context;
    /**
     * These fields hold only the nested adapters built most recently; each getView call overwrites
     * one of them.
     */
    private CompanyMyBusListAdapter companyMyListAdapter;
    private CompanyAllBusListAdapter companyAllListAdapter;
    private BaseActivtiy activtiy;

    public CompanyBusListAdapter(Context context, List<SearchCompanyCircleList> list, BaseActivtiy broadcastAllFragment2) {
        this.context = context;
        this.list = list;
        this.activtiy = broadcastAllFragment2;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored, so every call inflates a fresh row with a new holder and a
        // new nested adapter, and the nested list always reflects the current entry.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_company_adapter, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        final SearchCompanyCircleList searchCompanyCircleList = list.get(i);
        // Type 0 selects the user's own companies from getMyList, and any other type value falls
        // through to the full list from getList.
        if(searchCompanyCircleList.getType() == 0) {
            viewHolder.idItemCompanyAdapterTitle.setText("我的企业");
            companyMyListAdapter = new CompanyMyBusListAdapter(context, searchCompanyCircleList.getMyList(), activtiy);
            viewHolder.idItemCompanyAdapterList.setAdapter(companyMyListAdapter);
            viewHolder.idItemCompanyAdapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                  Intent intent = new Intent(context, CompanyCircleActivity.class);
                  // The click position indexes the same list the nested adapter was built from, so
                  // itemPosition 2 opens the circle of the third company in getMyList.
                  intent.putExtra("dycid", searchCompanyCircleList.getMyList().get(itemPosition).getDycid());
                  context.startActivity(intent);
                }
            });
        } else {
            viewHolder.idItemCompanyAdapterTitle.setText("全部企业");
            companyAllListAdapter = new CompanyAllBusListAdapter(context, searchCompanyCircleList.getList(), activtiy);
            viewHolder.idItemCompanyAdapterList.setAdapter(companyAllListAdapter);
            viewHolder.idItemCompanyAdapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                    Intent intent = new Intent(context, CompanyCircleActivity.class);
                    // Mirrors the branch above but reads from getList, which matches the adapter
                    // set on this row.
                    intent.putExtra("dycid", searchCompanyCircleList.getList().get(itemPosition).getDycid());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.id_item_company_adapter_title)
        TextView idItemCompanyAdapterTitle;
        @BindView(R.id.id_item_company_adapter_list)
        MyListView idItemCompanyAdapterList;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback contract for follow taps. It carries the tapped view, the company's dycid, a
     * numeric type, the row position and a boolean flag, and the implementer decides what each
     * call does.
     */
    public interface PayAttention {
        void attention(View v, String dycid, int type, int position, boolean isAttention);
    }
}

/*
 * Renders the top-level company list, where each row is a section entity holding its own nested
 * list of companies. getView picks the section by the entity's type, sets the heading, builds a
 * child adapter over that entity's companies with the fragment passed through, and wires taps on
 * nested items to open CompanyCircleActivity with the tapped company's dycid. PayAttention is the
 * follow/unfollow callback that the child adapter expects the fragment to implement.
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
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends BaseAdapter {
    private Context context;
    private List<SearchCompanyCircleList> list = new ArrayList<>();
    /**
     * Reassigned on every getView call for a matching row, so it only holds the adapter of the
     * last row of that kind that was bound.
     */
    private CompanyAllListAdapter companyAllListAdapter;
    private CompanyMyListAdapter companyMyListAdapter;
    private BaseFragment fragment;

    public CompanyListAdapter(Context context, List<SearchCompanyCircleList> list, BaseFragment fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is ignored, so every bind creates a
        // new holder and a new child adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_adapter, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        SearchCompanyCircleList entity = list.get(position);
        // Type 0 marks the 'My companies' section built from getMyList; any other value is the
        // 'All companies' section built from getList.
        if (entity.getType() == 0) {
            viewHolder.idItemCompanyAdapterTitle.setText("我的企业");
            companyMyListAdapter = new CompanyMyListAdapter(context, entity.getMyList(), fragment);
            viewHolder.idItemCompanyAdapterList.setAdapter(companyMyListAdapter);
            viewHolder.idItemCompanyAdapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, CompanyCircleActivity.class);
                    intent.putExtra("dycid", entity.getMyList().get(position).getDycid());
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.idItemCompanyAdapterTitle.setText("全部企业");
            companyAllListAdapter = new CompanyAllListAdapter(context, entity.getList(), fragment);
            viewHolder.idItemCompanyAdapterList.setAdapter(companyAllListAdapter);
            viewHolder.idItemCompanyAdapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, CompanyCircleActivity.class);
                    intent.putExtra("dycid", entity.getList().get(position).getDycid());
                    context.startActivity(intent);
                }
            });
        }
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.id_item_company_adapter_title)
        TextView idItemCompanyAdapterTitle;
        @BindView(R.id.id_item_company_adapter_list)
        MyListView idItemCompanyAdapterList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * CompanyMyListAdapter casts its fragment to this type and calls attention with the item's
     * dycid as userId, type 1, the row position, and true to follow or false to unfollow.
     */
    public interface PayAttention {
        void attention(View view, String userId, int type, int pos, boolean attetion);
    }
}

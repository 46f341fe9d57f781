/*
 * Shows company-circle search results as sections, one row per SearchCompanyCircleList, each with
 * a titled header and an inner list of companies. getView picks the section kind from the item
 * type. Type 0 shows the user's own companies and hides the divider after the last entry; type 1
 * shows all matching companies. Each kind has its own header icon. Both inner lists use
 * CommonAdapter over a shared item layout, and a tap on any inner entry reads its dycid and name
 * and opens CompanyCircleActivity with them.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.bean.SearchCompanyCircleList;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyCircleAdpter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads that
     * list directly and sees later changes to it.
     */
    List<SearchCompanyCircleList> list = new ArrayList<>();
    private Context context;

    public SearchCompanyCircleAdpter(Context context, List<SearchCompanyCircleList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchCompanyCircleList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchCompanyCircleList item = getItem(position);
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag(R.id.id_search_company_circle) != null) {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_search_company_circle);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_company_circle, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_search_company_circle, viewHolder);
        }
        // Types other than 0 and 1 set neither the header nor the inner adapter, so a recycled row
        // keeps whatever its previous item showed.
        if (item.getType() == 0) {
            onDisplayTV(viewHolder.mTvType, item.getType_str(), R.drawable.icon_my_company);
            CommonAdapter<SearchCompanyCircleEntity.MylistBean> adapter = new CommonAdapter<SearchCompanyCircleEntity.MylistBean>(context, item.getMyList(), R.layout.item_item_search_company_circle) {
                @Override
                public void convert(ComViewHolder holder, SearchCompanyCircleEntity.MylistBean mylistBean, int position) {
                    holder.setText(R.id.tv_company, mylistBean.getCname());
                    holder.setText(R.id.tv_description, mylistBean.getDesc());
                    // Hides the divider under the last company only; with three entries, positions
                    // 0 and 1 show it and position 2 hides it. Both branches set visibility
                    // because inner rows are recycled.
                    if (position == item.getMyList().size() - 1) {
                        holder.getView(R.id.item_search_company_circle_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_search_company_circle_line).setVisibility(View.VISIBLE);
                    }
                    holder.setImageResource(mylistBean.getCplogourl(), R.id.iv_company_icon, ImageLoaderUtil.mCompanyDefault);
                }
            };
            viewHolder.mLv.setAdapter(adapter);
        } else if (item.getType() == 1) {
            onDisplayTV(viewHolder.mTvType, item.getType_str(), R.drawable.icon_all_company);
            CommonAdapter<SearchCompanyCircleEntity.ListBean> adapter = new CommonAdapter<SearchCompanyCircleEntity.ListBean>(context, item.getList(), R.layout.item_item_search_company_circle) {
                @Override
                public void convert(ComViewHolder holder, SearchCompanyCircleEntity.ListBean listBean, int position) {
                    holder.setText(R.id.tv_company, listBean.getCname());
                    holder.setText(R.id.tv_description, listBean.getDesc());
                    holder.setImageResource(listBean.getCplogourl(), R.id.iv_company_icon, ImageLoaderUtil.mCompanyDefault);
                }
            };
            viewHolder.mLv.setAdapter(adapter);
        }
        // One listener serves both section kinds, since an inner list item may be either bean
        // type.
        viewHolder.mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String dycid = null;
                String cname = null;
                try {
                    // For an all-companies row this cast throws ClassCastException, and the catch
                    // repeats the lookup as ListBean. The finally block starts
                    // CompanyCircleActivity in either case, with whatever dycid and name were
                    // found, or null if none were.
                    SearchCompanyCircleEntity.MylistBean itemAtPosition = (SearchCompanyCircleEntity.MylistBean) parent.getItemAtPosition(position);
                    if (itemAtPosition != null) {
                        dycid = itemAtPosition.getDycid();
                        cname = itemAtPosition.getCname();
                    }
                } catch (Exception ex) {
                    SearchCompanyCircleEntity.ListBean itemAtPosition = (SearchCompanyCircleEntity.ListBean) parent.getItemAtPosition(position);
                    if (itemAtPosition != null) {
                        dycid = itemAtPosition.getDycid();
                        cname = itemAtPosition.getCname();
                    }
                } finally {
                    Intent intent = new Intent(context, CompanyCircleActivity.class);
                    intent.putExtra("dycid", dycid);
                    intent.putExtra("cname", cname);
                    context.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    /**
     * Sets the header text and puts the icon on its left. setCompoundDrawables needs explicit
     * bounds, so the drawable is first sized to its minimum width and height.
     */
    private void onDisplayTV(TextView tv, String text, int icon) {
        tv.setText(text);
        Drawable drawable = context.getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.lv)
        ListViewForScrollView mLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

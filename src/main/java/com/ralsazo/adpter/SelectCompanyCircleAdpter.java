/*
 * Lists groups of companies to choose from. Each row is a heading with an icon above a nested list
 * of companies. getView chooses the nested items by the group's type: type 0 uses getMyList and
 * type 1 uses getList. Tapping a company hands the chosen bean back to the hosting Activity as the
 * "bean" extra and finishes it. The result code tells the caller which group the choice came from:
 * RESULT_OK for type 0 and RESULT_OK_NO for type 1.
 */
package com.ralsazo.adpter;

import android.app.Activity;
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
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyCircleAdpter extends BaseAdapter {
    private Context context;
    List<SearchCompanyCircleList> list = new ArrayList<>();
    /**
     * Result code 5 marks a choice from a type 1 group. Callers can tell it apart from
     * Activity.RESULT_OK, which is -1.
     */
    public static final int RESULT_OK_NO = 5;
    public SelectCompanyCircleAdpter(Context context, List<SearchCompanyCircleList> list) {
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
        final SearchCompanyCircleList entity = getItem(position);
        ViewHolder holder;
        // Only a view carrying this holder under its keyed tag is reused; any other view is
        // inflated fresh.
        if (convertView == null || convertView.getTag(R.id.id_select_company_circle) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_company_circle, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_select_company_circle, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_select_company_circle);
        }
        // Types other than 0 and 1 set neither the heading nor a nested adapter.
        if (entity.getType()==0){
            onDisplayTV(holder.mTvType,entity.getType_str(),R.drawable.icon_my_company);
            // A new nested adapter is built on every call. Each item shows the company name and
            // loads its logo URL with the default image options.
            CommonAdapter<SearchCompanyCircleEntity.MylistBean>adpter = new CommonAdapter<SearchCompanyCircleEntity.MylistBean>(context,entity.getMyList(),R.layout.item_item_select_company_circle) {
                @Override
                public void convert(ComViewHolder holder, SearchCompanyCircleEntity.MylistBean item, int position) {
                    holder.setText(R.id.tv_company,item.getCname());
                    holder.setImageResource(item.getCplogourl(),R.id.tv_company_logo,ImageLoaderUtil.mImgDefault);
                }
            };
            holder.mLv.setAdapter(adpter);
        }else if (entity.getType()==1){
            onDisplayTV(holder.mTvType,entity.getType_str(),R.drawable.icon_all_company);
            CommonAdapter<SearchCompanyCircleEntity.ListBean>adpter = new CommonAdapter<SearchCompanyCircleEntity.ListBean>(context,entity.getList(),R.layout.item_item_select_company_circle) {
                @Override
                public void convert(ComViewHolder holder, SearchCompanyCircleEntity.ListBean item, int position) {
                    holder.setText(R.id.tv_company,item.getCname());
                    holder.setImageResource(item.getCplogourl(),R.id.tv_company_logo,ImageLoaderUtil.mImgDefault);
                }
            };
            holder.mLv.setAdapter(adpter);
        }
        // The listener reads the group's type when the click happens and casts the tapped item to
        // the bean class of that type. The context must be an Activity for the casts below.
        holder.mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entity.getType()==0){
                    SearchCompanyCircleEntity.MylistBean mylistBean =(SearchCompanyCircleEntity.MylistBean)parent.getItemAtPosition(position);
                    if (mylistBean!=null){
                        Activity activity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("bean", mylistBean);
                        // The result is set before finish so that it reaches the caller along with
                        // the chosen bean.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }else if (entity.getType()==1){
                    SearchCompanyCircleEntity.ListBean ListBean =(SearchCompanyCircleEntity.ListBean)parent.getItemAtPosition(position);
                    if (ListBean!=null){
                        Activity activity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("bean", ListBean);
                        activity.setResult(RESULT_OK_NO, intent);
                        activity.finish();
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * Sets the heading text and puts the given icon to the left of it.
     */
    private void onDisplayTV(TextView textView, String text, int iconRes) {
        textView.setText(text);
        // setBounds is required because setCompoundDrawables draws with the drawable's current
        // bounds. Here they are set to the icon's minimum width and height.
        Drawable drawable = context.getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * ButterKnife.bind fills the heading and nested list fields by id from the inflated group row.
     */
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

/*
 * Lists SearchCompanyCircleEntity.ListBean items directly on BaseAdapter, each row showing a logo,
 * a name, a discussion count and a follow toggle. getView reuses a holder stored as the row's
 * plain tag, styles the toggle from the item's issub value and hides the divider on the last row.
 * Toggle taps go to the activity given to the constructor, which must implement
 * CompanyBusListAdapter.PayAttention. The adapter keeps the caller's list reference, so the
 * caller's edits to that list show after notifyDataSetChanged.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CompanyAllBusListAdapter extends BaseAdapter {
    private Context context;
    private List<SearchCompanyCircleEntity.ListBean> mylistBeans;
    private CompanyBusListAdapter.PayAttention payAttention;

    public CompanyAllBusListAdapter(Context context, List<SearchCompanyCircleEntity.ListBean> listBeans, BaseActivtiy activity) {
        super();
        this.context = context;
        this.mylistBeans = listBeans;
        // The cast throws ClassCastException unless activity implements PayAttention; every toggle
        // tap goes through this reference.
        this.payAttention = (CompanyBusListAdapter.PayAttention) activity;


    }

    @Override
    public int getCount() {
        return mylistBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mylistBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_mylist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Universal Image Loader fetches the logo URL into the reused ImageView, using
        // ImageLoaderUtil.mImgCompanyDefault as display options.
        ImageLoader.getInstance().displayImage(mylistBeans.get(position).getCplogourl(), holder.itemCompanyMylistLogo, ImageLoaderUtil.mImgCompanyDefault);

        SV.show(holder.itemCompanyMylistTitle, mylistBeans.get(position).getCname());
        SV.show(holder.itemCompanyMylistTalk, mylistBeans.get(position).getDycnt()+"人正在讨论");
        // An issub of "1" gives the grey unfollow style, and any other value gives the yellow
        // follow style. Both branches set text, colour and background, so a recycled row never
        // keeps the other state.
        if (mylistBeans.get(position).getIssub().equals("1")) {
            holder.itemCompanyMylistNotice.setText("取消关注");
            holder.itemCompanyMylistNotice.setTextColor(Color.argb(255, 196, 199, 204));
            holder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_grey_btn);
        } else {
            holder.itemCompanyMylistNotice.setText("关注");
            holder.itemCompanyMylistNotice.setTextColor(Color.argb(255, 73, 74, 77));
            holder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_yellow_btn);
        }

        // The divider is hidden only at the final position; for example, with 4 items, position 3
        // has no line.
        if (position == mylistBeans.size() - 1) {
            holder.itemCompanyMylistLine.setVisibility(View.GONE);
        } else {
            holder.itemCompanyMylistLine.setVisibility(View.VISIBLE);
        }
        // issub is read again at tap time, not at bind time. The last argument asks for the
        // opposite state: false when issub is "1", true otherwise. The value 2 and the position
        // pass unchanged to PayAttention.attention.
        holder.itemCompanyMylistNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mylistBeans.get(position).getIssub().equals("1")){
                    payAttention.attention(v, mylistBeans.get(position).getDycid(), 2, position, false);
                }else {
                    payAttention.attention(v, mylistBeans.get(position).getDycid(), 2, position, true);
                }


            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_company_mylist_logo)
        ImageView itemCompanyMylistLogo;
        @BindView(R.id.item_company_mylist_title)
        TextView itemCompanyMylistTitle;
        @BindView(R.id.item_company_mylist_talk)
        TextView itemCompanyMylistTalk;
        @BindView(R.id.item_company_mylist_notice)
        TextView itemCompanyMylistNotice;
        @BindView(R.id.item_company_mylist_line)
        View itemCompanyMylistLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows company rows inside an activity, each with the company logo, name, a count of people
 * discussing it and a follow toggle. getView reuses rows through a tagged ViewHolder, fills them
 * from the MylistBean at that position, and routes toggle taps to the activity, which must
 * implement CompanyBusListAdapter.PayAttention. The adapter changes no data itself; it reads issub
 * to pick the button look and the flag it sends.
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

public class CompanyMyBusListAdapter extends BaseAdapter {
    private Context context;
    private List<SearchCompanyCircleEntity.MylistBean> mylistBeans;
    private CompanyBusListAdapter.PayAttention payAttention;

    public CompanyMyBusListAdapter(Context context, List<SearchCompanyCircleEntity.MylistBean> mylistBeans, BaseActivtiy activtiy) {
        this.context = context;
        // The cast throws ClassCastException at construction if the activity does not implement
        // that interface.
        this.payAttention = (CompanyBusListAdapter.PayAttention) activtiy;
        this.mylistBeans = mylistBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mylistBeans == null ? 0 : mylistBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mylistBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are reused: a view is inflated and tagged with its holder only when convertView is
        // null, otherwise the holder comes back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_company_mylist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ImageLoader.getInstance().displayImage(mylistBeans.get(position).getCplogourl(), viewHolder.itemCompanyMylistLogo, ImageLoaderUtil.mImgCompanyDefault);
        SV.show(viewHolder.itemCompanyMylistTitle, mylistBeans.get(position).getCname());
        SV.show(viewHolder.itemCompanyMylistTalk, mylistBeans.get(position).getDycnt() + "人正在讨论");
        // issub equal to "1" shows the grey 'Unfollow' button, anything else the yellow 'Follow'
        // one; both branches set text, colour and background because a recycled row keeps the
        // previous row's look.
        if (mylistBeans.get(position).getIssub().equals("1")) {
            viewHolder.itemCompanyMylistNotice.setText("取消关注");
            viewHolder.itemCompanyMylistNotice.setTextColor(Color.argb(0xff, 0xc4, 0xc7, 0xcc));
            viewHolder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_grey_btn);
        } else {
            viewHolder.itemCompanyMylistNotice.setText("关注");
            viewHolder.itemCompanyMylistNotice.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
            viewHolder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_yellow_btn);
        }
        // Hides the divider under the last row only; with three items, position 2 hides it, and
        // the else branch restores it on recycled views.
        if (position == mylistBeans.size() - 1) {
            viewHolder.itemCompanyMylistLine.setVisibility(View.GONE);
        } else {
            viewHolder.itemCompanyMylistLine.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind so the captured position matches the row now shown;
        // it sends false when issub is "1" and true otherwise, always with type 1.
        viewHolder.itemCompanyMylistNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mylistBeans.get(position).getIssub().equals("1")) {
                    payAttention.attention(view, mylistBeans.get(position).getDycid(), 1, position, false);
                } else {
                    payAttention.attention(view, mylistBeans.get(position).getDycid(), 1, position, true);
                }
            }
        });
        return view;
    }

    static
    class ViewHolder {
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

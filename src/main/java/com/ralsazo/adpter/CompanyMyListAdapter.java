/*
 * Lists company rows inside a fragment, each showing logo, name, how many people are discussing it
 * and a follow toggle. getView reuses row views through a tagged ViewHolder, fills them from the
 * MylistBean at that position, and forwards toggle taps to the fragment as a
 * CompanyListAdapter.PayAttention callback. No data is changed here; issub only selects the button
 * appearance and the flag passed on.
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
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CompanyMyListAdapter extends BaseAdapter {
    private Context context;
    private List<SearchCompanyCircleEntity.MylistBean> mylistBeans;
    private CompanyListAdapter.PayAttention payAttention;

    public CompanyMyListAdapter(Context context, List<SearchCompanyCircleEntity.MylistBean> mylistBeans, BaseFragment fragment) {
        this.context = context;
        // The fragment must implement CompanyListAdapter.PayAttention; otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.payAttention = (CompanyListAdapter.PayAttention) fragment;
        this.mylistBeans = mylistBeans;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for one.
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
        // convertView is null only for a new row; then the layout is inflated and its holder
        // stored as the tag, which later calls read back.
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
        // Only issub "1" gives the grey 'Unfollow' style; every other value gives yellow 'Follow'.
        // Text, colour and background are all set in each branch so a reused row carries nothing
        // over.
        if (mylistBeans.get(position).getIssub().equals("1")) {
            viewHolder.itemCompanyMylistNotice.setText("取消关注");
            viewHolder.itemCompanyMylistNotice.setTextColor(Color.argb(0xff, 0xc4, 0xc7, 0xcc));
            viewHolder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_grey_btn);
        } else {
            viewHolder.itemCompanyMylistNotice.setText("关注");
            viewHolder.itemCompanyMylistNotice.setTextColor(Color.argb(0xff, 0x49, 0x4a, 0x4d));
            viewHolder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_yellow_btn);
        }
        // The divider is dropped on the last row only: for a list of 5, position 4 is GONE and 0
        // to 3 are VISIBLE, the else branch undoing GONE on reused views.
        if (position == mylistBeans.size() - 1) {
            viewHolder.itemCompanyMylistLine.setVisibility(View.GONE);
        } else {
            viewHolder.itemCompanyMylistLine.setVisibility(View.VISIBLE);
        }
        // Rebinding replaces the listener, so the final position it captures is always the current
        // row; tapping sends type 1 with false when issub is "1" and true otherwise.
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

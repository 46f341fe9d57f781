/*
 * Shows a list of company circles as rows with a logo, a name, a discussion count and a
 * follow/unfollow button, and forwards button taps to the hosting fragment. getView recycles rows
 * through a ButterKnife-bound ViewHolder stored as the view's tag, then fills every field from the
 * ListBean at that position. The subscription state read from getIssub sets the button's text,
 * colour and background, and also the boolean the callback receives.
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

public class CompanyAllListAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes the caller makes to this list show up in getCount and getView.
     */
    private List<SearchCompanyCircleEntity.ListBean> mylistBeans;
    private Context context;
    /**
     * Set by casting the fragment passed to the constructor, so that fragment must implement
     * CompanyListAdapter.PayAttention or construction throws ClassCastException.
     */
    private CompanyListAdapter.PayAttention payAttention;

    public CompanyAllListAdapter(Context context, List<SearchCompanyCircleEntity.ListBean> mylistBeans, BaseFragment baseFragment) {
        this.context = context;
        this.mylistBeans = mylistBeans;
        payAttention = (CompanyListAdapter.PayAttention) baseFragment;
    }

    @Override
    public int getCount() {
        return mylistBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mylistBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i ;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // stored as the tag; later passes reuse those lookups.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_company_mylist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The logo is requested again on every bind, including for recycled rows, so a reused
        // row's old logo is replaced; display options come from ImageLoaderUtil.
        ImageLoader.getInstance().displayImage(mylistBeans.get(position).getCplogourl(),
                viewHolder.itemCompanyMylistLogo,
                ImageLoaderUtil.mImgCompanyDefault);
        SV.show(viewHolder.itemCompanyMylistTitle, mylistBeans.get(position).getCname());
        // The count is concatenated with a fixed suffix, so a dycnt of 12 shows as 12 followed by
        // that text.
        SV.show(viewHolder.itemCompanyMylistTalk, mylistBeans.get(position).getDycnt()+"人正在讨论");
        // Only the exact string "1" counts as subscribed, and any other value such as "0" takes
        // the else branch. A null getIssub throws NullPointerException.
        if(mylistBeans.get(position).getIssub().equals("1")) {
            viewHolder.itemCompanyMylistNotice.setText("取消关注");
            viewHolder.itemCompanyMylistNotice.setTextColor(Color.argb(0xFF, 0xc4, 0xc7, 0xcc));
            viewHolder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_grey_btn);
        } else {
            viewHolder.itemCompanyMylistNotice.setText("关注");
            viewHolder.itemCompanyMylistNotice.setTextColor(Color.argb(0xFF, 0x49, 0x4a, 0x4d));
            viewHolder.itemCompanyMylistNotice.setBackgroundResource(R.drawable.login_yellow_btn);
        }
        // Hides the divider under the last row only. The else branch is needed because a recycled
        // row that was previously last would otherwise keep its divider hidden; with 5 items,
        // position 4 hides it and positions 0 to 3 show it.
        if(position == mylistBeans.size()-1) {
            viewHolder.itemCompanyMylistLine.setVisibility(View.GONE);
        } else {
            viewHolder.itemCompanyMylistLine.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so the captured final position always matches the
        // row this recycled view currently shows.
        viewHolder.itemCompanyMylistNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // issub is read again at click time. An item already subscribed sends false and
                // any other item sends true, with the type argument fixed at 2 in both cases.
                if(mylistBeans.get(position).getIssub().equals("1")) {
                    payAttention.attention(view, mylistBeans.get(position).getDycid(), 2, position, false);
                } else {
                    payAttention.attention(view, mylistBeans.get(position).getDycid(), 2, position, true);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip the lookups; the generated binding class
     * fills and clears these fields.
     */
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

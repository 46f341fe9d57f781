/*
 * Fills reward-record rows from ListBean items, and the BaseEmptyAdpter hooks supply the
 * empty-state picture and a "no records" prompt. getListView reuses a holder stored on the row
 * under its own tag key, or inflates and binds a new row. It then writes the preformatted money,
 * type and time strings straight from the bean.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.RewardListEntity;
import com.ralsazo.utils.StringUtils;

import java.util.List;

public class RewardListAdpter extends BaseEmptyAdpter<RewardListEntity.ListBean> {
    public RewardListAdpter(Context context, List<RewardListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getListView(int position, View convertView, RewardListEntity.ListBean bean) {
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag(R.id.id_reward_list) != null) {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_reward_list);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_asset_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_reward_list, viewHolder);
        }
        viewHolder.mTvMoney.setText(bean.getMoney_str());
        viewHolder.mTvType.setText(bean.getType_str());
        viewHolder.mTvTime.setText(bean.getAddtime_str());
        // The content line is shown only when the bean has non-empty content, and hidden
        // otherwise, so a recycled row does not keep the previous item's text visible.
        if (StringUtils.isNotEmpty(bean.getContent())) {
            viewHolder.mTvContent.setText(bean.getContent());
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvContent.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_three;
    }

    @Override
    public String promptStr() {
        return "没有记录";
    }

    @Override
    public View.OnClickListener operationListener() {
        // Both operation hooks return null, so the empty state gets neither a listener nor a
        // button label.
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows asset detail records through BaseEmptyAdpter, with one row per record holding its detail,
 * type text, time and an optional money text. Rows reuse a ViewHolder tagged under
 * R.id.id_asset_detail. For the empty-list prompt it returns a fixed image and text, with no
 * operation listener or label.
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
import com.ralsazo.bean.AssetDetailEntity;
import com.ralsazo.utils.StringUtils;

import java.util.List;

/**
 * 资产详情
 */

public class AssetDetailAdpter extends BaseEmptyAdpter<AssetDetailEntity.ListBean>{

    public AssetDetailAdpter(Context context, List<AssetDetailEntity.ListBean> list) {
        // Both the context and the list go to the base class. getListView uses the inherited
        // context field.
        super(context, list);
    }

    @Override
    public View getListView(int position, View cv, AssetDetailEntity.ListBean item) {

        ViewHolder holder;

        // A recycled view without a holder under this key is treated like no view, and a new row
        // is inflated.
        if (cv == null || (cv != null && cv.getTag(R.id.id_asset_detail) == null)) {

            cv = LayoutInflater.from(context).inflate(R.layout.item_asset_detail, null);
            holder = new ViewHolder(cv);
            cv.setTag(R.id.id_asset_detail, holder);
        } else {

            holder = (ViewHolder) cv.getTag(R.id.id_asset_detail);
        }

        holder.mTvContent.setText(item.getDetail());
        holder.mTvType.setText(item.getType_str());
        holder.mTvTime.setText(item.getAddtime_str());

        // Both branches set visibility. A recycled row that showed money is therefore hidden again
        // when this record's money text is empty.
        if (StringUtils.isNotEmpty(item.getMoney_str())) {
            holder.mTvMoney.setVisibility(View.VISIBLE);
            holder.mTvMoney.setText(item.getMoney_str());
        }else {
            holder.mTvMoney.setVisibility(View.GONE);
        }

        return cv;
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

    @Override
    public int promptDrawable() {
        // The same blank-page image is used every time.
        return R.mipmap.blankpage_three;
    }

    @Override
    public String promptStr() {
        return "没有记录";
    }

    @Override
    public View.OnClickListener operationListener() {
        // No action is offered alongside the empty prompt, and operationStr gives no label for it.
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }
}

/*
 * Shows energy records as rows of description, time and energy text, leaving the rest of the list
 * handling to BaseEmptyAdpter. Rows are inflated from item_jifen_detail and cached through a
 * ViewHolder under the R.id.id_jifen_detail tag.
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
import com.ralsazo.bean.JifenEntity;

import java.util.List;

public class JifenDetailAdpter extends BaseEmptyAdpter<JifenEntity.ListBean> {
    public JifenDetailAdpter(Context context, List<JifenEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getListView(int i, View convertView, JifenEntity.ListBean item) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag(R.id.id_jifen_detail) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jifen_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_jifen_detail, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_jifen_detail);
        }
        holder.mTvType.setText(item.getDescription());
        holder.mTvTime.setText(item.getAddtime_str());
        holder.mTvJifen.setText(item.getEnergy_str());
        return convertView;
    }

    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }

    @Override
    public int promptDrawable() {
        return 0;
    }

    /**
     * Returns the prompt text, which reads "no energy records"; the operation listener and label
     * above are null and the drawable is 0.
     */
    @Override
    public String promptStr() {
        return "没有能量记录";
    }

    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_jifen)
        TextView mTvJifen;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

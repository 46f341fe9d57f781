/*
 * Renders fee entries as rows showing a status text, a time, and up to two fee amounts, each with
 * its own label. Rows are recycled through a holder kept under the id_fee_data tag, so every
 * visibility and alpha value is set in both branches to overwrite whatever a previous entry left.
 * An entry whose status is 1 is drawn fully opaque, and every other status is dimmed to 40%.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeeDataAdpter extends BaseAdapter {
    /**
     * Overwritten by the constructor with the caller's list, which is held as given.
     */
    private List<JobDetailEntity.FeedataBean> list = new ArrayList<>();
    private Context context;

    public FeeDataAdpter(Context context, List<JobDetailEntity.FeedataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public JobDetailEntity.FeedataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobDetailEntity.FeedataBean entity = getItem(position);
        ViewHolder holder = null;
        // Only a view tagged with a holder under id_fee_data is reused; any other view is replaced
        // by a fresh inflation.
        if (convertView == null || convertView.getTag(R.id.id_fee_data) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fee_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_fee_data, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_fee_data);
        }


        holder.mTvStatus.setText(entity.getStatus_str());
        holder.mTvTime.setText(entity.getTime_str());
        // The first fee and its label appear or hide together, depending on StringUtils.isNotEmpty
        // of the fee string.
        if (StringUtils.isNotEmpty(entity.getFee_mystr())) {
            holder.mTvMyFee.setText(entity.getFee_mystr());
            holder.mTvMyFee.setVisibility(View.VISIBLE);
            holder.mTvMyFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMyFee.setVisibility(View.GONE);
            holder.mTvMyFlag.setVisibility(View.GONE);
        }

        // The second fee and its label follow the same rule independently, so a row can show
        // either fee, both or neither.
        if (StringUtils.isNotEmpty(entity.getFee_recstr())) {
            holder.mTvRecFee.setText(entity.getFee_recstr());
            holder.mTvRecFee.setVisibility(View.VISIBLE);
            holder.mTvReeFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRecFee.setVisibility(View.GONE);
            holder.mTvReeFlag.setVisibility(View.GONE);
        }


        // Status must be an integer string: "1" gives alpha 1.0, values such as "0" or "2" give
        // 0.4, and null or non-numeric text throws NumberFormatException.
        if (Integer.parseInt(entity.getStatus()) == 1) {
            holder.mTvMyFlag.setAlpha(1.0f);
            holder.mTvReeFlag.setAlpha(1.0f);
            holder.mTvStatus.setAlpha(1.0f);
            holder.mTvTime.setAlpha(1.0f);
            holder.mTvMyFee.setAlpha(1.0f);
            holder.mTvRecFee.setAlpha(1.0f);
        } else {
            holder.mTvMyFlag.setAlpha(0.4f);
            holder.mTvReeFlag.setAlpha(0.4f);
            holder.mTvStatus.setAlpha(0.4f);
            holder.mTvTime.setAlpha(0.4f);
            holder.mTvMyFee.setAlpha(0.4f);
            holder.mTvRecFee.setAlpha(0.4f);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ly_left)
        LinearLayout mLyLeft;
        @BindView(R.id.tv_my_flag)
        TextView mTvMyFlag;
        @BindView(R.id.tv_my_fee)
        TextView mTvMyFee;
        @BindView(R.id.tv_ree_flag)
        TextView mTvReeFlag;
        @BindView(R.id.tv_rec_fee)
        TextView mTvRecFee;
        @BindView(R.id.ly_jiang)
        LinearLayout lyJiang;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders delivery records as list rows on top of BaseEmptyAdpter. getListView builds one row from
 * the bean passed with each position: status, time, job, optional experience and degree, salary,
 * company and location. The status colour is picked from the numeric status code. The other four
 * overrides return a prompt text, a mipmap image, and null for the operation text and listener.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.DeliverRecordEntity;
import com.ralsazo.utils.StringUtils;

import java.util.List;

public class DeliverRecordAdpter extends BaseEmptyAdpter<DeliverRecordEntity.ListBean> {

    public DeliverRecordAdpter(Context context, List<DeliverRecordEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getListView(int position, View convertView, DeliverRecordEntity.ListBean listBean) {
        ViewHolder holder;
        // Reuse keys on the id_item_deliver_record tag. Views without that tag are re-inflated and
        // tagged with a new holder.
        if (convertView != null && convertView.getTag(R.id.id_item_deliver_record) != null) {
            holder = (ViewHolder) convertView.getTag(R.id.id_item_deliver_record);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deliver_record, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_item_deliver_record, holder);
        }
        try {
            // The status is parsed as an integer. Negative values get the first colour, and zero
            // and above get the second: "-1" gives the first, "2" the second. A value that fails
            // to parse, such as "abc" or null, lands in the catch and gets the same colour as a
            // negative status.
            if (Integer.parseInt(listBean.getStatus()) < 0) {
                holder.mTvStatus.setTextColor(Color.argb(0xff, 0x93, 0x95, 0x99));
            } else {
                holder.mTvStatus.setTextColor(Color.argb(0xff, 0xff, 0x5b, 0x56));
            }
        } catch (Exception e) {
            holder.mTvStatus.setTextColor(Color.argb(0xff, 0x93, 0x95, 0x99));
        }
        holder.mTvStatus.setText(listBean.getStatus_str());
        holder.mTvTime.setText(listBean.getTime_str());
        holder.mTvJob.setText(listBean.getJobname());

        // Experience and degree are shown only when StringUtils.isNotEmpty accepts them.
        // Visibility is set in both branches so a recycled row hidden for an earlier item is shown
        // again.
        if (StringUtils.isNotEmpty(listBean.getExperience_str())) {
            holder.mTvExperience.setVisibility(View.VISIBLE);
            holder.mTvExperience.setText(listBean.getExperience_str());
        } else {
            holder.mTvExperience.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(listBean.getDegree_str())) {
            holder.mTvDegree.setVisibility(View.VISIBLE);
            holder.mTvDegree.setText(listBean.getDegree_str());
        } else {
            holder.mTvDegree.setVisibility(View.GONE);
        }

        holder.mTvSalary.setText(listBean.getSalary_str());
        holder.mTvCompany.setText(listBean.getCname());
        holder.mTvLocation.setText(listBean.getWorkplacestr());

        return convertView;
    }

    @Override
    public String promptStr() {
        // Fixed prompt text handed to the base class.
        return "您还没有报名记录";
    }

    @Override
    public int promptDrawable() {
        // Image resource paired with the prompt text above.
        return R.mipmap.blankpage_one;
    }

    @Override
    public View.OnClickListener operationListener() {
        // No operation is supplied: both this listener and operationStr return null.
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.tv_experience)
        TextView mTvExperience;
        @BindView(R.id.tv_degree)
        TextView mTvDegree;
        @BindView(R.id.ry_left)
        LinearLayout mRyLeft;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_location)
        TextView mTvLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

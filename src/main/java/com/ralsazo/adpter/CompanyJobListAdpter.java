/*
 * Shows a company's job openings as ListView rows. Each row has the job name, salary, optional fee
 * texts, a sign-up count and a row of tag chips built at bind time. Rows are recycled through a
 * ViewHolder stored under a tag key. Every visual state is reset on each bind, so a reused row
 * never keeps another job's values. The first row also shows a header view.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtils;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyJobListAdpter extends BaseAdapter {

    /**
     * Kept by reference; getCount and getView read it on each call, so callers must notify the
     * adapter after changing it.
     */
    private List<JobDetailEntity.JoblistBean> list;

    public CompanyJobListAdpter(Context mContext, List<JobDetailEntity.JoblistBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    private Context mContext;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public JobDetailEntity.JoblistBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        JobDetailEntity.JoblistBean jobsItemEntity = getItem(position);
        ViewHolder viewHolder;
        // A recycled row is reused only if it holds a holder under this key.
        if (convertView != null && convertView.getTag(R.id.id_item_company_joblist) != null) {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_item_company_joblist);
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_company_joblist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_item_company_joblist, viewHolder);
        }
        // Clearing first stops a recycled row from keeping the previous job's chips; without it,
        // tags would pile up across binds.
        viewHolder.companyJoblistTags.removeAllViews();
        if(list.get(position).getLabel()!=null&&list.get(position).getLabel().size()>0){
            viewHolder.companyJoblistTags.setVisibility(View.VISIBLE);
            List<String> tags = new ArrayList<>();
            // The labels are copied into a new list before the chips are made.
            for (int i = 0; i < list.get(position).getLabel().size(); i++) {
                tags.add(list.get(position).getLabel().get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setText(tags.get(i).trim());
                // Each chip gets 5 dp of padding left and right and 2 dp top and bottom, and 8 dp
                // by 3 dp of margin. setTextSize(11) is in scaled pixels.
                tv.setPadding(ScreenUtil.dip2px(mContext,5),ScreenUtil.dip2px(mContext,2),
                        ScreenUtil.dip2px(mContext,5),ScreenUtil.dip2px(mContext,2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtil.dip2px(mContext,8),ScreenUtil.dip2px(mContext,3),
                        ScreenUtil.dip2px(mContext,8),ScreenUtil.dip2px(mContext,3));
                tv.setLayoutParams(layoutParams);
                tv.setTextSize(11);
                tv.setTextColor(Color.argb(0xff, 83, 116, 196));
                tv.setBackgroundResource(R.drawable.bac_back_stoke);
                viewHolder.companyJoblistTags.addView(tv);
            }
        }else{
            viewHolder.companyJoblistTags.setVisibility(View.GONE);
        }
        // Shows the sign-up count followed by a fixed suffix.
        viewHolder.companyJoblistEnrolment.setText(jobsItemEntity.getSignnums()+"人已报名");
        viewHolder.mTvJob.setText(jobsItemEntity.getJobname());
        viewHolder.mTvSalary.setText(jobsItemEntity.getSalary_str());
        // An empty or missing fee_my text hides its whole fee layout, while fee_rec below hides
        // only its own TextView.
        if(StringUtils.isNotEmpty(jobsItemEntity.getFee_mystr())){
            viewHolder.mLyFee.setVisibility(View.VISIBLE);
            viewHolder.mTvFeeMy.setText("" + jobsItemEntity.getFee_mystr());
        }else{
            viewHolder.mLyFee.setVisibility(View.GONE);
        }
        if(StringUtils.isNotEmpty(jobsItemEntity.getFee_recstr())){
            viewHolder.mTvFeeRec.setVisibility(View.VISIBLE);
            viewHolder.mTvFeeRec.setText("" + jobsItemEntity.getFee_recstr());
        }else{
            viewHolder.mTvFeeRec.setVisibility(View.GONE);
        }
        // Only position 0 shows the header, so it appears once, at the top of the list.
        if(position == 0){
            viewHolder.companyJoblistHead.setVisibility(View.VISIBLE);
        }else{
            viewHolder.companyJoblistHead.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_fee_my)
        TextView mTvFeeMy;
        @BindView(R.id.tv_fee_rec)
        TextView mTvFeeRec;
        @BindView(R.id.ly_fee)
        LinearLayout mLyFee;
        @BindView(R.id.ly_item)
        RelativeLayout mLyItem;
        @BindView(R.id.company_joblist_enrolment)
        TextView companyJoblistEnrolment;
        @BindView(R.id.company_joblist_tags)
        FlowLayout companyJoblistTags;
        @BindView(R.id.company_joblist_head)
        TextView companyJoblistHead;

        /**
         * Fills the fields by id, and throws if the row lacks any of them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Adapts salary entries for an AdapterView and shows a single placeholder row when the list is
 * empty. getCount and getItem share that rule: an empty list reports one row whose item is null,
 * and getView treats that null as the signal to inflate the placeholder. Real rows reuse a tagged
 * ViewHolder, fill month, job, company and salary, and open SalaryDetailActivity when the salary
 * area is tapped.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.ralsazo.bean.MySalaryEntity;
import com.ralsazo.ui.mywork.SalaryDetailActivity;
import com.ralsazo.widget.ListNullContentView;

import java.util.ArrayList;
import java.util.List;

public class MySalaryAdpter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this initial ArrayList with its argument; if null is passed there
     * or to setList, getCount throws.
     */
    private List<MySalaryEntity.ListBean> list = new ArrayList<>();

    public MySalaryAdpter(Context context, List<MySalaryEntity.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<MySalaryEntity.ListBean> getList() {
        return list;
    }

    /**
     * Only swaps the reference; nothing here notifies observers that the data changed.
     */
    public void setList(List<MySalaryEntity.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Example: 0 entries give 1, the placeholder row; 3 entries give 3.
        return list.size() > 0 ? list.size() : 1;
    }

    @Override
    public MySalaryEntity.ListBean getItem(int position) {
        return list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns null for the single placeholder position of an empty list.
        final MySalaryEntity.ListBean entity=getItem(position);
        if (entity == null){
            // The placeholder is inflated anew each time and never tagged with id_my_salary, so if
            // it is recycled for a real row, the tag check fails and the item layout is inflated
            // instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.include_list_null_content,null);
            ListNullContentView nullContentView = (ListNullContentView)convertView.findViewById(R.id
                    .list_null_content_laytout);
            nullContentView.setImgStr(R.mipmap.blankpage_one, "您还没有工资记录", null);
        }else {
            ViewHolder viewHolder;
            if (convertView == null || convertView.getTag(R.id.id_my_salary) == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_salary, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(R.id.id_my_salary, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.id.id_my_salary);
            }
            viewHolder.mTvMonth.setText(entity.getSlname());
            viewHolder.mTvJob.setText(entity.getJobname());
            viewHolder.mTvCompany.setText(entity.getCname());
            viewHolder.mTvSalary.setText("¥"+entity.getRealsalary());
            // A new listener is set on every bind so it captures the current entity, replacing the
            // listener a recycled row had.
            viewHolder.rlSalary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,SalaryDetailActivity.class);
                    intent.putExtra("usid",entity.getUsid());
                    intent.putExtra("slname",entity.getSlname());
                    context.startActivity(intent);
                }
            });
        }

        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.tv_year)
        TextView mTvYear;
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.ly_left)
        LinearLayout mLyLeft;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.rl_salary)
        RelativeLayout rlSalary;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

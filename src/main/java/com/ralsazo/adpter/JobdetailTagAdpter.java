/*
 * Feeds a list of job tags into an AdapterView, one row per tag, showing each tag's name in a
 * single TextView. getView reuses recycled rows through a holder stored in the row's tag and
 * rewrites the text on every call.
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

import java.util.ArrayList;
import java.util.List;

public class JobdetailTagAdpter extends BaseAdapter {

    private List<JobDetailEntity.TagsBean> list = new ArrayList<>();
    private Context context;

    public JobdetailTagAdpter(Context context, List<JobDetailEntity.TagsBean> list) {
        this.context = context;
        // The caller's list is stored by reference, not copied, so count and items always follow
        // what that list currently holds; a null list would fail in getCount.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public JobDetailEntity.TagsBean getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobDetailEntity.TagsBean entity = getItem(position);
        ViewHolder holder;
        // A recycled view with no holder under this tag key is treated like a missing view, and a
        // new row is inflated.
        if (convertView == null || convertView.getTag(R.id.id_job_detail_tag) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job_detail_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_job_detail_tag, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_job_detail_tag);
        }
        // The cast requires tv_tag's parent in item_job_detail_tag to be a LinearLayout, or a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams liParams = (LinearLayout.LayoutParams)holder.mTvTag.getLayoutParams();
        holder.mTvTag.setLayoutParams(liParams);

        // 赋值
        holder.mTvTag.setText(entity.getTagname());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

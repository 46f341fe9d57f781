/*
 * Adapts work entries into rows and falls back to a single placeholder row when the list is empty;
 * getCount and getItem agree on one null item in that case. For real rows, getView reuses a tagged
 * ViewHolder and stretches the line view to the row height. It gives the first row the
 * process_current icon and dark text, gives later rows the process_spot icon and light grey text,
 * then fills the period, status, company and job texts.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.MyWorkEntity;
import com.ralsazo.widget.ListNullContentView;

import java.util.ArrayList;
import java.util.List;

public class MyWorkAdpter extends BaseAdapter {

    private Context context;
    private List<MyWorkEntity.ListBean> list = new ArrayList<>();

    public MyWorkAdpter(Context context, List<MyWorkEntity.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<MyWorkEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<MyWorkEntity.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Example: an empty list reports 1 row; 4 entries report 4.
        return list.size() > 0 ? list.size() : 1;
    }

    @Override
    public MyWorkEntity.ListBean getItem(int i) {
        return list.size() > 0 ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final MyWorkEntity.ListBean entity = getItem(i);
        // Null marks the placeholder position; its view is inflated fresh and left untagged, so it
        // is never reused as a holder row.
        if (entity == null) {
            view = LayoutInflater.from(context).inflate(R.layout.include_list_null_content, null);
            ListNullContentView nullContentView = (ListNullContentView) view.findViewById(R.id
                    .list_null_content_laytout);
            nullContentView.setImgStr(R.mipmap.blankpage_one, "您还没有工作记录", null);
        } else {
            ViewHolder viewHolder;
            if (view == null || view.getTag(R.id.id_my_work) == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_my_work, null);
                viewHolder = new ViewHolder(view);
                view.setTag(R.id.id_my_work, viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag(R.id.id_my_work);
            }
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the row and its
            // children report their natural size before layout; the texts are set later, so a
            // reused row is measured with its previous item's texts.
            view.measure(0, 0);// 计算自身的大小
            // The line's minimum height is the row height minus the icon height; for example, a
            // 120 px row with a 40 px icon gives 80 px.
            viewHolder.mIvLine.setMinimumHeight(view.getMeasuredHeight() - viewHolder.mIvIcon.getMeasuredHeight());
            // Position 0 gets the process_current icon and RGB 51,51,51 text, and every other
            // position gets process_spot and RGB 179,179,179. Both branches set all five views, so
            // a recycled row never keeps the other style.
            if (i == 0) {
                viewHolder.mIvIcon.setImageResource(R.mipmap.process_current);
                viewHolder.mTvTime.setTextColor(Color.argb(255, 51, 51, 51));
                viewHolder.mTvStatus.setTextColor(Color.argb(255, 51, 51, 51));
                viewHolder.mTvCompany.setTextColor(Color.argb(255, 51, 51, 51));
                viewHolder.mTvJob.setTextColor(Color.argb(255, 51, 51, 51));
            } else {
                viewHolder.mIvIcon.setImageResource(R.mipmap.process_spot);
                viewHolder.mTvTime.setTextColor(Color.argb(255, 179, 179, 179));
                viewHolder.mTvStatus.setTextColor(Color.argb(255, 179, 179, 179));
                viewHolder.mTvCompany.setTextColor(Color.argb(255, 179, 179, 179));
                viewHolder.mTvJob.setTextColor(Color.argb(255, 179, 179, 179));
            }
            // Measures the icon again after its image changes; the line height above was already
            // computed from the earlier measurement.
            viewHolder.mIvIcon.measure(0, 0);
            // Joins the entry and leave texts with a tilde, as start~end.
            viewHolder.mTvTime.setText(entity.getEntrytime_str() + "~" + entity.getLeavetime_str());
            viewHolder.mTvStatus.setText(entity.getStatus_str());
            viewHolder.mTvCompany.setText(entity.getCname());
            viewHolder.mTvJob.setText(entity.getJobname());
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.iv_line)
        View mIvLine;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_job)
        TextView mTvJob;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

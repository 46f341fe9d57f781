/*
 * Builds the rows for the work-experience entries of an online resume. getView reuses a row only
 * when it carries a holder under the R.id.id_resume_experience tag key; otherwise it inflates a
 * row and applies the icon font to its two icon views. Each row shows the company, date text and
 * job name, and shows the description only when it is non-empty. Tapping the edit icon copies the
 * entry's fields into an ExperienceListEntity.InfoBean. It then starts EditExperienceActivity with
 * request code 1 from the owning ResumeOnlineActivity, so the edit result returns to that
 * activity.
 */
package com.ralsazo.adpter;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.ExperienceListEntity;
import com.ralsazo.bean.ResumeOnlineEntity;
import com.ralsazo.ui.pcenter.resume.EditExperienceActivity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;

import java.util.List;

public class ResumeExperienceAdpter extends BaseAdapter {

    private ResumeOnlineActivity activity;
    private List<ResumeOnlineEntity.ExperienceBean> list;
    /**
     * The icon font for the row's two icon views, applied only when a row is created.
     */
    protected Typeface iconfont;

    public ResumeExperienceAdpter(ResumeOnlineActivity activity, List<ResumeOnlineEntity.ExperienceBean> list, Typeface iconfont) {
        this.activity = activity;
        this.list = list;
        this.iconfont = iconfont;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ResumeOnlineEntity.ExperienceBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Declared final so the edit listener below can capture the entry for this position.
        final ResumeOnlineEntity.ExperienceBean entity = getItem(i);
        ViewHolder holder;
        // The holder sits under a tag key, and a recycled view with no holder under that key is
        // replaced by a fresh inflate rather than cast.
        if (convertView != null && convertView.getTag(R.id.id_resume_experience) != null) {
            holder = (ViewHolder) convertView.getTag(R.id.id_resume_experience);
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_resume_experience, null);
            holder = new ViewHolder(convertView);
            // Typefaces survive view reuse, so they are set only on newly inflated rows.
            holder.resumeExperienceIcon.setTypeface(iconfont);
            holder.resumeExperienceEditIcon.setTypeface(iconfont);
            convertView.setTag(R.id.id_resume_experience, holder);
        }

        holder.mTvCompany.setText(entity.getCname());
        holder.mTvTime.setText(entity.getDate_str());
        holder.resumeExperiencePost.setText(entity.getJobname());
        // getDescription must not be null, because length is called on it. Both branches set
        // visibility so a recycled row takes the state of its new entry.
        if (entity.getDescription().length() != 0) {
            holder.mTvDescription.setText(entity.getDescription());
            holder.mTvDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDescription.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind, so the captured entity is always
        // the one shown in the row.
        holder.resumeExperienceEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen receives an InfoBean, so each field of the ExperienceBean,
                // including the split start and end years and months, is copied into one.
                ExperienceListEntity.InfoBean bean = new ExperienceListEntity.InfoBean();
                bean.setExpid(entity.getExpid());
                bean.setUid(entity.getUid());
                bean.setCname(entity.getCname());
                bean.setJobname(entity.getJobname());
                bean.setStarttime(entity.getStarttime());
                bean.setEndtime(entity.getEndtime());
                bean.setDescription(entity.getDescription());
                bean.setAddtime(entity.getAddtime());
                bean.setDate_str(entity.getDate_str());
                bean.setStartyear(entity.getStartyear());
                bean.setStartmonth(entity.getStartmonth());
                bean.setEndyear(entity.getEndyear());
                bean.setEndmonth(entity.getEndmonth());
                Intent intent =new Intent(activity, EditExperienceActivity.class);
                intent.putExtra("bean",bean);
                // The request code 1 returns with the result to this activity's onActivityResult,
                // where the code can be matched.
                activity.startActivityForResult(intent,1);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.resume_experience_icon)
        TextView resumeExperienceIcon;
        @BindView(R.id.resume_experience_edit_icon)
        TextView resumeExperienceEditIcon;
        @BindView(R.id.resume_experience_post)
        TextView resumeExperiencePost;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

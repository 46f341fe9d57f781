/*
 * Builds the rows for the education entries of an online resume. getView reuses a row only when it
 * carries a holder under the R.id.id_resume_education tag key; otherwise it inflates a new row and
 * applies the icon font to its two icon views. Each row shows the school, the degree and major
 * joined by a middle dot, and the date, which is hidden when empty. Every row's edit icon calls
 * addEducation on the owning activity and passes no row position.
 */
package com.ralsazo.adpter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.ResumeOnlineEntity;
import com.ralsazo.ui.pcenter.resume.ResumeOnlineActivity;

import java.util.List;

public class ResumeEducationAdpter extends BaseAdapter {

    private ResumeOnlineActivity activity;
    private List<ResumeOnlineEntity.EducationBean> list;
    /**
     * The icon font for the two icon text views, applied once when a row is created.
     */
    protected Typeface iconfont;

    public ResumeEducationAdpter(ResumeOnlineActivity activity, List<ResumeOnlineEntity.EducationBean> list, Typeface iconfont) {
        this.activity = activity;
        this.list = list;
        this.iconfont = iconfont;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ResumeOnlineEntity.EducationBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ResumeOnlineEntity.EducationBean bean = getItem(i);
        ViewHolder holder;
        // The holder is stored under a tag key rather than the plain tag, and a convertView
        // without a holder under that key is inflated afresh instead of being cast.
        if (convertView != null && convertView.getTag(R.id.id_resume_education) != null) {
            holder = (ViewHolder) convertView.getTag(R.id.id_resume_education);
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_resume_education, null);
            holder = new ViewHolder(convertView);
            // Typefaces are set only when a row is created, because they stay on the view when it
            // is reused.
            holder.resumeEducationIcon.setTypeface(iconfont);
            holder.resumeEducationEditIcon.setTypeface(iconfont);
            convertView.setTag(R.id.id_resume_education, holder);
        }

        holder.mTvSchool.setText(bean.getSchool_str());
        // For example, degree "Bachelor" and major "Physics" show as "Bachelor·Physics".
        holder.mTvMajor.setText(bean.getDegree_str() + "·" + bean.getMajor_str());
        // getDate_str must not be null here. An empty date hides the view, and both branches set
        // visibility so a recycled row that was hidden shows again.
        if (bean.getDate_str().toString().length() != 0) {
            holder.mTvTime.setText(bean.getDate_str());
            holder.mTvTime.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTime.setVisibility(View.GONE);
        }
        // The listener ignores the row position, so tapping any row's edit icon has the same
        // effect.
        holder.resumeEducationEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.addEducation();

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_major)
        TextView mTvMajor;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.resume_education_icon)
        TextView resumeEducationIcon;
        @BindView(R.id.resume_education_edit_icon)
        TextView resumeEducationEditIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

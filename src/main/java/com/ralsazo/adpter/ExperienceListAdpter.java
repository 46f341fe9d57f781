/*
 * Shows a list of experience entries, one row each with company and job name, date text, an
 * optional description and an edit link. Rows are reused through a holder stored under the
 * id_experience_list tag. The edit link passes the row's entry to EditExperienceActivity through
 * the ExperienceListActivity that hosts the list.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.ExperienceListEntity;
import com.ralsazo.ui.pcenter.resume.EditExperienceActivity;
import com.ralsazo.ui.pcenter.resume.ExperienceListActivity;

import java.util.ArrayList;
import java.util.List;

public class ExperienceListAdpter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which is kept as given rather than copied.
     */
    private List<ExperienceListEntity.InfoBean> list = new ArrayList<>();
    private Context context;

    public ExperienceListAdpter(Context context, List<ExperienceListEntity.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ExperienceListEntity.InfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ExperienceListEntity.InfoBean entity = getItem(i);

        ViewHolder holder = null;
        // A view is reused only if it carries a holder under this key; otherwise a new row is
        // inflated and the holder stored on it.
        if (convertView == null || convertView.getTag(R.id.id_experience_list) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_experience_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_experience_list, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_experience_list);
        }

        // The divider is hidden only on the last row: with three entries, row 2 hides it and rows
        // 0 and 1 show it. Both branches set visibility because a reused row may carry the other
        // state.
        if (i == list.size() - 1) {
            holder.expericenceLine.setVisibility(View.GONE);
        } else {
            holder.expericenceLine.setVisibility(View.VISIBLE);
        }

        holder.mTvCompany.setText(entity.getCname() + "/" + entity.getJobname());
        holder.mTvTime.setText(entity.getDate_str());
        // An empty description hides the text view; a null one throws here.
        if (entity.getDescription().length()!=0) {
            holder.mTvDescription.setText(entity.getDescription());
            holder.mTvDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDescription.setVisibility(View.GONE);
        }

        holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entity is final, so the listener sends this row's entry; request code 1 returns
                // to ExperienceListActivity, which the context must be.
                Intent mIntent = new Intent(context, EditExperienceActivity.class);
                mIntent.putExtra("bean", entity);
                ((ExperienceListActivity) context).startActivityForResult(mIntent, 1);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.expericence_line)
        View expericenceLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

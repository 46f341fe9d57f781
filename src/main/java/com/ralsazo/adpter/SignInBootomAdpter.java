/*
 * Lists sign-in tasks, one row per TasklistBean, each with an icon, a title, content text and a
 * status button. getView reuses a recycled row only when it carries a holder under a specific tag;
 * otherwise it inflates a new row and binds it through ButterKnife. The button's color follows the
 * task's finish value, and tapping it opens the task's option only while the task is unfinished.
 */
package com.ralsazo.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.ralsazo.R;
import com.ralsazo.bean.SignInEntity;
import com.ralsazo.ui.message.SignInActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.OptionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SignInBootomAdpter extends BaseAdapter {
    /**
     * The empty default is replaced by the constructor argument.
     */
    private List<SignInEntity.TasklistBean> list = new ArrayList<>();
    private SignInActivity activity;

    public SignInBootomAdpter(SignInActivity activity, List<SignInEntity.TasklistBean> list) {
        this.activity = activity;
        // The list is stored as passed, not copied, so changes to the caller's list appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SignInEntity.TasklistBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SignInEntity.TasklistBean entity = getItem(position);
        // Reuse depends on the R.id.id_signin_bootom tag, not on the view's default tag.
        if (convertView != null && convertView.getTag(R.id.id_signin_bootom) != null) {
            holder = (ViewHolder) convertView.getTag(R.id.id_signin_bootom);
        } else {
            // With a null parent, the root's layout_* attributes are not applied as LayoutParams.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_signin_bootom, null);
            holder = new ViewHolder(convertView);
        }
        // The image loads asynchronously, using the mIconDefault display options.
        ImageLoader.getInstance().displayImage(entity.getPic(), holder.mIvIcon, ImageLoaderUtil.mIconDefault);
        holder.mTvTop.setText(entity.getName());
        holder.mTvBootom.setText(entity.getContent());
        holder.mTvStatus.setText(entity.getFinishstr());

        // Finish 0 gives yellow, and 1 or 2 give grey; any other value keeps whatever color the
        // view already had.
        if (entity.getFinish() == 0) {
            holder.mTvStatus.getDelegate().setBackgroundColor(activity.getResources().getColor(R.color.color_yellow));
        } else if (entity.getFinish() == 1) {
            holder.mTvStatus.getDelegate().setBackgroundColor(activity.getResources().getColor(R.color.color_grey));
        } else if (entity.getFinish() == 2) {
            holder.mTvStatus.getDelegate().setBackgroundColor(activity.getResources().getColor(R.color.color_grey));
        }

        // A new listener is set on each bind, so it captures this row's entity and not one left
        // over from a recycled row.
        holder.mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a finish value of 0 (unfinished) jumps through the task's option; finished
                // rows ignore taps.
                if ((entity.getFinish() + "").equals("0")) {
                    OptionUtils.optionsJump(activity, entity.getOption());
                }

            }
        });

        return convertView;
    }

    /**
     * Its fields are filled by the generated SignInBootomAdpter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_top)
        TextView mTvTop;
        @BindView(R.id.tv_bootom)
        TextView mTvBootom;
        @BindView(R.id.tv_status)
        RoundTextView mTvStatus;
        @BindView(R.id.line)
        View mLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a RecyclerView list of likes. Each row gives the liker's avatar, name and time, says
 * whether a reply or a topic was liked, and shows the liked topic or reply with text chosen by its
 * review status. Rows are inflated from item_my_praise and bound through a ButterKnife holder, and
 * each binding reads its values from the list entry at that row's position. Tapping a row opens
 * the topic detail screen for the entry's dyid, unless the topic status is 9, in which case a
 * toast is shown instead.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.bean.MyPraiseListBean;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.ViewHolder> {
    private Context context;
    private View view;
    /**
     * The caller's list is stored as given; row count and binding read it directly, so changes to
     * it appear only after a notify call.
     */
    private List<MyPraiseListBean.ListBean> listBeans;

    public MyPraiseAdapter(Context context, List<MyPraiseListBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public MyPraiseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since RecyclerView attaches rows itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_my_praise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //显示头像
        // A null or empty avatar url falls back to the anonymous image.
        if (listBeans.get(position).getAvatarurl() != null && !listBeans.get(position).getAvatarurl().equals("")) {
            ImageLoader.getInstance().displayImage(listBeans.get(position).getAvatarurl(), holder.myPraiseHead, ImageLoaderUtil.mImgHeaderDefault);
        } else {
            holder.myPraiseHead.setImageResource(R.drawable.anonymous);
        }

        holder.myPraiseHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // 显示昵称
        SV.show(holder.myPraiseName,listBeans.get(position).getName());
        // 显示时间
        SV.show(holder.myPraiseTime,listBeans.get(position).getAddtime_str());

        // 显示点赞的类型
        if (Integer.parseInt(listBeans.get(position).getComid()) > 0) {
            SV.show(holder.myPraiseType,"赞了这条回复");
            holder.myPraiseTopicHolder.setVisibility(View.GONE);
            holder.myPraiseCommentHolder.setVisibility(View.VISIBLE);
        } else {
            SV.show(holder.myPraiseType,"赞了这条话题");
            holder.myPraiseTopicHolder.setVisibility(View.VISIBLE);
            holder.myPraiseCommentHolder.setVisibility(View.GONE);
        }
        // 状态0:未审核1:审核通过2:未审核通过3:举报下架9:已删除

        // 显示话题啊
        if (listBeans.get(position).getDynamic() != null) {
            // Text and image are reset first because a recycled row still holds the previous
            // entry's values. Status 0 and any unlisted status leave them blank.
            holder.myPraiseContent.setText("");
            holder.myPraiseImg.setVisibility(View.GONE);
            switch (listBeans.get(position).getDynamic().getStatus()) {
                case 0:
                    break;
                case 1:
                    SV.show(holder.myPraiseContent,listBeans.get(position).getDynamic().getContent());
                    // The picture is shown only when the topic has a non-empty image URL;
                    // otherwise the image view stays hidden.
                    if (StringUtil.isNotEmpty(listBeans.get(position).getDynamic().getImgurl())) {
                        holder.myPraiseImg.setVisibility(View.VISIBLE);
                        Glide.with(context).load(listBeans.get(position).getDynamic().getImgurl()).into(holder.myPraiseImg);
                    } else {
                        holder.myPraiseImg.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    SV.show(holder.myPraiseContent,"该话题审核不通过!");
                    break;
                case 3:
                    SV.show(holder.myPraiseContent,"该话题已被举报下架!");
                    break;
                case 9:
                    holder.myPraiseImg.setVisibility(View.GONE);
                    SV.show(holder.myPraiseContent,"该话题已被删除");
                    break;
            }
        } else {
            holder.myPraiseImg.setVisibility(View.GONE);
        }

        // 显示带点赞回复的相关内容 状态0:未审核1:审核通过2:未审核通过3:举报下架9:已删除
        // ListBean.CommentBean返回实体
        if (listBeans.get(position).getComment() != null) {
            // 几楼 ， 时间 日期
            SV.show(holder.myPraiseCommentLocation,listBeans.get(position).getComment().getName() +
                    "  " + listBeans.get(position).getComment().getAddtime_str() +
                    "  " + listBeans.get(position).getComment().getFloornum() + "楼");

            // As with topics, statuses 0 and 2 show no comment text.
            holder.myPraiseCommentContent.setText("");
            // Only statuses 1, 3 and 9 write reply text; 0, 2 and unlisted statuses keep the blank
            // set just before, so no text carries over from a recycled row.
            switch (listBeans.get(position).getComment().getStatus()) {
                case 0:
                    break;
                case 1:
                    SV.show(holder.myPraiseCommentContent,listBeans.get(position).getComment().getContent());
                    break;
                case 2:
                    break;
                case 3:
                    SV.show(holder.myPraiseCommentContent,"该回复已被举报!");
                    break;
                case 9:
                    SV.show(holder.myPraiseCommentContent,"该回复已被删除!");
                    break;
            }
        }

        holder.itemMyPraiseHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status check runs at tap time against the entry at the bound position. A
                // deleted topic (status 9) only shows a toast. Any other case, including an entry
                // with no topic, opens TopicDetailActivity with the entry's dyid under the key
                // "dyid".
                if (listBeans.get(position).getDynamic() != null
                        && listBeans.get(position).getDynamic().getStatus() == 9) {
                    ToastUtils.showToast("该话题已被删除!");
                } else {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("dyid", listBeans.get(position).getDyid());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The constructor must receive a non-null list; an empty list shows no rows.
        return listBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_praise_head)
        MyCircleImageView myPraiseHead;
        @BindView(R.id.my_praise_name)
        TextView myPraiseName;
        @BindView(R.id.my_praise_time)
        TextView myPraiseTime;
        @BindView(R.id.my_praise_type)
        TextView myPraiseType;
        @BindView(R.id.my_praise_img)
        ImageView myPraiseImg;
        @BindView(R.id.my_praise_content)
        TextView myPraiseContent;
        @BindView(R.id.my_praise_topic_holder)
        LinearLayout myPraiseTopicHolder;
        @BindView(R.id.my_praise_comment_location)
        TextView myPraiseCommentLocation;
        @BindView(R.id.my_praise_comment_content)
        TextView myPraiseCommentContent;
        @BindView(R.id.my_praise_comment_holder)
        LinearLayout myPraiseCommentHolder;
        @BindView(R.id.item_my_praise_holder)
        LinearLayout itemMyPraiseHolder;

        ViewHolder(View view){
            super(view);
            // The Unbinder returned by bind is not kept, so the fields stay set for the holder's
            // whole lifetime.
            ButterKnife.bind(this,view);
        }
    }
}

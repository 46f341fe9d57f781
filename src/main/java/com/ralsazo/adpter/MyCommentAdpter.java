/*
 * Binds a user's comment entries to RecyclerView rows: each row shows the commenter, the quoted
 * comment it answers, the parent topic, and the comment's images as one large picture or a grid.
 * The status given at construction sets the action button's meaning, 1 asking the owning fragment
 * to delete and 2 to report, and 1 also turns off the avatar click. Clicks on the row, the topic
 * area or an image open topic detail or show a toast according to the status strings "1", "3" and
 * "9" of the entry or its quoted comment.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.MyCommentFragment;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyCommentAdpter extends RecyclerView.Adapter<MyCommentAdpter.ViewHolder> {
    private Context context;
    private List<MyCommentEntity.ListBean> list;
    /**
     * Owner of this list; the report button hands delete and report requests back to it with the
     * row position.
     */
    private MyCommentFragment myCommentFragment;
    protected Typeface iconfont;
    /**
     * Mode flag: 1 makes the report button delete and turns off the avatar click, 2 makes it
     * report; any other value leaves the button with no action.
     */
    private int status = 0;
    private boolean show = false; // 是否显示按钮
    private String fromuid;

    public MyCommentAdpter(MyCommentFragment myCommentFragment, List<MyCommentEntity.ListBean> list, Typeface iconfont, int status, boolean show, String fromuid) {
        this.myCommentFragment = myCommentFragment;
        // The context is read once here, so the fragment must already be attached; image loading
        // and activity starts all use it.
        this.context = myCommentFragment.getContext();
        this.list = list;
        this.iconfont = iconfont;
        this.status = status;
        this.show = show;
        this.fromuid = fromuid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_comment, viewGroup, false);
        return new MyCommentAdpter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The entity and position are captured as final so the click listeners below act on this
        // row's data; listeners set on a recycled row are replaced at its next bind.
        final MyCommentEntity.ListBean entity = list.get(position);
        // A null or empty avatar url falls back to the anonymous
        // image.
        if (entity.getComment().getAvatarurl() != null && !entity.getComment().getAvatarurl().equals("")) {
            ImageLoader.getInstance().displayImage(entity.getComment().getAvatarurl(), viewHolder.mIvPublisherHeader, ImageLoaderUtil.mImgHeaderDefault);
        } else {
            viewHolder.mIvPublisherHeader.setImageResource(R.drawable.anonymous);
        }
        viewHolder.commentReport.setTypeface(iconfont);
        SV.show(viewHolder.mTvPublisherName, entity.getComment().getUname());
        SV.show(viewHolder.mTvPublisherTime, entity.getComment().getAddtime_str());
        SV.show(viewHolder.mTvPublisherContent, entity.getComment().getContent());


        // Visibility is settled in order: the pcomid first shows either the quoted-reply block
        // (non-zero) or the parent topic block (zero), then the two later checks can only hide.
        // For example pcomid 5 with an empty pcontent hides both blocks, and the topic block is
        // hidden whenever the entry has both an empty avatar url and empty content.
        if (entity.getComment().getPcomid() == 0) {
            viewHolder.mLyReply.setVisibility(View.GONE);
            viewHolder.commentParentTopicHolder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLyReply.setVisibility(View.VISIBLE);
            viewHolder.commentParentTopicHolder.setVisibility(View.GONE);
        }

        if (entity.getComment().getPcontent() == null || entity.getComment().getPcontent().length() == 0) {
            viewHolder.mLyReply.setVisibility(View.GONE);
        }

        if ((entity.getAvatarurl() == null || entity.getAvatarurl().length() == 0) && (entity.getContent() == null || entity.getContent().length() == 0)) {
            viewHolder.commentParentTopicHolder.setVisibility(View.GONE);
        }

        // 头像
        ImageLoader.getInstance().displayImage(entity.getComment().getAvatarurl(), viewHolder.mIvAnswerHeader, ImageLoaderUtil.mImgHeaderDefault);
        viewHolder.mTvAnswerName.setText(entity.getComment().getUname());

        if (show) {
            viewHolder.commentReport.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentReport.setVisibility(View.GONE);
        }

        // 点击对方头像
        viewHolder.mIvPublisherHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With status 1 the avatar does nothing; otherwise pcomid 0 opens the entry's uid
                // and any other pcomid opens the quoted author's puid.
                if (status != 1) {
                    if (entity.getComment().getPcomid() == 0) {
                        // 跳到原作者主页
                        Intent intent = new Intent(context, AboutMyTopicActivity.class);
                        intent.putExtra("fromuid", entity.getUid());
                        context.startActivity(intent);
                    } else {
                        // 跳到原作者主页
                        Intent intent = new Intent(context, AboutMyTopicActivity.class);
                        intent.putExtra("fromuid", entity.getComment().getPuid());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // For example puname "a", time "t" and floor 3 give "a  t  发表在3楼"; a null part prints as
        // "null".
        viewHolder.mTvReplayTop.setText(entity.getComment().getPuname() + "  " + entity.getComment().getPaddtime_str() + "  发表在" + entity.getComment().getPfloornum() + "楼");

        // 按引用状态显示：正常、已举报、已删除
        switch (entity.getComment().getPstatus()) {
            // 审核
            case "1":
                // Value 1 shows the quoted text in dark grey, 3 and 9 show a notice in light grey;
                // any other value leaves the text and colour the recycled view last had, and a
                // null pstatus throws on entering the switch.
                viewHolder.mTvReplayContent.setTextColor(Color.argb(0xFF, 0x49, 0x4A, 0x4D));
                SV.show(viewHolder.mTvReplayContent, entity.getComment().getPcontent());
                break;
            // 已举报
            case "3":
                viewHolder.mTvReplayContent.setTextColor(Color.argb(0xFF, 0xC2, 0xC2, 0xC2));
                SV.show(viewHolder.mTvReplayContent, "该引用已被举报!");
                break;
            // 已删除
            case "9":
                viewHolder.mTvReplayContent.setTextColor(Color.argb(0xFF, 0xC2, 0xC2, 0xC2));
                SV.show(viewHolder.mTvReplayContent, "该引用已被删除!");
                break;
        }


        viewHolder.mRyTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 审核通过
                if (entity.getComment().getPstatus().equals("1")) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("dyid", entity.getDyid());
                    intent.putExtra("agreeid", entity.getAgreeid() + "");
                    context.startActivity(intent);
                }
            }
        });

        // The first image appears twice, in the topic thumbnail through Universal Image Loader and
        // in the parent image through Glide; with no images both are hidden so a recycled row
        // drops old pictures.
        if (entity.getComment().getImglist() != null && entity.getComment().getImglist().size() > 0) {
            viewHolder.commentParentImg.setVisibility(View.VISIBLE);
            viewHolder.commentParentTopicImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(entity.getComment().getImglist().get(0), viewHolder.commentParentTopicImg);
            Glide.with(context).load(entity.getComment().getImglist().get(0)).into(viewHolder.commentParentImg);
        } else {
            viewHolder.commentParentTopicImg.setVisibility(View.GONE);
            viewHolder.commentParentImg.setVisibility(View.GONE);
        }

        switch (entity.getStatus()) {
            // 审核
            case "1":
                // Entry status 1 shows the topic text and 3 and 9 show notices; any other value
                // keeps what the recycled view showed.
                SV.show(viewHolder.commentParentTopicContent, entity.getContent());
                break;
            // 删除
            case "3":
                SV.show(viewHolder.commentParentTopicContent, "该引用已被删除!");
                break;
            // 举报
            case "9":
                SV.show(viewHolder.commentParentTopicContent, "该引用已被举报!");
                break;
        }

        viewHolder.commentReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment gets the comment id, the position captured at this bind and the
                // mode; a report also carries the topic id.
                if (status == 1) {
                    myCommentFragment.deleteAnswer(entity.getComment().getComid(), position, status);
                } else if (status == 2) {
                    myCommentFragment.reportAnswer(entity.getDyid(), entity.getComment().getComid(), position, status);
                }

            }
        });


        // The divider is hidden only under the last row.
        if (position != list.size() - 1) {
            viewHolder.commentLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentLine.setVisibility(View.GONE);
        }

        // A new grid adapter is built on every bind over the comment's image list, though it is
        // attached only in the multi-image branch below. Its image clicks follow the entry status:
        // "1" opens topic detail when dyid is non-empty and otherwise toasts, while "3" and "9"
        // toast a notice.
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, entity.getComment().getImglist(), R.layout.item_circle_work_img) {
            @Override
            public void convert(ComViewHolder mViewHolder, String item, int position02) {
                mViewHolder.setImageResource(item, R.id.img, ImageLoaderUtil.mImgDefault);

                // 点击某张图片
                mViewHolder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.getStatus().equals("1")) {
                            if (StringUtil.isNotEmpty(entity.getDyid())) {
                                Intent intent = new Intent(context, TopicDetailActivity.class);
                                intent.putExtra("dyid", entity.getDyid());
                                context.startActivity(intent);
                            } else
                                ToastUtils.showToast("暂无更多详情!" );
                        } else if (entity.getStatus().equals("3")) {
                            ToastUtils.showToast("该引用已被删除!");
                        } else if (entity.getStatus().equals("9")) {
                            ToastUtils.showToast("该引用已被举报!");
                        }
                    }
                });
            }
        };

        // Exactly one image uses the large single view, two or more use the grid, and none hides
        // both; a list of 3 shows the grid with this bind's adapter.
        if (entity.getComment().getImglist() != null && entity.getComment().getImglist().size() > 0) {
            // 一张图片处理
            if (entity.getComment().getImglist().size() == 1) {
                viewHolder.myCommentImg.setVisibility(View.GONE);
                viewHolder.myCommentImgDetail.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(entity.getComment().getImglist().get(0), viewHolder.myCommentImgDetail);
            } else {
                viewHolder.myCommentImgDetail.setVisibility(View.GONE);
                // 多张图片
                viewHolder.myCommentImg.setVisibility(View.VISIBLE);
                viewHolder.myCommentImg.setAdapter(commonAdapter);
            }
        } else {
            viewHolder.myCommentImg.setVisibility(View.GONE);
            viewHolder.myCommentImgDetail.setVisibility(View.GONE);
        }

        // 点击整条评论跳到主题详情
        viewHolder.commentAllHolder.setOnClickListener(new View.OnClickListener() {
            // Only status "1" acts here: a non-empty dyid opens topic detail and an empty one
            // toasts; other statuses give no feedback, unlike the image clicks.
            @Override
            public void onClick(View view) {
                // 审核通过
                if (entity.getStatus().equals("1")) {
                    if (StringUtil.isNotEmpty(entity.getDyid())) {
                        Intent intent = new Intent(context, TopicDetailActivity.class);
                        intent.putExtra("dyid", entity.getDyid());
                        context.startActivity(intent);
                    } else
                        ToastUtils.showToast("暂无更多详情!" );
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list is held as passed in, not copied, so changes to it appear once the adapter is
        // notified.
        return list.size();
    }

    // 跳转到主题详情
    public interface Jump {
        void detail(String dyid, String agreeid);
    }

    /**
     * ButterKnife fills these fields when the holder is built; as an inner class, each holder
     * keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_publisher_header)
        MyCircleImageView mIvPublisherHeader;
        @BindView(R.id.tv_publisher_name)
        TextView mTvPublisherName;
        @BindView(R.id.tv_publisher_time)
        TextView mTvPublisherTime;
        @BindView(R.id.tv_publisher_content)
        TextView mTvPublisherContent;
        @BindView(R.id.iv_answer_header)
        MyCircleImageView mIvAnswerHeader;
        @BindView(R.id.tv_answer_name)
        TextView mTvAnswerName;
        @BindView(R.id.tv_answer_content)
        TextView mTvAnswerContent;

        @BindView(R.id.tv_replay_top)
        TextView mTvReplayTop;
        @BindView(R.id.tv_replay_content)
        TextView mTvReplayContent;
        @BindView(R.id.ly_reply)
        LinearLayout mLyReply;

        @BindView(R.id.ry_topic)
        RelativeLayout mRyTopic;
        @BindView(R.id.comment_parent_img)
        ImageView commentParentImg;
        @BindView(R.id.comment_parent_topic_img)
        ImageView commentParentTopicImg;
        @BindView(R.id.comment_parent_topic_content)
        TextView commentParentTopicContent;
        @BindView(R.id.comment_parent_topic_holder)
        LinearLayout commentParentTopicHolder;
        @BindView(R.id.comment_report)
        TextView commentReport;

        @BindView(R.id.comment_line)
        View commentLine;
        @BindView(R.id.comment_all_holder)
        LinearLayout commentAllHolder;

        @BindView(R.id.my_comment_img)
        GridViewForScrollView myCommentImg;
        @BindView(R.id.my_comment_img_detail)
        ImageView myCommentImgDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

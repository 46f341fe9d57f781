/*
 * Binds topic entries (avatar, name, content, time, reply, like and read counts, images and
 * company tag) into RecyclerView rows. The fresh flag set by refresh() selects the mode. A full
 * bind fills every view and attaches click listeners, while a partial bind of a holder still at
 * its position only updates the like count and icon, animating the icon at currentPosition. Delete
 * and like clicks go to the owning MyQuestionsFragment with the item's dyid and the position
 * captured at bind time. Other clicks open topic, company or user screens. The caller's list
 * object is kept, so its changes show after refresh().
 */
package com.ralsazo.adpter;

import android.animation.ValueAnimator;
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
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.MyQuestionsFragment;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.MoveAnimate;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsAdapter extends RecyclerView.Adapter<MyQuestionsAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor's list. getItemCount and binding both read
     * whatever this field holds.
     */
    private List<AboutMyTopicDetailEntity.ListBean> list = new ArrayList<>();
    private Context context;
    private MyQuestionsFragment myQuestionsFragment;
    /**
     * True selects a full bind for every holder. False lets a holder already bound to the same
     * position take the light like-only update.
     */
    private boolean fresh = true;
    /**
     * Index whose like icon animates during a partial refresh. -1 matches no position.
     */
    private int currentPosition = -1;
    /**
     * Controls whether the delete view is visible on each row.
     */
    private boolean show;
    protected Typeface iconfont;

    /**
     * baseFragment must really be a MyQuestionsFragment, or the cast throws ClassCastException.
     * The context is read once here, from the fragment.
     */
    public MyQuestionsAdapter(BaseFragment baseFragment, List<AboutMyTopicDetailEntity.ListBean> datas, Typeface iconfont,boolean show) {
        this.context = baseFragment.getContext();
        this.list = datas;
        this.myQuestionsFragment = (MyQuestionsFragment) baseFragment;
        this.iconfont = iconfont;
        this.show = show;
    }

    @NonNull
    @Override
    public MyQuestionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params but attachToRoot is false, because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_about_my_topic_detail, parent, false);
        ViewHolder viewHolder =  new ViewHolder(view);
        // The icon font never changes, so it is set once per holder here instead of on every bind.
        viewHolder.tvReplyIcon.setTypeface(iconfont);
        viewHolder.cbFavourIcon.setTypeface(iconfont);
        viewHolder.myTopicDetailReport.setTypeface(iconfont);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The item is captured as final so the listeners below act on the item this holder showed
        // at its last full bind.
        final AboutMyTopicDetailEntity.ListBean data = list.get(position);
        // Listeners are only attached on a full bind. On a partial refresh a holder still bound to
        // the same position keeps the listeners, and the captured position and data, from its last
        // full bind; a holder coming from another position gets a full bind.
        if (fresh || holder.boundPosition != position) {
            // Records the position so a later partial refresh can tell whether this holder still
            // shows it.
            holder.boundPosition = position;
            ImageLoader.getInstance().displayImage(data.getAvatarurl(), holder.ivHeader, ImageLoaderUtil.mImgHeaderDefault);
            holder.tvName.setText(data.getUname());
            holder.tvContent.setText(data.getContent());
            holder.tvTime.setText(data.getAddtime_str());
            // Reply count is only shown when there are replies
            String replyCount = data.getReplynum();
            // Null and the exact string "0" hide both views. Any other string, even "00", shows
            // them.
            if (replyCount == null || replyCount.equals("0")) {
                holder.tvReply.setVisibility(View.GONE);
                holder.tvReplyIcon.setVisibility(View.GONE);
            } else {
                holder.tvReply.setVisibility(View.VISIBLE);
                holder.tvReplyIcon.setVisibility(View.VISIBLE);
                holder.tvReply.setText(data.getReplynum() + "");
            }

            // Appending "" makes the argument a String, so setText never reads a numeric count as
            // a resource id.
            holder.cbFavour.setText(data.getAgreenum() + "");
            SV.show(holder.myTopicDetailReadCount, data.getReadnum() + "阅读");
            // An agreeid of 0 selects the grey icon and the theme_praise text. Any other value
            // selects the red icon (255, 91, 86) and theme_praised. The like click below uses the
            // same test.
            if (data.getAgreeid() == 0) {
                holder.cbFavourIcon.setTextColor(Color.argb(255, 147, 149, 153));
                holder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praise));
            } else {
                holder.cbFavourIcon.setTextColor(Color.argb(255, 255, 91, 86));
                holder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praised));
            }
            // A new image adapter is built on each full bind. It loads each URL into R.id.img with
            // the default placeholder.
            CommonAdapter imageAdapter = new CommonAdapter<String>(context, data.getImglist(), R.layout.item_circle_work_img) {
                @Override
                public void convert(ComViewHolder holder, String levelsBean, int position) {
                    holder.setImageResource(levelsBean, R.id.img, ImageLoaderUtil.mImgDefault);
                }
            };
            if (show) {
                holder.myTopicDetailReport.setVisibility(View.VISIBLE);
            }else {
                holder.myTopicDetailReport.setVisibility(View.GONE);
            }
            // A null or empty image list hides the grid and leaves its adapter unset.
            if (data.getImglist() != null && data.getImglist().size() > 0) {
                holder.gv.setVisibility(View.VISIBLE);
                holder.gv.setAdapter(imageAdapter);
            } else {
                holder.gv.setVisibility(View.GONE);
            }

            // The company block shows only when scname is non-empty. Otherwise the default logo is
            // still loaded, so a recycled holder does not keep another item's logo.
            if (data.getScname() != null && data.getScname().length() > 0) {
                holder.aboutMyTopicDetailCompany.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getCplogourl()).into(holder.myTopicDetailCompany);
                SV.show(holder.myTopicDetailCompanyName, data.getScname());
            } else {
                holder.aboutMyTopicDetailCompany.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.logo_default).into(holder.myTopicDetailCompany);
            }
            // The divider is hidden only on the last row. For example, with 5 items, position 4
            // hides it and positions 0 to 3 show it.
            if (position != list.size()-1){
                holder.myTopicDetailLine.setVisibility(View.VISIBLE);
            }else {
                holder.myTopicDetailLine.setVisibility(View.GONE);
            }
            // Opens the topic detail screen only when the item has a dyid. Otherwise it shows a
            // toast.
            holder.myTopicDetailCompanyHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(data.getDyid())) {
                        Intent intent = new Intent(context, TopicDetailActivity.class);
                        intent.putExtra("dyid", data.getDyid());
                        context.startActivity(intent);

                    } else {
                        ToastUtils.showToast("暂无更多详情!");
                    }
                }
            });
            // The position passed to the fragment is the one captured at this full bind, not one
            // read at click time.
            holder.myTopicDetailReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myQuestionsFragment.deleteQuestion(data.getDyid(),position);
                }
            });
            // An unliked item (agreeid 0) sends true, and a liked one sends false. The fragment is
            // expected to update the data and call refresh().
            holder.cbFavourIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getAgreeid() == 0) {
                        myQuestionsFragment.dianzan(data.getDyid(), position, true);
                    } else {
                        myQuestionsFragment.dianzan(data.getDyid(), position, false);
                    }
                }
            });
            // Unlike the other handlers, this one reads list.get(position) when clicked, so it
            // sees whatever item now sits at that index.
            holder.aboutMyTopicDetailCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.toString(list.get(position).getDycid()).length() > 0) {
                        Intent intent_dyid = new Intent(context, CompanyCircleActivity.class);
                        intent_dyid.putExtra("dycid", list.get(position).getDycid());
                        context.startActivity(intent_dyid);

                    } else {
                        ToastUtils.showToast("暂无企业更多信息");
                    }
                }
            });
        }else {
            // Partial refresh: only the like state is updated
            holder.cbFavour.setText(data.getAgreenum() + "");
            // Repeats the full bind's color and text choice, so both paths show the same like
            // state.
            if (data.getAgreeid() == 0) {
                holder.cbFavourIcon.setTextColor(Color.argb(255, 147, 149, 153));
                holder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praise));
            } else {
                holder.cbFavourIcon.setTextColor(Color.argb(255, 255, 91, 86));
                holder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praised));
                // The animation runs only on the row named in refresh() and only when that item is
                // now liked. For example, refresh(false, 2) after liking item 2 animates row 2
                // alone.
                if (currentPosition  == position) {
                    MoveAnimate.marginValueAnimator(holder.cbFavourIcon, 15, 20, 15, 600, false, new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // The cast assumes MoveAnimate's animator yields Float values. Each
                            // value becomes the icon's text size.
                            float Farction = (float) animation.getAnimatedValue();
                            holder.cbFavourIcon.setTextSize(Farction);
                        }
                    });
                }
            }
        }
        // This listener is attached in both modes, so it uses the data read on this bind. It opens
        // the user's topic screen only when hidstatus is "0", and hidstatus must be non-null here.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getHidstatus().equals("0")) {
                    Intent intent = new Intent(context, AboutMyTopicActivity.class);
                    intent.putExtra("fromuid", data.getUid());
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * Stores the mode and the animated index, then notifyDataSetChanged rebinds every visible
     * holder. fresh keeps its value until the next call, so after refresh(false, n) any holder
     * that stays at its last position only gets like updates until refresh(true, ...) is called.
     */
    public void refresh(boolean fresh, int currentPosition) {
        this.fresh = fresh;
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // The row count follows the current list, which the caller may change before calling
        // refresh().
        return list.size();
    }



    /**
     * Plain holder whose annotated fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        MyCircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_header_reply)
        MyCircleImageView ivHeaderReply;
        @BindView(R.id.tv_name_reply)
        TextView tvNameReply;
        @BindView(R.id.tv_content_reply)
        TextView tvContentReply;
        @BindView(R.id.ry_reply)
        RelativeLayout ryReply;
        @BindView(R.id.gv)
        GridViewForScrollView gv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.cb_favour)
        TextView cbFavour;
        @BindView(R.id.my_topic_detail_read_count)
        TextView myTopicDetailReadCount;
        @BindView(R.id.my_topic_detail_report)
        TextView myTopicDetailReport;
        @BindView(R.id.my_topic_detail_company)
        ImageView myTopicDetailCompany;
        @BindView(R.id.my_topic_detail_company_name)
        TextView myTopicDetailCompanyName;
        @BindView(R.id.my_topic_detail_company_holder)
        LinearLayout myTopicDetailCompanyHolder;
        @BindView(R.id.tv_reply_icon)
        TextView tvReplyIcon;
        @BindView(R.id.cb_favour_icon)
        TextView cbFavourIcon;
        @BindView(R.id.my_topic_detail_line)
        View myTopicDetailLine;
        @BindView(R.id.about_my_topic_detail_company)
        LinearLayout aboutMyTopicDetailCompany;

        /**
         * -1 matches no position, so a holder's first bind is always a full bind.
         */
        int boundPosition = -1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Binds a list of feed posts to rows of an AdapterView. Each row shows an avatar, name, time,
 * text, zero to many images, a praise toggle, reply and read counts, and an optional company row.
 * getView reuses a ViewHolder stored on the row under R.id.id_circle_work. It rebinds the content
 * part only while the fresh flag is set, and it rebinds the praise, read-count and company parts
 * on every call. refresh sets that flag and the row whose praise mark should animate, then asks
 * the list to redraw. Clicks hand work back to the hosting context through casts, so that context
 * must be a CircleWorkActivity, a BaseActivtiy and a ShowMoreControl.
 */
package com.ralsazo.adpter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.callback.ShowMoreControl;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.circlework.CircleWorkActivity;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.MoveAnimate;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.RotatingCircleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业动态adpter
 */
public class CircleWorkAdpter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly. getCount, getItem and the click handlers all index into it by position.
     */
    private List<CircleWorkEntity.ListBean> list = new ArrayList<>();
    private Context context;
    /**
     * While false, getView skips the avatar, name, text, time, reply and image binding. A reused
     * row then keeps whatever those views last showed.
     */
    private boolean fresh = true;
    /**
     * Starts at -1, which matches no row, so no praise animation plays until refresh passes a real
     * position.
     */
    private int position = -1;
    /**
     * Passed unchanged to dianzan on every praise click.
     */
    private int tag;
    private ShowMoreControl showMoreControl;

    public CircleWorkAdpter(Context context, List<CircleWorkEntity.ListBean> list, int tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;

        // Throws ClassCastException here if the context does not implement ShowMoreControl.
        showMoreControl = (ShowMoreControl) context;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CircleWorkEntity.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names a different post once items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CircleWorkEntity.ListBean entity = getItem(position);

        final ViewHolder holder;

        // A reused view that has no holder under this key is handled like a null one, and a fresh
        // row is inflated.
        if (convertView == null || convertView.getTag(R.id.id_circle_work) == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_work, null);
            holder = new ViewHolder(convertView);
            // The icon typeface is set once per inflated row, because it stays on the views when
            // the row is reused.
            holder.cbFavour.setTypeface(((BaseActivtiy)context).getIcon());
            holder.tvReply.setTypeface(((BaseActivtiy)context).getIcon());
            holder.tvScname.setTypeface(((BaseActivtiy)context).getIcon());

            convertView.setTag(R.id.id_circle_work, holder);

        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_circle_work);
        }

        if (fresh) {
            ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.ivHeader, ImageLoaderUtil.mImgHeaderDefault);
            holder.tvName.setText(entity.getUname());
            // getContent must be non-null here; length() is called on it directly.
            if (entity.getContent().length() == 0) {
                holder.tvContent.setVisibility(View.GONE);
                holder.tvContentMore.setVisibility(View.GONE);
            }
            else {
                // More than 69 characters shows the expand view. For example, 70 characters shows
                // it and exactly 69 hides it.
                if (entity.getContent().length() > 69) {
                    holder.tvContentMore.setVisibility(View.VISIBLE);

                }
                else {
                    holder.tvContentMore.setVisibility(View.GONE);
                }

                holder.tvContent.setText(entity.getContent());
                holder.tvContent.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText(entity.getAddtime_str());

            // A null count or the string "0" hides both reply views. For example, "3" shows both
            // views with the text 3.
            if (entity.getReplynum() == null || entity.getReplynum().equals("0")) {
                holder.tvReply.setVisibility(View.GONE);
                holder.tvReplyNumber.setVisibility(View.GONE);
            }
            else {
                holder.tvReply.setVisibility(View.VISIBLE);
                holder.tvReplyNumber.setVisibility(View.VISIBLE);
                holder.tvReplyNumber.setText(entity.getReplynum() + "");
            }

            //头像点击事件
            holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a hidstatus of 0 opens the detail page; any other value makes the
                    // avatar tap do nothing.
                    if (entity.getHidstatus() == 0) {
                        Intent intent = new Intent(CircleWorkAdpter.this.context, TopicDetailActivity.class);
                        intent.putExtra("dyid", entity.getDyid());
                        ((CircleWorkActivity)CircleWorkAdpter.this.context).startActivityForResult(intent, 1);
                    }
                }
            });

            //多张图片
            CommonAdapter imgAdapter = new CommonAdapter<String>(context, entity.getImglist(), R.layout.item_circle_work_img) {
                // Each grid cell first shows the grey logo so a reused cell does not keep an
                // earlier picture. Glide then loads the URL as a bitmap and swaps it in when it is
                // ready.
                @Override
                public void convert(final ComViewHolder holder, String item, int pos) {
                    ((ImageView) holder.getView(R.id.img)).setImageResource(R.mipmap.iwowke_grey_logo);
                    Log.d("tupiandizhi", "  item:  " + item);
                    Glide.with(CircleWorkAdpter.this.context).load(item).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ((ImageView) holder.getView(R.id.img)).setImageBitmap(resource);
                        }
                    });

                    //点击图片跳转到详情页
                    holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping any grid image opens the same detail page as tapping the
                            // row.
                            jumpDetail(entity);
                        }
                    });
                }
            };
            // One image goes to the single large view, two or more go to the grid, and a null or
            // empty list hides both.
            if (entity.getImglist() != null && entity.getImglist().size() > 0) {
                if (entity.getImglist().size() == 1) {
                    holder.gv.setVisibility(View.GONE);
                    holder.circleWorkDetail.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(entity.getImglist().get(0), holder.circleWorkDetail, ImageLoaderUtil.mImgHeaderDefault);
                } else {
                    holder.circleWorkDetail.setVisibility(View.GONE);
                    holder.gv.setVisibility(View.VISIBLE);
                    holder.gv.setAdapter(imgAdapter);
                }
            }
            else {
                holder.gv.setVisibility(View.GONE);
                holder.circleWorkDetail.setVisibility(View.GONE);
            }
        }

        // The praise count and mark below are rebound even when fresh is false. This lets a
        // refresh after a praise toggle update them without redrawing the content.
        holder.cbFavourNumber.setText(entity.getAgreenum() + "");

        // A positive agreeid means the current user has already praised this post, so the praised
        // text and a red colour are used.
        if (entity.getAgreeid() > 0) {

            holder.cbFavour.setText(context.getResources().getString(R.string.theme_praised));
            holder.cbFavour.setTextColor(Color.argb(255, 255, 91, 86));

            // Only the row that matches the position given to refresh animates. Other praised rows
            // are drawn without animation.
            if (this.position == position) {
                // Passes 15, 20, 15 and 600 to the animator. Each animated value is applied as the
                // mark's text size.
                MoveAnimate.marginValueAnimator(holder.cbFavour, 15f, 20f, 15f, 600l, false, new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        holder.cbFavour.setTextSize((float) animation.getAnimatedValue());
                    }
                });
            }
        }
        else {

            // Resets the size to 15 because a reused row may still carry a size left over from an
            // animation.
            holder.cbFavour.setTextSize(15);

            holder.cbFavour.setText(context.getResources().getString(R.string.theme_praise));
            holder.cbFavour.setTextColor(Color.argb(255, 122, 124, 128));
        }

        holder.cbFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An agreeid of 0 asks the activity to praise the post, and any other value asks
                // it to remove the praise. The row position is passed back so the activity can
                // refresh that row.
                if (entity.getAgreeid() == 0) {
                    ((CircleWorkActivity) CircleWorkAdpter.this.context).dianzan(CircleWorkAdpter.this.tag, entity.getDyid(), position, true);
                }
                else {
                    ((CircleWorkActivity) CircleWorkAdpter.this.context).dianzan(CircleWorkAdpter.this.tag, entity.getDyid(), position, false);
                }

            }
        });

        holder.circleWorkHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jumpDetail(entity);
            }
        });

        holder.tvScname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                holder.tvScname.getLocationOnScreen(location);
                // The menu is anchored two view widths left of the name. For example, a name at
                // x=500 and width 40 gives x=420, at the same y.
                showMoreControl.show(location[0] - holder.tvScname.getWidth() * 2, location[1], position, list.get(position).getDyid());
            }
        });

        // The read count is shown with a fixed suffix appended after the number.
        SV.show(holder.circleWorkReadCount, list.get(position).getReadnum() + "阅读");

        // The company row shows only for a non-empty getScname(). The logo loads only when its URL
        // is non-empty; otherwise the logo view is reset so no earlier company's logo remains.
        if (StringUtil.toString(list.get(position).getScname()).length() > 0) {
            holder.circleWorkCompanyHolder.setVisibility(View.VISIBLE);
            SV.show(holder.circleWorkCompanyName, StringUtil.toString(list.get(position).getScname()));

            if (StringUtil.toString(entity.getCplogourl()).length() > 0) {
                ImageLoader.getInstance().displayImage(entity.getCplogourl(), holder.circleWorkCompanyLogo, ImageLoaderUtil.mCompanyDefault);
            }
            else {
                ImageLoader.getInstance().displayImage(null, holder.circleWorkCompanyLogo, ImageLoaderUtil.mCompanyDefault);
            }
        }
        else {
            holder.circleWorkCompanyHolder.setVisibility(View.GONE);
        }

        holder.circleWorkCompanyHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty dycid opens that company's page; otherwise a toast is shown and
                // nothing opens.
                if (StringUtil.toString(list.get(position).getDycid()).length() > 0) {
                    Intent intent = new Intent(context, CompanyCircleActivity.class);
                    intent.putExtra("dycid", list.get(position).getDycid());
                    context.startActivity(intent);
                }
                else {
                    ToastUtils.showToast("暂无企业更多信息");
                }
            }
        });

        return convertView;
    }

    /**
     * Callers pass false to redraw only the praise and company parts, and true for a full rebind.
     * The position marks the row whose praise mark animates. notifyDataSetChanged makes the list
     * call getView again for its visible rows.
     */
    public void refresh(boolean fresh, int position) {
        this.fresh = fresh;
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * 跳转到详情页
     */
    private void jumpDetail(CircleWorkEntity.ListBean entity) {

        // Uses request code 1, so the host activity's result handler can recognise the return from
        // the detail page.
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("dyid", entity.getDyid());
        ((CircleWorkActivity) context).startActivityForResult(intent, 1);
    }

    /**
     * Caches a row's child views so getView does not look them up on every bind. The fields are
     * package-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        RotatingCircleView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_scname)
        TextView tvScname;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_content_more)
        TextView tvContentMore;
        @BindView(R.id.circle_work_detail)
        ImageView circleWorkDetail;
        @BindView(R.id.gv)
        GridViewForScrollView gv;
        @BindView(R.id.circle_work_company_logo)
        ImageView circleWorkCompanyLogo;
        @BindView(R.id.circle_work_company_name)
        TextView circleWorkCompanyName;
        @BindView(R.id.circle_work_company_holder)
        LinearLayout circleWorkCompanyHolder;
        @BindView(R.id.circle_work_read_count)
        TextView circleWorkReadCount;

        @BindView(R.id.cb_favour)
        TextView cbFavour;
        @BindView(R.id.cb_favour_number)
        TextView cbFavourNumber;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_reply_number)
        TextView tvReplyNumber;

        @BindView(R.id.circle_work_holder)
        LinearLayout circleWorkHolder;

        @BindView(R.id.circle_work_image_holder)
        RelativeLayout circleWorkImageHolder;

        /**
         * ButterKnife.bind finds the matching binding class, which fills every annotated field
         * from this row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Backs a list of the user's own question posts: each row shows the author, text, time, image
 * grid, reply and read counts and a praise icon for one entry of the supplied list. getView reuses
 * rows, keeping the holder under a keyed tag and the last bound position under the plain tag. The
 * fresh and currentPosition fields, set through refresh, decide whether a row is rebound fully or
 * only has its praise icon updated, and whether the praise animation plays. Clicks are passed to
 * the owning questions fragment (delete, praise) or start an activity.
 */
package com.ralsazo.adpter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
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

import java.util.List;

public class MyQuestionListAdapter extends BaseAdapter {
    /**
     * Stored by reference, so the caller's later changes to this list show up on the next getView,
     * for example after notifyDataSetChanged.
     */
    private List<AboutMyTopicDetailEntity.ListBean> list;
    private Context context;
    private MyQuestionsFragment myQuestionsFragment;
    /**
     * Decides whether the report/delete button is visible on every fully bound row.
     */
    private boolean show;

    /**
     * The fragment is cast to MyQuestionsFragment, so passing any other BaseFragment subclass
     * fails here with a ClassCastException.
     */
    public MyQuestionListAdapter(BaseFragment baseFragment, List<AboutMyTopicDetailEntity.ListBean> list, Typeface iconfont, boolean show) {
        this.context = baseFragment.getContext();
        this.list = list;
        this.myQuestionsFragment = (MyQuestionsFragment) baseFragment;
        this.iconfont = iconfont;
        this.show = show;
    }

    protected Typeface iconfont;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // convertView is reused when given. The plain tag records the position last bound to the
        // row, so the partial-refresh branch below only runs on a row already bound to this item.
        boolean bound = convertView != null && convertView.getTag() instanceof Integer
                && (Integer) convertView.getTag() == position;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_about_my_topic_detail, null);
            mHolder = new ViewHolder(convertView);
            // Stored under a keyed tag so it does not clash with the plain tag, which holds the
            // bound position.
            convertView.setTag(R.id.item_quetion, mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag(R.id.item_quetion);
        }
        // Overwritten only after bound was computed from the old value. Moving this line above
        // that check would make every reused row look already bound.
        convertView.setTag(position);
        final AboutMyTopicDetailEntity.ListBean entity = list.get(position);
        // When fresh is false and the row is already bound to this item, only the praise icon is
        // set and every other field keeps what it already shows. Other rows are fully bound.
        if (fresh || !bound) {

            ImageLoader.getInstance().displayImage(entity.getAvatarurl(), mHolder.ivHeader, ImageLoaderUtil.mImgHeaderDefault);
            mHolder.tvName.setText(entity.getUname());
            mHolder.tvContent.setText(entity.getContent());
            mHolder.tvTime.setText(entity.getAddtime_str());
            // The reply count is a string; for example "3" shows the count and its icon, while
            // null or "0" hides both.
            if (entity.getReplynum() != null && !entity.getReplynum().equals("0")) {
                mHolder.tvReply.setVisibility(View.VISIBLE);
                mHolder.tvReplyIcon.setVisibility(View.VISIBLE);
                mHolder.tvReply.setText(entity.getReplynum() + "");
            } else {
                mHolder.tvReply.setVisibility(View.GONE);
                mHolder.tvReplyIcon.setVisibility(View.GONE);
            }
            mHolder.cbFavour.setText(entity.getAgreenum() + "");
            SV.show(mHolder.myTopicDetailReadCount, entity.getReadnum() + "阅读");
            // An agreeid of 0 means the current user has not praised the post. That gives a grey
            // icon with the theme_praise text; any other value gives the red praised icon. The
            // partial branch below repeats these colours and must stay in sync.
            if (entity.getAgreeid() == 0) {
                mHolder.cbFavourIcon.setTextColor(Color.argb(255, 147, 149, 153));
                mHolder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praise));
            } else {
                mHolder.cbFavourIcon.setTextColor(Color.argb(255, 255, 91, 86));
                mHolder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praised));
            }
            // A new grid adapter is built on every full bind, but it is attached only when the
            // image list is non-empty.
            CommonAdapter imageAdapter = new CommonAdapter<String>(context, entity.getImglist(), R.layout.item_circle_work_img) {
                @Override
                public void convert(ComViewHolder mHolder, String item, int position) {
                    mHolder.setImageResource(item, R.id.img, ImageLoaderUtil.mImgDefault);
                }
            };

            if (show) {
                mHolder.myTopicDetailReport.setVisibility(View.VISIBLE);
            } else {
                mHolder.myTopicDetailReport.setVisibility(View.GONE);
            }
            if (entity.getImglist() != null && entity.getImglist().size() > 0) {
                mHolder.gv.setVisibility(View.VISIBLE);
                mHolder.gv.setAdapter(imageAdapter);
            } else {
                mHolder.gv.setVisibility(View.GONE);
            }
            // The divider is hidden on the last row only; with three items, rows 0 and 1 show it
            // and row 2 does not.
            if (position != list.size() - 1) {
                mHolder.myTopicDetailLine.setVisibility(View.VISIBLE);
            } else {
                mHolder.myTopicDetailLine.setVisibility(View.GONE);
            }
            // Listeners are set again on each full bind, so a reused row never keeps the previous
            // item's entity or position.
            mHolder.myTopicDetailReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myQuestionsFragment.deleteQuestion(entity.getDyid(), position);
                }
            });
            mHolder.cbFavourIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // agreeid is read when the click happens, so the fragment is asked to praise
                    // (true) or withdraw praise (false) based on the entity's state at that
                    // moment.
                    if (entity.getAgreeid() == 0) {
                        myQuestionsFragment.dianzan(entity.getDyid(), position, true);
                    } else {
                        myQuestionsFragment.dianzan(entity.getDyid(), position, false);
                    }
                }
            });

            mHolder.aboutMyTopicDetailCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The company id is read from the list at click time. An empty id shows a
                    // toast instead of opening the company screen.
                    if (StringUtil.toString(list.get(position).getDycid()).length() > 0) {
                        Intent intent = new Intent(context, CompanyCircleActivity.class);
                        intent.putExtra("dycid", list.get(position).getDycid());
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast("暂无企业更多信息");
                    }

                }
            });


        } else if (entity.getAgreeid() == 0) {
            // Partial refresh: only the praise state is updated
            mHolder.cbFavourIcon.setTextColor(Color.argb(255, 147, 149, 153));
            mHolder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praise));
        } else {
            mHolder.cbFavourIcon.setTextColor(Color.argb(255, 255, 91, 86));
            mHolder.cbFavourIcon.setText(context.getResources().getString(R.string.theme_praised));
            // Only the row named in the last refresh call animates, and only when it has just
            // become praised. The update listener applies each animated value as the icon's text
            // size.
            if (currentPosition == position) {
                MoveAnimate.marginValueAnimator(mHolder.cbFavourIcon, 15, 20, 15, 600, false, new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mHolder.cbFavourIcon.setTextSize((Float) (animation.getAnimatedValue()));
                    }
                });
            }
        }


        // Set in both branches, so partially refreshed rows also get it. Only a hidstatus of "0"
        // opens the author's topic page; other values ignore the click.
        mHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (entity.getHidstatus().equals("0")) {
                    Intent intent = new Intent(context, AboutMyTopicActivity.class);
                    intent.putExtra("fromuid", entity.getUid());
                    context.startActivity(intent);
                }


            }
        });
        return convertView;
    }

    /**
     * Starts true so the first layout binds every row fully. It keeps the value from the last
     * refresh call for every later notifyDataSetChanged until refresh is called again.
     */
    private boolean fresh = true;
    /**
     * -1 matches no row, so no praise animation plays until refresh names a position.
     */
    private int currentPosition = -1;

    /**
     * Example: after praising item 3, calling refresh(false, 3) updates only the praise icon on
     * rows that already show their own item, and row 3 animates if it is now praised.
     * refresh(true, -1) restores full binding.
     */
    public void refresh(boolean fresh, int currentPosition) {
        this.fresh = fresh;
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * Its fields are assigned by the matching binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        MyCircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.my_topic_detail_report)
        TextView myTopicDetailReport;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.my_topic_detail_company)
        ImageView myTopicDetailCompany;
        @BindView(R.id.my_topic_detail_company_name)
        TextView myTopicDetailCompanyName;
        @BindView(R.id.about_my_topic_detail_company)
        LinearLayout aboutMyTopicDetailCompany;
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
        @BindView(R.id.my_topic_detail_read_count)
        TextView myTopicDetailReadCount;
        @BindView(R.id.cb_favour_icon)
        TextView cbFavourIcon;
        @BindView(R.id.cb_favour)
        TextView cbFavour;
        @BindView(R.id.tv_reply_icon)
        TextView tvReplyIcon;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.my_topic_detail_line)
        View myTopicDetailLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders a list of topic entries in one of three modes, fixed at construction by type, with
 * getListView filling one row per entry. Each row view carries its ViewHolder as a tag under
 * R.id.id_about_my_topic_detail, so recycled views skip lookups. Type 2 rows show the poster's
 * fields and an image grid whose cell taps go to the Jump callback. Type 3 rows may show a nested
 * comment, and taps on the favour area call the hosting activity's dianzan. Type 1 rows show only
 * the entry's own fields. The prompt methods supply an image and text per type for the base class.
 */
package com.ralsazo.adpter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.ui.main.circlework.AboutMyTopicDetailActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题 回复 提问 点赞
 */

public class AboutMyTopicDetailAdpter extends BaseEmptyAdpter<AboutMyTopicDetailEntity.ListBean> {

    /**
     * Replaced in the constructor by the caller's list, which is the same reference passed to the
     * superclass.
     */
    private List<AboutMyTopicDetailEntity.ListBean> list = new ArrayList<>();
    /**
     * Typed as the concrete activity because type 3 rows call its dianzan overloads directly.
     */
    private AboutMyTopicDetailActivity context;
    private int type;//1 回复 2提问 3点赞
    /**
     * Receives taps on cells of the type 2 image grid.
     */
    private Jump jump;

    /**
     * @param context
     * @param list
     * @param type    1 回复 2提问 3点赞
     */
    public AboutMyTopicDetailAdpter(AboutMyTopicDetailActivity context, List<AboutMyTopicDetailEntity.ListBean> list, int type, Jump jump) {
        super(context, list);
        this.context = context;
        this.list = list;
        // A type outside 1 to 3 binds no row data at all and yields a null prompt text and a 0
        // prompt image.
        this.type = type;
        this.jump = jump;
    }

    @Override
    public View getListView(final int position, View cv, final AboutMyTopicDetailEntity.ListBean entity) {

        final ViewHolder holder;
        // A new row is inflated when nothing is recycled or the recycled view has no holder under
        // this tag key. Otherwise its stored holder is reused.
        if (cv == null || (cv != null && cv.getTag(R.id.id_about_my_topic_detail) == null)) {

            cv = LayoutInflater.from(context).inflate(R.layout.item_about_my_topic_detail, null);
            holder = new ViewHolder(cv);
            cv.setTag(R.id.id_about_my_topic_detail, holder);
        } else {
            holder = (ViewHolder) cv.getTag(R.id.id_about_my_topic_detail);
        }

        // Type 2 rows show the author's own post with its image grid; type 3 rows may show a
        // nested comment; type 1 rows show the entry's own fields without a nested comment.
        if (type == 2) {
            // The reply block is hidden explicitly so that a recycled row never keeps it visible.
            holder.mRyRelpy.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
            holder.mTvName.setText(entity.getUname());
            holder.mTvContent.setText(entity.getContent());
            holder.mTvTime.setText(entity.getAddtime_str());
            // Appending "" turns the count into text. setText with a bare int would treat it as a
            // string resource id.
            holder.mTvReply.setText(entity.getReplynum() + "");
            holder.mCbFavour.setText(entity.getAgreenum() + "");
            // An agreeid of 0 leaves the box unchecked, and any other value checks it; for
            // example, agreeid 7 gives checked.
            if (entity.getAgreeid() == 0) {
                holder.mCbFavour.setChecked(false);
            } else {
                holder.mCbFavour.setChecked(true);
            }


            // A new CommonAdapter is built on every bind over this entry's image list. Each string
            // is loaded into R.id.img with the default placeholder.
            CommonAdapter<String> adapter = new CommonAdapter<String>(context, entity.getImglist(), R.layout.item_circle_work_img) {
                @Override
                public void convert(ComViewHolder holder, String circleWorkModel, int position) {
                    holder.setImageResource(circleWorkModel, R.id.img, ImageLoaderUtil.mImgDefault);
                }

            };

            // A null or empty image list hides the grid. The adapter is attached only when there
            // is at least one image.
            if (entity.getImglist() == null || entity.getImglist().size() <= 0) {
                holder.gv.setVisibility(View.GONE);
            } else {
                holder.gv.setVisibility(View.VISIBLE);
                holder.gv.setAdapter(adapter);
            }

            // The listener is set whatever the grid's content. Any cell passes the entry's dyid
            // and its agreeid as text (agreeid 5 gives "5"), whichever image was tapped.
            holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    jump.detail(entity.getDyid(), entity.getAgreeid() + "");
                }
            });
        } else if (type == 3) {


            // A nested comment counts only when it exists and its comid is positive. A comid of 0
            // falls through to the plain branch below.
            if (entity.getComment() != null && entity.getComment().getComid() > 0) {
                holder.mRyRelpy.setVisibility(View.VISIBLE);
                // In this branch the header avatar, name and content come from the entry, while
                // the time, counts and checked state come from the comment.
                ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
                holder.mTvName.setText(entity.getUname());

                ImageLoader.getInstance().displayImage(entity.getComment().getAvatarurl(), holder.mIvHeaderReply, ImageLoaderUtil.mImgHeaderDefault);
                // An empty comment name or content hides its text view instead of leaving a blank
                // line.
                if (entity.getComment().getUname().length() != 0) {
                    holder.mTvNameReply.setText(entity.getComment().getUname());
                    holder.mTvNameReply.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvNameReply.setVisibility(View.GONE);
                }
                if (entity.getComment().getContent().length() != 0) {
                    holder.mTvContentReply.setText(entity.getComment().getContent());
                    holder.mTvContentReply.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvContentReply.setVisibility(View.GONE);
                }
                holder.mTvContent.setText(entity.getContent());

                holder.mTvTime.setText(entity.getComment().getAddtime_str());
                // The number shown in mTvReply is the comment's reportnum.
                holder.mTvReply.setText(entity.getComment().getReportnum() + "");
                holder.mCbFavour.setText(entity.getComment().getAgreenum() + "");
                if (entity.getComment().getAgreeid() == 0) {
                    holder.mCbFavour.setChecked(false);
                } else {
                    holder.mCbFavour.setChecked(true);
                }
            } else {
                // The nested block is hidden here, so a recycled row that earlier showed a comment
                // does not keep it.
                holder.mRyRelpy.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
                holder.mTvName.setText(entity.getUname());
                holder.mTvContent.setText(entity.getContent());
                holder.mTvTime.setText(entity.getAddtime_str());
                holder.mTvReply.setText(entity.getReplynum() + "");
                if (entity.getComment() != null && entity.getComment().getComid() > 0) {
                    holder.mCbFavour.setText(entity.getComment().getAgreenum() + "");
                } else {
                    holder.mCbFavour.setText(entity.getAgreenum() + "");
                }
                if (entity.getAgreeid() == 0) {
                    holder.mCbFavour.setChecked(false);
                } else {
                    holder.mCbFavour.setChecked(true);
                }
            }

            // The listener reads entity at click time through the captured final reference. With a
            // positive-comid comment it passes the comment's dyid, its comid as text, the row
            // position and a flag. Otherwise it passes the entry's dyid, the position and the
            // flag. The flag is true only when the relevant agreeid is 0; for example, a comment
            // agreeid of 3 gives false.
            holder.mRyFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.getComment() != null && entity.getComment().getComid() > 0) {
                        Log.d("mRyFavour","1");
                        if (entity.getComment().getAgreeid() == 0) {
                            context.dianzan(entity.getComment().getDyid(), entity.getComment().getComid() + "", position, true);
                        } else {
                            context.dianzan(entity.getComment().getDyid(), entity.getComment().getComid() + "", position, false);
                        }
                    } else {
                        Log.d("mRyFavour","2");
                        if (entity.getAgreeid() == 0) {
                            context.dianzan(entity.getDyid(), position, true);
                        } else {
                            context.dianzan(entity.getDyid(), position, false);
                        }
                    }
                }
            });
        } else if (type == 1) {
            holder.mRyRelpy.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
            holder.mTvName.setText(entity.getUname());
            holder.mTvContent.setText(entity.getContent());
            holder.mTvTime.setText(entity.getAddtime_str());
            holder.mTvReply.setText(entity.getReplynum() + "");
            holder.mCbFavour.setText(entity.getAgreenum() + "");
            // The same checked rule as type 2, written as one expression.
            holder.mCbFavour.setChecked(entity.getAgreeid() != 0);
        }
        return cv;
    }

    @Override
    public int promptDrawable() {

        // All three known types share one blank-page image, and any other type returns 0.
        if (type == 1 || type == 2 || type == 3) {
            return R.mipmap.blankpage_three;
        } else {
            return 0;
        }
    }

    @Override
    public String promptStr() {

        // Each known type has its own prompt text, and any other type gets null.
        if (type == 1) {
            return "还没有回答";
        } else if (type == 2) {
            return "还没有提问";
        } else if (type == 3) {
            return "还没有点赞";
        } else {

            return null;
        }
    }

    /**
     * No operation listener or label is supplied for any type.
     */
    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }

    /**
     * Returns true when the comment's comid can be read and logged. If getComment() returns null,
     * the call throws NullPointerException, which is caught, printed, and answered with false.
     */
    public boolean check(AboutMyTopicDetailEntity.ListBean entity) {


        try {
            entity.getComment().getComid();
            Log.d("mRyFavour", " : " +entity.getComment().getComid() );

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * One holder exists per inflated row, and ButterKnife.bind fills its fields from that row in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        MyCircleImageView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.cb_favour)
        CheckBox mCbFavour;
        @BindView(R.id.ry_favour)
        RelativeLayout mRyFavour;
        @BindView(R.id.iv_header_reply)
        MyCircleImageView mIvHeaderReply;
        @BindView(R.id.tv_name_reply)
        TextView mTvNameReply;
        @BindView(R.id.tv_content_reply)
        TextView mTvContentReply;
        @BindView(R.id.ry_reply)
        RelativeLayout mRyRelpy;
        @BindView(R.id.gv)
        GridViewForScrollView gv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * id is the entry's dyid, and agree is its agreeid as text.
     */
    public interface Jump {

        void detail(String id, String agree);
    }
}

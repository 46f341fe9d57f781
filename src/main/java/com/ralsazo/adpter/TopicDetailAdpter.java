/*
 * Fills a RecyclerView with one row per TopicDetailEntity.ListBean and routes row actions back to
 * the hosting TopicDetailActivity. The constructor casts the given context to that activity and
 * builds two report dialogs and two long-press menus. onBindViewHolder fills each row from its
 * entry and attaches listeners that either call the activity (like, reply, delete) or open the
 * dialogs. Reports started from a row's report button come back through getReportInfo to the
 * presenter, while reports from the long-press menus go to the context as callback. The menus act
 * on the row that the long-click handler records just before showing them.
 */
package com.ralsazo.adpter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ralsazo.R;
import com.ralsazo.bean.StringKey;
import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.presenter.TopicDetailPresenter;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.ui.main.circlework.aboutmytopic.AboutMyTopicActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.widget.DialogReport;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.MyListViewOne;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.preimageview.PreImageActivity;
import com.ralsazo.widget.preimageview.PreImageHolder;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one activity and one list; it is the callback only for the row report
 * dialog, not for the long-press report dialog.
 */
public class TopicDetailAdpter extends RecyclerView.Adapter<TopicDetailAdpter.ViewHolder> implements ReportDialog.ReportCallBack {
    /**
     * Backing data, held by the reference passed in and never copied here, so the caller must
     * notify the adapter after changing it.
     */
    private List<TopicDetailEntity.ListBean> list;
    private Context context;
    private TopicDetailPresenter presenter;
    /**
     * Icon font applied on every bind to the thumbs, reply and tips text views.
     */
    private Typeface iconfont;
    /**
     * Report dialog for the per-row report button; its callback is this adapter, so its result
     * reaches getReportInfo.
     */
    private ReportDialog dialog;
    /**
     * Same object as context, cast once; the constructor throws ClassCastException if context is
     * any other kind of Context.
     */
    private TopicDetailActivity activity;
    /**
     * Picks which like method the thumbs tap calls: 0 calls dianAllzan, 1 calls dianOnlyzan, and
     * any other value does nothing.
     */
    private int kind = 0;
    /**
     * Report dialog for the long-press menus; its callback is the context itself, so the context
     * must also implement ReportDialog.ReportCallBack.
     */
    private ReportDialog reportDialog;
    /**
     * Position of the last long-pressed row owned by the current user; the delete button reads it
     * when tapped.
     */
    private int chosePosition = 0;
    /**
     * Long-press menu for rows by other users: copy, report, cancel.
     */
    private DialogReport dialoglongPress;
    /**
     * Long-press menu for the user's own rows: the same buttons plus a visible delete button.
     */
    private DialogReport dialoglongDeletePress;

    /**
     * dyid is captured by both menus and is the report target for every long-press report, sent
     * with a null comment id.
     */
    public TopicDetailAdpter(Context context, final String dyid, List<TopicDetailEntity.ListBean> list, TopicDetailPresenter presenter, int kind, Typeface iconfont) {
        this.activity = (TopicDetailActivity) context;
        this.presenter = presenter;
        dialog = new ReportDialog(context, this);
        this.context = context;
        this.list = list;
        this.kind = kind;
        this.iconfont = iconfont;
        reportDialog = new ReportDialog(context, (ReportDialog.ReportCallBack) context);
        dialoglongPress = new DialogReport(activity) {
            @Override
            public void show() {
                super.show();
            }

            @Override
            public void handle(DialogReport dialog) {
                // The copy button reads the dialog's position, which the long-click handler sets
                // with setPosition before show, and puts that row's content on the clipboard.
                findViewById(R.id.dialog_long_press_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongPress.cancel();
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(list.get(getPosition()).getContent());
                        ToastUtils.showToast("复制成功!");
                    }
                });
                findViewById(R.id.dialog_long_press_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongPress.cancel();
                        // Hands off to the second report dialog, whose result goes to the context
                        // rather than to this adapter's getReportInfo.
                        reportDialog.showForData(dyid, null);
                    }
                });

                findViewById(R.id.dialog_long_press_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongPress.cancel();
                    }
                });

            }

            @Override
            public int showView() {
                return R.layout.dialog_circle_long_press;
            }
        };

        dialoglongDeletePress = new DialogReport(activity) {
            @Override
            public void show() {
                super.show();
            }

            @Override
            public void handle(DialogReport dialog) {
                // Both menus share one layout, so the delete button appears only because this menu
                // makes it visible.
                findViewById(R.id.dialog_long_press_delete).setVisibility(View.VISIBLE);
                findViewById(R.id.dialog_long_press_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongDeletePress.cancel();
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(list.get(getPosition()).getContent());
                        ToastUtils.showToast("复制成功!");
                    }
                });
                findViewById(R.id.dialog_long_press_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongDeletePress.cancel();
                        reportDialog.showForData(dyid, null);
                    }
                });

                findViewById(R.id.dialog_long_press_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongDeletePress.cancel();
                    }
                });

                // Deletion is requested from the activity with kind, chosePosition and that row's
                // comment id. The long-click handler sets chosePosition and the dialog position to
                // the same value, so both name the same row.
                findViewById(R.id.dialog_long_press_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialoglongDeletePress.cancel();
                        ((TopicDetailActivity) context).deleteComment(kind, chosePosition, list.get(chosePosition).getComid());
                    }
                });
            }

            @Override
            public int showView() {
                return R.layout.dialog_circle_long_press;
            }
        };
    }


    /**
     * Last inflated row and last image adapter created; each is overwritten on every create or
     * bind, so it only ever refers to the latest one.
     */
    private View convertView;
    private TalkPicAdapter talkPicAdapter;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are built for it.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_detail, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it identifies a slot rather than an entry and changes
        // when entries shift.
        return position;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A holder may carry state from an earlier entry, so each conditionally shown view below
        // is set on both branches of its test.
        final TopicDetailEntity.ListBean entity = list.get(position);
        ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        holder.mTvName.setText(entity.getUname());
        holder.mTvContent.setText(entity.getContent());
        // For example, floornum 5 and addtime_str t give "5楼 • t".
        holder.mTvTime.setText(entity.getFloornum() + "楼 • " + entity.getAddtime_str());
        // Concatenating with an empty string turns the count into a String before setText.
        holder.itemTopicDetailThumbsNumber.setText(entity.getAgreenum() + "");
        holder.itemTopicDetailThumbs.setTypeface(iconfont);
        holder.mTvReply.setTypeface(iconfont);
        holder.topicDetailTipsIcon.setTypeface(iconfont);
        holder.mIvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only when hidstatus is exactly "0"; any other value leaves the
                // avatar tap without effect. The uid is passed as a string extra under fromuid.
                if(entity.getHidstatus().equals("0")){
                    Intent intent = new Intent(context, AboutMyTopicActivity.class);
                    intent.putExtra("fromuid", entity.getUid() + "");
                    context.startActivity(intent);
                }
            }
        });
        // agreeid 0 picks the opaque grey (122, 124, 128) style and the theme_praise string; any
        // other value picks red (255, 91, 86) and theme_praised. The same test decides the flag
        // sent on the thumbs tap below.
        if (entity.getAgreeid() == 0) {
            holder.itemTopicDetailThumbs.setTextColor(Color.argb(255, 122, 124, 128));
            holder.itemTopicDetailThumbs.setText(context.getResources().getString(R.string.theme_praise));
        } else {
            holder.itemTopicDetailThumbs.setTextColor(Color.argb(255, 255, 91, 86));
            holder.itemTopicDetailThumbs.setText(context.getResources().getString(R.string.theme_praised));
        }
        // repid above 0 shows the row as reported; this checked state later stops the report
        // button from reopening the dialog.
        if (entity.getRepid() > 0) {
            holder.mCbReport.setChecked(true);
            holder.mCbReport.setText("已举报");
        } else {
            holder.mCbReport.setChecked(false);
            holder.mCbReport.setText("举报");
        }

        // A null image list and an empty one both hide the picture list.
        if (entity.getImgArr() != null && entity.getImgArr().size() > 0) {
            holder.topicDetailImgList.setVisibility(View.VISIBLE);
            //设置图片
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The image adapter gets the display width minus 65 dp, converted to pixels by
            // ScreenUtil, as its available width; a new adapter is made on every bind.
            int width = wm.getDefaultDisplay().getWidth();
            talkPicAdapter = new TalkPicAdapter(context, entity.getImgArr(), width - ScreenUtil.dip2px(context, 65));
            holder.topicDetailImgList.setAdapter(talkPicAdapter);
        } else {
            holder.topicDetailImgList.setVisibility(View.GONE);
        }

        // A non-null comment fills the quoted block: header line, content, optional image and
        // status.
        if (entity.getComment() != null) {
            holder.mLyReply.setVisibility(View.VISIBLE);
            // For example, uname A, addtime_str t and floornum 3 give "A t 发表在 3 楼".
            holder.mTvReplayTop.setText(entity.getComment().getUname() + " " + entity.getComment().getAddtime_str() + " 发表在 " + entity.getComment().getFloornum() + " 楼");
            holder.mTvReplayContent.setText(entity.getComment().getContent());
            // A null url and a url that is empty after StringUtil.toString both take the hide
            // branch.
            if (entity.getComment().getImageurl() != null &&
                    StringUtil.toString(entity.getComment().getImageurl()).length() > 0) {
                // The Glide request is tied to the holder's image view, so rebinding the row
                // cancels any earlier load for it.
                Glide.with(context).load(entity.getComment().getImageurl()).asBitmap().into(holder.topicDetailImg);
                holder.topicDetailImg.setVisibility(View.VISIBLE);
            } else {
                // Clearing cancels any pending load on this view, so a recycled row cannot later
                // show another entry's image.
                Glide.clear(holder.topicDetailImg);
                holder.topicDetailImg.setVisibility(View.GONE);
            }
            // Status values outside these three cases change neither view, so both keep what an
            // earlier bind set.
            switch (entity.getComment().getStatus()) {
                case "1":
                    //正常情况
                    holder.topicDetailFloorStatus.setVisibility(View.GONE);
                    holder.mTvReplayContent.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    //该楼已被举报!
                    holder.topicDetailFloorStatus.setVisibility(View.VISIBLE);
                    holder.mTvReplayContent.setVisibility(View.GONE);
                    holder.topicDetailFloorStatus.setText("该楼已被举报!");
                    break;
                case "9":
                    //该楼已被删除
                    holder.topicDetailFloorStatus.setVisibility(View.VISIBLE);
                    holder.mTvReplayContent.setVisibility(View.GONE);
                    holder.topicDetailFloorStatus.setText("该楼已被删除!");
                    break;
            }


        } else {
            // With no comment, every part of the quoted block is hidden and its image load is
            // cleared.
            Glide.clear(holder.topicDetailImg);
            holder.topicDetailImg.setVisibility(View.GONE);
            holder.mLyReply.setVisibility(View.GONE);
            holder.topicDetailFloorStatus.setVisibility(View.GONE);
            holder.mTvReplayContent.setVisibility(View.GONE);
        }

        // entity and position are captured at bind time, so the tap reports the position this row
        // had when it was last bound.
        holder.itemTopicDetailThumbsHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, kind 0 with agreeid 0 calls dianAllzan with true; with any non-zero
                // agreeid it passes false.
                switch (kind) {
                    case 1:
                        if (entity.getAgreeid() == 0) {
                            activity.dianOnlyzan(entity.getDyid(), entity.getComid(), position, true);
                        } else {
                            activity.dianOnlyzan(entity.getDyid(), entity.getComid(), position, false);
                        }
                        break;
                    case 0:
                        if (entity.getAgreeid() == 0) {
                            activity.dianAllzan(entity.getDyid(), entity.getComid(), position, true);
                        } else {
                            activity.dianAllzan(entity.getDyid(), entity.getComid(), position, false);
                        }
                        break;
                }
            }
        });

        holder.itemTopicDetailReplyHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's content and comment id to the activity for a reply to this
                // entry.
                activity.addReply(entity.getContent(), entity.getComid());
            }
        });

        holder.mRyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unreported row opens the dialog; the chosen reason returns to
                // getReportInfo with this row's dyid and comid.
                if (!holder.mCbReport.isChecked()) {
                    dialog.showForData(entity.getDyid(), entity.getComid());
                }
            }
        });

        holder.itemTopicDetailHolder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The uid is turned into a string to compare it with the logged-in user's uid. A
                // match opens the menu that has delete and records chosePosition for it. Returning
                // true consumes the long press, so no click follows.
                if (("" + list.get(position).getUid()).equals(UserUtil.getUser().getUid())) {
                    chosePosition = position;
                    dialoglongDeletePress.setPosition(position);
                    dialoglongDeletePress.show();
                } else {
                    dialoglongPress.setPosition(position);
                    dialoglongPress.show();
                }
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void getReportInfo(String dyid, String comid, StringKey values) {
        presenter.report(dyid, comid, values.getValues());
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor. The matching binding class writes
     * these fields directly, so they must stay package-visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_topic_detail_holder)
        RelativeLayout itemTopicDetailHolder;
        @BindView(R.id.iv_header)
        MyCircleImageView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_replay_top)
        TextView mTvReplayTop;
        @BindView(R.id.tv_replay_content)
        TextView mTvReplayContent;
        @BindView(R.id.ly_reply)
        LinearLayout mLyReply;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.cb_report)
        CheckBox mCbReport;
        @BindView(R.id.ry_report)
        RelativeLayout mRyReport;
        @BindView(R.id.item_topic_detail_thumbs)
        TextView itemTopicDetailThumbs;
        @BindView(R.id.item_topic_detail_thumbs_number)
        TextView itemTopicDetailThumbsNumber;
        @BindView(R.id.item_topic_detail_reply_holder)
        LinearLayout itemTopicDetailReplyHolder;
        @BindView(R.id.item_topic_detail_thumbs_holder)
        LinearLayout itemTopicDetailThumbsHolder;
        @BindView(R.id.topic_detail_img)
        ImageView topicDetailImg;
        @BindView(R.id.topic_detail_tips_icon)
        TextView topicDetailTipsIcon;
        @BindView(R.id.topic_detail_floor_status)
        TextView topicDetailFloorStatus;
        @BindView(R.id.topic_detail_floor_holder)
        LinearLayout topicDetailFloorHolder;
        @BindView(R.id.topic_detail_img_list)
        MyListViewOne topicDetailImgList;
        @BindView(R.id.tv_landlord)
        TextView tvLandlord;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Nine-grid adapter: each cell first shows a default image, then Glide loads the full-size
     * bitmap into a SimpleTarget so the cell's layout params can be changed before the bitmap is
     * set.
     */
    private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(final Context context, final ImageView imageView, String s) {
            imageView.setImageResource(R.drawable.ic_default_image);
            Glide.with(context).load(s).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    final int width = bitmap.getWidth();
                    final int height = bitmap.getHeight();
                    ViewGroup.LayoutParams linearParams = imageView.getLayoutParams(); //取控件imageView当前的布局参数
                    final int dip2px = ScreenUtil.dip2px(context, 4000);
                    float allHeight = imageView.getWidth() * ((float) height / width);
                    linearParams.height = 3000;
                    imageView.setLayoutParams(linearParams);
                    imageView.setImageBitmap(bitmap);
                }
            });
        }


        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        // Opens the full-screen viewer with every image of the grid, not only the tapped one.
        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
            //查看大图
            List<PreImageHolder> s = new ArrayList<>();
            // Each url becomes a PreImageHolder. pre_default_show is one-based: tapping the first
            // image (index 0) sends 1.
            for (int i = 0; i < list.size(); i++) {
                PreImageHolder bean = new PreImageHolder();
                bean.path = list.get(i);
                s.add(bean);
            }
            Intent intent = new Intent(context, PreImageActivity.class);
            intent.putExtra("pre_image_show", (Serializable) s);
            intent.putExtra("pre_default_show", index + 1);
            context.startActivity(intent);
        }


        // Returns true for every long press and takes no other action.
        @Override
        protected boolean onItemImageLongClick(Context context, ImageView imageView, int i, List<String> list) {
            return true;
        }
    };

}

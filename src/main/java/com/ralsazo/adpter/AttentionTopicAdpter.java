/*
 * Binds list rows for topics, each showing its author, time, read, reply and agree counts, a
 * collect toggle, an optional company link, content that depends on the topic's status, and either
 * one picture or a grid of pictures. Row views are reused through a ViewHolder stored as a view
 * tag. Collect and uncollect requests go to the AttentionTopicPresnter. The more button opens a
 * new dialog on each tap, offering uncollect or report; report goes through one ReportDialog built
 * in the constructor. Tapping a grid image starts PreImageActivity with every image of the topic
 * and a 1-based start index.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.AttentionTopicEntity;
import com.ralsazo.presenter.AttentionTopicPresnter;
import com.ralsazo.ui.company.CompanyDetailActivity;
import com.ralsazo.ui.main.circlework.AttentionTopicActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.widget.DialogReport;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.dialog.ReportDialog;
import com.ralsazo.widget.preimageview.PreImageActivity;
import com.ralsazo.widget.preimageview.PreImageHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttentionTopicAdpter extends BaseEmptyAdpter<AttentionTopicEntity.ListBean> {
    private AttentionTopicActivity activity;
    private AttentionTopicPresnter presnter;
    private Typeface iconfont;
    /**
     * Built once and shared by every row; each report tap reuses it with that row's dyid.
     */
    private ReportDialog reportDialog;
    /**
     * Holds the most recently opened more-options dialog; that dialog's buttons cancel whatever
     * this field holds when they are tapped.
     */
    private DialogReport dialogReport;

    public AttentionTopicAdpter(Context context, List<AttentionTopicEntity.ListBean> list, AttentionTopicPresnter presnter, Typeface iconfont) {
        super(context, list);
        // context must be an AttentionTopicActivity that also implements
        // ReportDialog.ReportCallBack, otherwise one of the casts in this constructor throws
        // ClassCastException.
        activity = (AttentionTopicActivity) context;
        this.presnter = presnter;
        this.iconfont = iconfont;
        reportDialog = new ReportDialog(context, (ReportDialog.ReportCallBack) context);
    }

    @Override
    public View getListView(int position, View convertView, final AttentionTopicEntity.ListBean entity) {
        ViewHolder vh;
        // A recycled view is reused only if it carries a holder under id_attention_topic.
        // Otherwise a new row is inflated, bound and tagged, and its three icon labels get the
        // icon font once.
        if (convertView != null && convertView.getTag(R.id.id_attention_topic) != null) {
            vh = (ViewHolder) convertView.getTag(R.id.id_attention_topic);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attention_topic, null);
            vh = new ViewHolder(convertView);
            vh.attentionTopicMore.setTypeface(iconfont);
            vh.mCbFavour.setTypeface(iconfont);
            vh.mTvReply.setTypeface(iconfont);
            convertView.setTag(R.id.id_attention_topic, vh);
        }
        SV.show(vh.tvReplyNumber, entity.getReplynum());
        Glide.with(context).load(entity.getAvatarurl()).into(vh.attentionTopicHead);
        SV.show(vh.attentionTopicName, entity.getUname());
        SV.show(vh.attentionTopicTime, entity.getAddtime_str());
        // The read count gets 阅读 appended, so 12 is shown as 12阅读.
        SV.show(vh.attentionTopicReadnum, entity.getReadnum() + "阅读");
        // Appending "" produces a String, so setText never treats a numeric count as a string
        // resource id.
        vh.cbFavourNumber.setText(entity.getAgreenum() + "");
        // A colid above zero means collected: yellow text, a bordered background and 已收藏.
        // Otherwise the label shows 收藏 in white text on a plain color background. parseInt throws
        // NumberFormatException on a null or non-numeric colid.
        if (Integer.parseInt(entity.getColid()) > 0) {
            vh.mTvStatus.setText("已收藏");
            vh.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_yellow_f39));
            setBackgroundResourceWithPadding(vh.mTvStatus, R.drawable.bac_border_yellow);
        } else {
            vh.mTvStatus.setText("收藏");
            vh.mTvStatus.setTextColor(context.getResources().getColor(R.color.white));
            setBackgroundResourceWithPadding(vh.mTvStatus, R.color.color_yellow_f39);
        }
        // Switching on a String throws NullPointerException if status is null. Status 1 shows tvRl
        // and the real content. Status 3 replaces only the text and leaves both views' visibility
        // as the recycled row had it. Status 9 hides tvRl and shows a deletion notice. Any other
        // value changes none of these views.
        switch (entity.getStatus()) {
            case "1"://正常帖子
                vh.tvRl.setVisibility(View.VISIBLE);
                vh.mTvContent.setVisibility(View.VISIBLE);
                SV.show(vh.mTvContent, entity.getContent());
                break;
            case "3"://被举报下架的
                SV.show(vh.mTvContent, "该话题已被举报下架!");
                break;
            case "9"://被删除的
                vh.tvRl.setVisibility(View.GONE);
                vh.mTvContent.setVisibility(View.VISIBLE);
                SV.show(vh.mTvContent, "该话题已被删除");
                break;
        }
        // The company block appears only when scname is non-empty; otherwise it is hidden.
        if (StringUtil.isNotEmpty(entity.getScname())) {
            vh.attentionTopicCompanyHolder.setVisibility(View.VISIBLE);
            SV.show(vh.attentionTopicCompanyName, entity.getScname());
            if (StringUtil.isNotEmpty(entity.getCplogourl())) {
                vh.attentionTopicCompanyLogo.setVisibility(View.GONE);
            } else {
                vh.attentionTopicCompanyLogo.setVisibility(View.GONE);
            }
        } else {
            vh.attentionTopicCompanyHolder.setVisibility(View.GONE);
        }
        // The click rereads colid. If it is positive, delcollect gets the dyid and the colid as a
        // String; otherwise addcollect gets only the dyid.
        vh.mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(entity.getColid()) > 0) {
                    presnter.delcollect(entity.getDyid(), entity.getColid()+"");

                } else {
                    presnter.addcollect(entity.getDyid());
                }
            }
        });
        vh.attentionTopicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap and stored in dialogReport. Its button
                // handlers cancel through that field, meaning the latest dialog, and not through
                // the dialog parameter.
                dialogReport = new DialogReport(activity) {
                    @Override
                    public void show() {
                        super.show();
                    }

                    @Override
                    public int showView() {
                        return R.layout.dialog_circle_long_press;
                    }

                    @Override
                    public void handle(final DialogReport dialog) {
                        TextView tvCopy = (TextView) findViewById(R.id.dialog_long_press_copy);
                        // The copy slot of the long-press layout is relabelled 取消收藏. It calls
                        // delcollect with null where the toggle passes a colid.
                        tvCopy.setText("取消收藏");
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogReport.cancel();
                                presnter.delcollect(entity.getDyid(), null);
                            }
                        });
                        findViewById(R.id.dialog_long_press_report).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogReport.cancel();
                                // The row's dyid goes to the shared ReportDialog, which was built
                                // with the activity as its ReportCallBack.
                                reportDialog.showForData(entity.getDyid(), null);
                            }
                        });
                        findViewById(R.id.dialog_long_press_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogReport.cancel();
                            }
                        });
                    }
                };
                dialogReport.show();
            }
        });
        // Tapping the company block opens CompanyDetailActivity with the row's dycid under the
        // extra "cid".
        vh.attentionTopicCompanyHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompanyDetailActivity.class);
                intent.putExtra("cid", entity.getDycid());
                context.startActivity(intent);
            }
        });
        // With a null list both picture views are hidden. Exactly one image goes into the single
        // ImageView through Glide. Any other size, including zero, shows the grid with a new
        // CommonAdapter built on every bind.
        if (entity.getImglist() != null) {
            if (entity.getImglist().size() == 1) {
                vh.attentionTopicPic.setVisibility(View.VISIBLE);
                vh.attentionTopicImg.setVisibility(View.GONE);
                // The element is cast to String, so imglist must hold image paths as strings.
                Glide.with(context).load((String) entity.getImglist().get(0)).into(vh.attentionTopicPic);
            } else {
                CommonAdapter adapter = new CommonAdapter<String>(context, entity.getImglist(), R.layout.item_circle_work_img) {
                    @Override
                    public void convert(ComViewHolder vh, String item, final int pos) {
                        vh.setImageResource((String) item, R.id.img, ImageLoaderUtil.mImgDefault);
                        vh.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each image path in the topic becomes one PreImageHolder, in list
                                // order, whichever cell was tapped.
                                List<PreImageHolder> entitys = new ArrayList<>();
                                for (int j = 0; j < entity.getImglist().size(); j++) {
                                    PreImageHolder holder = new PreImageHolder();
                                    holder.path = (String) entity.getImglist().get(j);
                                    entitys.add(holder);
                                }
                                Intent intent = new Intent(AttentionTopicAdpter.this.context, PreImageActivity.class);
                                // The ArrayList is cast to Serializable so that the Serializable
                                // overload of putExtra is the one chosen.
                                intent.putExtra("pre_image_show", (Serializable)
                                        entitys);
                                // The start index is 1-based: tapping the cell with pos 2 sends 3.
                                intent.putExtra("pre_default_show", pos + 1);
                                AttentionTopicAdpter.this.context.startActivity(intent);
                            }
                        });

                    }
                };
                vh.attentionTopicImg.setAdapter(adapter);
                vh.attentionTopicPic.setVisibility(View.GONE);
                vh.attentionTopicImg.setVisibility(View.VISIBLE);
            }
        } else {
            vh.attentionTopicPic.setVisibility(View.GONE);
            vh.attentionTopicImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.attention_topic_head)
        MyCircleImageView attentionTopicHead;
        @BindView(R.id.attention_topic_name)
        TextView attentionTopicName;
        @BindView(R.id.attention_topic_time)
        TextView attentionTopicTime;
        @BindView(R.id.attention_topic_more)
        TextView attentionTopicMore;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.cb_favour)
        TextView mCbFavour;
        @BindView(R.id.attention_topic_readnum)
        TextView attentionTopicReadnum;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.attention_topic_company_logo)
        ImageView attentionTopicCompanyLogo;
        @BindView(R.id.attention_topic_company_name)
        TextView attentionTopicCompanyName;
        @BindView(R.id.attention_topic_company_holder)
        LinearLayout attentionTopicCompanyHolder;
        @BindView(R.id.attention_topic_pic)
        ImageView attentionTopicPic;
        @BindView(R.id.attention_topic_img)
        GridViewForScrollView attentionTopicImg;
        @BindView(R.id.tv_reply_number)
        TextView tvReplyNumber;
        @BindView(R.id.cb_favour_number)
        TextView cbFavourNumber;

        @BindView(R.id.tv_rl_two)
        RelativeLayout tvRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Supplies no operation listener; promptDrawable, promptStr and operationStr below likewise
     * return 0 or null.
     */
    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    @Override
    public int promptDrawable() {
        return 0;

    }

    @Override
    public String promptStr() {
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }

    /**
     * setBackgroundResource can replace padding with the new drawable's own padding. The four
     * values are saved and restored for that reason, which matters here because one collect state
     * uses a plain color and the other a bordered drawable.
     */
    private static void setBackgroundResourceWithPadding(View view, int resid) {
        int padBottom = view.getPaddingBottom();
        int padTop = view.getPaddingTop();
        int padRight = view.getPaddingRight();
        int padLeft = view.getPaddingLeft();
        view.setBackgroundResource(resid);
        view.setPadding(padLeft, padTop, padRight, padBottom);
    }
}

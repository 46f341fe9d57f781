/*
 * Renders one message per row, with time, content, an optional image and an optional "more" area.
 * Interview messages also get a block with a greeting, rich-text details and labelled time, place,
 * contact and remark lines. getListView recycles rows through a holder kept under
 * R.id.id_message_list and picks the content from the entity: rdid above zero selects the
 * interview block, mid selects the invitation wording, and status chooses between confirmed and
 * cancelled wording. Clickable spans open JobDetailActivity with the entity's jobid, and the
 * prompt methods return a fixed no-messages text with no drawable and no operation.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.MessageListEntity;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageListAdpter extends BaseEmptyAdpter<MessageListEntity.DataBean> {

    /**
     * Message type for the whole list. getListView compares it to "7" to choose the invitation
     * wording, so it must not be null when an interview row with a company name is bound.
     */
    private String mid;

    public MessageListAdpter(Context context, List<MessageListEntity.DataBean> list, String mid) {
        super(context, list);
        this.mid = mid;
    }

    @Override
    public View getListView(int position, View convertView, final MessageListEntity.DataBean entity) {
        ViewHolder holder;
        // A view without a holder under this key is inflated anew, so the cast in the else branch
        // reads a holder that was stored here.
        if (convertView == null || convertView.getTag(R.id.id_message_list) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_message_list, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_message_list);
        }

        // 赋值
        holder.mTvTime.setText(entity.getSendtime_str());
        holder.mTvContent.setText(entity.getContent());
        // GONE removes the image's space when there is no url, so text-only rows leave no gap.
        if (StringUtils.isNotEmpty(entity.getImage_url())) {
            holder.mIvImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(entity.getImage_url(), holder.mIvImg, ImageLoaderUtil.mImgDefault);
        } else {
            holder.mIvImg.setVisibility(View.GONE);
        }

        // getArgs() must be non-null; any one of url, id or flag being present is enough to show
        // the more area.
        if (entity.getArgs().getUrl() != null || entity.getArgs().getId() != null || entity.getArgs().getFlag() != null) {
            holder.messageMore.setVisibility(View.VISIBLE);
        } else {
            holder.messageMore.setVisibility(View.GONE);
        }

        // 面试类型消息中rdid 不为0
        if (entity.getRdid() != null && Integer.parseInt(StringUtil.toString(entity.getRdid())) > 0) {
            holder.messageInterviewHolder.setVisibility(View.VISIBLE);
            holder.messageTitle.setVisibility(View.GONE);
            SV.show(holder.messageInterviewName , entity.getName() +"你好!");
            // With a null or empty cname, neither the detail text nor the notice text is written,
            // so those views keep whatever a recycled row left in them.
            if (entity.getCname() != null && entity.getCname().length() > 0) {
                // 邀请类型
                if (mid.equals("7")) {
                    // The invitation text starts with the company name, so the range 0 to cname
                    // length covers exactly that name; for example, cname "ABC" colors and links
                    // characters 0 to 3.
                    SpannableStringBuilder spannableInterviewJobDetail = new SpannableStringBuilder(entity.getCname() + "邀请您参加" + entity.getJobname() + "的面试");
                    spannableInterviewJobDetail.setSpan(new ForegroundColorSpan(Color.parseColor("#4F7DAF")), 0, entity.getCname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableInterviewJobDetail.setSpan(new ClickableSpan() {
                        // An empty updateDrawState stops ClickableSpan from applying its default
                        // link color and underline, so the foreground color span shows instead.
                        @Override
                        public void updateDrawState(TextPaint ds) {

                        }

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JobDetailActivity.class);
                            intent.putExtra("jobid", entity.getJobid());
                            context.startActivity(intent);
                        }
                    }, 0, entity.getCname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets the ClickableSpan receive taps. It also makes the
                    // view focusable, so focus is turned off afterwards to keep row clicks in the
                    // list working.
                    holder.messageInterviewJobdetail.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.messageInterviewJobdetail.setText(spannableInterviewJobDetail);
                    holder.messageInterviewJobdetail.setFocusable(false);
                } else {
                    // 确认类型
                    if (Integer.parseInt(entity.getStatus()) > 0) {
                        // 通过
                        holder.messageInterviewJobnotice.setVisibility(View.VISIBLE);
                        SpannableStringBuilder spannableInterviewJobNotice = new SpannableStringBuilder("您已被安排入职" + entity.getJobname() + "岗位");
                        // The prefix 您已被安排入职 is seven characters long, so the job name starts at
                        // index 7; for example, jobname "Cook" gives the range 7 to 11.
                        spannableInterviewJobNotice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5B56")),7 , 7+entity.getJobname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableInterviewJobNotice.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {

                            }

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, JobDetailActivity.class);
                                intent.putExtra("jobid", entity.getJobid());
                                context.startActivity(intent);
                            }
                        }, 7, 7+entity.getJobname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.messageInterviewJobnotice.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.messageInterviewJobnotice.setText(spannableInterviewJobNotice);
                        holder.messageInterviewJobnotice.setFocusable(false);
                        // 详情

                        String one = "请于"+entity.getInterviewtime_str()+"携带入职材料至";
                        // The detail text is the date prefix one, then the company name, then a
                        // closing instruction; the color span offsets below are computed from
                        // one.length() and the cname length.
                        SpannableStringBuilder spannableInterviewJobDetail = new SpannableStringBuilder(one + entity.getCname() + "办理入职手续,请勿迟到!");
                        spannableInterviewJobDetail.setSpan(new ForegroundColorSpan(Color.parseColor("#4F7DAF")), one.length()+1, one.length() + entity.getCname().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                       // This click span covers indexes 0 to cname length of the whole text and
                       // opens the same job detail screen.
                       spannableInterviewJobDetail.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {

                            }

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, JobDetailActivity.class);
                                intent.putExtra("jobid", entity.getJobid());
                                context.startActivity(intent);
                            }
                        }, 0, entity.getCname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        holder.messageInterviewJobdetail.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.messageInterviewJobdetail.setText(spannableInterviewJobDetail);
                        holder.messageInterviewJobdetail.setFocusable(false);


                    } else {
                        // 取消
                        holder.messageInterviewJobnotice.setVisibility(View.GONE);
                        String one = "您原定于"+entity.getInterviewtime_str()+"至";
                        SpannableStringBuilder spannableInterviewJobDetail = new SpannableStringBuilder(one + entity.getCname() + "的入职安排已被取消，如有疑问\n请尽快联系您的招聘经纪人");
                        spannableInterviewJobDetail.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5B56")),one.length()+1, one.length() + entity.getCname().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableInterviewJobDetail.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {

                            }

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, JobDetailActivity.class);
                                intent.putExtra("jobid", entity.getJobid());
                                context.startActivity(intent);
                            }
                        }, 0, entity.getCname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        holder.messageInterviewJobdetail.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.messageInterviewJobdetail.setText(spannableInterviewJobDetail);
                        holder.messageInterviewJobdetail.setFocusable(false);
                    }
                }
            }
            // Each labelled line pairs a value with its display text. The contact value is built
            // by concatenation, so it is never null even when the name or mobile is missing.
            SV.show(holder.messageInterviewTime, entity.getInterviewtime_str(),"时     间:  "+entity.getInterviewtime_str());
            SV.show(holder.messageInterviewPlace, entity.getInterviewaddress(),"地     址:  "+entity.getInterviewaddress());
            SV.show(holder.messageInterviewConnect, entity.getMembername()+" "+entity.getMembermobile(),"联系人:  "+entity.getMembername()+" "+entity.getMembermobile());
            SV.show(holder.messageInterviewMore, entity.getRemark());

        } else {

                // Non-interview rows hide the whole interview block and show the title block; the
                // inner interview views keep their old content and are only hidden.
                holder.messageInterviewHolder.setVisibility(View.GONE);
                holder.messageTitle.setVisibility(View.VISIBLE);

        }
        return convertView;
    }

    @Override
    public String promptStr() {
        // Fixed text telling the user there are no messages yet.
        return "您还没有消息";
    }

    @Override
    public int promptDrawable() {
        // Zero is never a valid Android resource id, so no drawable is supplied.
        return 0;
    }

    @Override
    public String operationStr() {
        // Returning null here and in operationListener means no operation text or action is
        // supplied.
        return null;
    }

    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    /**
     * Caches the thirteen row views. ButterKnife.bind fills them through the generated binding
     * class, and getListView stores one holder per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.message_more)
        LinearLayout messageMore;
        @BindView(R.id.message_interview_name)
        TextView messageInterviewName;
        @BindView(R.id.message_interview_jobdetail)
        TextView messageInterviewJobdetail;
        @BindView(R.id.message_interview_time)
        TextView messageInterviewTime;
        @BindView(R.id.message_interview_place)
        TextView messageInterviewPlace;
        @BindView(R.id.message_interview_connect)
        TextView messageInterviewConnect;
        @BindView(R.id.message_interview_more)
        TextView messageInterviewMore;
        @BindView(R.id.message_interview_holder)
        LinearLayout messageInterviewHolder;
        @BindView(R.id.message_title)
        LinearLayout messageTitle;
        @BindView(R.id.message_interview_jobnotice)
        TextView messageInterviewJobnotice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
